package com.quavovik.electronic.ui.bean;

/**
 * Result of an operation for the screens: a code (200 success, otherwise a failure or a state)
 * and a message to show.
 */
public class OpMsg {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_ERROR = 500;

    private int code;
    private String message;

    public static OpMsg success(String message) {
        OpMsg msg = new OpMsg();
        msg.setCode(CODE_SUCCESS);
        msg.setMessage(message);
        return msg;
    }

    public static OpMsg error(String message) {
        OpMsg msg = new OpMsg();
        msg.setCode(CODE_ERROR);
        msg.setMessage(message);
        return msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "OpMsg{code=" + code + ", message='" + message + "'}";
    }
}
