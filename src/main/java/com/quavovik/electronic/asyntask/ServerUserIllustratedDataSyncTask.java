/*
 * Pulls the user's illustrated-item list from the game API page by page and stores each item in
 * the local database. When started, the task runs on a worker thread, checks network and uid, and
 * chains page requests into one list. On the last page or the first error it saves the list and
 * calls end(). Other methods read pictorial-book files of one type from the watch one by one and
 * parse their fixed binary layout into pictorialBookList. Further methods upload unsynced local
 * items, marking them synced on a 200 reply, and download health records for a time range into the
 * health table.
 */
package com.quavovik.electronic.asyntask;

import android.util.Base64;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.QueryFileTask;
import com.jieli.jl_rcsp.task.smallfile.ReadFileTask;
import com.jieli.jl_rcsp.util.CHexConver;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.data.dao.UserIllustratedItemDao;
import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.entity.UserIllustratedItemEntity;
import com.quavovik.electronic.api.game.PictorialBook;
import com.quavovik.electronic.api.net.NetWorkStateModel;
import com.quavovik.electronic.api.net.NetworkStateManager;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;
import com.quavovik.electronic.http.ResponseObserver;
import com.quavovik.electronic.http.ResponsePagedBase;
import com.quavovik.electronic.http.bean.HealthData;
import com.quavovik.electronic.http.bean.UserIllustrated;
import com.quavovik.electronic.http.bean.UserIllustratedItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * 服务器同步本地用户图鉴数据任务
 */
