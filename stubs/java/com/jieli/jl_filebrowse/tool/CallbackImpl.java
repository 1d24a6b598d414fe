// Stand-in for Jieli jl_filebrowse, written from the app's calls: only what it uses.
package com.jieli.jl_filebrowse.tool;

public interface CallbackImpl<T> {
    void onCallback(T listener);
}
