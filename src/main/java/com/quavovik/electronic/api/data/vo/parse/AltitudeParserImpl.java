/*
 * Turns health records into timestamped float samples. The list-level parse keeps only version-0
 * records and hands each one to the nested parser, which reads the record's data in 4-byte groups.
 * Each group becomes one value. Values are stamped from the record's own time onward, one interval
 * apart, where the interval is the record's space in minutes.
 */
package com.quavovik.electronic.api.data.vo.parse;

import com.quavovik.electronic.api.data.entity.HealthEntity;

import java.util.ArrayList;
import java.util.List;

public class AltitudeParserImpl implements IParserModify<ParseEntityFloat> {
    @Override
    public List<ParseEntityFloat> parse(List<HealthEntity> entityList) {
        List<ParseEntityFloat> parseEntityList = new ArrayList<>();
        for (HealthEntity item : entityList) {
            if (item.getVersion() == 0) {
                parseEntityList.addAll(new ParserV0().parse(item));
            }
        }
        return parseEntityList;
    }



    private static class ParserV0 implements IParser<ParseEntityFloat>{
        @Override
        public List<ParseEntityFloat> parse(HealthEntity item){
            List<ParseEntityFloat> parseEntityList = new ArrayList<>();
            long time = item.getTime();
            // Converts the interval from minutes to milliseconds; for example, a space of 5 gives
            // 300000.
            long dis = 60 * 1000 * item.getSpace();
            byte[] datas = item.getData();
            // 每条4字节：2字节整数部分 + 2字节千分位小数部分
            for (int i = 0; i < datas.length; i += 4) {
                // The first two bytes are a big-endian whole part and the next two are
                // thousandths, so 0x01 0x2C 0x01 0xF4 gives 300 + 500/1000 = 300.5.
                float r = ((datas[i] & 0xff) << 8 | (datas[i+1] & 0xff));
                float f = (float) ((datas[i + 2] & 0xff) << 8 | (datas[i + 3] & 0xff)) / 1000;
                r += f;
                parseEntityList.add(new ParseEntityFloat(time,r));
                time += dis;
            }
            return parseEntityList;
        }
    }
}
