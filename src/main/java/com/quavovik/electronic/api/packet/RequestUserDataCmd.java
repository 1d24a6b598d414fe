/*
 * Builds the request for a device's user data. The command carries command code 0x01 and an
 * operation type. Its parameter serializes a mask, a version byte and a payload. Its response type
 * holds the device's result byte, flag and data.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;

/**
 * 设备所有数据请求命令
 **/
public class RequestUserDataCmd extends CommandBase<RequestUserDataCmd.Param, RequestUserDataCmd.Response> {

    public RequestUserDataCmd(Param param) {
        // The one-argument form fixes the operation type at 0x04; use the two-argument constructor
        // to send any other type.
        this((byte) 0x04, param);
    }

    public RequestUserDataCmd(byte opType, Param param) {
        super((byte) 0x01, "RequestUserDataCmd", opType);
        setParam(param);
    }

    public static class Param extends ParameterBase {
        public final int mask;
        public final byte version;
        public final byte[] payload;

        /**
         * payload is varargs, so passing no extra bytes gives an empty array and a five-byte
         * frame; passing null explicitly makes getParamData throw NullPointerException when it
         * reads payload.length.
         */
        public Param(int mask, byte version, byte... payload) {
            this.mask = mask;
            this.version = version;
            this.payload = payload;
        }

        /**
         * 遍历掩码位后总是抛出异常
         **/
        private void checkMaskAndSubMaskRelation(int mask, byte[] subMask) {
            for (int i = 0; i < 32; i++) {
                if (CHexConver.getBitByPosition(mask, i) == 1) {
                    i++;
                }
            }
            throw new IllegalArgumentException("mask must not be 0x00");
        }

        @Override
        public byte[] getParamData() {
            // The frame is four mask bytes, one version byte, then the payload; for example, a
            // three-byte payload gives an eight-byte array with version at index 4 and the payload
            // at indexes 5 to 7.
            byte[] data = new byte[4 + 1 + payload.length];
            // Copies exactly four bytes from intToBigBytes(mask) into indexes 0 to 3.
            System.arraycopy(CHexConver.intToBigBytes(mask), 0, data, 0, 4);
            data[4] = version;
            System.arraycopy(payload, 0, data, 5, payload.length);
            return data;
        }
    }

    public static class Response extends ResponseBase {

        public final byte ret;
        public final byte flag;
        public final byte[] data;

        /**
         * Fields are set once here; flag has no getter and is read through the public field.
         */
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
