// Stand-in for Jieli jl_filebrowse, written from the app's calls: only what it uses.
package com.jieli.jl_filebrowse.interfaces;

public interface OperatCallback {
    void onSuccess();

    void onError(int errCode);
}
