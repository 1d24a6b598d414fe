/*
 * Turns a received byte frame into typed device records in two stages. parserPacket checks the
 * frame header, its declared length and a CRC-32 over the payload, restores the bit-inverted part
 * of type 1 and type 2 payloads, and returns a PacketBase carrying type, oem byte, message id and
 * payload. parseData takes such a PacketBase and reads a 4-byte field mask and an oem byte from
 * the payload. For each mask position that is set, it decodes one section from a single shared
 * buffer cursor, in ascending position order, choosing the layout by packet type. All multi-byte
 * values are read big-endian, the ByteBuffer default, and the class keeps no per-instance state.
 */
package com.quavovik.electronic.api.packet;

import android.util.Log;

import com.jieli.jl_rcsp.util.CHexConver;
import com.quavovik.electronic.api.util.CRC32Util;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the static log tag it has no fields, so one instance can serve any number of frames
 * and calls don't depend on one another.
 */
public class PacketParser {
    /**
     * Log tag for the parserPacket log lines; parseData writes its logs under its own literal tags
     * instead.
     */
    private static String TAG = "PacketParser";

    /**
     * Returns true only when the whole string is one or more digits, so "" and "12a" give false
     * and "007" gives true; parseData uses it to vet theme ids.
     */
    public boolean isNumber(String str) {
        // In Java regex, \d matches only ASCII 0-9 unless Unicode classes are enabled, and
        // matches() must cover the entire string rather than find a digit inside it.
        String regex = "\\d+";
        return str.matches(regex);
    }

    public PacketParser() {
    }

    /**
     * Returns null when the header test fails, the frame is shorter than its declared length plus
     * four CRC bytes, the declared length is under 11, or the CRC doesn't match; otherwise returns
     * a populated PacketBase.
     */
    public PacketBase parserPacket(byte[] data) {
        PacketBase packet = null;

        // Wrapping doesn't copy, and the buffer's default big-endian order decides how the length,
        // message id and CRC bytes combine.
        ByteBuffer buf = ByteBuffer.wrap(data);

        // tryParserHeader runs first and only needs two bytes; the extra length >= 6 check
        // guarantees the six fixed header bytes below can be read without underflow.
        if (tryParserHeader(data) && data.length >= 6) {
            byte oem = buf.get();
            byte type = buf.get();
            // Declared length counts the six header bytes plus the payload but not the trailing
            // 4-byte CRC; it is a signed short, so a value of 0x8000 or above reads negative and
            // fails the >= 11 test below.
            short length = buf.getShort();
            short msgId = buf.getShort();

            // After the header, remaining is data.length - 6, so remaining >= length - 2 means
            // data.length >= length + 4, leaving room for the CRC at index length. For example,
            // length 20 needs at least 24 bytes. Length >= 11 ensures a payload of at least five
            // bytes, which parseData reads unconditionally as mask and oem.
            if (buf.remaining() >= length - 2 && length >= 11) {
                // The payload spans indices 6 to length - 1, so its size is length - 6; length 20
                // gives a 14-byte payload read from index 6.
                byte[] rawData = new byte[length - 2 - 4];
                buf.get(rawData);
                // The CRC is computed over the payload as received, before any bit inversion, so
                // the check must run before decoding.
                int calcCrc = CRC32Util.crc32Int(rawData);
                // The absolute getInt reads the four bytes at index length to length + 3 without
                // moving the buffer position; the bounds were already ensured by the remaining
                // check above.
                int crc = buf.getInt(length);
                // A CRC mismatch is reported only as null, not as an exception, so callers must
                // null-check the result.
                if (calcCrc != crc) {
                    return null;
                }
                // Decoded copy is the same size as the payload and is only filled and used for
                // types 1 and 2.
                byte[] decryptPayload = new byte[length - 2 - 4];
                //如果是并发送加密类型则对数据进行解码
                packet = new PacketBase();
                // For types 3 to 6 the payload is kept exactly as received; for types 1 and 2 this
                // value is replaced below.
                packet.setData(rawData);
                Log.i(TAG, "rawData=" + CHexConver.byte2HexStr(rawData));
                // For types 1 and 2, bytes at indices 0 to 4 are copied unchanged and every later
                // byte is bitwise inverted, so 0x0F becomes 0xF0. The five untouched bytes are the
                // mask and oem byte that parseData reads first.
                if (type == 1 || type == 2) {
                    for (int i = 0; i < decryptPayload.length; i++) {
                        if (i > 4) {
                            decryptPayload[i] = (byte) ~rawData[i];

                        } else {
                            decryptPayload[i] = rawData[i];
                        }
                    }
                    // Replaces the received payload, so later readers of getData see the decoded
                    // bytes.
                    packet.setData(decryptPayload);
                    Log.i(TAG, "decryptPayload=" + CHexConver.byte2HexStr(decryptPayload));
                }

                // Type and oem come from the header bytes; parseData later uses this type to pick
                // the section layouts.
                packet.setType(type);
                packet.setOemType(oem);
                packet.setMsgId(msgId);
            }
        }
        // Still null when either the header test or the length test failed, because the packet is
        // only created inside both branches.
        return packet;
    }

    /**
     * Accepts only frames of at least two bytes whose first byte is 0x01 and whose second byte,
     * later read as the type, is between 1 and 6. Type 6 passes here, but parseData has no branch
     * for it and returns an empty list.
     */
    private boolean tryParserHeader(byte[] data) {
        if (data.length > 1 && data[0] == 0x01 && (data[1] == 1 ||
                data[1] == 2 ||
                data[1] == 3 ||
                data[1] == 4 ||
                data[1] == 5 ||
                data[1] == 6)) {
            return true;
        }
        return false;
    }

