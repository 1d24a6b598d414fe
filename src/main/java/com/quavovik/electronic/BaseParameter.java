/*
 * Holds a parameter's payload bytes behind a chainable setter and hands them back as a fresh
 * array.
 */
package com.quavovik.electronic;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BaseParameter {
    private int xmOpCode = -1;
    private byte[] paramData;

    public int getXmOpCode() {
        return xmOpCode;
    }

    /**
     * Callers get a new array, so changing it leaves the stored bytes alone; null or empty data
     * gives a zero-length array, not null.
     */
    public byte[] getParamData(){
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        if (paramData != null && paramData.length > 0){
            try {
                bos.write(paramData);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bos.toByteArray();
    }

    public BaseParameter setParamData(byte[] paramData) {
        this.paramData = paramData;
        return this;
    }
}
