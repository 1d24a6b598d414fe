/*
 * Turns version-0 health records whose data starts with mode byte 0x09 into ParseEntityObject
 * entries. Each entry carries three 2-byte numbers: frequency, depth and value. The date comes
 * from the fixed header. The data is walked as a chain of records, each with a 4-byte header
 * (hour, minute, 2-byte length) followed by its payload. Entries within a record start at the
 * header time and advance by the header's interval in minutes.
 */
package com.quavovik.electronic.api.data.vo.parse;

import com.jieli.jl_rcsp.util.CHexConver;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.data.entity.HealthEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StepParserImpl implements IParserModify<ParseEntity> {

    @Override
    public List<ParseEntity> parse(List<HealthEntity> entityList) {
        List<ParseEntity> parseEntityList = new ArrayList<>();
        for (HealthEntity item : entityList) {
            if (item.getVersion() == 0) {
                parseEntityList.addAll(new ParserV0().parse(item));
            }
        }
        return parseEntityList;
    }

    private static class ParserV0 implements IParser<ParseEntity> {
        @Override
        public List<ParseEntity> parse(HealthEntity item) {
            JL_Log.d("ZHM",  "parse: "+item.toString());
            List<ParseEntity> parseEntityList = new ArrayList<>();
            byte[] datas = item.getData();
            //下标0：计步mode；
            //下标1,2：年；
            //下标3：月；
            //下标4：日；

            //下标8：间隔时间

            //下标:11~n：纪录值，每条6字节（3个2字节数值）
            if (datas == null || datas.length <= 15 || datas[0] != 0x09) {
                return parseEntityList;
            }
            JL_Log.d("StepParserImpl", "parse:1 ");
            // Seconds and milliseconds are cleared because the five-argument set below leaves them
            // at the current time's values.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            int year = CHexConver.bytesToInt(datas[1], datas[2]);
            int month = datas[3] & 0xFF;
            int day = datas[4] & 0xFF;
            long dis = (datas[8] & 0xff) * 60 * 1000;//毫秒
            int i = 11;
            while (i + 4 <= datas.length) {
                byte[] recordHeader = new byte[4];
                System.arraycopy(datas, i, recordHeader, 0, recordHeader.length);
                int hour = (recordHeader[0] & 0xFF);
                int minute = (recordHeader[1] & 0xFF);
                int len = CHexConver.bytesToInt(recordHeader[2], recordHeader[3]);
                // A header with an out-of-range hour or minute is skipped without parsing, but it
                // is still stepped over by its length.
                if (hour <= 24 && minute <= 60) {
                    JL_Log.d("zhm", "parse: dataLen: " + len);
                    // The payload would overrun the buffer, so the whole buffer is logged as hex
                    // and parsing stops with the entries found so far.
                    if (i + len + 4 > datas.length) {
                        JL_Log.d("sen", CHexConver.byte2HexStr(datas));
                        break;
                    } else {
                        calendar.set(year, month - 1, day, hour, minute);
                        byte[] temp = new byte[len];
                        System.arraycopy(datas, i + 4, temp, 0, temp.length);
                        long time = calendar.getTimeInMillis();
                        int j = 0;
                        // Only whole 6-byte groups are read; a len of 14 yields two entries, and
                        // the last 2 bytes are ignored.
                        while (j + 6 <= temp.length) {
                            int frequency = CHexConver.bytesToInt(temp[j], temp[j + 1]);
                            int depth = CHexConver.bytesToInt(temp[j + 2], temp[j + 3]);
                            int value = CHexConver.bytesToInt(temp[j + 4], temp[j + 5]);
                            // ParseEntityObject has to be a subtype of ParseEntity to go into this
                            // list.
                            parseEntityList.add(new ParseEntityObject(time, frequency, depth, value));
                            time = time + dis;
                            j += 6;
                        }
                    }
                }
                // The next header follows this record's 4 header bytes and len payload bytes,
                // whether or not the record was parsed.
                i += len + recordHeader.length;
            }
            return parseEntityList;
        }
    }

}
