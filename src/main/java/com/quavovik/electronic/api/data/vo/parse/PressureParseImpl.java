/*
 * Turns version-0 health records into integer samples, one per data byte, and skips other
 * versions. Each sample is stamped with the record's start time plus a whole number of intervals.
 * The interval is the record's space converted from minutes to milliseconds.
 */
package com.quavovik.electronic.api.data.vo.parse;

import com.quavovik.electronic.api.data.entity.HealthEntity;

import java.util.ArrayList;
import java.util.List;

public class PressureParseImpl implements IParserModify<ParseEntity> {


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


    private static class ParserV0 implements IParser<ParseEntity>{
        @Override
        public List<ParseEntity> parse(HealthEntity item){
            List<ParseEntity> parseEntityList = new ArrayList<>();
            long time = item.getTime();
            long dis = 60 * 1000 * item.getSpace();
            byte[] datas = item.getData();
            for (int i = 0; i < datas.length; i++) {
                // Masking reads the byte as unsigned, so 0xC8 gives 200 rather than -56.
                int r = datas[i] & 0xFF;
                parseEntityList.add(new ParseEntity(time,r));
                time += dis;
            }
            return parseEntityList;
        }
    }
}
