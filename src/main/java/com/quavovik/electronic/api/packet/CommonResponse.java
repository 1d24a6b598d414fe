/*
 * Response that carries a single operation code, which reads -1 until setXmOpCode is called.
 */
package com.quavovik.electronic.api.packet;

public class CommonResponse extends ResponseBase {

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
