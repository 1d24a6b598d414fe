/*
 * Builds a friend-list page body by hand, wraps it in a type 2 PacketBase and runs it through
 * PacketParser's two steps: parserPacket on the frame's bytes, then parseData. The assertions tie
 * each field written here to the PackedFriendPaged or PacketFriend getter that must return it.
 */
package com.quavovik.electronic.api.packet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** A friend-list page framed as the watch sends it (type 2, body inverted after the oem byte) parses back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // WatchApplication is not in the build yet
public class PacketParserTest {

    @Test
    public void friendPageFromWatchParses() {
        byte[] mac = {0x11, 0x22, 0x33, 0x44, 0x55, 0x66};
        // ByteBuffer writes big-endian; 64 bytes is more than the 53 the fields take.
        ByteBuffer body = ByteBuffer.allocate(64);
        body.putInt(1).put((byte) 1).putShort((short) 1).put(mac);
        putText(body, "1001");
        putText(body, "Ann");
        // Level 7, then two bytes that read back as lift true and add false.
        body.putInt(7).put((byte) 1).put((byte) 0);
        putText(body, "3");
        // Friend id 42, then page size 10, a zero int and total 25.
        body.putLong(42L).putInt(10).putInt(0).putInt(25);
        // Copies only the written bytes: 13 up to the end of the mac, 19 after 1001, 24 after Ann,
        // 33 after the theme text, and 53 after the long and three ints.
        byte[] data = new byte[body.position()];
        System.arraycopy(body.array(), 0, data, 0, data.length);
        // Bytes 0 to 4 (the first int and byte) stay as they are, and every later byte is bitwise
        // inverted.
        for (int i = 5; i < data.length; i++) data[i] = (byte) ~data[i];
        PacketBase frame = new PacketBase();
        frame.setType((byte) 2);
        frame.setData(data);

        PacketParser parser = new PacketParser();
        List<DataBase> list = parser.parseData(parser.parserPacket(frame.toBytes()));

        assertEquals(1, list.size());
        PackedFriendPaged page = (PackedFriendPaged) list.get(0);
        assertEquals(10, page.getPageSize());
        assertEquals(25, page.getTotal());
        PacketFriend friend = page.getRows().get(0);
        assertArrayEquals(mac, friend.getMacAddress());
        assertEquals("1001", friend.getGamerId());
        assertEquals("Ann", friend.getName());
        assertEquals(7, friend.getLevel());
        assertEquals(true, friend.isLift());
        assertEquals(false, friend.isAdd());
        assertEquals("3", friend.getThemeId());
        assertEquals(Long.valueOf(42L), friend.getFriendId());
    }

    /**
     * A 2-byte length followed by the UTF-8 bytes, e.g. Ann becomes 00 03 41 6E 6E.
     */
    private static void putText(ByteBuffer buf, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        buf.putShort((short) bytes.length).put(bytes);
    }
}
