// Stand-in for Jieli OTA SDK (jl_bt_ota), written from the app's calls: only what it uses.
package com.jieli.jl_bt_ota.model.base;

/** An OTA error: code, sub code and message. */
public class BaseError {
    private final int code;
    private final int subCode;
    private final String message;

    public BaseError(int code, String message) {
        this.code = code;
        this.subCode = code;
        this.message = message;
    }

    public BaseError(int code, int subCode, String message) {
        this.code = code;
        this.subCode = subCode;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public int getSubCode() {
        return subCode;
    }

    public String getMessage() {
        return message;
    }
}
