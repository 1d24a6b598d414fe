// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.task.contacts;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Contacts as the watch stores them: names at most 20 bytes of UTF-8. */
public class DeviceContacts {

    public static byte[] getTextData(String text) {
        byte[] b = (text == null ? "" : text).getBytes(StandardCharsets.UTF_8);
        int n = Math.min(b.length, 20);
        while (n < b.length && n > 0 && (b[n] & 0xC0) == 0x80) n--;
        return Arrays.copyOf(b, n);
    }
}
