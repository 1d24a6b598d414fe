/*
 * Adds an operation code to BaseResponse; it stays -1 until setXmOpCode is called, and toString
 * prints only that code.
 */
package com.quavovik.electronic;

public class CommonResponse extends BaseResponse{
    private int xmOpCode = -1;

    public int getXmOpCode() {
        return xmOpCode;
    }

    public void setXmOpCode(int xmOpCode) {
        this.xmOpCode = xmOpCode;
    }

    @Override
    public String toString() {
        return "CommonResponse{" +
                "xmOpCode=" + xmOpCode +
                '}';
    }
}
