package com.quavovik.electronic.ui.bean;

/**
 * Progress of a request as a screen shows it: the state code (each view model names its own
 * codes), the operation it belongs to and a message.
 */
public class RequestState {
    private int state;
    private int op;
    private String msg;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getOp() {
        return op;
    }

    public void setOp(int op) {
        this.op = op;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "RequestState{state=" + state + ", op=" + op + ", msg='" + msg + "'}";
    }
}
