/*
 * Handles one friend packet on a ThreadUtils worker. For a lift packet, the user's own profile
 * from the local database is sent as JSON to the friend's id through MqttClientManager and also
 * posted on EventBus as a PushLiftEvent. For an add packet, a friend row is inserted only when no
 * row with that friend id exists, and a ServerPushFriendDataSyncTask is then queued. Both branches
 * can run for the same packet; exceptions are logged and end() still runs. parse() decodes a
 * fixed-layout byte record into a GameFriend.
 */
package com.quavovik.electronic.asyntask;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jieli.jl_rcsp.util.CHexConver;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.dao.FriendDao;
import com.quavovik.electronic.api.data.entity.FriendEntity;
import com.quavovik.electronic.api.data.entity.UserEntity;
import com.quavovik.electronic.api.game.GameFriend;
import com.quavovik.electronic.api.packet.PacketFriend;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.service.MqttClientManager;
import com.quavovik.electronic.ui.model.event.PushLiftEvent;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 加好友和连线好友信息
 *
 */
public class GameFriendLocalDataSyncTask extends AbstractSyncTask  implements Runnable {

    private Long uid;
    private final byte type ;
    private final PacketFriend gameFriend;
    private final WatchManager mWatchManager;
    private List<GameFriend> localFriendList =  new ArrayList<>();
    public GameFriendLocalDataSyncTask(PacketFriend gameFriend,SyncTaskFinishListener finishListener) {
        super(finishListener);
        type = 12;
        this.gameFriend = gameFriend;
        mWatchManager =  WatchManager.getInstance();
    }

    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask task = new GameFriendLocalDataSyncTask(gameFriend,finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    @Override
    public void run() {

        uid = TmApiManager.getInstance().getUid();
        if (uid <= 0) {
            this.end();
            return;
        }

        try {
            //连线好友：把自己的信息发送给对方
            if (gameFriend.isLift()) {
                Log.i(tag,"lift friend ="+gameFriend);
                final Gson gson = new GsonBuilder().setLenient().create();
                // When there is no stored user row, nothing is sent or posted.
                UserEntity userEntity = TmApiManager.getInstance().getDbManager().getUserDao().getUserById(uid);
                if (userEntity != null) {
                    GameFriend self = new GameFriend();
                    self.setFriendId(userEntity.getUid());
                    // When the stored theme id is null, self keeps the themeId that a new
                    // GameFriend starts with.
                    if (userEntity.getThemeId() != null) {
                        self.setThemeId(userEntity.getThemeId().toString());
                    }
                    self.setLift(true);
                    self.setAdd(false);
                    // The stored MAC address must be non-null; its spaces become colons, so "AA BB
                    // CC" becomes "AA:BB:CC".
                    self.setMacAddress(userEntity.getMacAddress().replace(" ", ":"));
                    self.setLevel(userEntity.getLevel());
                    self.setGamerId(userEntity.getGamerId());
                    self.setName(userEntity.getNickname());
                    // The same JSON of self goes to the friend's id, written as a decimal string,
                    // both through MqttClientManager and in the event.
                    MqttClientManager.getInstance().sendLeftMessage(gson.toJson(self), Long.toString(gameFriend.getFriendId()));
                    EventBus.getDefault().post(new PushLiftEvent(Long.toString(gameFriend.getFriendId()), gson.toJson(self)));
                }
            }

            if (gameFriend.isAdd()) {
                //添加好友 start *************************************************
                //如果已存在好友 不保存
                FriendDao friendDao = TmApiManager.getInstance().getDbManager().getFriendDao();
                // Duplicates are checked by friend id only; an existing friend is left unchanged
                // and no server push is queued.
                FriendEntity exist = friendDao.getFriendById(gameFriend.getFriendId());
                Log.i(tag,"exist="+exist+",data="+gameFriend);
                if (exist == null) {
                    FriendEntity friendEntity = new FriendEntity();
                    friendEntity.setUuid(UUID.randomUUID().toString());
                    friendEntity.setGamerId(gameFriend.getGamerId());
                    friendEntity.setNickname(gameFriend.getName());
                    friendEntity.setFriendId(gameFriend.getFriendId());
                    friendEntity.setLift(gameFriend.isLift());
                    // Here the packet's MAC address is a byte array; the spaces in the byte2HexStr
                    // output are replaced by colons, which is the same format parse() produces.
                    friendEntity.setMacAddress(CHexConver.byte2HexStr(gameFriend.getMacAddress()).replace(" ", ":"));
                    friendEntity.setUserId(uid);
                    friendEntity.setSync(false);
                    // The row is stored with sync false, and the push task queued next gets
                    // SyncTaskManager as its finish listener.
                    friendDao.insert(friendEntity);
                    //同步本地好友数据至服务器
                    SyncTaskManager.getInstance().addTask(new ServerPushFriendDataSyncTask(SyncTaskManager.getInstance()));
                }
                //添加好友 end *************************************************
            }

        }catch (Exception e){
            // Errors from either branch are logged together with the packet and not rethrown, so
            // end() below still runs.
            Log.e(tag, "friend data sync failed, friend=" + gameFriend, e);

        }

        this.end();
    }

    @Override
    public synchronized void start() {
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    /**
     * Unboxes each Byte into a new array of the same length; an empty list gives an empty array.
     */
    private byte[] convertToByteArray(List<Byte> byteList)
    {
        int byteListSize = byteList.size();
        byte[] idArray = new byte[byteListSize];
        for (int i = 0; i < byteListSize; i++) {
            idArray[i] = byteList.get(i);
        }
        return idArray;
    }

    /**
     * Reads a big-endian record with these fields in order: 40 name bytes, 6 MAC bytes, a lift
     * byte, an add byte, a 4-byte level, 40 gamer id bytes, 40 theme id bytes and an 8-byte user
     * id, 140 bytes in all. Each field after the name is read only if enough bytes remain, and
     * otherwise keeps a default: zero MAC, false, 0, empty string or 0L. Input that is null or
     * shorter than 40 bytes throws inside the try, and the method returns null.
     */
    protected GameFriend parse(byte[] data) {
        try{
            ByteBuffer buf = ByteBuffer.wrap(data);
            List<Byte> nameBytes = new ArrayList<>();
            for (int i=0;i<40;i++){
                byte name = buf.get();
                // Zero bytes are dropped wherever they appear, so "Ann" followed by 37 zero bytes
                // decodes to "Ann".
                if (name != 0) {
                    nameBytes.add(name);
                }
            }
            byte[] macAddress = new byte[6];
            // remaining() > 5 means all six bytes are present; with fewer, the MAC stays all
            // zeros.
            if (buf.remaining() > 5) {
                for (int i=0;i<6;i++){
                    macAddress[i] = buf.get();
                }
            }
            // The && skips buf.get() when nothing remains. The byte is signed, so values 0x80 to
            // 0xFF read as negative and give false.
            boolean lift = (buf.remaining() > 0) && (buf.get() > 0);
            boolean add = (buf.remaining() > 0) && (buf.get() > 0);
            int level = (buf.remaining() > 3) ? buf.getInt() : 0;
            List<Byte> deviceIdBytes = new ArrayList<>();
            if (buf.remaining() > 39) {
                for (int i=0;i<40;i++){
                    byte name = buf.get();
                    if (name != 0) {
                        deviceIdBytes.add(name);
                    }
                }
            }

            List<Byte> themeIdBytes = new ArrayList<>();
            if (buf.remaining() > 39) {
                for (int i=0;i<40;i++){
                    byte name = buf.get();
                    if (name != 0) {
                        themeIdBytes.add(name);
                    }
                }
            }

            Long userId =0L;
            if (buf.remaining() > 7) {
                userId = buf.getLong();
            }

            GameFriend gameFriend = new GameFriend();
            Log.i(tag,"name="+ CHexConver.byte2HexStr(convertToByteArray(nameBytes))+new String (convertToByteArray(nameBytes),"UTF-8"));
            gameFriend.setGamerId(new String(convertToByteArray(deviceIdBytes),"UTF-8"));
            gameFriend.setName(new String(convertToByteArray(nameBytes),"UTF-8"));
            gameFriend.setLevel(level);
            gameFriend.setLift(lift);
            gameFriend.setAdd(add);
            gameFriend.setMacAddress(CHexConver.byte2HexStr(macAddress).replace(" ",":"));
            gameFriend.setThemeId(new String(convertToByteArray(themeIdBytes),"UTF-8"));
            gameFriend.setFriendId(userId);
            return gameFriend;

        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getType() {
        return 4104;
    }
}
