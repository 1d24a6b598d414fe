/*
 * Deletes one schedule file from the connected watch and, once the watch confirms, removes the
 * matching schedule row from the local database, reporting the outcome through a Boolean callback.
 * start() refuses to run while disconnected, during firmware OTA or without a positive user id,
 * each time ending the task and answering false. A second chain lists every file of this type on
 * the watch, reads them one at a time, and decodes each payload into a ScheduleEntity collected in
 * scheduleEntityList; parse stamps entities with the uid captured by start(). newInstance rebuilds
 * the task from the same schedule and callbacks so it can be queued again.
 */
package com.quavovik.electronic.asyntask;

import android.util.Log;

import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.DeleteFileTask;
import com.jieli.jl_rcsp.task.smallfile.QueryFileTask;
import com.jieli.jl_rcsp.task.smallfile.ReadFileTask;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.data.entity.ScheduleEntity;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class DeviceDeleteScheduleDataSyncTask extends DeviceSyncTask {
    /**
     * Small-file type used for both the delete and the query, and compared against the first
     * payload byte in parse.
     */
    private final byte type = 13;
    private final RequestCallBack<Boolean> callBack;
    /**
     * Filled by readFileData as files are decoded; a task made by newInstance starts with an empty
     * list.
     */
    private final List<ScheduleEntity> scheduleEntityList=new ArrayList<>();
    private final ScheduleEntity schedule;
    /**
     * Captured in start() from the app view model and stamped onto each decoded entity.
     */
    private Long uid;

    public DeviceDeleteScheduleDataSyncTask(ScheduleEntity scheduleEntity,
                                            SyncTaskFinishListener finishListener,
                                            final RequestCallBack<Boolean> callBack) {
        super(finishListener);
        this.schedule =scheduleEntity;
        this.callBack = callBack;
    }

    @Override
    public void start() {
        super.start();
        // Each early exit calls end() before the callback, so the task is already finished when
        // the caller learns of the failure.
        if (!mWatchManager.isConnected()) {
            JL_Log.w(tag, "start : device is not connect.");
            end();
            if (callBack != null) {
                callBack.onResponse(false);
            }
            return;
        }
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            if (callBack != null) {
                callBack.onResponse(false);
            }
            return;
        }
        // A uid of zero or below fails the request without touching the watch.
        uid = WatchApplication.getAppViewModel().getUid();
        if (uid>0){
            // The watch file is identified by schedule.getFileId(), while the local delete below
            // uses schedule.getId(); the two are different keys.
            DeleteFileTask.Param param = new DeleteFileTask.Param(type, schedule.getFileId());
            DeleteFileTask mDeleteFileTask = new DeleteFileTask(mWatchManager, param);
            mDeleteFileTask.setListener(new SimpleTaskListener() {
                @Override
                public void onError(int code, String msg) {
                    // A device-side failure leaves the local row in place and answers false.
                    end();
                    if (callBack!=null){
                        callBack.onResponse(false);
                    }
                }

                @Override
                public void onFinish() {
                    // The local row is removed only after the watch confirms its copy is gone, so
                    // a failed device delete never drops it locally.
                    TmApiManager.getInstance().getDbManager()
                            .getScheduleDao().deleteScheduleById(schedule.getId());
                    end();
                    if (callBack!=null){
                        callBack.onResponse(true);
                    }
                }


                @Override
                public void onBegin() {

                }
            });
            mDeleteFileTask.start();

        }else {
            end();
            if (callBack != null) {
                callBack.onResponse(false);
            }
        }
    }

    /**
     * Queries the file list for this type, reverses it in place and hands it to
     * readFileInfoRecursion; a query error answers false without reading anything.
     */
    private void listFile(RequestCallBack<Boolean> callBack) {
        QueryFileTask task = new QueryFileTask(mWatchManager, new QueryFileTask.Param(type));
        JL_Log.i(tag, "-------------------获取文件列表开始-------type=" + type+","+getClass().getSimpleName());
        task.setListener(new SimpleTaskListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                List<QueryFileTask.File> files = task.getFiles();
                JL_Log.i(tag, "-------------------获取文件列表成功-------type=" + type + ",file size=" + files.size()+","+getClass().getSimpleName());
                Collections.reverse(files);
                readFileInfoRecursion(files, callBack);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                JL_Log.w(tag, "-------------------获取日程记录列表失败------------------------------"
                );
                if (callBack != null) {
                    callBack.onResponse(false);
                }
            }
        });
        task.start();
    }

    /**
     * Consumes the list from its head: each read, successful or not, removes element 0 and
     * recurses from the listener, so files are read strictly one after another. An empty list,
     * including an empty query result, answers true, and failed reads are only logged, so true
     * does not mean every file decoded. Example: three files where the second read fails leave two
     * entities in scheduleEntityList and still report true.
     */
    private void readFileInfoRecursion(List<QueryFileTask.File> list, RequestCallBack<Boolean> callBack) {
        if (list.size() < 1) {
            if (callBack != null) {
                callBack.onResponse(true);
            }
        } else {
            readFileData(list.get(0), new SimpleTaskListener() {
                @Override
                public void onFinish() {
                    list.remove(0);
                    readFileInfoRecursion(list, callBack);
                }

                @Override
                public void onError(int code, String msg) {
                    JL_Log.w(tag, "-------------------获取运动记录失败----------- -----code = " + code + "\tmsg = " + msg);
                    list.remove(0);
                    readFileInfoRecursion(list, callBack);
                }
            });
        }
    }

    /**
     * Reads the whole file from offset 0 using its own type, id and size, and tags a decoded
     * entity with the watch file id so it can later be deleted by that id. A payload that parse
     * rejects is dropped but still signals onFinish, so the recursion keeps going.
     */
    private void readFileData(QueryFileTask.File file, SimpleTaskListener simpleTaskListener) {
        ReadFileTask readFileTask = new ReadFileTask(mWatchManager, new ReadFileTask.Param(file.type, file.id, file.size, 0));
        readFileTask.setListener(new SimpleTaskListener() {
            @Override
            public void onError(int code, String msg) {
                JL_Log.w(tag, "-------------------获取文件内容失败----------- -----code = " + code + "\tmsg = " + msg);
                simpleTaskListener.onError(code, msg);
            }

            @Override
            public void onFinish() {
                JL_Log.w(tag, "-------------------获取文件内容成功---------- ----   ");
                byte[] bytes = readFileTask.getReadData();
                ScheduleEntity scheduleEntity=parse(bytes);
                if (scheduleEntity!=null){
                    scheduleEntity.setFileId(file.id);
                    scheduleEntityList.add(scheduleEntity);
                }
                simpleTaskListener.onFinish();
            }
        });
        readFileTask.start();
    }

    /**
     * Returns null when the first byte is not the schedule type, or when any read inside the try
     * throws, since the exception is caught.
     */
    private ScheduleEntity parse(byte[] data) {
        if (data[0] ==type ) {
            try {
                int fileLen = (data[1] << 8) | data[2];//第二个字节高8位 第三个字节低8位    共16位
                fileLen = fileLen & 0xFF;
                //第一个字节表示 类型：日程记录为13（这里如果和type 字段不一致可以不处理或者返回空）
                //第二个字节和第三个字节表示 包长度 unsigned short
                byte[] effectiveData = new byte[fileLen];
                System.arraycopy(data, 0, effectiveData, 0, fileLen);//截取包长度的有效数据
                ScheduleEntity entity=new ScheduleEntity();
                // ByteBuffer reads big-endian by default, so the multi-byte fields are taken high
                // byte first.
                ByteBuffer byteBuffer = ByteBuffer.wrap(effectiveData);
                // position mirrors the buffer offset by hand through the fixed header; it is not
                // advanced for the title bytes, so it ends as the offset where the title starts.
                int position = byteBuffer.position();
                byte cmdId = byteBuffer.get();//标识 1 byte
                position += 1;
                short pkgLen = byteBuffer.getShort();//包长度 2byte
                position += 2;
                byteBuffer.get();//预留 1 byte
                position += 1;
                int startTime = byteBuffer.getInt();//日程开始时间 4byte
                position += 4;
                int endTime = byteBuffer.getInt();//日程结束时间 4byte
                position += 4;
                byte repeat = byteBuffer.get();//重复 1byte
                position += 1;
                byte mode = byteBuffer.get();//模式 1byte
                position += 1;
                byte hour = byteBuffer.get();//闹钟小时 1byte
                position += 1;
                byte min = byteBuffer.get();//闹钟分钟 1byte
                position += 1;
                byte repeatType = byteBuffer.get();//重复的类型 1byte
                position += 1;
                byte ring = byteBuffer.get();//铃声 1byte
                position += 1;
                short len = byteBuffer.getShort();//日程名的长度 2byte
                position += 2;
                Log.i(tag,"len="+len);
                // A negative len from getShort makes this allocation throw, which the catch turns
                // into a null result.
                byte[] title = new byte[len];
                for (int i = 0; i < len; i++) {
                    title[i] = (byteBuffer.get());
                }

                //按定长60字节的标题区计算日程ID所在的下标
                int titleLen = position + 60;
                int leftLen = titleLen - len;

                // The header adds up to 1+2+1+4+4+6×1+2 = 20 bytes, so position is 20 and the ID
                // is read from a fixed offset of 80 whatever len is, followed by the time-zone
                // byte at offset 88.
                byteBuffer.position(titleLen);
                Long id = byteBuffer.getLong();
                byte utc = byteBuffer.get();//时区 1byte
                entity.setId( id);
                entity.setName(new String(title, "UTF-8"));
                entity.setRepeat(repeat);
                entity.setRepeatType(repeatType);
                entity.setAlarmHour(hour);
                entity.setAlarmMinute(min);
                entity.setBellIndex(ring);
                //数据库时间戳精确到毫秒  硬件时间戳是精确到秒的要乘以 1000
                entity.setStartTime(startTime * 1000L);
                entity.setEndTime(endTime * 1000L);
                entity.setMode(mode);
                // Each decode gets a fresh random UUID and is marked unsynced, so decoding the
                // same file twice yields two distinct entities.
                entity.setUuid(UUID.randomUUID().toString());
                entity.setUid( uid);
                entity.setSync(false);
                entity.setUtc(utc);
                return entity;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Override
    public int getType() {
        return 8211;
    }
    @Override
    public AbstractSyncTask newInstance() {
        // Builds a fresh task from the constructor inputs and carries over the state listener; uid
        // and the decoded list are not copied and are rebuilt when the new task runs.
        AbstractSyncTask task = new DeviceDeleteScheduleDataSyncTask(schedule,finishListener, callBack);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }
}
