/*
 * Holds one status query: a version byte, a 32-bit mask whose set bits each pick one requested
 * parameter, and the parameter bytes. The constructor stores the array reference as given and
 * getParam returns that same array, so caller and query share it.
 */
package com.quavovik.electronic.api.game;

import com.jieli.jl_rcsp.util.CHexConver;

import java.util.Arrays;

/**
 * 查询状态数据
 */
public class GameDataQuery {

    private final byte version;
    private final int mask;     /* 掩码，每个置位的bit代表一个请求的参数 */
    private final byte[] param; /* 需要查询的参数，数组长度为mask中置位bit的个数 */

    public GameDataQuery(byte version, int mask, byte[] param) {
        this.version = version;
        this.mask = mask;
        this.param = param;
    }

    /**
     * 检查Mask和SubMask的关系是否匹配
     * @param mask mask
     * @param subMask subMask
     */
    private void checkMaskAndSubMaskRelation(int mask, byte[] subMask) {
        // Counts the positions for which CHexConver.getBitByPosition reports 1 across all 32 bits;
        // e.g. mask 0x05 has bits 0 and 2 set, so count is 2 and subMask must be 2 long.
        int count = 0;
        for (int i = 0; i < 32; i++) {
            int b = CHexConver.getBitByPosition(mask, i);
            if (b == 1) {
                count++;
            }
        }
        // A zero mask is rejected before the length check, so an empty subMask never passes.
        if (count == 0) {
            throw new IllegalArgumentException("mask must not be 0x00");
        }
        if (subMask.length != count) {
            throw new IllegalArgumentException("mask set count not equal to subMask length");
        }
    }

    public byte getVersion() {
        return version;
    }

    public int getMask() {
        return mask;
    }

    public byte[] getParam() {
        return param;
    }

    @Override
    public String toString() {
        return "GameDataQuery{" +
                "version=" + version +
                ", mask=" + mask +
                ", param=" + Arrays.toString(param) +
                '}';
    }
}