    /**
     * Decodes the sections selected by the mask into records, each holding its own slice of raw
     * bytes along with type, mask and oem. Returns an empty list when no mask bit is set or the
     * type isn't 1 to 5. If a read fails partway, it returns the records completed before the
     * failure.
     */
    public List<DataBase> parseData(PacketBase base) {
        List<DataBase> dataList = new ArrayList<>();
        // The wrap has array offset 0, so buffer positions equal indices in byteBuffer.array(),
        // which the System.arraycopy calls below rely on to cut out each section's raw bytes.
        ByteBuffer byteBuffer = ByteBuffer.wrap(base.getData());
        // start is reused throughout as the running end offset of the current section, so start -
        // pos gives the section's byte count.
        int start = byteBuffer.position();
        int limit = byteBuffer.limit();
        byte type = base.getType();
        // 4-byte big-endian field mask followed by the oem byte
        byte[] maskbuf = new byte[4];
        // These five reads sit outside every try block, so data shorter than five bytes throws
        // BufferUnderflowException to the caller; a payload from parserPacket always has at least
        // five bytes.
        maskbuf[0] = byteBuffer.get();
        maskbuf[1] = byteBuffer.get();
        maskbuf[2] = byteBuffer.get();
        maskbuf[3] = byteBuffer.get();

        // Each byte is masked with 0xFF before shifting because Java bytes are signed. Without the
        // mask, 0x80 would widen to 0xFFFFFF80 and set all the higher bits; with it, bytes 00 00
        // 00 05 give a mask of 5.
        int mask = (maskbuf[0] & 0xFF) << 24
                | (maskbuf[1] & 0xFF) << 16
                | (maskbuf[2] & 0xFF) << 8
                | (maskbuf[3] & 0xFF);
        // This oem byte comes from the payload and is handed to every record; it is separate from
        // the header oem that parserPacket stores on the PacketBase.
        byte oem = byteBuffer.get();
        Log.i("GameApiManager", "parseData mask =" + mask + ",pos=" + CHexConver.getBitByPosition(mask, 2) + ",type=" + type);
        Log.i("GameApiManager", "parseData mask=" + mask);
        List<Integer> posList = new ArrayList<>();
        int count = 0;
        // Collects the positions 0 to 31 that getBitByPosition reports as set, in ascending order.
        // That order is the order the sections must appear in the payload, because every section
        // reads from the same cursor.
        for (int i = 0; i < 32; i++) {

            if (CHexConver.getBitByPosition(mask, i) == 1) {
                count++;
                posList.add(i);
            }

        }
        // A zero mask selects nothing, so the empty list is returned before any section is read.
        if (count == 0) {
            return dataList;
        }
        if (count > 0) {
            // Type 1 sections: step, level, gamer id/name, gamer level, reward, mood, theme id,
            // pictorial books, user book items, weekly reward, reward totals and exp, chosen by
            // mask position.
            if (type == 1) {
                // One try wraps the whole section loop, so an underflow or bad length stops all
                // remaining sections; records already added stay in the returned list.
                try {
                    // Offset of the first section, used by the paged cases 7 and 13 as the start
                    // of their raw copy.
                    int begin = byteBuffer.position();
                    for (int i : posList) {
                        // Reset at the start of each section so the section's byte count is
                        // measured from its own start.
                        start = byteBuffer.position();
                        // A set position with no case here consumes no bytes, so the next decoded
                        // section starts at the same offset.
                        switch (i) {
                            case 0: {
                                // Step section: one optional int. If fewer than four bytes remain,
                                // the step stays 0, nothing is consumed and the raw slice is
                                // empty.
                                int pos = byteBuffer.position();
                                int step = 0;
                                if (byteBuffer.remaining() >= 4) {
                                    step = byteBuffer.getInt();
                                    start += 4;
                                }
                                // Raw slice length is start - pos: 4 when the int was read, 0
                                // otherwise.
                                byte[] buf = new byte[start - pos];
                                System.arraycopy(byteBuffer.array(), pos, buf, 0, buf.length);
                                PacketStep data = new PacketStep(type, mask, buf, oem);
                                data.setStep(step);
                                dataList.add(data);
                            }
                            break;
                            // Level section, laid out like the step section: one optional int that
                            // defaults to 0, with a 4-byte or empty raw slice.
                            case 1: {
                                int pos = byteBuffer.position();
                                int level = 0;
                                if (byteBuffer.remaining() >= 4) {
                                    level = byteBuffer.getInt();
                                    start += 4;
                                }

                                byte[] buf = new byte[start - pos];
                                System.arraycopy(byteBuffer.array(), pos, buf, 0, buf.length);
                                PacketLevel data = new PacketLevel(type, mask, buf, oem);

                                data.setLevel(level);
                                dataList.add(data);
                            }
                            break;
                            // Gamer id section: a short-length-prefixed id string, then an
                            // optional short-length-prefixed name string.
                            case 2: {
                                int pos = byteBuffer.position();
                                int size = 0;
                                // The length is a signed short, so a prefix of 0x8000 or above is
                                // negative and the array allocation throws
                                // NegativeArraySizeException, which the catch absorbs and which
                                // ends this type's parse.
                                if (byteBuffer.remaining() >= 2) {
                                    size = byteBuffer.getShort();
                                    start += 2;
                                }
                                byte[] buf = new byte[size];

                                // If fewer bytes remain than declared, nothing is consumed and the
                                // id array stays zero-filled at the declared size.
                                if (byteBuffer.remaining() >= size) {
                                    for (int j = 0; j < size; j++) {
                                        buf[j] = byteBuffer.get();
                                    }
                                    start += size;
                                }

                                byte[] buf2 = new byte[0];
                                // The name is optional: with fewer than two bytes left it stays an
                                // empty array and decodes to "".
                                if (byteBuffer.remaining() >= 2) {
                                    size = byteBuffer.getShort();
                                    start += 2;
                                    buf2 = new byte[size];
                                    if (byteBuffer.remaining() >= size) {
                                        for (int j = 0; j < size; j++) {
                                            buf2[j] = byteBuffer.get();
                                        }
                                    }
                                    // This advance happens whether or not the name bytes were
                                    // read, so the raw slice length follows the declared size.
                                    start += size;
                                }
                                // With id "ab" and name "xyz" the slice is 2 + 2 + 2 + 3 = 9
                                // bytes, copied from the section start.
                                byte[] buf3 = new byte[start - pos];
                                System.arraycopy(byteBuffer.array(), pos, buf3, 0, buf3.length);
                                PacketGamerId data = new PacketGamerId(type, mask, buf3, oem);
                                // Both strings are decoded as UTF-8; invalid sequences become
                                // replacement characters rather than errors.
                                data.setGamerId(new String(buf, "UTF-8"));
                                data.setGamerName(new String(buf2, "UTF-8"));
                                Log.i("TEST", "data=" + data);
                                dataList.add(data);
                            }
                            break;
                            // Gamer level section: length-prefixed id, then level and max level
                            // ints. Every read is unconditional, so a short buffer throws and ends
                            // the type 1 parse.
                            case 3: {
                                int pos = byteBuffer.position();
                                int size = byteBuffer.getShort();
                                start += 2;
                                byte[] buf = new byte[size];
                                for (int j = 0; j < size; j++) {
                                    buf[j] = byteBuffer.get();
                                }
                                start += size;
                                int level = byteBuffer.getInt();
                                int maxLevel = byteBuffer.getInt();
                                // Two ints follow the id, hence + 4 + 4; an id of 3 bytes gives a
                                // 2 + 3 + 8 = 13-byte slice.
                                byte[] buf3 = new byte[start - pos + 4 + 4];
                                System.arraycopy(byteBuffer.array(), pos, buf3, 0, buf3.length);
                                PacketGamerLevel data = new PacketGamerLevel(type, mask, buf3, oem);
                                data.setGamerId(new String(buf, "UTF-8"));
                                data.setLevel(level);
                                data.setMaxLevel(maxLevel);
                                dataList.add(data);
                            }
                            break;
                            // Reward section: length-prefixed id, total int, num int and a long
                            // time, all read unconditionally.
                            case 4: {
                                int pos = byteBuffer.position();
                                int size = byteBuffer.getShort();
                                start += 2;
                                byte[] buf = new byte[size];
                                for (int j = 0; j < size; j++) {
                                    buf[j] = byteBuffer.get();
                                }
                                start += size;
                                int total = byteBuffer.getInt();
                                int num = byteBuffer.getInt();
                                long time = byteBuffer.getLong();
                                // Sixteen fixed bytes follow the id (4 + 4 + 8); a 4-byte id gives
                                // a 2 + 4 + 16 = 22-byte slice.
                                byte[] buf2 = new byte[start - pos + 4 + 4 + 8];
                                System.arraycopy(byteBuffer.array(), pos, buf2, 0, buf2.length);
                                PacketGamerReward data = new PacketGamerReward(type, mask, buf2, oem);
                                data.setGamerId(new String(buf, "UTF-8"));
                                data.setTotal(total);
                                data.setNum(num);
                                data.setTime(time);
                                dataList.add(data);
                            }
                            break;
                            // Mood section: exactly one byte, read unconditionally, with a 1-byte
                            // raw slice.
                            case 5: {
                                int pos = byteBuffer.position();
                                byte mood = byteBuffer.get();
                                start++;
                                byte[] buf = new byte[start - pos];
                                System.arraycopy(byteBuffer.array(), pos, buf, 0, buf.length);
                                PacketMood data = new PacketMood(type, mask, buf, oem);
                                data.setMood(mood);
                                dataList.add(data);
                            }
                            break;
                            // Theme id section: one optional short-length-prefixed string.
                            case 6: {
                                int pos = byteBuffer.position();
                                int size = 0;
                                if (byteBuffer.remaining() >= 2) {
                                    size = byteBuffer.getShort();
                                    start += 2;
                                }
                                byte[] buf = new byte[size];

                                if (byteBuffer.remaining() >= size) {
                                    for (int j = 0; j < size; j++) {
                                        buf[j] = byteBuffer.get();
                                    }
                                    start += size;
                                }

                                byte[] buf2 = new byte[start - pos];
                                System.arraycopy(byteBuffer.array(), pos, buf2, 0, buf2.length);
                                PacketThemeId data = new PacketThemeId(type, mask, buf2, oem);
                                // Only an all-digit id is kept; an empty, missing or non-numeric
                                // id such as "12a" is stored as "0".
                                if (isNumber(new String(buf, "UTF-8"))) {
                                    data.setThemeId(new String(buf, "UTF-8"));
                                } else {
                                    data.setThemeId("0");
                                }
                                dataList.add(data);
                            }
                            break;
                            // Pictorial book page: a count, that many book records, then page
                            // size, page index and total ints.
                            case 7: {
                                // With nothing left, a PacketIllustrated with an empty raw slice
                                // is recorded instead; the break leaves only the switch, so later
                                // positions are still visited.
                                if (byteBuffer.remaining() == 0) {
                                    byte[] buf2 = new byte[0];
                                    PacketIllustrated data = new PacketIllustrated(type, mask, buf2, oem);
                                    dataList.add(data);
                                    break;
                                }
                                // The signed count comes first; zero or a negative count skips the
                                // loop and goes straight to the paging ints.
                                short count1 = byteBuffer.getShort();
                                start += 2;
                                List<PacketPictorialBook> bookList = new ArrayList<>();
                                for (int i1 = 0; i1 < count1; i1++) {
                                    // Start of this book's record, used to cut its own raw slice.
                                    int p = byteBuffer.position();
                                    long id = byteBuffer.getLong();
                                    // Path length is a signed short read unconditionally; a
                                    // negative value makes the allocation throw.
                                    short size = byteBuffer.getShort();
                                    byte[] buf = new byte[size];
                                    for (int j = 0; j < size; j++) {
                                        buf[j] = byteBuffer.get();
                                    }
                                    byte enabled = byteBuffer.get();
                                    long startTime = byteBuffer.getLong();
                                    long endTime = byteBuffer.getLong();
                                    byte utc = byteBuffer.get();

                                    // This short is read and discarded; exactly two item ids
                                    // follow no matter what it holds.
                                    byteBuffer.getShort();

                                    List<Long> itemArray = new ArrayList<>();
                                    for (int k = 0; k < 2; k++) {
                                        itemArray.add(byteBuffer.getLong());
                                    }
                                    // Taking start from the position makes the slice cover exactly
                                    // the bytes this book consumed.
                                    start = byteBuffer.position();

                                    // A book takes 8 + 2 + n + 1 + 8 + 8 + 1 + 2 + 16 = 46 + n
                                    // bytes, so a 10-byte path gives a 56-byte slice.
                                    byte[] buf2 = new byte[start - p];

                                    System.arraycopy(byteBuffer.array(), p, buf2, 0, buf2.length);

                                    PacketPictorialBook book = new PacketPictorialBook(type, mask, buf2, oem);
                                    book.setBookId(id);
                                    book.setPath(new String(buf, "UTF-8"));
                                    // Any positive enabled byte means true; since bytes are
                                    // signed, 0x80 to 0xFF read negative and count as false.
                                    book.setEnabled(enabled > 0 ? true : false);
                                    book.setStartTime(startTime);
                                    book.setEndTime(endTime);
                                    book.setUtc(utc);
                                    book.setItemArray(itemArray);
                                    bookList.add(book);
                                }

                                // Of the three paging ints only page size is added to start here;
                                // the other eight bytes are added when the slice length is
                                // computed below.
                                int pageSize = byteBuffer.getInt();
                                start += 4;
                                int pageIndex = byteBuffer.getInt();
                                int total = byteBuffer.getInt();
                                // The page slice runs from begin through the total int. With case
                                // 7 as the only section and one 56-byte book, that is 2 + 56 + 12
                                // = 70 bytes.
                                byte[] buf = new byte[start + 4 + 4 - begin];

                                System.arraycopy(byteBuffer.array(), begin, buf, 0, buf.length);

                                PacketPictorialBookPaged paged = new PacketPictorialBookPaged(type, mask, buf, oem);
                                paged.setPageSize(pageSize);
                                paged.setPageIndex(pageIndex);
                                paged.setTotal(total);
                                paged.setRows(bookList);
                                dataList.add(paged);
                            }
                            break;
                            // User pictorial book items page: count, fixed-size items, then page
                            // size, page index and total ints.
                            case 13: {
                                short count1 = byteBuffer.getShort();
                                start += 2;
                                List<PacketUserPictorialBookItem> itemList = new ArrayList<>();
                                for (int i1 = 0; i1 < count1; i1++) {
                                    int p = byteBuffer.position();
                                    long itemId = byteBuffer.getLong();
                                    // Each item is a long id, a short serial number and an int
                                    // total: 14 bytes in all.
                                    short serialNo = byteBuffer.getShort();
                                    int total = byteBuffer.getInt();
                                    // Tracks the end of the last item so the page length below can
                                    // be computed from it.
                                    start = byteBuffer.position();

                                    byte[] buf = new byte[start - p];

                                    System.arraycopy(byteBuffer.array(), p, buf, 0, buf.length);

                                    PacketUserPictorialBookItem item = new PacketUserPictorialBookItem(type, mask, buf, oem);
                                    item.setItemId(itemId);
                                    item.setSerialNo(serialNo);
                                    item.setTotal(total);
                                    // Items parsed from the wire always get a delete flag of 0.
                                    item.setDelFlag(0);
                                    itemList.add(item);
                                }

                                int pageSize = byteBuffer.getInt();
                                int pageIndex = byteBuffer.getInt();
                                int total = byteBuffer.getInt();
                                // The page slice runs from begin through the total int; with this
                                // as the only section and two items, that is 2 + 28 + 12 = 42
                                // bytes.
                                byte[] buf = new byte[start + 4 + 4 + 4 - begin];

                                System.arraycopy(byteBuffer.array(), begin, buf, 0, buf.length);

                                PacketUserPictorialBookItemPaged paged = new PacketUserPictorialBookItemPaged(type, mask, buf, oem);
                                paged.setPageSize(pageSize);
                                paged.setPageIndex(pageIndex);
                                paged.setTotal(total);
                                paged.setRows(itemList);
                                dataList.add(paged);
                            }
                            break;
                            // Weekly reward section: optional length-prefixed id, optional cap and
                            // fibre ints and an optional long start time, each defaulting to 0
                            // when absent.
                            case 15: {
                                int pos = byteBuffer.position();
                                int size = 0;
                                if (byteBuffer.remaining() >= 2) {
                                    size = byteBuffer.getShort();
                                    start += 2;
                                }
                                byte[] buf = new byte[size];

                                if (byteBuffer.remaining() >= size) {
                                    for (int j = 0; j < size; j++) {
                                        buf[j] = byteBuffer.get();
                                    }
                                    start += size;
                                }

                                int cap = 0;
                                if (byteBuffer.remaining() >= 4) {
                                    cap = byteBuffer.getInt();
                                    start += 4;
                                }

                                int fibre = 0;
                                if (byteBuffer.remaining() >= 4) {
                                    fibre = byteBuffer.getInt();
                                    start += 4;
                                }

                                long date = 0;
                                if (byteBuffer.remaining() >= 8) {
                                    date = byteBuffer.getLong();
                                    start += 8;
                                }

                                // Slice length adds up what was read; a 5-byte id with all fields
                                // present gives 2 + 5 + 4 + 4 + 8 = 23.
                                int len = start - pos;
                                byte[] buf2 = new byte[len];
                                System.arraycopy(byteBuffer.array(), pos, buf2, 0, len);
                                PacketWeeklyReward data = new PacketWeeklyReward(type, mask, buf2, oem);
                                data.setGamerId(new String(buf, "UTF-8"));
                                data.setCapTotal(cap);
                                data.setFibreTotal(fibre);
                                data.setStartTime(date);
                                dataList.add(data);
                            }
                            break;
                            // Reward section, like the weekly reward but without the start time; a
                            // 5-byte id with both ints gives a 15-byte slice.
                            case 17: {
                                int pos = byteBuffer.position();
                                int size = 0;
                                if (byteBuffer.remaining() >= 2) {
                                    size = byteBuffer.getShort();
                                    start += 2;
                                }
                                byte[] buf = new byte[size];

                                if (byteBuffer.remaining() >= size) {
                                    for (int j = 0; j < size; j++) {
                                        buf[j] = byteBuffer.get();
                                    }
                                    start += size;
                                }
                                int cap = 0;
                                if (byteBuffer.remaining() >= 4) {
                                    cap = byteBuffer.getInt();
                                    start += 4;
                                }

                                int fibre = 0;
                                if (byteBuffer.remaining() >= 4) {
                                    fibre = byteBuffer.getInt();
                                    start += 4;
                                }
                                byte[] buf2 = new byte[start - pos];
                                System.arraycopy(byteBuffer.array(), pos, buf2, 0, buf2.length);
                                PacketReward data = new PacketReward(type, mask, buf2, oem);
                                data.setGamerId(new String(buf, "UTF-8"));
                                data.setCapTotal(cap);
                                data.setFibreTotal(fibre);
                                dataList.add(data);
                            }
                            break;
                            // Exp section: one optional int, 0 when absent, with a 4-byte or empty
                            // raw slice.
                            case 19: {
                                int pos = byteBuffer.position();
                                int exp = 0;
                                if (byteBuffer.remaining() >= 4) {
                                    exp = byteBuffer.getInt();
                                    start += 4;
                                }
                                byte[] buf = new byte[start - pos];
                                System.arraycopy(byteBuffer.array(), pos, buf, 0, buf.length);
                                PacketExp data = new PacketExp(type, mask, buf, oem);
                                data.setExp(exp);
                                dataList.add(data);
                            }
                            break;

                        }

                    }
                } catch (Exception e) {
                    // Exceptions are only printed; parseData still returns the records built
                    // before the failure.
                    e.printStackTrace();
                }

            } else if (type == 2) {
                // Type 2 sections: a paged friend list at position 0 and a plain friend list at
                // position 2, both using the same friend record layout.
                try {
                    // Offset of the first section; the paged friend case moves it past the count
                    // so its raw copy starts at the first friend record.
                    int begin = byteBuffer.position();
                    for (int i : posList) {
                        start = byteBuffer.position();
                        switch (i) {
                            // Paged friend list: a mandatory count, friend records, then mandatory
                            // page size, page index and total ints.
                            case 0: {
                                short count1 = byteBuffer.getShort();
                                // Moving begin past the count keeps the count out of the page's
                                // raw slice.
                                begin += 2;
                                Log.i("TEST", "size=" + count1);
                                List<PacketFriend> bookList = new ArrayList<>();
                                // Friend record: 6 address bytes, length-prefixed gamer id,
                                // length-prefixed name, int level, lift byte, add byte,
                                // length-prefixed theme id and long friend id, each read only if
                                // enough bytes remain.
                                for (int i1 = 0; i1 < count1; i1++) {
                                    int p = byteBuffer.position();
                                    start = byteBuffer.position();

                                    // The six bytes go to setMacAddress; if fewer than six remain,
                                    // the array stays zero-filled and nothing is consumed.
                                    byte[] buf = new byte[6];
                                    if (byteBuffer.remaining() >= 6) {
                                        for (int j = 0; j < 6; j++) {
                                            buf[j] = byteBuffer.get();
                                        }
                                        start += 6;
                                    }

                                    int size = 0;
                                    if (byteBuffer.remaining() >= 2) {
                                        size = byteBuffer.getShort();
                                        start += 2;
                                    }
                                    byte[] buf2 = new byte[size];

                                    if (byteBuffer.remaining() >= size) {
                                        for (int j = 0; j < size; j++) {
                                            buf2[j] = byteBuffer.get();
                                        }
                                        start += size;
                                    }

                                    size = 0;
                                    if (byteBuffer.remaining() >= 2) {
                                        size = byteBuffer.getShort();
                                        start += 2;
                                    }
                                    byte[] buf3 = new byte[size];

                                    if (byteBuffer.remaining() >= size) {
                                        for (int j = 0; j < size; j++) {
                                            buf3[j] = byteBuffer.get();
                                        }
                                        start += size;
                                    }

                                    int level = 0;
                                    if (byteBuffer.remaining() >= 4) {
                                        level = byteBuffer.getInt();
                                        start += 4;
                                    }
                                    // Lift and add are true only for positive bytes, so values
                                    // 0x80 to 0xFF read as false.
                                    boolean isLift = false;
                                    if (byteBuffer.remaining() >= 1) {
                                        isLift = byteBuffer.get() > 0;
                                        start += 1;
                                    }
                                    boolean isAdd = false;

                                    if (byteBuffer.remaining() >= 1) {
                                        isAdd = byteBuffer.get() > 0;

                                        start += 1;
                                    }

                                    size = 0;
                                    if (byteBuffer.remaining() >= 2) {
                                        size = byteBuffer.getShort();
                                        start += 2;
                                    }
                                    byte[] buf4 = new byte[size];

                                    if (byteBuffer.remaining() >= size) {
                                        for (int j = 0; j < size; j++) {
                                            buf4[j] = byteBuffer.get();
                                        }
                                        start += size;
                                    }

                                    long friendId = 0;
                                    if (byteBuffer.remaining() >= 8) {
                                        friendId = byteBuffer.getLong();
                                        start += 8;
                                    }
                                    // The slice covers the bytes read for this friend. Ids of 4
                                    // bytes, a 3-byte name and a 2-byte theme give 6 + 6 + 5 + 4 +
                                    // 1 + 1 + 4 + 8 = 35 bytes.
                                    byte[] buf2_5 = new byte[start - p];
                                    System.arraycopy(byteBuffer.array(), p, buf2_5, 0, buf2_5.length);

                                    PacketFriend friend = new PacketFriend(type, mask, buf2_5, oem);
                                    friend.setGamerId(new String(buf2, "UTF-8"));
                                    friend.setName(new String(buf3, "UTF-8"));
                                    friend.setLevel(level);
                                    friend.setLift(isLift);
                                    friend.setAdd(isAdd);
                                    friend.setMacAddress(buf);
                                    friend.setThemeId(new String(buf4, "UTF-8"));
                                    friend.setFriendId(friendId);

                                    bookList.add(friend);
                                }

                                // The paging ints are read unconditionally, so a list cut short
                                // before them throws and no page record is added.
                                int pageSize = byteBuffer.getInt();
                                int pageIndex = byteBuffer.getInt();
                                int total = byteBuffer.getInt();
                                // With friends present, start ends at the last friend's end, so
                                // the slice covers from the first friend through the total int.
                                byte[] buf = new byte[start + 4 + 4 + 4 - begin];

                                System.arraycopy(byteBuffer.array(), begin, buf, 0, buf.length);

                                PackedFriendPaged paged = new PackedFriendPaged(type, mask, buf, oem);
                                paged.setPageSize(pageSize);
                                paged.setPageIndex(pageIndex);
                                paged.setTotal(total);
                                paged.setRows(bookList);
                                dataList.add(paged);
                                Log.i("TEST", "paged=" + paged);
                            }
                            break;
                            // Plain friend list: an optional count (0 when absent) followed by
                            // friend records laid out as in the paged list, with no paging ints.
                            case 2: {
                                short count1 = 0;
                                if (byteBuffer.remaining() >= 2) {
                                    count1 = byteBuffer.getShort();
                                    begin += 2;
                                }
                                List<PacketFriend> bookList = new ArrayList<>();
                                for (int i1 = 0; i1 < count1; i1++) {
                                    int p = byteBuffer.position();
                                    start = byteBuffer.position();

                                    byte[] buf = new byte[6];
                                    if (byteBuffer.remaining() >= 6) {
                                        for (int j = 0; j < 6; j++) {
                                            buf[j] = byteBuffer.get();
                                        }
                                        start += 6;
                                    }

                                    int size = 0;
                                    if (byteBuffer.remaining() >= 2) {
                                        size = byteBuffer.getShort();
                                        start += 2;
                                    }
                                    byte[] buf2 = new byte[size];

                                    if (byteBuffer.remaining() >= size) {
                                        for (int j = 0; j < size; j++) {
                                            buf2[j] = byteBuffer.get();
                                        }
                                        start += size;
                                    }

                                    size = 0;
                                    if (byteBuffer.remaining() >= 2) {
                                        size = byteBuffer.getShort();
                                        start += 2;
                                    }
                                    byte[] buf3 = new byte[size];

                                    if (byteBuffer.remaining() >= size) {
                                        for (int j = 0; j < size; j++) {
                                            buf3[j] = byteBuffer.get();
                                        }
                                        start += size;
                                    }

                                    int level = 0;
                                    if (byteBuffer.remaining() >= 4) {
                                        level = byteBuffer.getInt();
                                        start += 4;
                                    }
                                    boolean isLift = false;
                                    if (byteBuffer.remaining() >= 1) {
                                        isLift = byteBuffer.get() > 0;
                                        start += 1;
                                    }
                                    boolean isAdd = false;

                                    if (byteBuffer.remaining() >= 1) {
                                        isAdd = byteBuffer.get() > 0;

                                        start += 1;
                                    }

                                    size = 0;
                                    if (byteBuffer.remaining() >= 2) {
                                        size = byteBuffer.getShort();
                                        start += 2;
                                    }
                                    byte[] buf4 = new byte[size];

                                    if (byteBuffer.remaining() >= size) {
                                        for (int j = 0; j < size; j++) {
                                            buf4[j] = byteBuffer.get();
                                        }
                                        start += size;
                                    }

                                    long friendId = 0;
                                    if (byteBuffer.remaining() >= 8) {
                                        friendId = byteBuffer.getLong();
                                        start += 8;
                                    }
                                    byte[] buf2_5 = new byte[start - p];
                                    System.arraycopy(byteBuffer.array(), p, buf2_5, 0, buf2_5.length);

                                    PacketFriend friend = new PacketFriend(type, mask, buf2_5, oem);
                                    friend.setGamerId(new String(buf2, "UTF-8"));
                                    friend.setName(new String(buf3, "UTF-8"));
                                    friend.setThemeId(new String(buf4, "UTF-8"));
                                    friend.setLevel(level);
                                    friend.setLift(isLift);
                                    friend.setAdd(isAdd);
                                    friend.setMacAddress(buf);
                                    friend.setFriendId(friendId);
                                    bookList.add(friend);
                                }

                                // Each friend is added to the result individually instead of being
                                // wrapped in a page record.
                                for (PacketFriend friend : bookList) {
                                    dataList.add(friend);
                                }
                            }
                            break;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (type == 3) {
                // Type 3 sections: period settings at position 0 and period reminder settings at
                // position 1.
                try {
                    start = byteBuffer.position();
                    for (int i : posList) {

                        switch (i) {
                            // Period settings: period days byte, menstruation days byte and last
                            // period time long, 10 bytes read unconditionally.
                            case 0: {
                                int pos = byteBuffer.position();
                                start = byteBuffer.position();
                                byte periodDays = byteBuffer.get();
                                start++;
                                byte menstruationDays = byteBuffer.get();
                                long lastPeriodTime = byteBuffer.getLong();

                                // start is pos + 1 here, so the length is 1 + 1 + 8 = 10 bytes.
                                byte[] buf2 = new byte[start + 1 + 8 - pos];

                                System.arraycopy(byteBuffer.array(), pos, buf2, 0, buf2.length);

                                PacketPeriod packet = new PacketPeriod(type, mask, buf2, oem);
                                packet.setPeriodDays(periodDays);
                                packet.setMenstruationDays(menstruationDays);
                                packet.setLastPeriodTime(lastPeriodTime);
                                dataList.add(packet);
                            }
                            break;
                            // Reminder settings: a reminder flag byte then days one, days two,
                            // hour and minute bytes, 5 bytes read unconditionally.
                            case 1: {
                                int pos = byteBuffer.position();
                                start = byteBuffer.position();
                                byte watchReminder = byteBuffer.get();
                                start++;
                                byte daysOne = byteBuffer.get();
                                byte daysTwo = byteBuffer.get();
                                byte hour = byteBuffer.get();
                                byte min = byteBuffer.get();

                                // start is pos + 1 here, so the length is 1 + 4 = 5 bytes.
                                byte[] buf2 = new byte[start + 1 + 1 + 1 + 1 - pos];

                                System.arraycopy(byteBuffer.array(), pos, buf2, 0, buf2.length);

                                PacketPeriodReminder packet = new PacketPeriodReminder(type, mask, buf2, oem);
                                // Only a positive flag byte enables the reminder; 0x80 to 0xFF
                                // read as off.
                                packet.setWatchReminder(watchReminder > 0);
                                packet.setDaysOne(daysOne);
                                packet.setDaysTwo(daysTwo);
                                packet.setHour(hour);
                                packet.setMinute(min);
                                dataList.add(packet);
                            }
                            break;

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (type == 5) {
                // Type 5 sections: watch name at position 0, watch check result at position 2 and
                // background index at position 3.
                try {
                    for (int i : posList) {
                        Log.i("GameApiManager", "1-" + i + "i=" + (i == 2));
                        switch (i) {
                            // Watch name: an optional short-length-prefixed UTF-8 string.
                            case 0: {
                                int pos = byteBuffer.position();
                                start = byteBuffer.position();
                                int size = 0;
                                if (byteBuffer.remaining() >= 2) {
                                    size = byteBuffer.getShort();

                                }
                                // The two length bytes are added whether or not they were read, so
                                // the slice length is always 2 + size.
                                start += 2;
                                byte[] buf = new byte[size];
                                if (byteBuffer.remaining() >= size) {
                                    for (int j = 0; j < size; j++) {
                                        buf[j] = byteBuffer.get();
                                    }
                                }
                                start += size;
                                int len = start - pos;

                                byte[] buf2 = new byte[len];
                                System.arraycopy(byteBuffer.array(), pos, buf2, 0, len);

                                PacketWatchName packet = new PacketWatchName(type, mask, buf2, oem);
                                packet.setName(new String(buf, "UTF-8"));
                                dataList.add(packet);
                            }
                            break;
                            // Watch check: a mandatory result byte followed by up to ten watch
                            // bytes.
                            case 2: {
                                int pos = byteBuffer.position();
                                start = byteBuffer.position();
                                boolean result = byteBuffer.get() > 0;
                                start++;

                                // Each watch byte is read unsigned (0 to 255); a missing byte also
                                // yields 255, so a received 0xFF looks the same as an absent one.
                                int watch1 = 255;
                                if (byteBuffer.remaining() > 0) {
                                    watch1 = byteBuffer.get() & 0x00ff;
                                    start++;
                                }
                                int watch2 = 255;
                                if (byteBuffer.remaining() > 0) {
                                    watch2 = byteBuffer.get() & 0x00ff;
                                    start++;
                                }
                                int watch3 = 255;
                                if (byteBuffer.remaining() > 0) {
                                    watch3 = byteBuffer.get() & 0x00ff;
                                    start++;
                                }
                                int watch4 = 255;
                                if (byteBuffer.remaining() > 0) {
                                    watch4 = byteBuffer.get() & 0x00ff;
                                    start++;
                                }
                                int watch5 = 255;
                                if (byteBuffer.remaining() > 0) {
                                    watch5 = byteBuffer.get() & 0x00ff;
                                    start++;
                                }
                                int watch6 = 255;
                                if (byteBuffer.remaining() > 0) {
                                    watch6 = byteBuffer.get() & 0x00ff;
                                    start++;
                                }
                                int watch7 = 255;
                                if (byteBuffer.remaining() > 0) {
                                    watch7 = byteBuffer.get() & 0x00ff;
                                    start++;
                                }
                                int watch8 = 255;
                                if (byteBuffer.remaining() > 0) {
                                    watch8 = byteBuffer.get() & 0x00ff;
                                    start++;
                                }
                                int watch9 = 255;
                                if (byteBuffer.remaining() > 0) {
                                    watch9 = byteBuffer.get() & 0x00ff;
                                    start++;
                                }
                                int watch10 = 255;
                                if (byteBuffer.remaining() > 0) {
                                    watch10 = byteBuffer.get() & 0x00ff;
                                    start++;
                                }

                                // Sized to the bytes consumed, 1 to 11; with a result and three
                                // watch bytes it is 4 bytes, and watch4 to watch10 stay 255. No
                                // bytes are copied into this array.
                                byte[] buf2 = new byte[start - pos];

                                PacketWatchCheck packet = new PacketWatchCheck(type, mask, buf2, oem);
                                packet.setResult(result);
                                packet.setWatch1(watch1);
                                packet.setWatch2(watch2);
                                packet.setWatch3(watch3);
                                packet.setWatch4(watch4);
                                packet.setWatch5(watch5);
                                packet.setWatch6(watch6);
                                packet.setWatch7(watch7);
                                packet.setWatch8(watch8);
                                packet.setWatch9(watch9);
                                packet.setWatch10(watch10);
                                dataList.add(packet);
                            }
                            break;
                            // Background index: one mandatory byte; its 1-byte raw array is passed
                            // without copying.
                            case 3: {
                                int pos = byteBuffer.position();
                                start = byteBuffer.position();
                                byte index = byteBuffer.get();
                                start++;
                                byte[] buf3 = new byte[start - pos];
                                Log.i("GameApiManager", "index=" + index);

                                PacketWatchBg data = new PacketWatchBg(type, mask, buf3, oem);
                                data.setIndex(index);

                                dataList.add(data);
                            }
                            break;

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (type == 4) {
                // Type 4 sections: user id, do-not-disturb, sedentary reminder, hand, Bluetooth
                // and lift-wrist flags, version strings and step totals, by mask position.
                try {
                    start = byteBuffer.position();
                    for (int i : posList) {
                        Log.i("GameApiManager", "1-" + i + "i=" + (i == 2));
                        switch (i) {
                            // User id: eight bit-inverted bytes read only when at least eight
                            // remain; otherwise the id is 0.
                            case 0: {
                                int pos = byteBuffer.position();
                                start = byteBuffer.position();
                                long userId = 0L;
                                if (byteBuffer.remaining() >= 8) {
                                    // the user id is sent bit-inverted
                                    byte[] buf2 = new byte[8];
                                    for (int j = 0; j < 8; j++) {
                                        // Each byte is flipped back before assembly, so a received
                                        // 0xFE becomes 0x01; the eight bytes then form a
                                        // big-endian long.
                                        buf2[j] = (byte) ~byteBuffer.get();
                                    }
                                    userId = ByteBuffer.wrap(buf2).getLong();
                                }
                                // Eight is added even when the id was absent; start - pos is then
                                // 8 and the copy reads the next eight array indices.
                                start += 8;
                                byte[] buf3 = new byte[start - pos];

                                System.arraycopy(byteBuffer.array(), pos, buf3, 0, buf3.length);

                                PacketUserId packet = new PacketUserId(type, mask, buf3, oem);
                                packet.setUserId(userId);
                                dataList.add(packet);
                            }
                            break;
                            // Do-not-disturb: a flag byte and four time bytes, decoded only when
                            // all five are present; otherwise nothing is consumed and no record is
                            // added.
                            case 1: {
                                int pos = byteBuffer.position();
                                start = byteBuffer.position();
                                if (byteBuffer.remaining() >= 5) {
                                    byte data = byteBuffer.get();
                                    // One byte yields two values: enabled when it is positive, and
                                    // mode from its lowest bit. So 0x03 gives enabled with mode 1,
                                    // 0x02 gives enabled with mode 0, and 0x81 gives disabled with
                                    // mode 1.
                                    boolean flag = data > 0;
                                    boolean mode = (data & 1) == 1;
                                    start++;
                                    byte startHour = byteBuffer.get();
                                    byte startMin = byteBuffer.get();
                                    byte endHour = byteBuffer.get();
                                    byte endMin = byteBuffer.get();

                                    // The flag byte plus four time bytes make a 5-byte slice.
                                    byte[] buf2 = new byte[start - pos + 4];

                                    System.arraycopy(byteBuffer.array(), pos, buf2, 0, buf2.length);

                                    PacketDND packet = new PacketDND(type, mask, buf2, oem);
                                    packet.setEnabled(flag);
                                    packet.setMode(mode == true ? 1 : 0);
                                    packet.setStartHour(startHour);
                                    packet.setStartMinute(startMin);
                                    packet.setEndHour(endHour);
                                    packet.setEndMinute(endMin);
                                    dataList.add(packet);
                                }
                            }
                            break;
                            // Sedentary reminder: 11 bytes read unconditionally: status, mode,
                            // lunch break flag, start hour, start minute, end hour, end minute,
                            // interval byte, a short sedentary interval and a repeat byte.
                            case 2: {
                                int pos = byteBuffer.position();
                                start = byteBuffer.position();
                                byte status = byteBuffer.get();
                                start++;
                                byte mode = byteBuffer.get();
                                byte freeLunch = byteBuffer.get();
                                byte startHour = byteBuffer.get();
                                byte startMin = byteBuffer.get();
                                byte endHour = byteBuffer.get();
                                // This covers mode through end hour, so start is now pos + 6; the
                                // remaining five bytes are added in the slice length below.
                                start += 5;
                                byte endMin = byteBuffer.get();
                                byte d = byteBuffer.get();
                                short s = byteBuffer.getShort();
                                byte weekMode = byteBuffer.get();

                                // 6 + 1 + 1 + 2 + 1 gives an 11-byte slice.
                                byte[] buf3 = new byte[start + 1 + 1 + 2 + 1 - pos];

                                System.arraycopy(byteBuffer.array(), pos, buf3, 0, buf3.length);

                                Log.i("GameApiManager", "d=" + CHexConver.byte2HexStr(buf3));
                                PacketSedentaryReminder packet = new PacketSedentaryReminder(type, mask, buf3, oem);
                                Log.i("GameApiManager", "d=" + d);
                                // The setters return the packet, which lets them chain; a lunch
                                // break byte counts as true only when positive.
                                packet.setStatus(status).setMode(mode).setFreeLunchBreak(freeLunch > 0).setStartHour(startHour).
                                        setStartMin(startMin).setEndHour(endHour).setEndMin(endMin).
                                        setTimeInterval(d).setSedentaryInterval(s).setRepeatType(weekMode);
                                Log.i("GameApiManager", "packet=" + packet);
                                dataList.add(packet);
                            }
                            break;
                            // Hand flag: one mandatory byte; its 1-byte raw array is passed
                            // without copying.
                            case 4: {
                                int pos = byteBuffer.position();
                                start = byteBuffer.position();
                                byte flag = byteBuffer.get();
                                start++;
                                byte[] buf2 = new byte[start - pos];
                                PacketSwitchHand packet = new PacketSwitchHand(type, mask, buf2, oem);
                                packet.setHandFlag(flag);
                                dataList.add(packet);
                            }
                            break;
                            // Bluetooth open flag: one mandatory byte stored as received, with a
                            // 1-byte raw array passed without copying.
                            case 5: {
                                int pos = byteBuffer.position();
                                start = byteBuffer.position();
                                byte ss = byteBuffer.get();
                                start++;
                                Log.i("GameApiManager", "ss=" + ss);
                                byte[] buf2 = new byte[start - pos];
                                PacketBtOpen packet = new PacketBtOpen(type, mask, buf2, oem);
                                packet.setOpenFlag(ss);
                                dataList.add(packet);
                            }
                            break;
                            // Lift-wrist open flag: one mandatory byte, handled the same way as
                            // the Bluetooth flag.
                            case 6: {
                                int pos = byteBuffer.position();
                                start = byteBuffer.position();
                                byte ss = byteBuffer.get();
                                start++;
                                Log.i("GameApiManager", "ss=" + ss);
                                byte[] buf2 = new byte[start - pos];
                                PacketLiftWristOpen packet = new PacketLiftWristOpen(type, mask, buf2, oem);
                                packet.setOpenFlag(ss);
                                dataList.add(packet);
                            }
                            break;
                            // Version: three optional short-length-prefixed UTF-8 strings in the
                            // order version name, serial number and board version.
                            case 7: {
                                int pos = byteBuffer.position();
                                start = byteBuffer.position();
                                int size = 0;
                                if (byteBuffer.remaining() >= 2) {
                                    size = byteBuffer.getShort();

                                }
                                // Each 2-byte prefix is counted whether or not it was present, so
                                // the length is 6 plus the three declared sizes.
                                start += 2;
                                byte[] buf = new byte[size];
                                if (byteBuffer.remaining() >= size) {
                                    for (int j = 0; j < size; j++) {
                                        buf[j] = byteBuffer.get();
                                    }
                                }
                                start += size;

                                size = 0;
                                if (byteBuffer.remaining() >= 2) {
                                    size = byteBuffer.getShort();
                                }
                                start += 2;
                                byte[] buf2 = new byte[size];
                                if (byteBuffer.remaining() >= size) {
                                    for (int j = 0; j < size; j++) {
                                        buf2[j] = byteBuffer.get();
                                    }
                                }
                                start += size;

                                size = 0;
                                if (byteBuffer.remaining() >= 2) {
                                    size = byteBuffer.getShort();
                                }
                                start += 2;
                                byte[] buf3 = new byte[size];
                                if (byteBuffer.remaining() >= size) {
                                    for (int j = 0; j < size; j++) {
                                        buf3[j] = byteBuffer.get();
                                    }
                                }
                                start += size;

                                int len = start - pos;

                                // Sized to that count but passed without copying any bytes into
                                // it.
                                byte[] buf4 = new byte[len];
                                PacketVersion packet = new PacketVersion(type, mask, buf4, oem);
                                packet.setVersionName(new String(buf, "UTF-8"));
                                packet.setSn(new String(buf2, "UTF-8"));
                                packet.setPcbVersion(new String(buf3, "UTF-8"));

                                dataList.add(packet);
                            }
                            break;
                            // Step totals: step, distance and kcal ints, each read only if four
                            // bytes remain and 0 otherwise.
                            case 10: {
                                int pos = byteBuffer.position();
                                start = byteBuffer.position();
                                int step = byteBuffer.remaining() >= 4 ? byteBuffer.getInt() : 0;
                                int distance = 0;
                                if (byteBuffer.remaining() >= 4) {
                                    distance = byteBuffer.getInt();
                                }
                                int kcal = byteBuffer.remaining() >= 4 ? byteBuffer.getInt() : 0;
                                // Taking start from the position makes the slice count only the
                                // ints actually read: with 8 bytes left, step and distance are
                                // filled, kcal is 0 and the slice is 8 bytes.
                                start = byteBuffer.position();

                                byte[] buf2 = new byte[start - pos];
                                System.arraycopy(byteBuffer.array(), pos, buf2, 0, buf2.length);
                                PacketStepDiff packet = new PacketStepDiff(type, mask, buf2, oem);
                                packet.setStep(step);
                                packet.setKcal(kcal);
                                packet.setDistance(distance);
                                dataList.add(packet);
                            }
                            break;

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
        // Records appear in ascending mask-position order; paged sections add one page record,
        // while the plain friend list adds one record per friend.
        return dataList;
    }

    /**
     * Unboxes each element in order into a new array of the same size; an empty list gives an
     * empty array, and a null element throws NullPointerException on unboxing.
     */
    private byte[] convertToByteArray(List<Byte> list) {
        int length = list.size();
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = list.get(i);
        }
        return result;
    }

}
