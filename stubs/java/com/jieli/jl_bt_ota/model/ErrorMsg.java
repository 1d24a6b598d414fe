// Stand-in for Jieli OTA SDK (jl_bt_ota), written from the app's calls: only what it uses.
package com.jieli.jl_bt_ota.model;

import org.json.JSONException;
import org.json.JSONObject;

/** The sub code and sub message read back from an error message in JSON. */
public class ErrorMsg {
    private final int subCode;
    private final String subMessage;

    private ErrorMsg(int subCode, String subMessage) {
        this.subCode = subCode;
        this.subMessage = subMessage;
    }

    public static ErrorMsg parseJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new ErrorMsg(o.optInt("subCode", -1), o.optString("message", null));
        } catch (JSONException e) {
            return null;
        }
    }

    public int getSubCode() {
        return subCode;
    }

    public String getSubMessage() {
        return subMessage;
    }
}
