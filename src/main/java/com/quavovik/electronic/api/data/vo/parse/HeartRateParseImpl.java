/*
 * Turns stored heart-rate records into one timestamped sample per reading. The list-level parse
 * keeps only version-0 records and concatenates what ParserV0 yields for each, in record order.
 * ParserV0 takes the date and interval from the header, then walks blocks from byte 11. Each block
 * is hour, minute and a two-byte reading count, followed by that many one-byte readings spaced one
 * interval apart.
 */
package com.quavovik.electronic.api.data.vo.parse;

import com.jieli.jl_rcsp.util.CHexConver;
import com.quavovik.electronic.api.data.entity.HealthEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Heart-rate records (mode 0x03), one byte per reading, laid out as the blood oxygen ones. Only
 * version-0 entries are parsed.
 */
public class HeartRateParseImpl implements IParserModify<ParseEntity> {

    @Override
    public List<ParseEntity> parse(List<HealthEntity> entityList) {
        List<ParseEntity> parseEntityList = new ArrayList<>();
        for (HealthEntity item : entityList) {
            if (item.getVersion() == 0) {
                // A fresh ParserV0 per record keeps records independent, since the parser holds no
                // state.
                parseEntityList.addAll(new ParserV0().parse(item));
            }
        }
        return parseEntityList;
    }

    private static class ParserV0 implements IParser<ParseEntity> {

        @Override
        public List<ParseEntity> parse(HealthEntity item) {
            List<ParseEntity> parseEntityList = new ArrayList<>();
            byte[] datas = item.getData();
            //下标0：心率mode；
            //下标1,2：年；
            //下标3：月；
            //下标4：日；
            //下标8：间隔时间
            //下标:11~n：纪录值
            if (datas == null || datas.length <= 15 || datas[0] != 0x03){
                // Reached when the mode byte is not 0x03 or the buffer is under 16 bytes, which
                // leaves no room for the 11-byte header plus one record.
                return parseEntityList;
            }

            Calendar calendar = Calendar.getInstance();
            calendar.clear();

            int year = CHexConver.bytesToInt(datas[1], datas[2]);
            int month = datas[3] & 0xFF;
            int day = datas[4] & 0xFF;
            // Interval minutes to milliseconds, e.g. 5 gives 300000; the largest byte, 255, gives
            // 15300000, which still fits in an int.
            long dis = (datas[8] & 0xff) * 60 * 1000;//毫秒
            int i = 11;
            while (i + 4 <= datas.length) {
                byte[] recordHeader = new byte[4];
                System.arraycopy(datas, i, recordHeader, 0, recordHeader.length);
                int hour = (recordHeader[0] & 0xFF);
                int minute = (recordHeader[1] & 0xFF);
                int len = CHexConver.bytesToInt(recordHeader[2], recordHeader[3]);
                if (hour <= 24 && minute <= 60) {
                    // A block whose readings would run past the buffer ends the walk, while
                    // samples from earlier blocks are kept.
                    if (i + len + 4 > datas.length) {
                        break;
                    } else {
                        // Calendar months start at 0, and the single clear() above keeps seconds
                        // and milliseconds at zero for every block.
                        calendar.set(year,month-1,day, hour, minute);
                        byte[] temp = new byte[len];
                        System.arraycopy(datas, i + 4, temp, 0, temp.length);
                        long time = calendar.getTimeInMillis();
                        // A block starting at 08:00 with 3 readings and a 5-minute interval gives
                        // samples at 08:00, 08:05 and 08:10.
                        for (int j = 0; j < temp.length; j++) {
                            int v = Math.max(temp[j] & 0xFF, 0);
                            parseEntityList.add(new ParseEntity(time,v));
                            time = time + dis;
                        }
                    }
                }
                // Moves past the block's 4-byte header and its readings, including blocks skipped
                // for an out-of-range hour or minute.
                i += len + recordHeader.length;
            }
            return parseEntityList;
        }
    }

}
