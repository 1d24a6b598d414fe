// Stand-in for the watch: the friends and pictorial-book lists the stand-in watch keeps, read in pages.
package watchstandin;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Rows in the layout the phone reads them. Friends (module 2): 6-byte MAC, gamer id, name, level (4),
 * lift, add, theme id, friend id (8), texts as a 2-byte length and UTF-8. Pictorial books (module 1):
 * book id (8), path, enabled, start (8), end (8), utc, item count (2) and 8 bytes per item. The
 * phone's book items (module 1): item id (8), serial number (2), total (4). Rows are keyed by their
 * id; the phone's writes (bytes inverted) replace rows of the same id, and the watch's small files
 * (friends 12, books 14, items added on the watch 16) add the rows the phone has not written.
 */
final class GameLists {
    static final int FILE_FRIEND = 12, FILE_BOOK = 14, FILE_ITEM_ADDED = 16;
    private final Map<Long, byte[]> friends = new LinkedHashMap<>(), books = new LinkedHashMap<>(), items = new LinkedHashMap<>();

    /** The bytes inverted, as the phone and the watch send the game's fields. */
    static byte[] inverted(byte[] b) {
        byte[] p = new byte[b.length];
        for (int i = 0; i < p.length; i++) p[i] = (byte) ~b[i];
        return p;
    }

    private static ByteBuffer plain(byte[] payload) {
        return ByteBuffer.wrap(inverted(payload));
    }

    private static void skipText(ByteBuffer b) {
        int n = b.getShort();
        b.position(b.position() + n);
    }

    /** Cuts the row from mark to the buffer's position and returns it. */
    private static byte[] cut(ByteBuffer b, int mark) {
        return Arrays.copyOfRange(b.array(), mark, b.position());
    }

    /** A write of the phone (module, bit, payload); writes to other fields are not the lists'. */
    void write(int module, int bit, byte[] payload) {
        if (module == 2 && (bit == 2 || bit == 4)) {
            ByteBuffer b = plain(payload);
            if (bit == 2) friends.clear();
            for (int n = b.getShort(); n > 0; n--) {
                int mark = b.position();
                b.position(mark + 6);
                skipText(b);
                skipText(b);
                b.position(b.position() + 6);
                skipText(b);
                long id = b.getLong();
                friends.put(id, cut(b, mark));
            }
        } else if (module == 2 && bit == 3) {
            friends.clear();
        } else if (module == 1 && bit == 8) {
            ByteBuffer b = plain(payload);
            for (int n = b.getShort(); n > 0; n--) {
                int mark = b.position();
                long id = b.getLong();
                skipText(b);
                b.position(b.position() + 18);
                int count = b.getShort();
                b.position(b.position() + 8 * count);
                books.put(id, cut(b, mark));
            }
        } else if (module == 1 && bit == 9) {
            books.clear();
        } else if (module == 1 && bit == 10) {
            ByteBuffer b = plain(payload);
            for (int n = b.getShort(); n > 0; n--) {
                long id = b.getLong();
                short serial = b.getShort();
                long total = (b.get() & 0xFFL) << 32 | b.getInt() & 0xFFFFFFFFL;
                items.put(id, ByteBuffer.allocate(14).putLong(id).putShort(serial).putInt((int) total).array());
            }
        }
    }

    /** The friends the phone wrote and those of the watch's friend files, by friend id. */
    private Map<Long, byte[]> friendRows(Map<Integer, TreeMap<Short, byte[]>> files) {
        Map<Long, byte[]> all = new LinkedHashMap<>(friends);
        for (byte[] f : files.getOrDefault(FILE_FRIEND, new TreeMap<>()).values()) friendOfFile(ByteBuffer.wrap(f), all);
        return all;
    }

    /** The row of a friend the watch knows (by friend id) with its lift flag set, null if it knows none. */
    byte[] lifted(long id, Map<Integer, TreeMap<Short, byte[]>> files) {
        byte[] row = friendRows(files).get(id);
        if (row == null) return null;
        row = row.clone();
        ByteBuffer b = ByteBuffer.wrap(row);
        b.position(6);
        skipText(b);
        skipText(b);
        b.position(b.position() + 4);
        b.put((byte) 1);
        return row;
    }

