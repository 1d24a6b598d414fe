// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.constant;

import com.jieli.jl_rcsp.model.base.BaseError;

public class WatchError {

    public static BaseError buildJsonError(int opCode, int code, int subCode, String message) {
        return com.jieli.jl_rcsp.constant.RcspErrorCode.buildJsonError(opCode, code, subCode, message);
    }
}
