/*
 * Builds one day of sleep data. createTestData packs a random night into a single 301-byte
 * HealthEntity, and the inner Parser turns the first stored entity into stage segments through
 * SleepParseImpl. The parser writes its results back into the enclosing object's inherited fields
 * (per-stage durations, awake count, nap list and analysis), so callers read those fields after
 * parse returns. Naps reach callers only through napList and napSleepTime, not through the
 * returned list.
 */
package com.quavovik.electronic.api.data.vo.sleep;

import android.util.Log;

import com.jieli.jl_rcsp.util.CHexConver;
import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.vo.parse.IParserModify;
import com.quavovik.electronic.api.data.vo.parse.ParseEntity;
import com.quavovik.electronic.api.data.vo.parse.SleepParseImpl;
import com.quavovik.electronic.api.util.CalendarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SleepDayVo extends SleepBaseVo {
    /**
     * Returns a list holding exactly one entity; endTime is not used.
     */
    @Override
    public List<HealthEntity> createTestData(long startTime, long endTime) {
        List<HealthEntity> entityList = new ArrayList<>();

        HealthEntity entity = new HealthEntity();
        entity.setSync(false);
        entity.setSpace((byte) 0xff);
        // The id is startTime passed through CalendarUtil.removeTime, while time keeps the full
        // startTime.
        entity.setId(CalendarUtil.removeTime(startTime));
        entity.setTime(startTime);

        entity.setVersion((byte) 0);
        entity.setType(getType());

        // Layout: byte 0 is 0x05, bytes 1-2 the year, 3 the month, 4 the day, 5-6 left zero, 7
        // zero, 8 0xff, 9-10 hour and minute, 11-12 the sample count, then samples at 13 to 300.
        byte[] data = new byte[301];
        data[0] = 0x05;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        int year = calendar.get(Calendar.YEAR);
        int month = (calendar.get(Calendar.MONTH)); //0-11
        int day = calendar.get(Calendar.DAY_OF_MONTH); //几号
        byte[] bytes = CHexConver.int2byte2(year);
        data[1] = bytes[0];
        data[2] = bytes[1];
        // Month is stored raw from Calendar, so it runs 0 to 11; March is stored as 2.
        data[3] = (byte) month;
        data[4] = (byte) day;
        data[7] = 0;
        data[8] = (byte) 0xff;
        //开始时间
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        data[9] = (byte) hour;
        data[10] = (byte) min;
        //批量的数据个数
        int sleepLength = 288;
        // The count must equal 301 minus 13, the number of sample bytes; changing either needs the
        // array size changed too.
        bytes = CHexConver.int2byte2(sleepLength);
        data[11] = bytes[0];
        data[12] = bytes[1];

        //数据
        for (int i = 13; i < 301; i++) {
            // Math.random() stays below 1, so each sample is 0, 1, 2 or 3 and type 4 never appears
            // in test data.
            byte sleepType = (byte) (int) (Math.random() * 4.0); // 睡眠类型
            data[i] = sleepType;
        }
        entity.setData(data);
        entityList.add(entity);

        return entityList;
    }

    @Override
    protected IParserModify getParser() {
        return new Parser();
    }

    /**
     * Parses only list.get(0); any further entities in the list are ignored.
     */
    private class Parser implements IParserModify<ParseEntity> {
        private SleepParseImpl parser = new SleepParseImpl();

        @Override
        public List<ParseEntity> parse(List<HealthEntity> list) {
            ArrayList<ParseEntity> parseList = new ArrayList<>();

            Log.i("healthLiveData", "sss=" + list);
            // Resets the enclosing object's analysis and nap list first, so an empty input leaves
            // a fresh analysis, no naps, all totals zero and an empty result.
            analysis = new SleepParseImpl.Analysis();
            napList = new ArrayList<>();
            //各睡眠阶段时长
            long darkSleepTime = 0L;
            long deepSleepTime = 0L;
            long lightSleepTime = 0L;
            long remSleepTime = 0L;
            long awakeTime = 0L;
            long napSleepTime = 0L;
            int awakeCount = 0;

            if (!list.isEmpty()) {
                List<ParseEntity> data = parser.parse(list.get(0));
                Log.i("healthLiveData", "sss data=" + data);
                parseList = new ArrayList<>();
                for (ParseEntity entity : data) {
                    int type = (int) entity.getValue();
                    // Type 4 segments are kept out of the returned list and recorded only as naps
                    // below.
                    if (type != 4) {
                        parseList.add(entity);
                    }
                    if (type == 0) {
                        //深睡
                        deepSleepTime += (entity.getEndTime() - entity.getStartTime());
                    } else if (type == 1) {
                        //浅睡
                        lightSleepTime += (entity.getEndTime() - entity.getStartTime());
                    } else if (type == 2) {
                        //REM
                        remSleepTime += (entity.getEndTime() - entity.getStartTime());
                    } else if (type == 3) {
                        //清醒
                        awakeTime += (entity.getEndTime() - entity.getStartTime());
                        awakeCount += 1;
                    } else if (type == 4) {
                        //小睡
                        napSleepTime += (entity.getEndTime() - entity.getStartTime());
                        Nap nap = new Nap(entity.getStartTime(), entity.getEndTime());
                        napList.add(nap);
                    }
                }

                // Points analysis at the SleepParseImpl's own object as filled by the parse call
                // above, replacing the fresh one made at the start.
                analysis = parser.analysis;
            }

            // Night length sums deep, REM, awake and light time but not naps; 60 + 30 + 10 + 120
            // minutes gives 220.
            darkSleepTime = deepSleepTime + remSleepTime + awakeTime + lightSleepTime;

            // Every total is written to the enclosing object, overwriting values from any earlier
            // parse.
            SleepDayVo.this.darkSleepTime = darkSleepTime;
            SleepDayVo.this.deepSleepTime = deepSleepTime;
            SleepDayVo.this.lightSleepTime = lightSleepTime;
            SleepDayVo.this.remSleepTime = remSleepTime;
            SleepDayVo.this.awakeTime = awakeTime;
            SleepDayVo.this.napSleepTime = napSleepTime;
            SleepDayVo.this.awakeNum = awakeCount;
            return parseList;
        }
    }

}
