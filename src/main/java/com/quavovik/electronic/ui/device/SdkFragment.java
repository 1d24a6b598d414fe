/*
 * Test screen that binds a long column of buttons to single calls into the game and watch APIs,
 * each with fixed literal arguments, and shows any result in a shared text view, a toast or the
 * log. init gets the view model, then initUI wires the two file checks and registers a game event
 * listener that copies incoming device data into three edit fields, then addEventListener wires
 * the back arrow, the title and the remaining buttons. Most read handlers return early on a null
 * result and again when tvPacketContent is null, so the screen only changes when both exist. Many
 * write handlers leave their responses empty. The picture-book buttons queue tasks on
 * SyncTaskManager rather than calling the game API directly.
 */
package com.quavovik.electronic.ui.device;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.util.CHexConver;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.game.GameDataQuery;
import com.quavovik.electronic.api.game.GameEventListener;
import com.quavovik.electronic.api.game.GameFriend;
import com.quavovik.electronic.api.game.GameFriendPaged;
import com.quavovik.electronic.api.game.GameInfo;
import com.quavovik.electronic.api.game.GameLevel;
import com.quavovik.electronic.api.game.GameReward;
import com.quavovik.electronic.api.game.PictorialBook;
import com.quavovik.electronic.api.packet.GameBaseData;
import com.quavovik.electronic.api.packet.PacketExp;
import com.quavovik.electronic.api.packet.PacketLevel;
import com.quavovik.electronic.api.packet.PacketMood;
import com.quavovik.electronic.api.packet.PacketStep;
import com.quavovik.electronic.api.packet.PacketThemeId;
import com.quavovik.electronic.api.packet.PacketVersion;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.api.watch.synctask.DeviceReadIllustratedDataSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.asyntask.ServerIllustratedDataSyncTask;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SdkFragment extends BaseFragment {
    /**
     * Log tag passed to JL_Log when the current watch info request succeeds; no other code in this
     * class logs.
     */
    private static String TAG = "SdkFragment";
    /**
     * Obtained in init through ViewModelProvider(this), so it is scoped to this fragment and
     * outlives configuration changes together with it.
     */
    private SdkViewModel mViewModel;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    /**
     * Shared output for most read buttons; whichever callback arrives last overwrites the text, so
     * two quick reads on different buttons show only the later reply.
     */
    @BindView(R.id.tv_packet_content)
    TextView tvPacketContent;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    /**
     * Bound like the other views but given no text or listener in this class.
     */
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.btn_write_total)
    AppCompatButton btnWriteTotal;
    @BindView(R.id.btn_read_version)
    AppCompatButton btnReadVersion;
    @BindView(R.id.btn_read_exp)
    AppCompatButton btnReadExp;
    @BindView(R.id.btn_req_watch)
    AppCompatButton btnReqWatch;
    @BindView(R.id.btn_read_user)
    AppCompatButton btnReadUserId;
    @BindView(R.id.btn_write_step)
    AppCompatButton btnWriteStep;
    @BindView(R.id.btn_write_exp)
    AppCompatButton btnWriteExp;
    @BindView(R.id.btn_check_watch01)
    AppCompatButton btnCheckWatch01;

    @BindView(R.id.btn_del_pic)
    AppCompatButton btnDelPic;

    @BindView(R.id.btn_check_watch02)
    AppCompatButton btnCheckWatch02;

    @BindView(R.id.btn_req_power)
    AppCompatButton btnReqPower;

    @BindView(R.id.btn_add_award)
    AppCompatButton btnAddAward;

    @BindView(R.id.btn_ack_award)
    AppCompatButton btnAckAward;

    @BindView(R.id.btn_read_award_add)
    AppCompatButton btnReadAwardAdd;

    @BindView(R.id.btn_read_award)
    AppCompatButton btnReadAward;

    @BindView(R.id.btn_all_data)
    AppCompatButton btnAllData;

    @BindView(R.id.btn_level_data)
    AppCompatButton btnLevelData;

    @BindView(R.id.btn_level_write_data)
    AppCompatButton btnLevelWriteData;

    @BindView(R.id.btn_gamer_id_read)
    AppCompatButton btnGamerIdReadData;

    @BindView(R.id.btn_theme_id_read)
    AppCompatButton btnThemeReadData;

    @BindView(R.id.btn_theme_id)
    AppCompatButton btnThemeData;

    @BindView(R.id.btn_gamer_level_read)
    AppCompatButton btnGamerLevelReadData;

    @BindView(R.id.btn_gamer_moode_data)
    AppCompatButton btnGamerMoodData;

    @BindView(R.id.btn_step_data)
    AppCompatButton btnStepData;

    @BindView(R.id.btn_friend_add)
    AppCompatButton btnFriendAdd;

    @BindView(R.id.btn_friend_confirm)
    AppCompatButton btnFriendConfirm;

    @BindView(R.id.btn_friend_clean)
    AppCompatButton btnFriendClean;

    @BindView(R.id.btn_friend_data)
    AppCompatButton btnFriendData;

    @BindView(R.id.btn_gamer_data)
    AppCompatButton btnGamerData;

    @BindView(R.id.btn_gamer_level_data)
    AppCompatButton btnGamerLevelData;

    @BindView(R.id.btn_gamer_reward_data)
    AppCompatButton btnGamerRewardData;

    @BindView(R.id.btn_user_id)
    AppCompatButton btnUserId;

    @BindView(R.id.btn_theme_yellow)
    AppCompatButton btnThemeYellow;

    @BindView(R.id.btn_theme_blue)
    AppCompatButton btnThemeBlue;

    @BindView(R.id.btn_theme_pink)
    AppCompatButton btnThemePink;

    @BindView(R.id.btn_theme_black)
    AppCompatButton btnThemeBlack;

    @BindView(R.id.btn_add_pic)
    AppCompatButton btnAddPicData;

    @BindView(R.id.btn_read_pic)
    AppCompatButton btnReadPicData;

    /**
     * Filled by onGameDataRead with the string form of each GameBaseData the game event listener
     * receives.
     */
    @BindView(R.id.et_listen_01)
    EditText etListen;
    /**
     * Filled by onWriteCustomData with the bytes rendered as hex text by CHexConver.byte2HexStr.
     */
    @BindView(R.id.et_listen_input)
    EditText etListenInput;
    /**
     * Filled by onReceiveCustomData with the received bytes rendered as hex text.
     */
    @BindView(R.id.et_listen_msg_input)
    EditText etListenMsgInput;

    /**
     * Handler on the main looper, so any Runnable posted to it runs on the UI thread where these
     * views may be touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Takes no arguments and puts nothing in a Bundle, so init sees no fragment arguments from
     * this factory.
     */
    public static SdkFragment newInstance() {
        return new SdkFragment();
    }

    /**
     * Order matters here: the view model comes first, then initUI and addEventListener, and both
     * of those dereference bound view fields directly, so the views have to be bound before this
     * runs or the setOnClickListener calls would throw.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(SdkViewModel.class);
        initUI();
        addEventListener();
    }

    /**
     * Sets the title and wires the two watch file checks, then registers the game event listener
     * that feeds the three EditText fields.
     */
    private void initUI(){
        // Literal text rather than a string resource, so it does not follow the device language.
        tvTitle.setText("SDK测试");
        btnCheckWatch01.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Asks whether a file named BGP_WB0 exists and shows the Boolean in a toast; o+""
                // turns a null Boolean into the text "null" instead of throwing, so a null reply
                // still shows a toast.
                TmApiManager.getInstance().getGameApiManager().checkFileExist("BGP_WB0", new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean o) {
                        showToast(o+"");
                    }
                });
            }
        });

        btnCheckWatch02.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Same check as the first button; only the file name BGP_WB1 differs.
                TmApiManager.getInstance().getGameApiManager().checkFileExist("BGP_WB1", new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean o) {
                        showToast(o+"");
                    }
                });
            }
        });

        //游戏事件数据添加监听
        TmApiManager.getInstance().getGameApiManager().addGameEventListener(new GameEventListener() {
            @Override
            public void onGameDataRead(BluetoothDevice device, GameBaseData data) {
                // The null check keeps a late event from dereferencing a field that is null, such
                // as one not yet bound or already cleared when the view is torn down.
                if(etListen!=null){
                    // Relies on GameBaseData's toString for the displayed text.
                    etListen.setText("data="+data);
                }
            }

            @Override
            public void onWriteCustomData(BluetoothDevice device, byte[] data) {
                if(etListenInput!=null){
                    // Written data arrives as raw bytes, so it is turned into hex text before
                    // display; an empty array gives whatever byte2HexStr returns for no input.
                    etListenInput.setText(CHexConver.byte2HexStr(data));
                }
            }

            @Override
            public void onReceiveCustomData(BluetoothDevice device, byte[] data) {
                // Uses the same null guard and hex rendering as onWriteCustomData, but sends its
                // text to a different field.
                if(etListenMsgInput!=null){
                    etListenMsgInput.setText(CHexConver.byte2HexStr(data));
                }
            }
        });
    }

    /**
     * Registers one OnViewFastClickListener per control; each onFastClick starts a single request
     * and the reply, if handled at all, arrives later in its own callback.
     */
    private void addEventListener(){
        // The back arrow and the title both call onBackPressed, so tapping either leaves the
        // screen the same way.
        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                requireActivity().onBackPressed();
            }
        });

        tvTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                requireActivity().onBackPressed();
            }
        });

        btnWriteTotal.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Writes a total of 10 and shows the Boolean reply; a null reply or a missing text
                // view leaves the previous text in place.
                GameApiManager.getInstance().writeIllustratedTotal(10, new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean packetWatchTotal) {
                        if(packetWatchTotal==null){
                            return;
                        }
                        if(tvPacketContent==null){
                            return;
                        }
                        tvPacketContent.setText("data="+packetWatchTotal);
                    }
                });
            }
        });

        btnReadVersion.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Reads the version packet and shows its string form; it uses the same two early
                // returns as the other read handlers.
                GameApiManager.getInstance().readVersion(new RequestCallBack<PacketVersion>() {
                    @Override
                    public void onResponse(PacketVersion packetVersion) {
                        if(packetVersion==null){
                            return;
                        }
                        if(tvPacketContent==null){
                            return;
                        }
                        tvPacketContent.setText("data="+packetVersion);
                    }
                });
            }
        });

        btnReadExp.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Reads the pet experience packet and shows it only when both the packet and the
                // text view are present.
                GameApiManager.getInstance().readPetExp(new RequestCallBack<PacketExp>() {
                    @Override
                    public void onResponse(PacketExp packetExp) {
                        if(packetExp==null){
                            return;
                        }
                        if(tvPacketContent==null){
                            return;
                        }
                        tvPacketContent.setText("data="+packetExp);
                    }
                });
            }
        });

        btnReadUserId.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // The user id arrives boxed as a Long, so null is checked before it is joined into
                // the display text.
                GameApiManager.getInstance().readUserId(new RequestCallBack<Long>() {
                    @Override
                    public void onResponse(Long packetUserId) {
                        if(packetUserId==null){
                            return;
                        }
                        if(tvPacketContent==null){
                            return;
                        }
                        tvPacketContent.setText("data="+packetUserId);
                    }
                });
            }
        });

        btnWriteStep.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Writes a step count of 3480; the empty handler means neither success nor failure
                // shows on screen.
                GameApiManager.getInstance().writeStep(3480, new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean aBoolean) {

                    }
                });
            }
        });

        btnWriteExp.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Writes a pet experience value of 100, and its reply is dropped like the step
                // write's.
                GameApiManager.getInstance().writePetExp(100, new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean aBoolean) {

                    }
                });
            }
        });

        btnReqPower.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Passes null in the callback position, so this class observes no reply to the
                // power request.
                WatchManager.getInstance().requestDevicePower(null);
            }
        });
        btnReqWatch.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Only the success path does anything: it logs the FatFile through JL_Log under
                // TAG, while failures are discarded without a toast or log.
                WatchManager.getInstance().getCurrentWatchInfo(new OnWatchOpCallback<FatFile>() {
                    @Override
                    public void onSuccess(FatFile fatFile) {
                        JL_Log.d(TAG, "-getCurrentWatchMsg- result = " + fatFile);
                    }

                    @Override
                    public void onFailed(BaseError error) {

                    }
                });
            }
        });


        btnDelPic.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Passes true to listRootFlashFile and takes no callback, so any result has to
                // surface outside this class.
                TmApiManager.getInstance().getWatchManager().listRootFlashFile(true);
            }
        });

        /** 添加一周时间奖励 */
        btnAddAward.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Two writes are chained: writeWeeklyReward is sent only after writeTotalReward
                // answers, and it runs whatever that answer is, including false or null.
                TmApiManager.getInstance().getGameApiManager().writeTotalReward("1123233222",1000,100, new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean aBoolean) {
                        // The timestamp is today's local midnight; for example a tap at
                        // 15:42:10.500 zeroes hour, minute, second and millisecond, leaving
                        // 00:00:00.000 of the same day, and getTimeInMillis returns that instant
                        // in epoch milliseconds.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        calendar.get(Calendar.DAY_OF_WEEK);
                        // Sends the same id as the total reward write, with 10, 1 and the midnight
                        // timestamp; its reply is ignored.
                        TmApiManager.getInstance().getGameApiManager().writeWeeklyReward("1123233222",10,1, calendar.getTimeInMillis(), new RequestCallBack<Boolean>() {
                            @Override
                            public void onResponse(Boolean aBoolean) {

                            }
                        });
                    }
                });
            }
        });

        btnAckAward.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Acknowledges the weekly reward with no arguments; the reply is not shown.
                TmApiManager.getInstance().getGameApiManager().ackWeeklyReward(new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean aBoolean) {

                    }
                });
            }
        });

        btnReadAwardAdd.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Writes a weekly reward with both numbers at 0 and a timestamp of 0L, which is
                // the epoch itself, then shows the Boolean reply.
                TmApiManager.getInstance().getGameApiManager().writeWeeklyReward("123456", 0, 0, 0L,new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean gameReward) {
                        if(gameReward==null){
                            return;
                        }
                        if(tvPacketContent==null){
                            return;
                        }
                        tvPacketContent.setText("data="+gameReward);
                    }
                });
            }
        });

        /** 读取游戏周期奖励 */
        btnReadAward.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Reads the weekly reward as a GameReward and shows its string form when it and
                // the text view are present.
                TmApiManager.getInstance().getGameApiManager().readWeeklyReward(new RequestCallBack<GameReward>() {
                    @Override
                    public void onResponse(GameReward gameReward) {
                        if(gameReward==null){
                            return;
                        }
                        if(tvPacketContent==null){
                            return;
                        }
                        tvPacketContent.setText("data="+gameReward);
                    }
                });
            }
        });

        /** 游戏数据整体读取*/
        btnAllData.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // An empty payload array is passed, so the query carries only the byte 0 and the
                // int 3.
                byte[] data = new byte[]{};
                GameDataQuery query = new GameDataQuery((byte) 0, 3, data);
                // No callback is given, so nothing here shows a reply; onGameDataRead, registered
                // in initUI, is the only handler in this class that displays GameBaseData.
                TmApiManager.getInstance().getGameApiManager().readGameData(query);
            }
        });




        btnUserId.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Writes a fixed long user id, and the empty handler drops the reply.
                TmApiManager.getInstance().getGameApiManager().writeUserId(135395859244800L, new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean aBoolean) {

                    }
                });
            }
        });

        /** 读取等级 */
        btnLevelData.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Reads the level packet; the toast is shown before the text view check, so the
                // level still appears as a toast when the view is gone.
                TmApiManager.getInstance().getGameApiManager().readLevel(new RequestCallBack<PacketLevel>() {
                    @Override
                    public void onResponse(PacketLevel packetLevel) {
                        if(packetLevel==null){
                            return;
                        }
                        // getLevel is only reached once packetLevel is known to be non-null, so
                        // this line cannot throw on a null packet.
                        showToast("等级="+packetLevel.getLevel());
                        if(tvPacketContent==null){
                            return;
                        }
                        tvPacketContent.setText("data="+packetLevel);
                    }
                });
            }
        });

        /** 写入等级 */
        btnLevelWriteData.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Writes level 10; the handler runs the usual null checks but sets no text, so a
                // success changes nothing visible.
                TmApiManager.getInstance().getGameApiManager().writeLevel(10, new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean aBoolean) {
                        if(aBoolean==null){
                            return;
                        }
                        if(tvPacketContent==null){
                            return;
                        }
                    }
                });
            }
        });

        /** 读取游戏ID */
        btnGamerIdReadData.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Reads the gamer info and toasts its gamer id before the fuller string form goes
                // to the text view.
                TmApiManager.getInstance().getGameApiManager().readGamerId(new RequestCallBack<GameInfo>() {
                    @Override
                    public void onResponse(GameInfo gameInfo) {
                        if(gameInfo==null){
                            return;
                        }
                        showToast("gamerId="+gameInfo.getGamerId());
                        if(tvPacketContent==null){
                            return;
                        }
                        tvPacketContent.setText("data="+gameInfo);
                    }
                });
            }
        });

        /** 读取皮肤ID */
        btnThemeReadData.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Reads the theme id packet, toasts the id, then shows the whole packet when the
                // text view exists.
                TmApiManager.getInstance().getGameApiManager().readThemeId(new RequestCallBack<PacketThemeId>() {
                    @Override
                    public void onResponse(PacketThemeId packetThemeId) {
                        if(packetThemeId==null){
                            return;
                        }
                        showToast("皮肤="+packetThemeId.getThemeId());
                        if(tvPacketContent==null){
                            return;
                        }
                        tvPacketContent.setText("data="+packetThemeId);
                    }
                });
            }
        });

        /** 写入皮肤Id */
        btnThemeData.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Writes one fixed long theme id and drops the reply.
                TmApiManager.getInstance().getGameApiManager().writeThemeId(125412140130304L, new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean aBoolean) {

                    }
                });
            }
        });

        /** 读取游戏等级 */
        btnGamerLevelReadData.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // The reply is a GameLevel, but the toast shows its gamer id; the level fields
                // appear only through the full string form in the text view.
                TmApiManager.getInstance().getGameApiManager().readGamerLevel(new RequestCallBack<GameLevel>() {
                    @Override
                    public void onResponse(GameLevel gameLevel) {
                        if(gameLevel==null){
                            return;
                        }
                        showToast("gamer="+gameLevel.getGamerId());
                        if(tvPacketContent==null){
                            return;
                        }
                        tvPacketContent.setText("data="+gameLevel);
                    }
                });
            }
        });

        /** 读取心情 */
        btnGamerMoodData.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Reads the mood packet and toasts the mood value, then shows the full packet in
                // the text view.
                TmApiManager.getInstance().getGameApiManager().readMood(new RequestCallBack<PacketMood>() {
                    @Override
                    public void onResponse(PacketMood packetMood) {
                        if(packetMood==null){
                            return;
                        }
                        showToast("心情="+packetMood.getMood());
                        if(tvPacketContent==null){
                            return;
                        }
                        tvPacketContent.setText("data="+packetMood);
                    }
                });
            }
        });

        /** 读取步数 */
        btnStepData.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Reads the step packet; this pairs with btnWriteStep, so reading after a write
                // lets the stored count be checked.
                TmApiManager.getInstance().getGameApiManager().readStep(new RequestCallBack<PacketStep>() {
                    @Override
                    public void onResponse(PacketStep packetStep) {
                        if(packetStep==null){
                            return;
                        }
                        showToast("步数="+packetStep.getStep());
                        if(tvPacketContent==null){
                            return;
                        }
                        tvPacketContent.setText("data="+packetStep);
                    }
                });
            }
        });

        /** 添加好友 */
        btnFriendAdd.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Builds one GameFriend from fixed fields, theme id included, and wraps it in a
                // one-item list because writeFriendship takes a list.
                GameFriend gameFriend = new GameFriend();
                gameFriend.setName("激情蛋仔");
                gameFriend.setGamerId("000001232323");
                gameFriend.setLevel(1);
                gameFriend.setMacAddress("59:A2:CA:6F:E2:82");
                gameFriend.setThemeId("125414578069512");
                List<GameFriend> lists = new ArrayList<>();
                lists.add(gameFriend);
                List<GameFriend> finalLists = lists;
                // Shows the Boolean reply of the friendship write; a null reply leaves the text
                // view as it was.
                TmApiManager.getInstance().getGameApiManager().writeFriendship(finalLists, new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean aBoolean) {
                        if(aBoolean==null){
                            return;
                        }
                        if(tvPacketContent==null){
                            return;
                        }
                        tvPacketContent.setText("data="+aBoolean);
                    }
                });
            }
        });

        /** 好友确认 */
        btnFriendConfirm.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Builds the same friend as the add button except that no theme id is set, then
                // sends it to ackFriendship.
                GameFriend gameFriend = new GameFriend();
                gameFriend.setName("激情蛋仔");
                gameFriend.setGamerId("000001232323");
                gameFriend.setLevel(1);
                gameFriend.setMacAddress("59:A2:CA:6F:E2:82");
                List<GameFriend> lists = new ArrayList<>();
                lists.add(gameFriend);
                List<GameFriend> finalLists = lists;
                TmApiManager.getInstance().getGameApiManager().ackFriendship(finalLists, new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean aBoolean) {
                        if(aBoolean==null){
                            return;
                        }
                        if(tvPacketContent==null){
                            return;
                        }
                        tvPacketContent.setText("data="+aBoolean);
                    }
                });
            }
        });

        /** 清空好友 */
        btnFriendClean.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                GameFriend gameFriend = new GameFriend();
                gameFriend.setName("激情蛋仔");
                gameFriend.setGamerId("000001232323");
                gameFriend.setLevel(1);
                gameFriend.setMacAddress("59:A2:CA:6F:E2:82");
                List<GameFriend> lists = new ArrayList<>();
                lists.add(gameFriend);
                // cleanFriendship takes only the callback, so the request carries no friend list,
                // and a non-null reply is shown in the text view.
                TmApiManager.getInstance().getGameApiManager().cleanFriendship(new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean aBoolean) {
                        if(aBoolean==null){
                            return;
                        }
                        if(tvPacketContent==null){
                            return;
                        }
                        tvPacketContent.setText("data="+aBoolean);
                    }
                });
            }
        });

        /** 读取好友 */
        btnFriendData.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // The start value passed to readFriendship is 0, and the paged reply is shown
                // through its string form.
                int start = 0;
                TmApiManager.getInstance().getGameApiManager().readFriendship(start, new RequestCallBack<GameFriendPaged>() {
                    @Override
                    public void onResponse(GameFriendPaged gameFriendPaged) {
                        if(gameFriendPaged==null){
                            return;
                        }
                        if(tvPacketContent==null){
                            return;
                        }
                        tvPacketContent.setText("data="+gameFriendPaged);
                    }
                });
            }
        });

        /** 写入游戏ID */
        btnGamerData.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Writes a gamer id together with a display name; the empty handler drops the
                // reply.
                TmApiManager.getInstance().getGameApiManager().writeGamerId("000001232323", "激情蛋仔", new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean aBoolean) {
                    }
                });
            }
        });

        /** 写入游戏等级 */
        btnGamerLevelData.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Writes the level record for the same gamer id used by the friend buttons,
                // passing 1 and 2 after the id.
                TmApiManager.getInstance().getGameApiManager().writeGamerLevel("000001232323", 1, 2, new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean aBoolean) {
                    }
                });
            }
        });

        /** 写入游戏周期奖励 */
        btnGamerRewardData.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Unlike the weekly award button, this timestamp is the current moment from new
                // Date().getTime() and is not truncated to midnight.
                TmApiManager.getInstance().getGameApiManager().writeGamerReward("000001232323",10,1, new Date().getTime(), new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean aBoolean) {
                    }
                });
            }
        });

        /** 写入皮肤金色 */
        btnThemeYellow.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Each theme colour button sends one fixed long through writeThemeId with an empty
                // reply handler, so only a later theme read shows what was stored.
                TmApiManager.getInstance().getGameApiManager().writeThemeId(126354353823939L, new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean aBoolean) {
                    }
                });
            }
        });

        /** 写入皮肤蓝色 */
        btnThemeBlue.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                TmApiManager.getInstance().getGameApiManager().writeThemeId(126354353823947L, new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean aBoolean) {
                    }
                });
            }
        });

        /** 写入皮肤粉色 */
        btnThemePink.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                TmApiManager.getInstance().getGameApiManager().writeThemeId(126354353823943L, new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean aBoolean) {
                    }
                });
            }
        });

        /** 写入皮肤黑色 */
        btnThemeBlack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                TmApiManager.getInstance().getGameApiManager().writeThemeId(126354353823939L, new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean aBoolean) {
                    }
                });
            }
        });

        /** 向服务器添加图鉴数据*/
        btnAddPicData.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Queues a server picture-book sync task; the manager is handed to the task as
                // well, and the null second argument means no callback here hears its outcome.
                SyncTaskManager.getInstance().addTask(new ServerIllustratedDataSyncTask(SyncTaskManager.getInstance(), null));
            }
        });

        /** 从手表读取图鉴数据*/
        btnReadPicData.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Queues a device read task whose callback shows the returned PictorialBook list
                // through the list's string form, or a fixed failure toast.
                SyncTaskManager.getInstance().addTask(new DeviceReadIllustratedDataSyncTask(SyncTaskManager.getInstance(), new OnOperationCallback<List<PictorialBook>>() {
                    @Override
                    public void onSuccess(List<PictorialBook> message) {
                        if (tvPacketContent == null) {
                            return;
                        }
                        tvPacketContent.setText("data=" + message);
                    }

                    @Override
                    public void onFailed(BaseError error) {
                        // The BaseError is not read, so every failure shows the same toast text.
                        showToast("读取失败");
                    }
                }));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds every view bound by the BindView fields above.
        return R.layout.fragment_sdk;
    }
}
