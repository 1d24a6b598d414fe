/*
 * Reads the pet and player state from the watch and writes it into the local pet record for the
 * current user. start() runs run() through ThreadUtils.execute. run() then chains four single
 * reads through waitAll, in the fixed order mood, pet level, gamer id and name, then gamer level
 * and max level. Each read begins only inside the previous one's callback, and all of them fill
 * the same UserEntity. After the fourth read, the theme id is read, and the pet row keyed by the
 * uid is updated or created before end() is called. The user's sportTarget field serves as a step
 * counter: it is reset to 0 and raised by one on each completed read.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.util.Log;

import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.data.dao.PetDao;
import com.quavovik.electronic.api.data.entity.PetEntity;
import com.quavovik.electronic.api.data.entity.UserEntity;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.game.GameInfo;
import com.quavovik.electronic.api.game.GameLevel;
import com.quavovik.electronic.api.packet.PacketLevel;
import com.quavovik.electronic.api.packet.PacketMood;
import com.quavovik.electronic.api.packet.PacketThemeId;
import com.quavovik.electronic.api.thread.ThreadUtils;

import java.util.UUID;

public class DeviceReadGameDataSyncTask extends AbstractSyncTask implements Runnable {
    /**
     * Used only by loopReadAction. waitAll fetches the game API manager from TmApiManager on each
     * call instead.
     */
    private final GameApiManager mGameApiManager;

    public DeviceReadGameDataSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
        mGameApiManager = GameApiManager.getInstance();
    }

    @Override
    public void run() {
        final Long uid = TmApiManager.getInstance().getUid();
        Log.i(tag, "uid=" + uid);
        // Without a positive uid, no device read is made and the task ends at once.
        if (uid > 0) {
            UserEntity user = TmApiManager.getInstance().getDbManager().getUserDao().getUserById(uid);
            if (user == null) {
                user = new UserEntity();
            }
            // Resetting the counter means it reads 4 after the chain, because every step adds 1
            // even when its response is null.
            user.setSportTarget(0);
            user.setUid(uid);
            // Step 0 (mood) must complete before step 1 is requested. The same user object, filled
            // step by step, is passed down each level of the nesting.
            waitAll(0, user, new RequestCallBack<UserEntity>() {
                @Override
                public void onResponse(final UserEntity user) {
                    waitAll(1, user, new RequestCallBack<UserEntity>() {
                        @Override
                        public void onResponse(final UserEntity user) {
                            waitAll(2, user, new RequestCallBack<UserEntity>() {
                                @Override
                                public void onResponse(final UserEntity user) {
                                    waitAll(3, user, new RequestCallBack<UserEntity>() {
                                        @Override
                                        public void onResponse(final UserEntity user) {
                                            // The theme id is requested only after all four player
                                            // reads have answered.
                                            TmApiManager.getInstance().getGameApiManager().readThemeId(new RequestCallBack<PacketThemeId>() {
                                                @Override
                                                public void onResponse(PacketThemeId response) {
                                                    Log.i(tag, "update pet");
                                                    PetDao dao = TmApiManager.getInstance().getDbManager().getPetDao();
                                                    // The pet row is looked up with the uid as its id.
                                                    PetEntity pet = dao.getPetById(uid);
                                                    Log.i(tag, "update pet" + pet);
                                                    if (pet != null) {
                                                        if (response != null) {
                                                            // The theme id string must be a decimal number,
                                                            // because Long.parseLong throws on anything else. A
                                                            // null response keeps the stored theme.
                                                            pet.setThemeId(Long.parseLong(response.getThemeId()));
                                                        }
                                                        pet.setEmotion(user.getMood());
                                                        if (user.getPetLevel() != null) {
                                                            // The level is stored as text, so a pet level of 5
                                                            // becomes "5". A null level keeps the old mark.
                                                            pet.setLevelMark(Integer.toString(user.getPetLevel()));
                                                        }
                                                        if (TmApiManager.getInstance().getWatchManager().isConnected()) {
                                                            // The MAC address is refreshed only while a device
                                                            // is connected, and otherwise keeps its previous
                                                            // value.
                                                            pet.setMacAddress(TmApiManager.getInstance().getWatchManager().getConnectedDevice().getAddress());
                                                        }
                                                        // The existing row is written back through insert.
                                                        dao.insert(pet);

                                                    } else {
                                                        // With no row for this uid, a new pet is built with
                                                        // a random UUID and the same fields, and then added
                                                        // through addPet.
                                                        PetEntity entity = new PetEntity();
                                                        entity.setUuid(UUID.randomUUID().toString());
                                                        entity.setUserId(uid);
                                                        if (response != null) {
                                                            entity.setThemeId(Long.parseLong(response.getThemeId()));
                                                        }
                                                        entity.setEmotion(user.getMood());
                                                        if (user.getPetLevel() != null) {
                                                            entity.setLevelMark(Integer.toString(user.getPetLevel()));
                                                        }
                                                        if (TmApiManager.getInstance().getWatchManager().isConnected()) {
                                                            entity.setMacAddress(TmApiManager.getInstance().getWatchManager().getConnectedDevice().getAddress());
                                                        }
                                                        dao.addPet(entity);
                                                    }
                                                    // end() is reached only inside the theme-id
                                                    // callback. If any of the five device reads never
                                                    // calls back, the task does not end.
                                                    end();
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    });
                }
            });

        } else {
            Log.i(tag, "uid is null");
            end();
        }

    }

    /**
     * Runs the read steps from action down to 0, each in the previous one's callback, and calls
     * callBack at -1. For example, action 3 reads gamer level, gamer id, pet level and mood, and
     * then responds with sportTarget raised by 4. An action above 3 matches no branch, so callBack
     * is never invoked.
     */
    private void loopReadAction(int action, final UserEntity user, final RequestCallBack<UserEntity> callBack) {
        // A negative action means all steps are done, so the accumulated user is delivered.
        if (action < 0) {
            if (callBack != null) {
                callBack.onResponse(user);
            }
            return;
        }
        if (action == 0) {
            mGameApiManager.readMood(new RequestCallBack<PacketMood>() {
                @Override
                public void onResponse(PacketMood response) {
                    if (response != null) {
                        Log.i(tag, "mood=" + response.getMood());
                        user.setMood(response.getMood());
                    }
                    // The counter increases even when the response is null, so it counts answered
                    // steps, not successful ones.
                    user.setSportTarget(user.getSportTarget() + 1);
                    loopReadAction(action - 1, user, callBack);
                }
            });
        } else if (action == 1) {
            mGameApiManager.readLevel(new RequestCallBack<PacketLevel>() {
                @Override
                public void onResponse(PacketLevel response) {
                    if (response != null) {
                        Log.i(tag, "PetLevel=" + response.getLevel());
                        user.setPetLevel(response.getLevel());
                    }
                    user.setSportTarget(user.getSportTarget() + 1);
                    loopReadAction(action - 1, user, callBack);
                }
            });
        } else if (action == 2) {
            mGameApiManager.readGamerId(new RequestCallBack<GameInfo>() {
                @Override
                public void onResponse(GameInfo response) {
                    if (response != null) {
                        Log.i(tag, "GamerId=" + response.getGamerId() + ",gamerName=" + response.getName());
                        user.setGamerId(response.getGamerId());
                        user.setNickname(response.getName());
                    }
                    user.setSportTarget(user.getSportTarget() + 1);
                    loopReadAction(action - 1, user, callBack);
                }
            });
        } else if (action == 3) {
            mGameApiManager.readGamerLevel(new RequestCallBack<GameLevel>() {
                @Override
                public void onResponse(GameLevel response) {
                    if (response != null) {
                        user.setLevel(response.getLevel());
                        user.setMaxLevel(response.getMaxLevel());
                    }
                    user.setSportTarget(user.getSportTarget() + 1);
                    loopReadAction(action - 1, user, callBack);
                }
            });
        }
    }

    /**
     * Performs exactly one read step, picked by action from 0 to 3, and passes the same user to
     * callBack. Any other action makes no request and never calls callBack.
     */
    private void waitAll(int action, final UserEntity user, final RequestCallBack<UserEntity> callBack) {
        if (action == 0) {
            TmApiManager.getInstance().getGameApiManager().readMood(new RequestCallBack<PacketMood>() {
                @Override
                public void onResponse(PacketMood response) {
                    if (response != null) {
                        Log.i(tag, "mood=" + response.getMood());
                        user.setMood(response.getMood());
                    }
                    // The step is counted whether or not the response carried data.
                    user.setSportTarget(user.getSportTarget() + 1);
                    if (callBack != null) {
                        callBack.onResponse(user);
                    }
                }
            });
        } else if (action == 1) {
            TmApiManager.getInstance().getGameApiManager().readLevel(new RequestCallBack<PacketLevel>() {
                @Override
                public void onResponse(PacketLevel response) {
                    if (response != null) {
                        Log.i(tag, "PetLevel=" + response.getLevel());
                        user.setPetLevel(response.getLevel());
                    }
                    user.setSportTarget(user.getSportTarget() + 1);
                    if (callBack != null) {
                        callBack.onResponse(user);
                    }
                }
            });
        } else if (action == 2) {
            TmApiManager.getInstance().getGameApiManager().readGamerId(new RequestCallBack<GameInfo>() {
                @Override
                public void onResponse(GameInfo response) {
                    if (response != null) {
                        Log.i(tag, "GamerId=" + response.getGamerId() + ",gamerName=" + response.getName());
                        user.setGamerId(response.getGamerId());
                        user.setNickname(response.getName());
                    }
                    user.setSportTarget(user.getSportTarget() + 1);
                    if (callBack != null) {
                        callBack.onResponse(user);
                    }
                }
            });
        } else if (action == 3) {
            TmApiManager.getInstance().getGameApiManager().readGamerLevel(new RequestCallBack<GameLevel>() {
                @Override
                public void onResponse(GameLevel response) {
                    // A null level response leaves both level and max level unchanged.
                    if (response != null) {
                        user.setLevel(response.getLevel());
                        user.setMaxLevel(response.getMaxLevel());
                    }
                    user.setSportTarget(user.getSportTarget() + 1);
                    if (callBack != null) {
                        callBack.onResponse(user);
                    }
                }
            });
        }

    }


    @Override
    public synchronized void start() {
        super.start();
        // super.start() runs before run() is handed to ThreadUtils.execute.
        ThreadUtils.getInstance().execute(this);
    }

    @Override
    public AbstractSyncTask newInstance() {
        // The copy keeps the same finish and task-state listeners.
        AbstractSyncTask instance = new DeviceReadGameDataSyncTask(finishListener);
        instance.setOnTaskStateListener(mOnTaskStateListener);
        return instance;
    }

    @Override
    public int getType() {
        // A fixed type code for this task.
        return 8199;
    }
}
