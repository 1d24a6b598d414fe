// Stand-in for Jieli jl_filebrowse, written from the app's calls: only what it uses.
package com.jieli.jl_filebrowse.interfaces;

import com.jieli.jl_filebrowse.bean.FileStruct;
import com.jieli.jl_filebrowse.bean.SDCardBean;

import java.util.List;

public abstract class SimpleFileObserver implements FileObserver {
    @Override
    public void onFileReceiver(List<FileStruct> list) {
    }

    @Override
    public void onFileReadStop(boolean isEnd) {
    }

    @Override
    public void onFileReadStart() {
    }

    @Override
    public void onFileReadFailed(int code) {
    }

    @Override
    public void onSdCardStatusChange(List<SDCardBean> list) {
    }

    @Override
    public void OnFlayCallback(boolean isEnd) {
    }
}
