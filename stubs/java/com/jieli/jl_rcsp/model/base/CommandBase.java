// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model.base;

/**
 * An RCSP command: op code (id), type (0 no parameter nor response, 1 parameter only,
 * 2 parameter and response, 3 response only), status and sequence number, with its parameter and
 * response. Subclasses turn them into payload bytes and back.
 */
public class CommandBase<P, R> {
    private final int id;
    private final String name;
    private int type;
    private int status;
    private int sn;
    private P param;
    private R response;

    public CommandBase(int id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public CommandBase<P, R> setStatus(int status) {
        this.status = status;
        return this;
    }

    public int getOpCodeSn() {
        return sn;
    }

    public void setOpCodeSn(int sn) {
        this.sn = sn;
    }

    public P getParam() {
        return param;
    }

    public void setParam(P param) {
        this.param = param;
    }

    public R getResponse() {
        return response;
    }

    public void setResponse(R response) {
        this.response = response;
    }

    public byte[] encodeParam() {
        return new byte[0];
    }

    public void decodeParam(byte[] data) {
    }

    /** The payload of this command's reply (the app's reply to a device command). */
    public byte[] encodeResponse() {
        return new byte[0];
    }

    public void decodeResponse(byte[] data) {
    }

    @Override
    public String toString() {
        return name + "{id=" + id + ", type=" + type + ", status=" + status + ", sn=" + sn + ", param=" + param + ", response=" + response + '}';
    }
}
