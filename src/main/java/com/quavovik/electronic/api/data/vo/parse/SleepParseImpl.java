package com.quavovik.electronic.api.data.vo.parse;

import com.jieli.jl_rcsp.util.CHexConver;
import com.quavovik.electronic.api.data.entity.HealthEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Sleep records (mode 0x05), laid out as the other health records: date at bytes 1-4, the interval
 * in minutes at byte 8, the sleep grade at 9 and the deep-sleep grade at 10 (0 when not graded),
 * then blocks of hour, minute, a two-byte length and one stage byte per interval (0 deep, 1 light,
 * 2 REM, 3 awake, 4 nap). Runs of one stage become one segment whose value is the stage.
 */
public class SleepParseImpl implements IParser<ParseEntity> {
    /**
     * The grades of the last record parsed.
     */
    public Analysis analysis = new Analysis();

    @Override
    public List<ParseEntity> parse(HealthEntity item) {
        List<ParseEntity> list = new ArrayList<>();
        analysis = new Analysis();
        byte[] datas = item.getData();
        if (item.getVersion() != 0 || datas == null || datas.length <= 15 || datas[0] != 0x05) {
            return list;
        }
        analysis.analysisSleepGrade = datas[9] & 0xFF;
        analysis.analysisDeepSleepGrade = datas[10] & 0xFF;
        Calendar calendar = Calendar.getInstance();
        int year = CHexConver.bytesToInt(datas[1], datas[2]);
        int month = datas[3] & 0xFF;
        int day = datas[4] & 0xFF;
        long dis = (datas[8] & 0xFF) * 60 * 1000L;
        int i = 11;
        while (i + 4 <= datas.length) {
            int hour = datas[i] & 0xFF;
            int minute = datas[i + 1] & 0xFF;
            int len = CHexConver.bytesToInt(datas[i + 2], datas[i + 3]);
            if (i + len + 4 > datas.length) break;
            if (hour <= 24 && minute <= 60) {
                calendar.clear();
                calendar.set(year, month - 1, day, hour, minute);
                long time = calendar.getTimeInMillis();
                int start = i + 4;
                for (int j = start; j < start + len; j++) {
                    int stage = datas[j] & 0xFF;
                    ParseEntity last = list.isEmpty() ? null : list.get(list.size() - 1);
                    if (last != null && (int) last.getValue() == stage && last.getEndTime() == time) {
                        list.set(list.size() - 1, new ParseEntity(last.getStartTime(), time + dis, stage));
                    } else if (stage <= 4) {
                        list.add(new ParseEntity(time, time + dis, stage));
                    }
                    time += dis;
                }
            }
            i += len + 4;
        }
        return list;
    }

    public static class Analysis {
        public int analysisSleepGrade;
        public int analysisDeepSleepGrade;
    }
}
