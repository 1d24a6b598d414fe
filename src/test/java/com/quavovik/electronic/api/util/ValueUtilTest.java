/*
 * Checks ValueUtil.analysisPercent's rounding and the bytes CRC32Util.crc32 returns.
 */
package com.quavovik.electronic.api.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ValueUtilTest {

    @Test
    public void sleepSharesAlwaysAddUpToAHundred() {
        // Three equal parts round to 34, 33 and 33, so the sum is exactly 100 with the extra point
        // on the first.
        assertEquals(Arrays.asList(34, 33, 33), ValueUtil.analysisPercent(1, 1, 1));
        // All-zero input gives zeros instead of failing.
        assertEquals(Arrays.asList(0, 0), ValueUtil.analysisPercent(0, 0));
    }

    @Test
    public void packetCrcIsZipCrc32BigEndian() {
        byte[] crc = CRC32Util.crc32("123456789".getBytes());
        // The standard CRC-32 check value for "123456789", most significant byte first.
        assertArrayEquals(new byte[]{(byte) 0xCB, (byte) 0xF4, 0x39, 0x26}, crc);
    }
}
