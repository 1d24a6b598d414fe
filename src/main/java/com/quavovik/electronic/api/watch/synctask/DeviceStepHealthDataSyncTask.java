/*
 * Synchronizes step records of file type 9 from the connected watch into the local health table,
 * then reconciles today's record with the live step, distance and kcal totals from
 * GameApiManager.readStepDiff. start checks the user, the connection and OTA state, then listFile
 * queries the file list. If the list is empty, one record is built from the live totals. Otherwise
 * readFileInfoRecursion reads the files one after another, and readFileData passes each payload to
 * saveToTmp, which fills healthEntities and entityToday. After the last file, past days are
 * inserted and today's record is rebuilt so its hourly blocks agree with the live totals. Every
 * path ends in end().
 */
package com.quavovik.electronic.api.watch.synctask;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.QueryFileTask;
import com.jieli.jl_rcsp.task.smallfile.ReadFileTask;
import com.jieli.jl_rcsp.util.CHexConver;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.db.TmDataDbManager;
import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.util.CustomTimeFormatUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class DeviceStepHealthDataSyncTask extends DeviceSyncTask {

    /**
     * 类型
     */
    private final byte type = 9;
    /**
     * Filled by saveToTmp as files arrive; nothing in it reaches the database until every file has
     * been read.
     */
    private final List<HealthEntity> healthEntities = new ArrayList<>();
    private Long uid;
    private final GameApiManager mGameApiManager;
    /**
     * Holds the last parsed record whose time falls on today's local date; it is the one record
     * rebuilt instead of inserted as read.
     */
    private HealthEntity entityToday;

    public DeviceStepHealthDataSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
        mGameApiManager = GameApiManager.getInstance();
    }

    @Override
    public void start() {
        super.start();
        // Read once per run; saveToDb and saveToTmp return null without storing anything when this
        // is not positive.
        this.uid = TmApiManager.getInstance().getUid() ;
        // Each early exit still calls end(), so the finish listener fires even though no file
        // query is made.
        if (!mWatchManager.isConnected()) {
            JL_Log.w(tag, "device is not connected.");
            end();
            return;
        }
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            return;
        }
        listFile();
    }

    private void listFile() {

        QueryFileTask task = new QueryFileTask(mWatchManager, new QueryFileTask.Param(type));
        JL_Log.i(tag, "-------------------获取文件列表开始-------" + "type=" + type + "," + getClass().getSimpleName());
        task.setListener(new SimpleTaskListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                List<QueryFileTask.File> files = task.getFiles();
                JL_Log.i(tag, "-------------------获取文件列表成功-------" + "type=" + type + ",file size=" + files.size());
                // An empty list means the watch holds no step file, so today's record is built
                // only from the live totals.
                if(files.size()==0){
                    mGameApiManager.readStepDiff(stepDiff -> {
                        JL_Log.i(tag,"step="+stepDiff);
                        // Both branches build the same 21-byte record with time bytes 0: an
                        // 11-byte header, then one 10-byte block for the current hour holding
                        // step, distance and kcal.
                        if(stepDiff!=null&&stepDiff.getStep()>0){
                            Calendar calendar=Calendar.getInstance();
                            int index = calendar.get(Calendar.HOUR_OF_DAY);
                            int year = calendar.get(Calendar.YEAR);
                            int month = calendar.get(Calendar.MONTH)+1;
                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                            Log.i(tag,"step="+stepDiff +",index="+index);
                            // DataOutputStream writes shorts big-endian and keeps only their low
                            // 16 bits, so a total above 65535 wraps in the stored record.
                            ByteArrayOutputStream buf = new ByteArrayOutputStream();
                            try(DataOutputStream dos = new DataOutputStream(buf)){
                                dos.writeByte(type); //类型
                                dos.writeShort(year); // 年
                                dos.writeByte(month); // 月
                                dos.writeByte(day);// 日
                                dos.write(new byte[2]);//时分
                                dos.writeByte(0x00);
                                dos.writeByte(60);
                                dos.write(new byte[2]);
                                dos.writeByte(index);//时
                                dos.writeByte(0);//分
                                // 6 is the block payload length: three shorts.
                                dos.writeShort(6);//数据长度
                                dos.writeShort(stepDiff.getStep());
                                dos.writeShort(stepDiff.getDistance());
                                dos.writeShort(stepDiff.getKcal());

                            }catch (IOException e1){
                                e1.printStackTrace();
                            }
                            saveToDb(buf.toByteArray());
                            end();
                        }else{
                            //手表云端没有数据(步数步距卡路里均为0)，删除本地当天数据
                            TmApiManager.getInstance().getDbManager().getHealthDao().deleteTodayData(uid,type,getTodayTime());
                            Calendar calendar=Calendar.getInstance();
                            int index = calendar.get(Calendar.HOUR_OF_DAY);
                            int year = calendar.get(Calendar.YEAR);
                            int month = calendar.get(Calendar.MONTH)+1;
                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                            ByteArrayOutputStream buf = new ByteArrayOutputStream();
                            try(DataOutputStream dos = new DataOutputStream(buf)){
                                dos.writeByte(type); //类型
                                dos.writeShort(year); // 年
                                dos.writeByte(month); // 月
                                dos.writeByte(day);// 日
                                dos.write(new byte[2]);//时分
                                dos.writeByte(0x00);
                                dos.writeByte(60);
                                dos.write(new byte[2]);
                                dos.writeByte(index);//时
                                dos.writeByte(0);//分
                                dos.writeShort(6);//数据长度
                                dos.writeShort(0);
                                dos.writeShort(0);
                                dos.writeShort(0);

                            }catch (IOException e1){
                                e1.printStackTrace();
                            }
                            saveToDb(buf.toByteArray());
                            end();
                        }

                    });
                }else{
                    // Files are read from the end of the returned list toward its start.
                    Collections.reverse(files);
                    readFileInfoRecursion(files);
                }

            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                JL_Log.w(tag, "-------------------获取文件列表失败------------------------------");
                end();
            }
        });
        task.start();
    }

    /**
     * Returns local midnight of the current day in epoch milliseconds.
     */
    private long getTodayTime(){
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return  cal.getTimeInMillis();
    }

    /**
     * Reads the head file, removes it on success or error alike, and recurses, so a failed file is
     * skipped rather than retried. When the list is empty, it stores the results.
     */
    private void readFileInfoRecursion(List<QueryFileTask.File> list) {
        if (list.size() < 1) {
            mGameApiManager.readStepDiff(stepDiff -> {
                JL_Log.i(tag,"step="+stepDiff);
                TmDataDbManager dbManager=TmApiManager.getInstance().getDbManager();
                // Live steps above zero trigger the split into past days and today; otherwise
                // every parsed record is inserted unchanged.
                if(stepDiff!=null&&stepDiff.getStep()>0){
                    Calendar calendarNow = Calendar.getInstance();
                    //当天数据暂存，其余同步到的历史数据直接保存
                    for(HealthEntity entity : healthEntities){
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(entity.getTime());
                        if(calendarNow.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                                &&calendarNow.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                                &&calendarNow.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH) ){
                            entityToday = entity;
                        }else{
                            dbManager.getHealthDao().insert(entity);
                        }
                    }
                    Calendar calendar=Calendar.getInstance();
                    int index = calendar.get(Calendar.HOUR_OF_DAY);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH)+1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int min = calendar.get(Calendar.MINUTE);
                    Log.i(tag,"step="+stepDiff +",index="+index);
                    CustomTimeFormatUtil.getADayStartTime(getTodayTime());
                    Log.i(tag,"HealthEntity="+entityToday );
                    // Only a record at least as long as its 11-byte header is repaired; otherwise
                    // a fresh record is written from the live totals.
                    if(entityToday!=null && entityToday.getData()!=null && entityToday.getData().length>=11){
                        byte[] data = entityToday.getData();
                        List<Byte> list1 = new ArrayList<>();
                        // The header is copied before data[5] and data[6] are overwritten below,
                        // so list1 keeps the header's original time bytes.
                        for(int i = 0;i<11;i++){
                            list1.add(data[i]);
                        }
                        int startIndex = 11;
                        byte[] newTime = new byte[2];
                        newTime[0] = (byte) index;
                        newTime[1] = (byte) min;
                        data[5] = newTime[0];
                        data[6] = newTime[1];
                        byte interval = data[8];
                        Boolean isLoop = false;
                        int stepCount = 0;
                        int stepDistance = 0;
                        int stepCollect = 0;
                        // Each block has a 4-byte header (hour, minute, two-byte length) followed
                        // by the length in payload bytes; the loop stops when fewer than 4 bytes
                        // remain.
                        while (startIndex + 4 <= data.length){
                            byte[] tempHeader = new byte[4];
                            System.arraycopy(data,startIndex,tempHeader,0,4);
                            int dataHour = tempHeader[0] & 0xFF;
                            int dataMin = tempHeader[1] & 0xFF;
                            int dataLen = CHexConver.bytesToInt(tempHeader[2],tempHeader[3]);
                            // A negative length would move startIndex backwards, so the walk stops
                            // there.
                            if(dataLen < 0){
                                break;
                            }
                            // A block with an hour of 24 or more, or a minute of 60 or more, is
                            // dropped from the output, but startIndex still advances past it by
                            // its stated length.
                            if(dataHour >= 24|| dataMin>= 60){
                                //无效的时分，跳过该数据块
                            }else{
                                // A valid block must have its 6 payload bytes present; a truncated
                                // final block ends the walk.
                                if(startIndex + 10 > data.length){
                                    break;
                                }
                                int step = CHexConver.bytesToInt(data[startIndex+4],data[startIndex+5]);
                                int distance = CHexConver.bytesToInt(data[startIndex+6],data[startIndex+7]);
                                int kcal = CHexConver.bytesToInt(data[startIndex+8],data[startIndex+9]);
                                Log.i(tag,"hour="+dataHour +",minute="+dataMin+",dataLen="+dataLen+",index="+index+",stepBlock="+step);
                                // Only blocks before the current hour are kept; blocks for this
                                // hour or later are dropped and replaced by the merge block below.
                                if(dataHour<index){
                                    stepCount = stepCount + step;
                                    stepDistance = stepDistance + distance;
                                    stepCollect = stepCollect + kcal;
                                    // The running total includes blocks that were zeroed. Example:
                                    // live total 5000, blocks at 09:00 with 3000 and 12:00 with
                                    // 2500. The first block is kept, giving 3000. The second
                                    // brings the total to 5500, which is above 5000, so it is
                                    // written with zero payload.
                                    if(stepCount <= stepDiff.getStep()){
                                        list1.add(tempHeader[0]);
                                        list1.add(tempHeader[1]);
                                        list1.add(tempHeader[2]);
                                        list1.add(tempHeader[3]);

                                        list1.add((byte)(step >> 8));
                                        list1.add((byte)step);

                                        list1.add((byte)(distance >> 8));
                                        list1.add((byte)distance);

                                        list1.add((byte)(kcal >> 8));
                                        list1.add((byte)kcal);
                                    }else{
                                        list1.add(tempHeader[0]);
                                        list1.add(tempHeader[1]);
                                        list1.add(tempHeader[2]);
                                        list1.add(tempHeader[3]);
                                        list1.add((byte)0);
                                        list1.add((byte)0);
                                        list1.add((byte)0);
                                        list1.add((byte)0);
                                        list1.add((byte)0);
                                        list1.add((byte)0);
                                    }
                                }
                            }
                            // Advances by the stated length, not by the 10 bytes copied, so a
                            // longer payload is skipped whole but only its first 6 bytes are kept.
                            startIndex = startIndex + 4 + dataLen;
                        }
                        // Example: current hour 14, live total 5000, kept blocks at 09:00 (2000)
                        // and 12:00 (2500). The difference is 500, so a 14:00 block with 500
                        // steps, plus the distance and kcal differences, is appended. When the
                        // blocks already reach the total, nothing is appended.
                        if(stepDiff.getStep() - stepCount>0){
                            //先修补，再添加当前时间的数据
                            int mergeStep = stepDiff.getStep() - stepCount;
                            int mergeDis = stepDiff.getDistance() - stepDistance;
                            int mergeCollect = stepDiff.getKcal() - stepCollect;
                            list1.add((byte)index);
                            list1.add((byte)0);
                            list1.add((byte)0);
                            list1.add((byte)6);
                            list1.add((byte)(mergeStep >> 8));
                            list1.add((byte)(mergeStep));
                            list1.add((byte)(mergeDis >> 8));
                            list1.add((byte)(mergeDis));
                            list1.add((byte)(mergeCollect >> 8));
                            list1.add((byte)(mergeCollect));
                        }
                        byte[] data1  = new byte[list1.size()];
                        int i = 0;
                        for(byte element : list1){
                            data1[i] = element;
                            i++;
                        }
                        // The rebuilt array replaces the record's data; the log line after it
                        // prints the original array, which now carries the current hour and minute
                        // in bytes 5 and 6.
                        entityToday.setData(data1);
                        Log.i(tag,"repaired data="+CHexConver.byte2HexStr(data));
                        // The current hour and minute are stored as the record's crc code, and the
                        // record is marked unsynced, so it is inserted again as a changed row.
                        entityToday.setCrcCode(newTime);
                        entityToday.setSync(false);
                        dbManager.getHealthDao().insert(entityToday);
                    }else{
                        // Unlike the empty-list path, this record's time bytes carry the current
                        // hour and minute.
                        ByteArrayOutputStream buf = new ByteArrayOutputStream();
                        try(DataOutputStream dos = new DataOutputStream(buf)){
                            dos.writeByte(type); //类型
                            dos.writeShort(year); // 年
                            dos.writeByte(month); // 月
                            dos.writeByte(day);// 日
                            dos.write(new byte[]{(byte) index,(byte) min});//时分
                            dos.writeByte(0x00);
                            dos.writeByte(60);
                            dos.write(new byte[2]);
                            dos.writeByte(index);//时
                            dos.writeByte(0);//分
                            dos.writeShort(6);//数据长度
                            dos.writeShort(stepDiff.getStep());
                            dos.writeShort(stepDiff.getDistance());
                            dos.writeShort(stepDiff.getKcal());

                        }catch (IOException e1){
                            e1.printStackTrace();
                        }
                        saveToDb(buf.toByteArray());
                    }
                    end();
                }else{
                    //没有总数据（步数=0），只保存同步到的历史数据
                    for(HealthEntity entity : healthEntities){
                        dbManager.getHealthDao().insert(entity);
                    }

                    end();
                }

            });
            return;
        }
        QueryFileTask.File file = list.get(0);
        readFileData(file, new SimpleTaskListener() {
            @Override
            public void onFinish() {
                JL_Log.w(tag, "-------------------list 移除文件----------------" + "type = " + type);
                list.remove(0);
                readFileInfoRecursion(list);
            }


            @Override
            public void onError(int code, String message) {
                JL_Log.w(tag, "-------------------获取文件列表失败----------- " + "-----code = " + code + "\tmsg = " + message);
                list.remove(0);
                readFileInfoRecursion(list);
            }
        });
    }

    private void readFileData(QueryFileTask.File file, SimpleTaskListener taskListener) {
        // Reads the whole file from offset 0 using the size reported by the query.
        ReadFileTask readFileTask = new ReadFileTask(mWatchManager, new ReadFileTask.Param(file.type, file.id, file.size, 0));
        readFileTask.setListener(new SimpleTaskListener() {

            @Override
            public void onError(int code, String message) {
                JL_Log.w(tag, "-------------------获取文件内容失败----------------" + "code = " + code + "\tmsg = " + message);
                taskListener.onError(code, message);
            }

            @Override
            public void onFinish() {
                JL_Log.w(tag, "-------------------获取文件内容成功---------- ----" + "type=" + type);
                byte[] data = readFileTask.getReadData();
                Log.i(tag,"file data="+CHexConver.byte2HexStr(data));
                // Parsed before the caller's listener runs, so healthEntities already includes
                // this file when the recursion continues.
                saveToTmp(data);
                taskListener.onFinish();
            }
        });
        readFileTask.start();
    }

    protected HealthEntity saveToDb(byte[] healthData) {
        // Returns null without inserting when no user is set; the caller does not check the
        // result.
        if (uid <= 0) {
            com.jieli.bluetooth_connect.util.JL_Log.w(tag, "-----------DeviceHealthDataSyncTask saveToDb-----------");
            return null;
        }
        com.jieli.bluetooth_connect.util.JL_Log.w(tag, "-----------DeviceHealthDataSyncTask saveToDb-----------" + type);
        // HealthEntity.from may return null; in that case nothing is inserted and null is
        // returned.
        HealthEntity healthEntity = HealthEntity.from(healthData);
        Log.i(tag,"save="+CHexConver.byte2HexStr(healthData));
        if (null != healthEntity) {
            healthEntity.setUid(uid);
            BluetoothDevice device = mWatchManager.getConnectedDevice();
            if (null != device) {
                healthEntity.setMacAddress(device.getAddress());
            }
            Calendar tempCalendar = Calendar.getInstance();
            tempCalendar.setTimeInMillis(healthEntity.getTime());
            tempCalendar.set(Calendar.MILLISECOND,0);
            healthEntity.setSync(false);
            TmApiManager.getInstance().getDbManager().getHealthDao().insert(healthEntity);
        }
        return healthEntity;
    }

    protected HealthEntity saveToTmp(byte[] healthData) {
        if (uid <= 0) {
            return null;
        }
        HealthEntity healthEntity = HealthEntity.from(healthData);
        if (null != healthEntity) {
            healthEntity.setUid(uid);
            BluetoothDevice device = mWatchManager.getConnectedDevice();
            if (null != device) {
                healthEntity.setMacAddress(device.getAddress());
            }
            healthEntity.setSync(false);
            healthEntities.add(healthEntity);
            Calendar calender=Calendar.getInstance();
            calender.setTimeInMillis(healthEntity.getTime());
            Calendar calendarNow = Calendar.getInstance();
            // Compares local year, month and day with the current date, so a record from today
            // replaces any earlier entityToday.
            if(calendarNow.get(Calendar.YEAR) == calender.get(Calendar.YEAR)
                    &&calendarNow.get(Calendar.MONTH) == calender.get(Calendar.MONTH)
                    &&calendarNow.get(Calendar.DAY_OF_MONTH) == calender.get(Calendar.DAY_OF_MONTH) ){
                entityToday = healthEntity;
            }
        }
        return healthEntity;
    }

    @Override
    public AbstractSyncTask newInstance() {
        DeviceSyncTask demoTask = new DeviceStepHealthDataSyncTask(finishListener);
        demoTask.setOnTaskStateListener(mOnTaskStateListener);
        return demoTask;
    }

    @Override
    public int getType() {
        // Gives 0x2009: type 9 in the low byte with 0x2000 set.
        return (type & 0xFF) | 0x2000;
    }
}
