/*
 * Base for command parameters: getParamData builds the bytes a command carries, an optional type
 * byte followed by paramData, and subclasses can override it to lay out their own bytes.
 */
package com.quavovik.electronic.api.packet;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 创建命令的参数基类
 */
public class ParameterBase{

    private byte type = -1;
    private byte[] paramData;


    /**
     * Masking with 0xFF turns the signed byte into 0 to 255, so the default -1 comes back as 255.
     */
    public int getType() {
        return type & 0xFF;
    }

    public byte[] getParamData() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The type byte is written only when it differs from -1, so with the default the output
        // holds paramData alone.
        if(type != -1) {
            try (DataOutputStream dos = new DataOutputStream(bos)) {
                dos.writeByte(type);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A null or empty paramData adds nothing, so with the default type the result is an empty
        // array.
        if(paramData != null && paramData.length > 0){
            try {
                bos.write(paramData);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bos.toByteArray();
    }

    /**
     * Stores the array reference as given and returns this for chaining.
     */
    public ParameterBase setParamData(byte[] paramData) {
        this.paramData = paramData;
        return this;
    }

    @Override
    public String toString() {
        return "ParameterBase{" +
                "type=" + type +
                '}';
    }
}
