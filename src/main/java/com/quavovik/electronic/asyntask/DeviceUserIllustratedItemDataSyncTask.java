/*
 * Fetches the user's pictorial book items from the game API page by page, saves them to the local
 * database, then writes them to the device, and ends the task once the device answers. start()
 * marks the task started and hands run() to a ThreadUtils worker. run() reads the uid and ends at
 * once when it is not positive. All pages collect into one list that the nested callbacks share,
 * so saving happens only after the last page arrives and the device write only after saving.
 * saveToLocal reads the uid field that run() sets, so it depends on run() having set it first.
 */
package com.quavovik.electronic.asyntask;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.data.dao.UserIllustratedItemDao;
import com.quavovik.electronic.api.data.entity.IllustratedEntity;
import com.quavovik.electronic.api.data.entity.UserIllustratedItemEntity;
import com.quavovik.electronic.api.game.PictorialBook;
import com.quavovik.electronic.api.game.PictorialBookItem;
import com.quavovik.electronic.api.game.UserPictorialBookItem;
import com.quavovik.electronic.api.game.UserPictorialBookItemPaged;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * 设备同步网络图鉴部件数据
 *
 */
public class DeviceUserIllustratedItemDataSyncTask extends AbstractSyncTask implements Runnable {
    /**
     * Set at the start of run() and read again by saveToLocal to query this user's stored rows and
     * to tag new ones.
     */
    private Long uid;

    public DeviceUserIllustratedItemDataSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
    }

    /**
     * Creates a fresh task that keeps the finish listener and the task-state listener; uid is not
     * carried over because run() reads it again.
     */
    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask task = new DeviceUserIllustratedItemDataSyncTask(finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    @Override
    public void run() {
        // Read fresh on every run, so a task made by newInstance uses the user current at that
        // time.
        uid = TmApiManager.getInstance().getUid();
        if (uid <= 0) {
            this.end();
            return;
        }
        List<IllustratedEntity> list = TmApiManager.getInstance().getDbManager().getIllustratedDao().selectIllustratedListByUid(uid);
        List<IllustratedEntity> filterList = new ArrayList<>();
        for (IllustratedEntity entity : list){
            Long currentTime = Calendar.getInstance().getTimeInMillis();
            if (entity.getStartTime() <= currentTime && entity.getEndTime() >= currentTime){
                filterList.add(entity);
            }
        }

        List<UserPictorialBookItem> userPictorialBookItemList = new ArrayList<>();

        // Paging starts at page 1, and this callback fires only after the last page's rows are in
        // userPictorialBookItemList, so the list is complete when it is saved and written.
        onLoopReadIllustratedItem(1,userPictorialBookItemList,new RequestCallBack<Boolean>()
        {
            @Override
            public void onResponse(Boolean response)
            {
                //把读取到的最新数据更新到本地数据库
                saveToLocal(userPictorialBookItemList);
                //将读取到的数据写入到设备
                onLoopWriteUserPictorialBookItem(userPictorialBookItemList, new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean response) {
                        // end() runs once the device write callback has returned.
                        end();
                    }
                });
            }
        });
    }

    /**
     * super.start() returns before run() is handed to the worker, so the base class's start has
     * finished before run() can call end().
     */
    @Override
    public synchronized void start() {
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    /**
     * 分页拉取网络数据
     */
    private void onLoopReadIllustratedItem(int pNo,List<UserPictorialBookItem> userPictorialBookItemList,RequestCallBack<Boolean> callBack)
    {
        // Requests one page; the next page is requested only from inside this callback, so pages
        // are fetched one at a time and in order. If the API never calls back, neither
        // callBack.onResponse nor end() is reached.
        TmApiManager.getInstance().getGameApiManager().readUserPictorialBookItem(pNo, new RequestCallBack<UserPictorialBookItemPaged>()
        {
            @Override
            public void onResponse(UserPictorialBookItemPaged pictorialBookPaged) {
                Log.i(getClass().getSimpleName(),"UserPictorialBookItem data "+pictorialBookPaged);
                // Paging continues while getTotal() is greater than pNo. The response that fails
                // this test finishes paging after its rows are added. For example, with total 3,
                // the rows of pages 1, 2 and 3 are kept and the page 3 response also completes
                // the callback.
                if (pictorialBookPaged.getTotal() > pNo)
                {
                    userPictorialBookItemList.addAll(pictorialBookPaged.getRows());
                    onLoopReadIllustratedItem(pNo + 1,userPictorialBookItemList,callBack);
                }
                else
                {
                    userPictorialBookItemList.addAll(pictorialBookPaged.getRows());
                    callBack.onResponse(true);
                }
            }
        });
    }

    /**
     * 数据写入到设备
     */
    private void onLoopWriteUserPictorialBookItem(List<UserPictorialBookItem> userPictorialBookItemList,RequestCallBack<Boolean> callBack)
    {
        // All items go to the device in one call, and the device's status is passed on unchanged;
        // an empty list skips the device and reports true at once.
        if (userPictorialBookItemList.size()>0) {
            TmApiManager.getInstance().getGameApiManager().writeUserPictorialBookItem(userPictorialBookItemList, new RequestCallBack<Boolean>(){
                @Override
                public void onResponse(Boolean status) {
                    callBack.onResponse(status);
                }
            });
        }
        else
        {
            callBack.onResponse(true);
        }
    }

    /**
     * Merges fetched items into this user's stored rows by itemId, scanning the stored list once
     * per fetched item. A match keeps its stored uuid and has its fields overwritten; an unmatched
     * item gets a new random uuid. Both paths mark the row unsynced and hand it to insert.
     * Example: stored ids {5} and fetched ids {5, 7} update the row for 5 and create a row for 7.
     */
    private void saveToLocal(List<UserPictorialBookItem> userPictorialBookItemList)
    {
        //查询已存储数据
        UserIllustratedItemDao userIllustratedItemDao = TmApiManager.getInstance().getDbManager().getUserIllustratedItemDao();
        List<UserIllustratedItemEntity> userIllustratedItemEntityList = userIllustratedItemDao.selectIllustratedListByUid(uid);
        // A null result from the DAO is treated as no stored rows, so every fetched item then
        // becomes a new row.
        if (userIllustratedItemEntityList==null){
            userIllustratedItemEntityList =  new ArrayList<>();
        }
        //已存图鉴数据是否存在本次拉取数据
        for (UserPictorialBookItem item : userPictorialBookItemList){
            UserIllustratedItemEntity itemEntity = null;
            for (UserIllustratedItemEntity comItemEntity : userIllustratedItemEntityList){
                // equals is called on the fetched item's id, so that id must not be null.
                if (item.getItemId().equals(comItemEntity.getItemId())) {
                    itemEntity = comItemEntity;
                    break;
                }
            }
            if (itemEntity != null){
                itemEntity.setUserId(uid);
                itemEntity.setItemId(item.getItemId());
                itemEntity.setDelFlag(item.getDelFlag());
                itemEntity.setTotal(item.getTotal());
                itemEntity.setSerialNo(item.getSerialNo());
                itemEntity.setSync(false);
                userIllustratedItemDao.insert(itemEntity);
                userIllustratedItemEntityList.add(itemEntity);
            }else{
                // A new row gets a random UUID string and otherwise the same field values as the
                // update path.
                itemEntity = new UserIllustratedItemEntity();
                itemEntity.setUuid(UUID.randomUUID().toString());
                itemEntity.setUserId(uid);
                itemEntity.setItemId(item.getItemId());
                itemEntity.setDelFlag(item.getDelFlag());
                itemEntity.setTotal(item.getTotal());
                itemEntity.setSerialNo(item.getSerialNo());
                itemEntity.setSync(false);
                userIllustratedItemDao.insert(itemEntity);
            }

        }
    }

    /**
     * Consumes illustratedEntityList from its front. Each round removes up to two entries and
     * calls writeIllustrated, then recurses from that call's callback until the list is empty, and
     * finally reports true to callBack. The caller's list is emptied as a side effect.
     */
    private void onLoopWriteFriendship(List<IllustratedEntity> illustratedEntityList,RequestCallBack<Boolean> callBack)
    {
        if (illustratedEntityList.size()>0) {
            List<PictorialBook> illustratedList = new ArrayList<>();
            IllustratedEntity illustratedEntity = illustratedEntityList.remove(0);
            PictorialBook writeGlobalPartsBookCmd = new PictorialBook();
            writeGlobalPartsBookCmd.setBookId(illustratedEntity.getIllustratedId());
            writeGlobalPartsBookCmd.setPath(illustratedEntity.getMark());
            writeGlobalPartsBookCmd.setEnabled(true);
            writeGlobalPartsBookCmd.setUtc((byte)8);
            writeGlobalPartsBookCmd.setStartTime(illustratedEntity.getStartTime());
            writeGlobalPartsBookCmd.setEndTime(illustratedEntity.getEndTime());
            if (!TextUtils.isEmpty(illustratedEntity.getIllustratedItems())){
                Gson gson = new GsonBuilder().create();
                Type type = new ArrayList<PictorialBookItem>().getClass();
                List<PictorialBookItem> items = gson.fromJson(illustratedEntity.getIllustratedItems(),type);
                List<Long> itemIdList = new ArrayList<>();
                for (PictorialBookItem temp : items){
                    itemIdList.add(temp.getItemId());
                }
            }

            if (illustratedEntityList.size()>0){
                IllustratedEntity illustratedEntity1 = illustratedEntityList.remove(0);
                PictorialBook  writeGlobalPartsBookCmd1 = new PictorialBook();
                writeGlobalPartsBookCmd1.setBookId(illustratedEntity1.getIllustratedId());
                writeGlobalPartsBookCmd1.setPath(illustratedEntity1.getMark());
                writeGlobalPartsBookCmd1.setEnabled(true);
                writeGlobalPartsBookCmd1.setUtc((byte)8);
                writeGlobalPartsBookCmd1.setStartTime(illustratedEntity1.getStartTime());
                writeGlobalPartsBookCmd1.setEndTime(illustratedEntity1.getEndTime());
                if (!TextUtils.isEmpty(illustratedEntity1.getIllustratedItems())){
                    Gson gson = new GsonBuilder().create();
                    Type type = new ArrayList<PictorialBookItem>().getClass();
                    List<PictorialBookItem> items = gson.fromJson(illustratedEntity1.getIllustratedItems(),type);
                    List<Long> itemIdList = new ArrayList<>();
                    for (PictorialBookItem temp : items){
                        itemIdList.add(temp.getItemId());
                    }
                }
            }
            TmApiManager.getInstance().getGameApiManager().writeIllustrated(illustratedList, new RequestCallBack<Boolean>(){
                @Override
                public void onResponse(Boolean status) {
                    onLoopWriteFriendship(illustratedEntityList,callBack);
                }
            });
        }
        else
        {
            callBack.onResponse(true);
        }
    }

    @Override
    public int getType() {
        return 8210;
    }
}
