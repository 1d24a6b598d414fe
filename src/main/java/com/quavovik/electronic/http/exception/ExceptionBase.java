package com.quavovik.electronic.http.exception;

/**
 * An error reply of the server: its code and message.
 */
public class ExceptionBase extends RuntimeException {
    private final int code;

    public ExceptionBase(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