    /** The page asked for (request: page size, page index), inverted as the phone reads it; null if
     * the field is not a list. Friends count pages from 0, the game module from 1. */
    byte[] page(int module, int bit, byte[] request, Map<Integer, TreeMap<Short, byte[]>> files) {
        Map<Long, byte[]> all;
        if (module == 2 && bit == 0) {
            all = friendRows(files);
        } else if (module == 1 && bit == 7) {
            all = new LinkedHashMap<>(books);
            for (byte[] f : files.getOrDefault(FILE_BOOK, new TreeMap<>()).values()) bookOfFile(ByteBuffer.wrap(f), all);
        } else if (module == 1 && bit == 13) {
            all = new LinkedHashMap<>(items);
            for (byte[] f : files.getOrDefault(FILE_ITEM_ADDED, new TreeMap<>()).values()) itemOfFile(ByteBuffer.wrap(f), all);
        } else {
            return null;
        }
        List<byte[]> rows = new ArrayList<>(all.values());
        ByteBuffer in = ByteBuffer.wrap(request);
        int size = in.remaining() >= 8 ? in.getInt() : rows.size();
        int index = in.remaining() >= 4 ? in.getInt() : 0;
        int from = Math.max(0, (index - (module == 2 ? 0 : 1)) * size), to = Math.min(rows.size(), from + size);
        List<byte[]> page = from < to ? rows.subList(from, to) : List.of();
        int length = 14;
        for (byte[] r : page) length += r.length;
        ByteBuffer out = ByteBuffer.allocate(length).putShort((short) page.size());
        page.forEach(out::put);
        return inverted(out.putInt(size).putInt(index).putInt(rows.size()).array());
    }

    /** A text of a fixed-width field (zero-padded), as a 2-byte length and its bytes. */
    private static byte[] text(ByteBuffer b, int width) {
        byte[] f = new byte[width];
        b.get(f);
        int n = 0;
        while (n < width && f[n] != 0) n++;
        return ByteBuffer.allocate(2 + n).putShort((short) n).put(f, 0, n).array();
    }

    /** A friend file: name (40), MAC (6), lift, add, level (4), gamer id (40), theme id (40), friend id (8). */
    private static void friendOfFile(ByteBuffer b, Map<Long, byte[]> into) {
        if (b.remaining() < 140) return;
        byte[] name = text(b, 40), mac = new byte[6], flags = new byte[2];
        b.get(mac).get(flags);
        int level = b.getInt();
        byte[] gamer = text(b, 40), theme = text(b, 40);
        long id = b.getLong();
        into.putIfAbsent(id, ByteBuffer.allocate(20 + name.length + gamer.length + theme.length).put(mac).put(gamer).put(name)
                .putInt(level).put(flags).put(theme).putLong(id).array());
    }

    /** A book file: type, length (2), 0, book id (8), path (2 + 20), enabled, start (8), end (8), utc,
     * item count (2), six item slots (8 each), then the rest. */
    private static void bookOfFile(ByteBuffer b, Map<Long, byte[]> into) {
        if (b.remaining() < 100) return;
        b.position(4);
        long id = b.getLong();
        int pathLength = b.getShort();
        byte[] path = new byte[Math.min(20, pathLength)], times = new byte[17];
        b.get(path).position(b.position() + 20 - path.length);
        byte enabled = b.get();
        b.get(times);
        int count = Math.min(6, b.getShort());
        ByteBuffer row = ByteBuffer.allocate(30 + path.length + 8 * count).putLong(id).putShort((short) path.length).put(path)
                .put(enabled).put(times).putShort((short) count);
        for (int i = 0; i < count; i++) row.putLong(b.getLong());
        into.putIfAbsent(id, row.array());
    }

    /** An item added on the watch: type, length (2), 0, item id (8), time (8); each file adds one to the total. */
    private static void itemOfFile(ByteBuffer b, Map<Long, byte[]> into) {
        if (b.remaining() < 12) return;
        long id = b.getLong(4);
        byte[] row = into.get(id);
        int total = row == null ? 1 : ByteBuffer.wrap(row).getInt(10) + 1;
        into.put(id, ByteBuffer.allocate(14).putLong(id).putShort((short) 0).putInt(total).array());
    }
}
