package com.quavovik.electronic.device;

import com.jieli.jl_rcsp.task.ITask;
import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.QueryFileTask;
import com.jieli.jl_rcsp.task.smallfile.ReadFileTask;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.http.bean.Schedule;
import com.quavovik.electronic.start.AppStart;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/** The schedule records the stand-in watch holds (its small files of type 13) and those the server holds for the account. */
final class Schedules {
    private Schedules() {
    }

    /**
     * A record as the watch keeps it: type, length, flag, start and end (s), repeats, status, hour, minute, repeat days,
     * bell, name length, name (60 bytes), id, time zone.
     */
    static final class Record {
        private final ByteBuffer b;

        Record(byte[] bytes) {
            b = ByteBuffer.wrap(bytes);
        }

        String name() {
            return new String(b.array(), 20, b.getShort(18), StandardCharsets.UTF_8);
        }

        /** hh:mm, days (bits), bell, status, as the app's rows and the server show them. */
        String summary() {
            return String.format(Locale.ROOT, "%02d:%02d days=%d bell=%d status=%d", b.get(14), b.get(15), b.get(16) & 0xFF, b.get(17), b.get(13) & 0xFF);
        }

        long id() {
            return b.getLong(80);
        }

        long start() {
            return b.getInt(4) * 1000L;
        }

        long end() {
            return b.getInt(8) * 1000L;
        }
    }

    /** The watch's schedule records by name, read with the app's file tasks. */
    static Map<String, Record> onWatch(AppStart start) {
        QueryFileTask query = new QueryFileTask(WatchManager.getInstance(), new QueryFileTask.Param((byte) 13));
        Map<String, Record> records = new HashMap<>();
        for (QueryFileTask.File f : run(start, query, query::getFiles)) {
            ReadFileTask read = new ReadFileTask(WatchManager.getInstance(), new ReadFileTask.Param(f.type, f.id, f.size, 0));
            Record r = new Record(run(start, read, read::getReadData));
            records.put(r.name(), r);
        }
        return records;
    }

    /** Starts the task and runs the app until it ends; what it got. */
    private static <T> T run(AppStart start, ITask task, Supplier<T> result) {
        AtomicReference<T> got = new AtomicReference<>();
        task.setListener(new SimpleTaskListener() {
            @Override
            public void onFinish() {
                got.set(result.get());
            }
        });
        task.start();
        start.runUntil(() -> got.get() != null, 5000);
        return got.get();
    }

    /** The account's schedules on the server by name. */
    static Map<String, Schedule> onServer() {
        Map<String, Schedule> rows = new HashMap<>();
        for (Schedule s : ServiceApiManager.getInstance().createWatchApi().getScheduleList(50, 1, null, null).blockingFirst().getRows()) {
            rows.put(s.getScheduleName(), s);
        }
        return rows;
    }

    /** The same summary of a server row as Record.summary. */
    static String summary(Schedule s) {
        return String.format(Locale.ROOT, "%02d:%02d days=%d bell=%d status=%d", s.getAlarmHour(), s.getAlarmMinute(),
                s.getAlarmType() & 0xFF, s.getBellIndex(), s.getAlarmMode() & 0xFF);
    }

    /** A schedule the account keeps on the server (set on another phone), as the app's add sends it. */
    static Schedule addOnServer(String name, int days, int hour, int minute, int bell, long start, long end) {
        Schedule s = new Schedule();
        s.setScheduleName(name);
        s.setScheduleType(0);
        s.setScheduleAddress("");
        s.setAlarm(1);
        s.setAlarmDay(0);
        s.setAlarmHour(hour);
        s.setAlarmMinute(minute);
        s.setAlarmType(days);
        s.setAlarmMode(0x80);
        s.setTimeUtc(8);
        s.setBellIndex(bell);
        s.setStartTime(new Date(start));
        s.setEndTime(new Date(end));
        return ServiceApiManager.getInstance().createWatchApi().addSchedule(s).blockingFirst().getData();
    }
}
