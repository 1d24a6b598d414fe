// Stand-in for Jieli jl_filebrowse, written from the app's calls: only what it uses.
package com.jieli.jl_filebrowse.interfaces;

import com.jieli.jl_filebrowse.bean.FileStruct;
import com.jieli.jl_filebrowse.bean.SDCardBean;

import java.util.List;

public interface FileObserver {
    void onFileReceiver(List<FileStruct> list);

    void onFileReadStop(boolean isEnd);

    void onFileReadStart();

    void onFileReadFailed(int code);

    void onSdCardStatusChange(List<SDCardBean> list);

    void OnFlayCallback(boolean isEnd);
}
