// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.constant;

import com.jieli.jl_rcsp.model.base.BaseError;

import org.json.JSONException;
import org.json.JSONObject;

/** Error codes: 12289 no response, 12290 timeout, 12291 not connected, 12292 status error, 12293 device error. */
public class RcspErrorCode {
    public static final int ERR_NO_RESPONSE = 12289;
    public static final int ERR_TIMEOUT = 12290;
    public static final int ERR_NOT_CONNECTED = 12291;
    public static final int ERR_STATUS = 12292;
    public static final int ERR_DEVICE = 12293;

    public static String getErrorDesc(int code) {
        switch (code) {
            case ERR_NO_RESPONSE:
                return "no response";
            case ERR_TIMEOUT:
                return "command timed out";
            case ERR_NOT_CONNECTED:
                return "device not connected";
            case ERR_STATUS:
                return "device answered with an error status";
            case ERR_DEVICE:
                return "device error";
            default:
                return "unknown error " + code;
        }
    }

    /** An error whose message is JSON {opCode, code, subCode, message}, read back by CmdError. */
    public static BaseError buildJsonError(int opCode, int code, int subCode, String message) {
        String desc = message != null ? message : getErrorDesc(code);
        JSONObject json = new JSONObject();
        try {
            json.put("opCode", opCode).put("code", code).put("subCode", subCode).put("message", desc);
        } catch (JSONException ignored) {
        }
        return new BaseError(code, json.toString()).setSubCode(subCode).setOpCode(opCode);
    }
}