public class ServerUserIllustratedDataSyncTask extends AbstractSyncTask implements Runnable {
    /**
     * Set in run() and used as the user key for every database lookup and insert below.
     */
    private Long uid;
    /**
     * readFileData appends to this list as each device file parses successfully; failed files add
     * nothing.
     */
    private final List<PictorialBook> pictorialBookList = new ArrayList<>();
    // device file type of the pictorial book records
    protected final byte type = 14;
    /**
     * The shared watch connection used by both the file-list query and the per-file reads.
     */
    private final WatchManager mWatchManager;
    public ServerUserIllustratedDataSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
        mWatchManager = WatchManager.getInstance();
    }

    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask task = new ServerUserIllustratedDataSyncTask(finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    @Override
    public void run() {
        try {
            JL_Log.i(tag,"-------------------ServerUserIllustratedDataSyncTask-------------------------------");
            NetWorkStateModel netWorkStateModel = NetworkStateManager.getInstance().getNetWorkStateModel();
            if (netWorkStateModel == null || !netWorkStateModel.isAvailable()) {
                end();
                return;
            }
            uid = WatchApplication.getAppViewModel().getUid();
            // As in the pet task, a null uid throws on unboxing and the catch ends the task.
            if( uid > 0 ){
                syncServerToLocalData();
            }else {
                JL_Log.i(tag,"-------------------开始 ServerUserIllustratedDataSyncTask 失败 uid is empty-------------------------------");
                end();
            }
        } catch (Exception e) {
            e.printStackTrace();
            end();
        }
    }
    @Override
    public synchronized void start() {
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    @Override
    public int getType() {
        return 0x1007;
    }

    /**
     * 同步服务器数据到本地
     * @throws IOException
     */
    private void syncServerToLocalData() throws IOException {
        JL_Log.i(tag,"-------------------同步图鉴数据到本地-------------------------------");
        Calendar calendar = Calendar.getInstance();
        List<UserIllustrated> illustratedList = new ArrayList<>();
        // Paging starts at page 1. The callback fires once, after the final page or the first
        // failed page, then the collected rows are saved and the task ends.
        onLoopSyncServerToLocalData( 1, illustratedList, new RequestCallBack<Boolean>() {
            @Override
            public void onResponse(Boolean aBoolean) {
                saveToLocal( illustratedList );
                JL_Log.i(ServerUserIllustratedDataSyncTask.this.tag,"-------------------ServerUserIllustratedDataSyncTask save loacl-------------------------------" + String.valueOf( illustratedList ));
                end();
            }
        });

    }

    private void onLoopSyncServerToLocalData(int pageIndex, List<UserIllustrated> userIllustratedList,RequestCallBack<Boolean> serverUserIllustratedDataSyncTaskRequestCallBack) {
        // The page size of 10 must match the pageIndex*10 test below, or pages would be skipped or
        // fetched again.
        Disposable disposable = ServiceApiManager.getInstance().createGameApi().getMyIllustratedList( 10 , pageIndex).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(base -> {
                        userIllustratedList.addAll( base.getRows() );
                        // With a total of 25, page 1 (10 < 25) and page 2 (20 < 25) each fetch the
                        // next page; after page 3, 30 ≥ 25 stops. A total of 0 stops after the
                        // first page.
                        if( base.getTotal() > pageIndex*10){
                            onLoopSyncServerToLocalData( pageIndex+1, userIllustratedList,serverUserIllustratedDataSyncTaskRequestCallBack);
                        }else {
                            serverUserIllustratedDataSyncTaskRequestCallBack.onResponse(true);
                        }
                    },
                    throwable -> {
                        // An error ends paging like success, so rows from earlier pages are still
                        // saved.
                        serverUserIllustratedDataSyncTaskRequestCallBack.onResponse(true);
                    });

        WatchApplication.getAppViewModel().addDisposable(disposable);
    }

    /**
     * Each item is matched by uid and item id. A new match gets a random UUID, total 1, the
     * current time, delFlag 0 and sync true. An existing row only gets sync true and the server
     * id, keeping its local total and time. Both branches write through insert.
     */
    private void saveToLocal( List<UserIllustrated> userIllustratedList ) {
        UserIllustratedItemDao userIllustratedItemDao = TmApiManager.getInstance().getDbManager().getUserIllustratedItemDao();
        for( UserIllustrated userIllustrated : userIllustratedList){
                for( UserIllustratedItem item : userIllustrated.getUserIllustratedItems() ){
                    UserIllustratedItemEntity userIllustratedItemEntity = userIllustratedItemDao.findUserIllustratedItemById(uid,item.getItemId());

                    if( userIllustratedItemEntity == null){
                        userIllustratedItemEntity = new UserIllustratedItemEntity();
                        userIllustratedItemEntity.setUuid(UUID.randomUUID().toString());
                        userIllustratedItemEntity.setId(item.getId());
                        userIllustratedItemEntity.setSync(true);
                        userIllustratedItemEntity.setTotal(1);
                        userIllustratedItemEntity.setTime(System.currentTimeMillis());
                        userIllustratedItemEntity.setItemId(item.getItemId());
                        userIllustratedItemEntity.setDelFlag(0);
                        userIllustratedItemEntity.setUserId(uid);
                        userIllustratedItemDao.insert( userIllustratedItemEntity );
                    }else {
                        userIllustratedItemEntity.setSync(true);
                        userIllustratedItemEntity.setId(item.getId());
                        userIllustratedItemDao.insert( userIllustratedItemEntity );
                    }
                }
        }
    }

    private void listFile(RequestCallBack<Boolean> callBack) {
        // Asks the watch for the file list of the configured type.
        QueryFileTask task = new QueryFileTask(mWatchManager, new QueryFileTask.Param(type));
        JL_Log.i(tag, "-------------------获取文件列表开始-------" + "type=" + type + "," + this.getClass().getSimpleName());
        task.setListener(new SimpleTaskListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                List<QueryFileTask.File> files = task.getFiles();
                JL_Log.i(ServerUserIllustratedDataSyncTask.this.tag, "-------------------获取图鉴文件列表成功-------" + "type=" + type + ",file size=" + files.size() + "," + this.getClass().getSimpleName());
                // The query result is reversed in place, so reading starts from the last entry the
                // device returned.
                Collections.reverse(files);

                // 不联网
                readFileInfoRecursion( files, callBack);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                JL_Log.w(ServerUserIllustratedDataSyncTask.this.tag, "-------------------获取图鉴记录列表失败------------------------------");
                // A failed query completes the callback the same way as an empty list.
                if( callBack != null){
                    callBack.onResponse( true );
                }
            }
        });
        task.start();
    }

    /**
     * Reads files one at a time, removing the head on both success and error, so one bad file does
     * not stop the rest. The callback fires once the list is empty. The caller's list is emptied
     * by this process.
     */
    private void readFileInfoRecursion(List<QueryFileTask.File> files, RequestCallBack<Boolean> callBack) {
        if (files.size() < 1) {
            if( callBack != null){
                callBack.onResponse( true );
            }
            return;
        }
        readFileData(files.get(0), new SimpleTaskListener() {
            @Override
            public void onFinish() {
                files.remove(0);
                readFileInfoRecursion(files, callBack);
            }

            @Override
            public void onError(int code, String message) {
                JL_Log.w(ServerUserIllustratedDataSyncTask.this.tag, "-------------------获取图鉴记录失败----------- -----" + "code = " + code + "\t" + "msg = " + message);
                files.remove(0);
                readFileInfoRecursion(files, callBack);
            }
        });
    }

    private void readFileData(QueryFileTask.File file, SimpleTaskListener simpleTaskListener) {
        // Reads the whole file from offset 0, using the id and size reported by the query.
        ReadFileTask readFileTask = new ReadFileTask(mWatchManager, new ReadFileTask.Param(file.type, file.id, file.size, 0));
        readFileTask.setListener(new SimpleTaskListener() {
            @Override
            public void onError(int code, String message) {
                JL_Log.w(ServerUserIllustratedDataSyncTask.this.tag, "-------------------获取文件内容失败----------- -----" + "code = " + code + "\t" + "msg = " + message);
                simpleTaskListener.onError(code, message);
            }

            @Override
            public void onFinish() {
                JL_Log.w(ServerUserIllustratedDataSyncTask.this.tag, "-------------------获取文件内容成功---------- ----   ");
                byte[] readData = readFileTask.getReadData();
                Log.i(ServerUserIllustratedDataSyncTask.this.tag,"file data=" + CHexConver.byte2HexStr(readData));
                PictorialBook pictorialBook = parse( readData );
                Log.i(ServerUserIllustratedDataSyncTask.this.tag,"is null=" + pictorialBook + ",file data=" + CHexConver.byte2HexStr(readData));
                // Files that fail to parse are skipped, but the listener is still told to continue
                // with the next file.
                if( pictorialBook != null ) {
                    pictorialBook.setFileId( file.id);
                    pictorialBookList.add(pictorialBook);
                }
                simpleTaskListener.onFinish();
            }
        });
        readFileTask.start();
    }

    protected boolean isInLocal( byte[] data){

        return false;
    }

    protected PictorialBook saveToDb(byte[] data)  {
        // Returns null when no user is signed in or the first byte is not the expected type;
        // otherwise it returns the parse result.
        if( TmApiManager.getInstance().getUid() <= 0){
            com.jieli.bluetooth_connect.util.JL_Log.w(tag,"-----------DeviceHealthDataSyncTask saveToDb  uid isEmpty-----------");
            return null;
        }

        if (data[0] == type) {
            try {
                return parse(data);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Layout: byte 0 is the type and bytes 1–2 a big-endian length. Byte 3 is skipped, and the
     * payload is bytes 4 up to that length. With data[1]=0x00 and data[2]=0x50 the length is 80,
     * so 76 bytes are copied from data[4]. Any exception during decoding is caught and yields
     * null.
     */
    private PictorialBook parse( byte[] data) {
        Log.d(tag,"data=" + CHexConver.byte2HexStr(data));
        if (data[0] == type) {
            try {
                // record length from the header bytes
                int legnth = ( (data[1] & 0xFF) << 8 ) | ( data[2] & 0xFF );
                Log.d(tag,"legnth=" + legnth + "data=" + CHexConver.byte2HexStr(data));
                // A length under 4 or beyond the array throws here, which the catch turns into
                // null.
                byte[] newData = new byte[ legnth - 4];
                System.arraycopy(data, 4, newData, 0, newData.length);
                PictorialBook pictorialBook = new PictorialBook();
                //处理复杂数据
                ByteBuffer byteBuffer = ByteBuffer.wrap(newData);
                //byte数据位置
                int ori_position = byteBuffer.position();

                // bookId
                long bookId = 0;
                byteBuffer.position( ori_position);
                // A book id is read only when at least 8 bytes remain; otherwise it stays 0.
                if (byteBuffer.remaining() > 8 - 1) {
                    bookId = byteBuffer.getLong();
                }

                //path-name
                byte[] pathName = new byte[byteBuffer.remaining() > 1 ? byteBuffer.getShort() : 0];
                for (int i = 0; i < pathName.length; i++) {
                    pathName[i] = byteBuffer.get();
                }

                //填补path-name空白
                for (int i = 20 - pathName.length; i > 0; i--) {
                    byteBuffer.get();
                }

                //收藏
                byte collection = 0x00;
                // The condition means at least one byte remains.
                if (byteBuffer.remaining() > 1 - 1) {
                    collection = byteBuffer.get();
                }

                //开始日期
                long startTime = byteBuffer.getLong();
                //结束日期
                long endTime = byteBuffer.getLong();
                // 1字节-----UTC
                byte UTC = byteBuffer.get();

                //活动物品序号

                // 2字节---活动物品id长度
                int idArraySize = byteBuffer.getShort();

                List<Long> idArrayList = new ArrayList<>();
                //提取收藏物品id
                for (int i = 0; i < idArraySize; i++) {
                    long data1 = byteBuffer.getLong();
                    // Zero or negative ids are treated as empty slots and dropped.
                    if (data1 > 0) {
                        idArrayList.add(data1);
                    }
                }

                //填补物品id空白
                for (int i = 6 - idArraySize; i > 0; i--) {
                    byteBuffer.getLong();
                }

                //保留字01
                byte reserved01 = byteBuffer.get();
                //保留字02
                byte reserved02 = byteBuffer.get();
                //保留字03
                byte reserved03 = byteBuffer.get();
                //保留字04
                byte reserved04 = byteBuffer.get();

                //---------标题长度
                short titleLength = byteBuffer.getShort();
                byte[] titleByte = new byte[titleLength];
                for (int i = 0; i < titleByte.length; i++) {
                    titleByte[i] = byteBuffer.get();
                }

                pictorialBook.setBookId( bookId );
                pictorialBook.setPath( new String( pathName,"UTF-8") );
                // The byte is signed, so values 0x80–0xFF count as not collected, just like 0.
                pictorialBook.setEnabled( collection> 0 );
                pictorialBook.setStartTime( startTime );
                pictorialBook.setEndTime( endTime );
                pictorialBook.setUtc( UTC );
                pictorialBook.setItemArray( idArrayList );
                pictorialBook.setRecived01( reserved01 );
                pictorialBook.setRecived02( reserved02 );
                pictorialBook.setRecived03( reserved03 );
                pictorialBook.setRecived04( reserved04 );
                // Both path and title bytes are decoded as UTF-8.
                pictorialBook.setTitle( new String( titleByte,"UTF-8") );

                return pictorialBook;
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Keeps only records whose user id matches uid. Each record's data is Base64-decoded into a
     * HealthEntity, marked synced and inserted; records that decode to null are skipped. A non-200
     * code only logs the message.
     */
    private void syncServerToLocalDataByRange(long startTime, long endTime) throws IOException {
        ServiceApiManager.getInstance().createWatchApi().getHealthDataList(startTime, endTime).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ResponseObserver<ResponsePagedBase<List<HealthData>>>() {
                    @Override
                    public void onSuccess(ResponsePagedBase<List<HealthData>> listResponsePagedBase) {
                        if (listResponsePagedBase.getCode() != 200) {
                            JL_Log.w(ServerUserIllustratedDataSyncTask.this.tag,"下载服务器健康数据失败 -->" + listResponsePagedBase.getMsg());
                        } else {
                            if (listResponsePagedBase.getRows() != null) {
                                for (HealthData healthData : listResponsePagedBase.getRows()) {
                                    if (!healthData.getUserId().equals(uid)) {//非当前APP用户的数据，跳过
                                        JL_Log.w(ServerUserIllustratedDataSyncTask.this.tag,"异常uid  ------>" + healthData.getUserId() + "\tuid=" + uid);
                                        continue;
                                    }
                                    HealthEntity entity = HealthEntity.from(Base64.decode(healthData.getData(), Base64.DEFAULT));
                                    if (entity == null) continue;
                                    entity.setSync(true);
                                    entity.setUid(uid);
                                    JL_Log.d(ServerUserIllustratedDataSyncTask.this.tag, entity.toString());
                                    TmApiManager.getInstance().getDbManager().getHealthDao().insert(entity);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 同步本地数据到服务器
     * @throws IOException
     */
    private void syncLocalDataToDevice() throws IOException {
        JL_Log.i(tag,"-------------------同步本地用户图鉴数据到服务器-------------------------------");
        UserIllustratedItemDao userDao = TmApiManager.getInstance().getDbManager().getUserIllustratedItemDao();
        // Selects this user's rows still flagged unsynced. A null or empty result means there is
        // nothing to upload.
        List<UserIllustratedItemEntity> userIllustratedItemEntityList = userDao.findBySync( uid,false);
        if (userIllustratedItemEntityList == null || userIllustratedItemEntityList.size() < 1) {
            JL_Log.d(tag,"所有用户图鉴数据已上报到服务器");
            return;
        }
        List<UserIllustratedItem>  params = new ArrayList<>();
        for (UserIllustratedItemEntity entity : userIllustratedItemEntityList) {
           UserIllustratedItem item = new UserIllustratedItem();
           item.setItemId( entity.getItemId() );
           // Every item is sent with a total of 1, whatever count the local row holds.
           item.setTotal( 1 );
           params.add( item );
        }
        Log.i(tag,"params=" + new GsonBuilder().create().toJson( params ));
        Disposable disposable = ServiceApiManager.getInstance().createGameApi().addListIllustratedItem( params ).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(base -> {
                            // Only a 200 response marks the uploaded rows synced. Otherwise they
                            // stay unsynced and are picked up again on a later run.
                            if (base.getCode() != 200) return;
                            for (UserIllustratedItemEntity entity : userIllustratedItemEntityList) {
                                entity.setSync(true);
                                // The same entity objects that were sent are written back with the
                                // sync flag set, through insert.
                                TmApiManager.getInstance().getDbManager().getUserIllustratedItemDao().insert(entity);
                            }
                        },
                        throwable -> {
                        });
        WatchApplication.getAppViewModel().addDisposable(disposable);
    }
}
