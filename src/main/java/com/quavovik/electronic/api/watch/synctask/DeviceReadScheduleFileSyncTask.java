/*
 * Pulls schedule records stored as small files on a connected watch, parses each into a
 * ScheduleEntity, and hands the kept ones to a callback. start checks connection and
 * firmware-update state, listFile queries the files of type 0x0D, and readFileInfoRecursion reads
 * them one at a time through readFileData, which parses the bytes via saveToDb and parse. Records
 * whose id is 0 are queued for deletion on the device instead of being returned. Whether the query
 * succeeds or fails, the task ends and reports localScheduleList through onSuccess, so callers get
 * a possibly empty or partial list rather than an error.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.util.Log;

import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.QueryFileTask;
import com.jieli.jl_rcsp.task.smallfile.ReadFileTask;
import com.jieli.jl_rcsp.util.CHexConver;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.entity.ScheduleEntity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class DeviceReadScheduleFileSyncTask extends DeviceSyncTask {
    /**
     * 0x0D is the file type queried from the device, the marker expected in the first byte of each
     * record, and the low part of getType.
     */
    protected final byte type = 0x0D;
    private Long uid;
    /**
     * Collects parsed schedules across the sequential reads; this same list object is what
     * callBack receives, and newInstance gives each copy a fresh one.
     */
    private List<ScheduleEntity> localScheduleList = Collections.synchronizedList(new ArrayList<>());
    private final OnOperationCallback<List<ScheduleEntity>> callBack;

    public DeviceReadScheduleFileSyncTask(SyncTaskFinishListener finishListener,
                                          OnOperationCallback<List<ScheduleEntity>> callBack) {
        super(finishListener);
        this.callBack = callBack;
    }

    @Override
    public void start() {
        super.start();
        // Kept in a field because parse stamps every entity with it; saveToDb fetches its own
        // value instead.
        uid = TmApiManager.getInstance().getUid();
        // Without a link, or during a firmware update, nothing is queried, but the callback still
        // gets the empty list so callers are not left waiting.
        if (!mWatchManager.isConnected()) {
            JL_Log.w(tag, "device is not connected.");
            end();
            if (callBack != null) {
                callBack.onSuccess(localScheduleList);
            }
            return;
        }
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            if (callBack != null) {
                callBack.onSuccess(localScheduleList);
            }
            return;
        }
        listFile();
    }

    private void listFile() {
        final QueryFileTask task = new QueryFileTask(mWatchManager,
                new QueryFileTask.Param(type));
        JL_Log.i(tag, "-------------------获取文件列表开始-------type=" + type + "," + getClass().getSimpleName());
        task.setListener(new SimpleTaskListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                List<QueryFileTask.File> list = task.getFiles();
                JL_Log.i(tag, "-------------------获取文件列表成功-------type=" + type + ",file size=" + list.size() + "," + getClass().getSimpleName());
                // Reverses the queried list in place, so files are read from the last returned to
                // the first.
                Collections.reverse(list);
                readFileInfoRecursion(list);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // A failed query is still reported through onSuccess, with the list as it stands,
                // which is empty at this point.
                JL_Log.w(tag, "-------------------获取日程记录列表失败------------------------------");
                end();
                if (callBack != null) {
                    callBack.onSuccess(localScheduleList);
                }
            }
        });
        task.start();
    }

    /**
     * Reads the head of the list, removes it once that read settles either way, and recurses on
     * the rest; the next read starts only inside the previous callback, so reads never overlap.
     * With three files the chain reads, removes and recurses three times, then the empty list ends
     * the task and fires the callback.
     */
    private void readFileInfoRecursion(final List<QueryFileTask.File> list) {
        if (list.size() < 1) {
            end();
            if (callBack != null) {
                callBack.onSuccess(localScheduleList);
            }
            return;
        }
        readFileData(list.get(0), new SimpleTaskListener() {
            @Override
            public void onFinish() {
                list.remove(0);
                readFileInfoRecursion(list);
            }

            @Override
            public void onError(int code, String message) {
                JL_Log.w(tag, "-------------------获取运动记录失败----------- -----"
                        + "code = " + code
                        + "\t" + "msg = " + message);
                list.remove(0);
                readFileInfoRecursion(list);
            }
        });
    }

    private void readFileData(final QueryFileTask.File file, final SimpleTaskListener simpleTaskListener) {

        // Requests the whole file, using the size reported by the query.
        ReadFileTask readFileTask = new ReadFileTask(mWatchManager,
                new ReadFileTask.Param(file.type, file.id, file.size, 0));

        readFileTask.setListener(new SimpleTaskListener() {
            @Override
            public void onError(int code, String message) {
                JL_Log.w(tag, "-------------------获取文件内容失败----------- -----"
                        + "code = " + code
                        + "\t" + "msg = " + message);
                simpleTaskListener.onError(code, message);
            }

            @Override
            public void onFinish() {
                JL_Log.w(tag, "-------------------获取文件内容成功---------- ----   ");
                byte[] data = readFileTask.getReadData();
                Log.i(tag, "file data=" + CHexConver.byte2HexStr(data));
                // A null entity (no uid, wrong leading byte or a parse failure) is skipped, yet
                // the read still counts as finished.
                ScheduleEntity scheduleEntity = saveToDb(data, file.id);
                if (scheduleEntity != null) {
                    scheduleEntity.setFileId(file.id);
                    // Id 0 marks an invalid schedule; it is not returned but queued on the device
                    // as its own deletion task.
                    if (scheduleEntity.getId().equals(0L)) {//无效日程，删除文件
                        List<ScheduleEntity> deleteList = new ArrayList<>();
                        deleteList.add(scheduleEntity);
                        SyncTaskManager.getInstance().addTask(new DeviceDeleteScheduleFileSyncTask(deleteList, SyncTaskManager.getInstance()), true);
                    }
                    else {
                        localScheduleList.add(scheduleEntity);
                    }
                }
                // Called after every successful read, whether or not an entity was kept, so the
                // recursion always advances.
                simpleTaskListener.onFinish();
            }
        });
        readFileTask.start();
    }

    /**
     * Parses the raw record and, when a stored schedule with the same id exists for this user,
     * carries over its uuid, sync flag and delete flag, so a device copy keeps the local
     * bookkeeping.
     */
    protected ScheduleEntity saveToDb(byte[] data, short mFileId) {
        Long uid = TmApiManager.getInstance().getUid();
        if (uid <= 0) {
            com.jieli.bluetooth_connect.util.JL_Log.w(tag, "-----------DeviceHealthDataSyncTask saveToDb  uid isEmpty-----------");
            return null;
        }
        if (data[0] == type) {
            try {
                ScheduleEntity scheduleEntity = parse(data);

                // Only positive ids are looked up; other entities are returned with the random
                // uuid set by parse.
                if (scheduleEntity != null && scheduleEntity.getId() > 0) {
                    ScheduleEntity localEntity = TmApiManager.getInstance().getDbManager().getScheduleDao().findScheduleById(uid, scheduleEntity.getId());
                    if (localEntity != null) {
                        scheduleEntity.setUuid(localEntity.getUuid());
                        scheduleEntity.setSync(localEntity.isSync());
                        scheduleEntity.setDelFlag(localEntity.getDelFlag());
                    }
                }
                return scheduleEntity;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 推送的格式为：
     * start( 1 byte) + length( 2 byte)+ type( 1 byte)+ startTime( 4 byte) +
     * endTime( 4 byte) + repeats( 1 byte) + status( 1 byte)+
     * alarmHour( 1 byte) + alarmMinute( 1 byte) + repeatType( 1 byte)+alarmId(1 byte) +
     * nameCount( 2 byte) + name( 60 byte) + id(8 byte)+ utc(1 byte)
     */
    private ScheduleEntity parse(byte[] data) {
        if (data[0] == type) {
            try {
                Long id = 0L;
                byte utc = 0;
                short nameCount = 0;
                byte[] nameByte = null;
                int len = ((data[1] << 8) | data[2]) & 0xFF;
                // The record is copied out of data using the length from header bytes 1 and 2; a
                // length beyond the buffer makes arraycopy throw, which the catch turns into a
                // null result.
                byte[] record = new byte[len];
                System.arraycopy(data, 0, record, 0, len);

                ScheduleEntity scheduleEntity = new ScheduleEntity();
                ByteBuffer scheduleBuffer = ByteBuffer.wrap(record);
                int start = scheduleBuffer.position();
                byte head = scheduleBuffer.get();
                short msgLength = scheduleBuffer.getShort();
                byte type1 = scheduleBuffer.get();
                int startTime = scheduleBuffer.getInt();
                int endTime = scheduleBuffer.getInt();
                byte repeat = scheduleBuffer.get();
                byte status = scheduleBuffer.get();
                byte alarmHour = scheduleBuffer.get();
                byte alarmMinute = scheduleBuffer.get();
                byte repeatType = scheduleBuffer.get();
                byte alarmId = scheduleBuffer.get();
                nameCount = scheduleBuffer.getShort();
                // start becomes the fixed header size, 1+2+1+4+4+1+1+1+1+1+1+2 = 20, so the id
                // sits at absolute offset 80 and the utc byte at 88, after the 60-byte name area,
                // whatever nameCount is.
                start = start + 1 + 2 + 1 + 4 + 4 + 1 + 1 + 1 + 1 + 1 + 1 + 2;
                Log.i(tag, "len=" + nameCount);
                // Only the first nameCount bytes of the name area form the name; the rest is
                // skipped by the absolute reads below.
                nameByte = new byte[nameCount];
                for (int i = 0; i < nameCount; i++) {
                    nameByte[i] = scheduleBuffer.get();
                }
                //8 byte: the id and the time zone follow the fixed 60-byte name area
                id = scheduleBuffer.getLong(start + 60);
                utc = scheduleBuffer.get(start + 68);


                scheduleEntity.setId(id);
                scheduleEntity.setName(new String(nameByte, "UTF-8"));
                scheduleEntity.setRepeat(repeat);
                scheduleEntity.setRepeatType(repeatType);
                scheduleEntity.setAlarmHour(alarmHour);
                scheduleEntity.setAlarmMinute(alarmMinute);
                scheduleEntity.setBellIndex(alarmId);
                // Device times are in seconds; multiplying by 1000L widens to long before scaling,
                // so large second counts cannot overflow int.
                scheduleEntity.setStartTime(startTime * 1000L);
                scheduleEntity.setEndTime(endTime * 1000L);
                scheduleEntity.setMode(status);
                // Every parse gets a new random uuid; saveToDb replaces it with the stored one
                // when a match exists.
                scheduleEntity.setUuid(UUID.randomUUID().toString());
                scheduleEntity.setUid(uid);
                scheduleEntity.setSync(false);
                scheduleEntity.setUtc(utc);
                return scheduleEntity;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public int getType() {
        // 0x2000 + 0x0D gives 0x200D; the mask keeps the code within 16 bits.
        return ((type + 0x2000) & 0xFFFF);
    }

    @Override
    public AbstractSyncTask newInstance() {
        // The copy shares the finish listener, callback and state listener but starts with an
        // empty schedule list.
        AbstractSyncTask abstractSyncTask = new DeviceReadScheduleFileSyncTask(finishListener, callBack);
        abstractSyncTask.setOnTaskStateListener(mOnTaskStateListener);
        return abstractSyncTask;
    }
}
