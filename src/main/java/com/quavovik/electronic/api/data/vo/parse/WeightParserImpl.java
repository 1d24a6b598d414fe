/*
 * Turns version-0 health records whose data starts with mode byte 0xFF into weight samples in
 * kilograms. The date comes from the fixed header. The data is then walked as a chain of records,
 * each with a 4-byte header (hour, minute, 2-byte length) and a payload of 2-byte readings.
 * Readings in a record start at the header time and step by the header's interval in minutes.
 */
package com.quavovik.electronic.api.data.vo.parse;

import com.jieli.jl_rcsp.util.CHexConver;
import com.quavovik.electronic.api.data.entity.HealthEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WeightParserImpl implements IParserModify<ParseEntity> {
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


    /**
     * A non-static inner class, so each instance is tied to the WeightParserImpl that created it.
     */
    private class ParserV0 implements IParser<ParseEntity> {

        @Override
        public List<ParseEntity> parse(HealthEntity item) {
            List<ParseEntity> parseEntityList = new ArrayList<>();

            byte[] datas = item.getData();
            //下标0：体重mode；
            //下标1,2：年；
            //下标3：月；
            //下标4：日；
            //下标8：间隔时间
            //下标:11~n：纪录值，每条2字节（整数部分 + 百分位小数部分）
            if (datas == null || datas.length <= 15 || datas[0] != (byte) 0xFF) {
                return parseEntityList;
            }
            Calendar calendar = Calendar.getInstance();
            // Clearing every field, including seconds and milliseconds, makes each timestamp
            // depend only on the header date and the record's hour and minute.
            calendar.clear();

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
                // A header with an out-of-range hour or minute is skipped without parsing, but its
                // length still moves the read position past it.
                if (hour <= 24 && minute <= 60) {
                    // A payload that would overrun the buffer ends parsing, and earlier readings
                    // are kept.
                    if (i + len + 4 > datas.length) {
                        break;
                    } else {
                        calendar.set(year, month - 1, day, hour, minute);
                        byte[] temp = new byte[len];
                        System.arraycopy(datas, i + 4, temp, 0, temp.length);
                        long l = calendar.getTimeInMillis();
                        double kg;
                        int j = 0;
                        while (j + 2 <= temp.length) {
                            // The pre-increment reads the second byte as hundredths, so 0x48 0x19
                            // gives 72 + 25/100 = 72.25 kg.
                            kg = (temp[j] & 0xFF) + (temp[++j] & 0xFF) / 100.0;
                            parseEntityList.add(new ParseEntity(l, kg));
                            // This second increment completes the 2-byte step; an odd trailing
                            // byte is left unread by the loop condition.
                            j++;
                            l += dis;
                        }
                    }
                }
                // Advances past the 4-byte header and len payload bytes to the next record.
                i += len + recordHeader.length;
            }
            return parseEntityList;
        }
    }
}
