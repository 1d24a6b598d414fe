/*
 * Wraps a custom request as a CommandBase whose parameter is a mask, a version byte and a payload,
 * and whose reply holds a return code, a flag and data bytes. Param.getParamData writes four mask
 * bytes, then the version, then the payload, in place of the ParameterBase layout.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;

public class RequestCustomCmd extends CommandBase<RequestCustomCmd.Param, RequestCustomCmd.Response>{

    public RequestCustomCmd(Param param) {
        // Without an explicit opId the command uses 5; the other constructor passes 1, the name
        // string and opId to CommandBase, then attaches the parameter.
        this((byte) 5, param);
    }

    public RequestCustomCmd(byte opId,Param param) {
        super((byte) 1, "RequestCustomCmd", opId);
        setParam(param);
    }

    public static class Param extends ParameterBase{
        public final int mask;
        public final byte version;
        public final byte[] payload;

        public Param(int mask, byte version, byte... payload) {
            this.mask = mask;
            this.version = version;
            this.payload = payload;
        }

        @Override
        public byte[] getParamData() {
            // Five header bytes precede the payload; e.g. a three-byte payload gives an eight-byte
            // array with the mask in 0 to 3, version at 4 and payload in 5 to 7.
            byte[] data = new byte[payload.length + 5];
            System.arraycopy(CHexConver.intToBigBytes(mask), 0, data, 0, 4);
            data[4] = version;
            // A null payload throws NullPointerException at the length read above; calling the
            // constructor with no payload arguments gives an empty array and a five-byte result.
            System.arraycopy(payload, 0, data, 5, payload.length);
            return data;
        }

        /**
         * 校验mask，总是抛出异常
         * @param mask 主关键字
         * @param subMask 子关键字
         */
        private void checkMaskAndSubMaskRelation(int mask, byte[] subMask){
            for (int i = 0; i < 32 ; i++) {
                if(CHexConver.getBitByPosition(mask, i) == 1){
                    i++;
                }
            }
            throw new IllegalArgumentException("mask must not be 0x00");
        }
    }

    public static class Response extends ResponseBase {
        /**
         * Set once in the constructor; flag has no getter and is read through its public field.
         */
        public final byte ret;
        public final byte flag;
        public final byte[] data;

        public Response(byte ret, byte flag, byte[] data) {
            this.ret = ret;
            this.flag = flag;
            this.data = data;
        }

        public byte getRet() {
            return ret;
        }

        public byte[] getData() {
            return data;
        }
    }
}
