// Stand-in for Jieli jl_filebrowse, written from the app's calls: only what it uses.
package com.jieli.jl_filebrowse.interfaces;

import com.jieli.jl_filebrowse.bean.FileStruct;

public interface DeleteCallback {
    void onSuccess(FileStruct fileStruct);

    void onError(int count, FileStruct fileStruct);

    void onFinish();
}
