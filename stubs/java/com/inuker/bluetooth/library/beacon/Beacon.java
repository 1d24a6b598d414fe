// Stand-in for BluetoothKit (com.inuker.bluetooth.library), written from the app's calls: only what it uses.
package com.inuker.bluetooth.library.beacon;

import java.util.ArrayList;
import java.util.List;

/** The advertising record cut into its items (length, type, data). */
public class Beacon {
    private final List<String> items = new ArrayList<>();

    public Beacon(byte[] scanRecord) {
        for (int i = 0; scanRecord != null && i < scanRecord.length; ) {
            int len = scanRecord[i] & 0xFF;
            if (len == 0 || i + 1 + len > scanRecord.length) break;
            byte[] item = java.util.Arrays.copyOfRange(scanRecord, i + 1, i + 1 + len);
            items.add(String.format("type 0x%02X: %s", item[0], com.jieli.jl_rcsp.util.CHexConver.byte2HexStr(
                    java.util.Arrays.copyOfRange(item, 1, item.length))));
            i += len + 1;
        }
    }

    @Override
    public String toString() {
        return String.join("\n", items);
    }
}
