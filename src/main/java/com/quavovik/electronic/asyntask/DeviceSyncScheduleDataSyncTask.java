/*
 * Brings the watch's schedule files into line with the user's schedules in the local database.
 * start() checks for a connection, no OTA and a positive user id. It then lists the device files
 * of type 0x0D, reads and parses each one into entityList, and diffs that list against the
 * database by schedule id. Device-only entries are deleted, local-only entries are added and
 * entries with changed fields are updated. The three batches run strictly one after another
 * through callbacks, and end() is called only after the last update finishes. Each step moves on
 * to the next item when one fails.
 */
package com.quavovik.electronic.asyntask;

import android.util.Log;

import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.AddFileTask;
import com.jieli.jl_rcsp.task.smallfile.DeleteFileTask;
import com.jieli.jl_rcsp.task.smallfile.QueryFileTask;
import com.jieli.jl_rcsp.task.smallfile.ReadFileTask;
import com.jieli.jl_rcsp.task.smallfile.UpdateFileTask;
import com.jieli.jl_rcsp.util.CHexConver;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.data.dao.ScheduleDao;
import com.quavovik.electronic.api.data.entity.ScheduleEntity;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class DeviceSyncScheduleDataSyncTask extends DeviceSyncTask {

    private Long uid;
    /**
     * File type code used for every query, read, add, update and delete here, and checked as the
     * first byte of each file read back.
     */
    protected final byte type = 0x0D;
    /**
     * Filled by readFileData while files are read and only consulted once listFile reports
     * success; a new instance starts with it empty.
     */
    private final List<ScheduleEntity> entityList = new ArrayList<>();

    public DeviceSyncScheduleDataSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
    }

    @Override
    public void start() {
        super.start();
        if (!mWatchManager.isConnected()) {
            JL_Log.w(tag, "start : device is not connect.");
            end();
            return;
        }
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            return;
        }
        uid = WatchApplication.getAppViewModel().getUid();
        // Only a positive user id leads to the sync; zero or negative ends the task without
        // touching the device.
        if (uid > 0){
            listFile(success -> {
                // A failed file listing ends the task with no database comparison, so nothing is
                // added, updated or deleted.
                if (!Boolean.TRUE.equals(success)) {
                    end();
                    return;
                }
                JL_Log.i(tag, "exist=" + entityList);
                ScheduleDao dao = TmApiManager.getInstance().getDbManager().getScheduleDao();
                List<ScheduleEntity> add = new ArrayList<>();
                List<ScheduleEntity> update = new ArrayList<>();
                List<ScheduleEntity> delete = new ArrayList<>();
                Log.i(tag, "device exist list=" + entityList);
                // A device entry whose id has no row for this user is scheduled for deletion from
                // the watch.
                for (ScheduleEntity s : entityList) {
                    ScheduleEntity entity = dao.findScheduleById(uid, s.getId());
                    if (entity == null) {
                        delete.add(s);
                    }
                }

                List<ScheduleEntity> list = dao.findAllList(uid);
                for (ScheduleEntity scheduleEntity : list) {
                    boolean find = false;
                    ScheduleEntity entity = null;
                    // Linear search by id, so the matching costs local count times device count
                    // comparisons; the first device entry with the same id wins.
                    for (ScheduleEntity s : entityList) {
                        if (s.getId().equals(scheduleEntity.getId())){
                            find = true;
                            entity = s;
                            break;
                        }
                    }

                    if (find) {
                        // Nine fields are compared; fields not listed here, such as utc or the
                        // name encoding, never trigger an update on their own.
                        boolean equals = Objects.equals(scheduleEntity.getName(), entity.getName())
                                && Objects.equals(scheduleEntity.getAlarmHour(), entity.getAlarmHour())
                                && Objects.equals(scheduleEntity.getAlarmMinute(), entity.getAlarmMinute())
                                && Objects.equals(scheduleEntity.getMode(), entity.getMode())
                                && Objects.equals(scheduleEntity.getRepeatType(), entity.getRepeatType())
                                && Objects.equals(scheduleEntity.getRepeat(), entity.getRepeat())
                                && Objects.equals(scheduleEntity.getBellIndex(), entity.getBellIndex())
                                && Objects.equals(scheduleEntity.getStartTime(), entity.getStartTime())
                                && Objects.equals(scheduleEntity.getEndTime(), entity.getEndTime());

                        if (!equals) {
                            // The local row takes the device's file id so the update overwrites
                            // that existing device file instead of creating a new one.
                            scheduleEntity.setFileId(entity.getFileId());
                            update.add(scheduleEntity);
                        }
                    } else {
                        add.add(scheduleEntity);
                    }
                }


                // Deletes run first, then adds, then updates; each list is emptied by its loop,
                // and the responses are ignored because every loop always reports true.
                onLoopDeleteFile(delete, new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean response) {
                        onLoopAddFile(add, new RequestCallBack<Boolean>() {
                            @Override
                            public void onResponse(Boolean response) {
                                onLoopUpdateFile(update, new RequestCallBack<Boolean>() {
                                    @Override
                                    public void onResponse(Boolean response) {
                                        end();
                                    }
                                });
                            }
                        });
                    }
                });
            });
        }else {
            end();
        }
    }

    /**
     * Takes the head of the list, acts on it, then calls itself from the task callback, so only
     * one device operation is in flight at a time. It finishes with true once the list is empty.
     */
    private void onLoopDeleteFile(List<ScheduleEntity> list, RequestCallBack<Boolean> callBack) {
        if (list.size() > 0) {
            ScheduleEntity entity = list.remove(0);
            // Entries without a positive file id have nothing to delete on the device and are
            // skipped.
            if (entity.getFileId() > 0) {
                Log.i(tag, "del="+entity);
                DeleteFileTask deleteFileTask = new DeleteFileTask(mWatchManager, new DeleteFileTask.Param(type, entity.getFileId()));
                deleteFileTask.setListener(new SimpleTaskListener() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ScheduleDao dao = TmApiManager.getInstance().getDbManager().getScheduleDao();
                        // The database delete happens only after the device confirms removal.
                        // After an error, the row is left alone and the loop moves on.
                        dao.deleteScheduleById(entity.getId());
                        onLoopDeleteFile(list, callBack);
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        JL_Log.w(tag, "-------------------删除日程记录列表失败------------------------------");
                        onLoopDeleteFile(list, callBack);
                    }
                });
                deleteFileTask.start();
            }else {
                onLoopDeleteFile(list, callBack);
            }
        }else {
            callBack.onResponse(true);
        }
    }

    /**
     * Same one-at-a-time head-consuming loop as the delete step, sending the whole serialized
     * entity to the file id that was copied from the matching device entry.
     */
    private void onLoopUpdateFile(List<ScheduleEntity> list, RequestCallBack<Boolean> callBack) {
        if (list.size() > 0) {
            ScheduleEntity entity = list.remove(0);
            Log.i(tag, "update="+entity);
            UpdateFileTask.Param param = new UpdateFileTask.Param(type,
                    entity.getFileId(), entity.toBytes());
            UpdateFileTask task = new UpdateFileTask(mWatchManager, param);
            task.setListener(new SimpleTaskListener() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    onLoopUpdateFile(list, callBack);
                }

                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    JL_Log.w(tag, "-------------------新增日程记录列表失败------------------------------");
                    onLoopUpdateFile(list, callBack);
                }
            });
            task.start();
        }else {
            callBack.onResponse(true);
        }
    }

    /**
     * Adds each local-only schedule as a new device file, one at a time, continuing after errors.
     */
    private void onLoopAddFile(List<ScheduleEntity> list, RequestCallBack<Boolean> callBack) {
        if (list.size() > 0) {
            ScheduleEntity entity = list.remove(0);
            Log.i(tag, "add="+entity);
            AddFileTask.Param param = new AddFileTask.Param(type, entity.toBytes());
            AddFileTask task = new AddFileTask(mWatchManager, param);
            task.setListener(new SimpleTaskListener() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    ScheduleDao dao = TmApiManager.getInstance().getDbManager().getScheduleDao();
                    // Re-reads the row so the device-assigned file id from the finished task is
                    // stored on fresh database data. If the row was removed meanwhile, nothing is
                    // written.
                    ScheduleEntity scheduleEntity = dao.findScheduleById(uid, entity.getId());
                    if (scheduleEntity != null){
                        scheduleEntity.setFileId(task.getFile().id);
                        dao.insert(scheduleEntity);
                    }
                    onLoopAddFile(list, callBack);
                }

                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    JL_Log.w(tag, "-------------------新增日程记录列表失败------------------------------");
                    onLoopAddFile(list, callBack);
                }
            });
            task.start();
        }else {
            callBack.onResponse(true);
        }
    }

    /**
     * Reports false through the callback if the query fails. On success it passes true only after
     * every listed file has been read, whether or not each read worked.
     */
    private void listFile(final RequestCallBack<Boolean> callBack) {
        QueryFileTask task = new QueryFileTask(mWatchManager, new QueryFileTask.Param(type));
        JL_Log.i(tag, "-------------------获取文件列表开始-------type=" + type + "," + getClass().getSimpleName());
        task.setListener(new SimpleTaskListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                List<QueryFileTask.File> list = task.getFiles();
                JL_Log.i(tag, "-------------------获取文件列表成功-------type=" + type + ",file size=" + list.size() + "," + getClass().getSimpleName());
                // Reversing the listing makes files be read, and entityList filled, in the
                // opposite order to the device's reply.
                Collections.reverse(list);
                // 递归读取文件
                readFileInfoRecursion(list, callBack);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                JL_Log.w(tag, "-------------------获取日程记录列表失败------------------------------");
                if (callBack != null) {
                    callBack.onResponse(false);
                }
            }
        });
        task.start();
    }

    /**
     * Reads the head file, removes it only when the read callback fires, and recurses, so
     * list.size() counts the files still pending. An empty listing goes straight to success.
     */
    private void readFileInfoRecursion(List<QueryFileTask.File> list, RequestCallBack<Boolean> callBack) {
        if (list.size() < 1) {
            if (callBack != null) {
                callBack.onResponse(true);
            }
            return;
        }
        QueryFileTask.File file = list.get(0);
        readFileData(file, new SimpleTaskListener() {
            @Override
            public void onFinish() {
                list.remove(0);
                readFileInfoRecursion(list, callBack);
            }

            @Override
            public void onError(int code, String message) {
                JL_Log.w(tag, "-------------------获取运动记录失败----------- -----code = " + code + "\tmsg = " + message);
                list.remove(0);
                readFileInfoRecursion(list, callBack);
            }
        });
    }

    private void readFileData(QueryFileTask.File file, SimpleTaskListener simpleTaskListener) {
        // Requests the whole file, size bytes from offset 0.
        ReadFileTask readFileTask = new ReadFileTask(mWatchManager, new ReadFileTask.Param(file.type, file.id, file.size, 0));
        readFileTask.setListener(new SimpleTaskListener() {
            @Override
            public void onError(int code, String message) {
                JL_Log.w(tag, "-------------------获取文件内容失败----------- -----code = " + code + "\tmsg = " + message);
                simpleTaskListener.onError(code, message);
            }

            @Override
            public void onFinish() {
                JL_Log.w(tag, "-------------------获取文件内容成功---------- ----   ");
                byte[] bytes = readFileTask.getReadData();
                Log.i(tag, "file data="+ CHexConver.byte2HexStr(bytes));
                ScheduleEntity scheduleEntity = parse(bytes);
                // Files that fail to parse are dropped silently but still count as finished, so
                // the walk continues.
                if (scheduleEntity != null) {
                    scheduleEntity.setFileId(file.id);
                    entityList.add(scheduleEntity);
                }
                simpleTaskListener.onFinish();
            }
        });
        readFileTask.start();
    }

    private ScheduleEntity parse(byte[] buf) {
        // Returns null for any buffer whose first byte is not the schedule type, or if any read
        // inside throws.
        if (buf[0] == type){
            try {
                int len = 0xFF & ((buf[1] << 8) | buf[2]);
                byte[] dataBytes = new byte[len];
                // Copies from offset 0, so dataBytes keeps the type, size and version header, and
                // the reads below start at that header.
                System.arraycopy(buf, 0, dataBytes, 0, dataBytes.length);
                ScheduleEntity entity = new ScheduleEntity();
                ByteBuffer buffer = ByteBuffer.wrap(dataBytes);
                int position = buffer.position();
                byte type = buffer.get();
                short size = buffer.getShort();
                byte version = buffer.get();

                int startTime = buffer.getInt();
                int endTime = buffer.getInt();
                byte repeat = buffer.get();
                byte mode = buffer.get();
                byte hour = buffer.get();
                byte minute = buffer.get();
                byte repeatType = buffer.get();
                byte bellIndex = buffer.get();
                short nameLen = buffer.getShort();
                byte[] nameBytes = new byte[nameLen];
                // The fixed fields take 1+2+1+4+4+6+2 = 20 bytes, so position becomes 20. The id
                // is then read from offset 80 and utc from offset 88, whatever nameLen was, and a
                // buffer shorter than 89 bytes throws and yields null.
                position += 1 + 2 + 1 + 4 + 4 + 1 + 1 + 1 + 1 + 1 + 1 + 2;
                Log.i(tag, "len="+nameLen);
                // A negative nameLen makes the array allocation throw, and a name longer than the
                // buffer makes get() throw; both end in null.
                for (int i = 0; i < nameLen; i++){
                    nameBytes[i] = buffer.get();
                }
                // the id sits after a fixed 60-byte name area
                long id = buffer.getLong(position + 60);
                byte utc = buffer.get(position + 68);

                entity.setId(id);
                entity.setName(new String(nameBytes, "UTF-8"));
                entity.setRepeat(repeat);
                entity.setRepeatType(repeatType);
                entity.setAlarmHour(hour);
                entity.setAlarmMinute(minute);
                entity.setBellIndex(bellIndex);
                // The device stores seconds. Multiplying by 1000L widens to long first, so 90
                // becomes 90000 ms, and values above about 2147483 seconds don't overflow int.
                entity.setStartTime(startTime * 1000L);
                entity.setEndTime(endTime * 1000L);
                entity.setMode(mode);
                // Each parse makes a new random uuid, and the entity is marked unsynced for the
                // current user.
                entity.setUuid(UUID.randomUUID().toString());
                entity.setUid(uid);
                entity.setSync(false);
                entity.setUtc(utc);
                return entity;
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public AbstractSyncTask newInstance() {
        // The copy gets an empty entityList and a fresh uid, keeping only the finish and
        // task-state listeners.
        AbstractSyncTask task = new DeviceSyncScheduleDataSyncTask(finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    @Override
    public int getType() {
        // Fixed task type code; getType() reports it for this sync task.
        return 0x2013;
    }
}
