/*
 * Holds one command's routing bytes (an OEM type and a module type), a name, a status, raw data
 * bytes and a typed parameter and response. Every one of these except the name can be changed
 * through setters. CommandBuilder creates subclasses of it, taking the module type from
 * CustomFunType.
 */
package com.quavovik.electronic.api.packet;

public class CommandBase<P extends ParameterBase, R extends ResponseBase> {

    //是否有参数
    //是否有回复
    public static final int FLAG_NO_PARAMETER_AND_RESPONSE = 0;
    public static final int FLAG_HAVE_PARAMETER_NO_RESPONSE = 1;
    public static final int FLAG_HAVE_PARAMETER_AND_RESPONSE = 2;

    public static final int FLAG_NO_PARAMETER_HAVE_RESPONSE = 3;

    public static final byte OEM_TYPE = 0x01;
    //名称
    private final String name;
    /**
     * Starts at OEM_TYPE, but the only constructor always replaces it with its oemType argument.
     */
    private byte oemType = OEM_TYPE;
    //状态
    private int status;
    //类型
    private byte type = 0x00;
    //数据
    private byte[] data = new byte[0];
    //参数
    private P param;
    //回复
    private R response;

    public CommandBase(byte oemType, String name, byte type) {
        this.oemType = oemType;
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns this as a raw CommandBase so that calls can be chained; the returned reference loses
     * the P and R type parameters.
     */
    public CommandBase setStatus(int status) {
        this.status = status;
        return this;
    }

    public void setOemType(byte oemType) {
        this.oemType = oemType;
    }

    public byte getOemType() {
        return oemType;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte getType() {
        return type;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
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

}
