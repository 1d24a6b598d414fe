// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model.base;

import org.json.JSONException;
import org.json.JSONObject;

/** The command id and sub code read back from an error message made by RcspErrorCode.buildJsonError. */
public class CmdError {
    private final int cmdId;
    private final int subCode;

    private CmdError(int cmdId, int subCode) {
        this.cmdId = cmdId;
        this.subCode = subCode;
    }

    public static CmdError parseCmdError(String message) {
        if (message == null) return null;
        try {
            JSONObject json = new JSONObject(message);
            return new CmdError(json.getInt("opCode"), json.getInt("subCode"));
        } catch (JSONException e) {
            return null;
        }
    }

    public int getCmdId() {
        return cmdId;
    }

    public int getSubCode() {
        return subCode;
    }
}
