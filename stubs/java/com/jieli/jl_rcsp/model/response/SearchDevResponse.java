// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model.response;

/** The device's answer to a find-device command: 0 done. */
public class SearchDevResponse {
    private final int result;

    public SearchDevResponse(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
