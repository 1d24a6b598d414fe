/*
 * Builds binary requests for a connected watch, sends them as custom commands, and turns the
 * replies into typed results for caller callbacks. Each public request method takes the same path.
 * The project's CommandBuilder makes a command from a mask, a version byte and an optional
 * payload, a CustomPacket serializes it, game listeners see the raw bytes, and a jl_rcsp custom
 * command carries them to WatchManager's connected device. Replies need a zero status and a type
 * of 2 or 3; onParsePacket then decodes them with the shared PacketParser, and the method picks
 * out the packet class it wants. Commands pushed by the watch reach the registered OnRcspCallback,
 * which parses and acknowledges them. init must run before getInstance.
 */
package com.quavovik.electronic.api.game;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jieli.jl_rcsp.constant.RcspErrorCode;
import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspCallback;
import com.jieli.jl_rcsp.interfaces.rcsp.RcspCommandCallback;
import com.jieli.jl_rcsp.model.RealTimeSportsData;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.base.CommandBase;
import com.jieli.jl_rcsp.model.command.custom.CustomCmd;
import com.jieli.jl_rcsp.model.parameter.CustomParam;
import com.jieli.jl_rcsp.model.response.CustomResponse;
import com.jieli.jl_rcsp.util.CHexConver;
import com.quavovik.electronic.api.bluetooth.BluetoothHelper;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.packet.CommandBuilder;
import com.quavovik.electronic.api.packet.CustomPacket;
import com.quavovik.electronic.api.packet.DataBase;
import com.quavovik.electronic.api.packet.GameBaseData;
import com.quavovik.electronic.api.packet.PackedFriendPaged;
import com.quavovik.electronic.api.packet.PacketBase;
import com.quavovik.electronic.api.packet.PacketBtOpen;
import com.quavovik.electronic.api.packet.PacketDND;
import com.quavovik.electronic.api.packet.PacketExp;
import com.quavovik.electronic.api.packet.PacketFriend;
import com.quavovik.electronic.api.packet.PacketGamerId;
import com.quavovik.electronic.api.packet.PacketGamerLevel;
import com.quavovik.electronic.api.packet.PacketLevel;
import com.quavovik.electronic.api.packet.PacketLiftWristOpen;
import com.quavovik.electronic.api.packet.PacketMood;
import com.quavovik.electronic.api.packet.PacketParser;
import com.quavovik.electronic.api.packet.PacketPeriod;
import com.quavovik.electronic.api.packet.PacketPeriodReminder;
import com.quavovik.electronic.api.packet.PacketPictorialBook;
import com.quavovik.electronic.api.packet.PacketPictorialBookPaged;
import com.quavovik.electronic.api.packet.PacketSedentaryReminder;
import com.quavovik.electronic.api.packet.PacketStep;
import com.quavovik.electronic.api.packet.PacketStepDiff;
import com.quavovik.electronic.api.packet.PacketSwitchHand;
import com.quavovik.electronic.api.packet.PacketThemeId;
import com.quavovik.electronic.api.packet.PacketUserId;
import com.quavovik.electronic.api.packet.PacketUserPictorialBookItem;
import com.quavovik.electronic.api.packet.PacketUserPictorialBookItemPaged;
import com.quavovik.electronic.api.packet.PacketVersion;
import com.quavovik.electronic.api.packet.PacketWatchBg;
import com.quavovik.electronic.api.packet.PacketWatchCheck;
import com.quavovik.electronic.api.packet.PacketWatchName;
import com.quavovik.electronic.api.packet.PacketWeeklyReward;
import com.quavovik.electronic.api.watch.WatchManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <h1>功能 : 游戏控制库 </h1>
 * <P>
 * 构建手表操作指令包并发送，解析手表回复的数据
 * </P>
 */
public class GameApiManager {
    private final static String TAG = "GameApiManager";

    /**
     * The one shared instance, set by the first successful init. Nothing shown resets it, so
     * release leaves it in place, and a later init with a different Context still returns the
     * first object.
     */
    private static GameApiManager sInstance;

    /**
     * Double-checked creation. The outer null test skips the lock once the instance exists. The
     * inner test, made while holding the class lock, stops two threads that both saw null from
     * each building a manager. Only the first caller's context reaches the constructor; later
     * calls ignore their argument and return the same object.
     */
    public static GameApiManager init(Context context) {
        if (sInstance == null) {
            synchronized (GameApiManager.class) {
                if (sInstance == null) {
                    sInstance = new GameApiManager(context);
                }
            }
        }
        return sInstance;
    }

    public static GameApiManager getInstance() {
        // Objects.requireNonNull throws a NullPointerException with this message when init has not
        // run. The failure shows up at the call site instead of later on a null field.
        return Objects.requireNonNull(sInstance, "GameApiManager should init first");
    }

    /**
     * Sends request commands and acknowledgements and holds the registration of rcspCallback.
     * Every request in this class goes to the device this manager reports as connected.
     */
    private final WatchManager watchManager;
    /**
     * Supplies the device passed to listener notifications and to most reply parsing. This device
     * is looked up separately from the one watchManager sends to.
     */
    private final BluetoothHelper mBluetoothManager;
    /**
     * Fans out three kinds of event to the listeners added below: the outgoing request bytes, the
     * raw bytes of pushed custom data, and each parsed game item when forwarding is on.
     */
    private final GameEventCbManager mGameEventCbManager;

    /**
     * One parser instance serves every request reply and every pushed command. Its only caller is
     * onParsePacket.
     */
    private final PacketParser mParser;

    /**
     * Order matters here. Both init calls must come before the getInstance calls that read those
     * singletons. rcspCallback is a field initializer, and Java runs field initializers before the
     * constructor body, so the callback already exists when it is registered at the end.
     */
    private GameApiManager(Context context) {
        WatchManager.init();
        BluetoothHelper.init(context);
        mParser = new PacketParser();
        watchManager = WatchManager.getInstance();
        mBluetoothManager = BluetoothHelper.getInstance();
        mGameEventCbManager = new GameEventCbManager();
        // From here until release, custom commands the watch starts on its own are delivered to
        // rcspCallback.
        watchManager.registerOnRcspCallback(rcspCallback);
    }

    /**
     * Listeners get onWriteCustomData before each request is sent and onReciveCustomData for each
     * pushed payload. They also get onGameDataRead for every item parsed while forwarding is on,
     * which covers pushed data and readGameData(GameDataQuery).
     */
    public void addGameEventListener(GameEventListener listener) {
        mGameEventCbManager.addEventListener(listener);
    }

    public void removeGameEventListener(GameEventListener listener) {
        mGameEventCbManager.removeEventListener(listener);
    }

    public void testReadGameData(RequestCallBack<byte[]> callback) {
        byte[] data = new byte[]{0x01, 0x02};
        byte[] tag = intToByteArrayBig(3);
        byte tag0 = tag[0];
        byte tag1 = tag[1];
        byte tag2 = tag[2];
        byte tag3 = tag[3];
        byte data0 = data[0];
        byte data1 = data[1];
    }


    @Deprecated
    public void readGameData(OnGameDataCallback callback) {
        com.quavovik.electronic.api.packet.CommandBase dataCmd = CommandBuilder.buildReadGameDataCmd(3, (byte) 0);
        CustomPacket opPacket = new CustomPacket(dataCmd.getParam().getParamData());
        opPacket.setType(dataCmd.getType());
        opPacket.setOemType(dataCmd.getOemType());
        Log.i(TAG, "payload=" + opPacket);

        OnOperationCallback<RealTimeSportsData> callback1 = new OnOperationCallback<RealTimeSportsData>() {
            @Override
            public void onSuccess(RealTimeSportsData message) {

            }

            @Override
            public void onFailed(BaseError error) {

            }
        };
    }

    /**
     * Requests game data for the mask and version carried by the query. The command is built and
     * sent exactly as in the other read methods; only the mask and version come from the caller.
     */
    public void readGameData(GameDataQuery query) {
        // This CommandBuilder is the project's packet builder, separate from the jl_rcsp
        // CommandBuilder used a few lines below, which is why the CommandBase type is fully
        // qualified.
        com.quavovik.electronic.api.packet.CommandBase dataCmd = CommandBuilder.buildReadGameDataCmd(query.getMask(),
                query.getVersion());
        // The packet is rebuilt from the command's raw parameter bytes, then given the command's
        // type and OEM type, so that toBytes emits the complete frame the watch expects.
        CustomPacket opPacket = new CustomPacket(dataCmd.getParam().getParamData());
        opPacket.setType(dataCmd.getType());
        opPacket.setOemType(dataCmd.getOemType());
        byte[] test_data = opPacket.toBytes();
        Log.i(TAG, "payload=" + opPacket + ",data=" + CHexConver.byte2HexStr(test_data));
        // Listeners see the exact request bytes before sending. They are notified even if the send
        // or the reply fails afterwards.
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), test_data);
        // The serialized frame becomes the payload of a jl_rcsp custom command. The watch's answer
        // comes back asynchronously through the RcspCommandCallback passed to sendRcspCommand.
        CommandBase customCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(test_data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), customCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                // A nonzero status means the watch refused the command. It becomes a JSON error
                // built from the command id, code 12292 and that status, and it goes through
                // onErrCode so every failure ends in one place.
                if (message.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                    return;
                }
                // Only reply types 2 and 3 carry a response body. For any other type nothing is
                // parsed and no result is produced.
                boolean isValidResponse = (message.getType() == 2 || message.getType() == 3);
                if (isValidResponse) {
                    CustomResponse operationResponse = message.getResponse();
                    // A zero status with no response body is reported as error 12289 through
                    // onErrCode instead of being parsed.
                    if (operationResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = operationResponse.getData();
                    Log.i(TAG, "rev= data=" + CHexConver.byte2HexStr(data));
                    // With no callback, the reply reaches the caller through the game listeners.
                    onParsePacket(mBluetoothManager.getConnectedBtDevice(), data, true);
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {

            }
        });
    }

    /**
     * Reads the active watch face name with custom data command 1 and no payload. The result is
     * the name string, or null when the reply has no PacketWatchName or any error occurs.
     */
    public void readCurrentWatchName(RequestCallBack<String> callBack) {
        com.quavovik.electronic.api.packet.CommandBase dataCmd = CommandBuilder.buildCustomDataCmd(1, (byte) 0);
        CustomPacket opPacket = new CustomPacket(dataCmd.getParam().getParamData());
        opPacket.setType(dataCmd.getType());
        opPacket.setOemType(dataCmd.getOemType());
        byte[] test_data = opPacket.toBytes();
        Log.i(TAG, "payload=" + opPacket + ",data=" + CHexConver.byte2HexStr(test_data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), test_data);
        CommandBase customCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(test_data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), customCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if (message.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                    return;
                }
                boolean isValidResponse = (message.getType() == 2 || message.getType() == 3);
                if (isValidResponse) {
                    CustomResponse operationResponse = message.getResponse();
                    if (operationResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = operationResponse.getData();
                    Log.i(TAG, "rev data=" + CHexConver.byte2HexStr(data));
                    List<DataBase> result = onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);
                    // hit records whether any PacketWatchName was seen. Every match calls back, so
                    // a reply that decodes to two name packets calls onResponse twice.
                    boolean hit = false;
                    for (DataBase item : result) {
                        if (item instanceof PacketWatchName) {
                            hit = true;
                            if (callBack != null)
                                callBack.onResponse(((PacketWatchName) item).getName());
                        }
                    }
                    // Null goes out only when nothing matched, so the caller still gets exactly
                    // one call in that case.
                    if (!hit && callBack != null) {
                        callBack.onResponse(null);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // Rejected commands and empty bodies both arrive here through the checks above, so
                // every failure yields a null name.
                if (callBack != null) {
                    callBack.onResponse(null);
                }
            }
        });
    }

    /**
     * Sends a name to the watch under custom data command 4 and returns the PacketWatchCheck it
     * answers with. The payload is a two-byte big-endian UTF-8 length followed by the bytes, not
     * inverted. A null name becomes empty, giving payload 00 00; "abc" gives 00 03 61 62 63.
     */
    public void checkWatchName(String watchName, RequestCallBack<PacketWatchCheck> callBack) {
        String str = watchName != null ? watchName : "";
        byte[] tag = str.getBytes(StandardCharsets.UTF_8);
        byte[] data = new byte[tag.length + 2];
        // Only the low 16 bits of the length are kept. For example, a 300-byte name gives prefix
        // bytes 0x01 and 0x2C.
        data[0] = (byte) (tag.length >> 8);
        data[1] = (byte) (tag.length);
        System.arraycopy(tag, 0, data, 2, tag.length);

        com.quavovik.electronic.api.packet.CommandBase dataCmd = CommandBuilder.buildCustomDataCmd(4, (byte) 0, data);
        CustomPacket opPacket = new CustomPacket(dataCmd.getParam().getParamData());
        opPacket.setType(dataCmd.getType());
        opPacket.setOemType(dataCmd.getOemType());
        byte[] test_data = opPacket.toBytes();
        Log.i(TAG, "payload=" + opPacket + ",data=" + CHexConver.byte2HexStr(test_data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), test_data);
        CommandBase customCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(test_data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), customCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if (message.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                    return;
                }
                boolean isValidResponse = (message.getType() == 2 || message.getType() == 3);
                if (isValidResponse) {
                    CustomResponse operationResponse = message.getResponse();
                    if (operationResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = operationResponse.getData();
                    Log.i(TAG, "rev data checkWatchName=" + CHexConver.byte2HexStr(data));
                    List<DataBase> result = onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);

                    boolean hit = false;
                    for (DataBase item : result) {
                        // The whole PacketWatchCheck goes to the caller unchanged. Its fields come
                        // from PacketParser, not from this class.
                        if (item instanceof PacketWatchCheck) {
                            hit = true;
                            if (callBack != null)
                                callBack.onResponse(((PacketWatchCheck) item));
                        }
                    }
                    if (!hit && callBack != null) {
                        callBack.onResponse(null);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // Any failure, including a nonzero status, yields null instead of a
                // PacketWatchCheck.
                if (callBack != null) {
                    callBack.onResponse(null);
                }
            }
        });
    }

    /**
     * Reads the watch background index with custom data command 8 and no payload. It reports the
     * integer index, or null when the reply lacks a PacketWatchBg or an error occurs.
     */
    public void readWatchBgIndex(RequestCallBack<Integer> callBack) {
        com.quavovik.electronic.api.packet.CommandBase dataCmd = CommandBuilder.buildCustomDataCmd(8, (byte) 0);
        CustomPacket opPacket = new CustomPacket(dataCmd.getParam().getParamData());
        opPacket.setType(dataCmd.getType());
        opPacket.setOemType(dataCmd.getOemType());
        byte[] test_data = opPacket.toBytes();
        Log.i(TAG, "payload=" + opPacket + ",data=" + CHexConver.byte2HexStr(test_data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), test_data);
        CommandBase customCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(test_data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), customCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if (message.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                    return;
                }
                boolean isValidResponse = (message.getType() == 2 || message.getType() == 3);
                if (isValidResponse) {
                    CustomResponse operationResponse = message.getResponse();
                    if (operationResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = operationResponse.getData();
                    Log.i(TAG, "rev data=" + CHexConver.byte2HexStr(data));
                    List<DataBase> result = onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);
                    boolean hit = false;
                    for (DataBase item : result) {
                        // Only the index is taken from the packet. Each matching packet triggers
                        // its own callback.
                        if (item instanceof PacketWatchBg) {
                            hit = true;
                            if (callBack != null)
                                callBack.onResponse(((PacketWatchBg) item).getIndex());
                        }
                    }
                    if (!hit && callBack != null) {
                        callBack.onResponse(null);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    callBack.onResponse(null);
                }
            }
        });
    }

    /**
     * Asks whether a path exists on the watch, using read game data mask 0x200000.
     * TextUtils.isEmpty is true for both null and "", so an empty path reports false at once and
     * nothing is sent.
     */
    public void checkFileExist(String path, RequestCallBack<Boolean> callBack) {
        if (TextUtils.isEmpty(path)) {
            if (callBack != null) {
                callBack.onResponse(false);
            }
            return;
        }
        // The path is encoded in UTF-8, so the two-byte length prefix counts bytes, not
        // characters. A path with multi-byte characters gets a larger length than its
        // String.length().
        byte[] tag = path.getBytes(StandardCharsets.UTF_8);
        byte[] tmp = new byte[tag.length + 2];
        tmp[0] = (byte) (tag.length >> 8);
        tmp[1] = (byte) (tag.length);
        Log.i(TAG, "length=" + tag.length);
        System.arraycopy(tag, 0, tmp, 2, tag.length);
        // 长度+路径按位取反后发送
        byte[] data = new byte[tmp.length];
        // Worked example: path "/a" gives 00 02 2F 61, and inverting each byte gives FF FD D0 9E.
        for (int i = 0; i < tmp.length; i++) {
            byte item = tmp[i];
            data[i] = (byte) (~item);
        }
        // The inverted length and path travel as the payload of a read game data command.
        com.quavovik.electronic.api.packet.CommandBase dataCmd = CommandBuilder.buildReadGameDataCmd(0x200000, (byte) 0, data);
        CustomPacket opPacket = new CustomPacket(dataCmd.getParam().getParamData());
        opPacket.setType(dataCmd.getType());
        opPacket.setOemType(dataCmd.getOemType());
        byte[] test_data = opPacket.toBytes();
        Log.i(TAG, "payload=" + opPacket + ",data=" + CHexConver.byte2HexStr(test_data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), test_data);
        CommandBase customCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(test_data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), customCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if (message.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                    return;
                }
                boolean isValidResponse = (message.getType() == 2 || message.getType() == 3);
                if (isValidResponse) {
                    CustomResponse operationResponse = message.getResponse();
                    if (operationResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = operationResponse.getData();
                    // The answer comes only from the reply length. Exactly 10 bytes reports true;
                    // any other length, including an empty body, reports false. The bytes
                    // themselves are not parsed.
                    if (data.length == 10) {
                        if (callBack != null) callBack.onResponse(true);
                    } else {
                        if (callBack != null) callBack.onResponse(false);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // Failures also report false, so a caller sees the same value for an error as for
                // a path the watch reported absent.
                if (callBack != null) {
                    callBack.onResponse(false);
                }
            }
        });
    }

    /**
     * Reads a PacketStepDiff through the user data command with mask 0x400 and no payload. It
     * returns null when the reply lacks that packet or an error occurs.
     */
    public void readStepDiff(RequestCallBack<PacketStepDiff> callBack) {
        com.quavovik.electronic.api.packet.CommandBase dataCmd = CommandBuilder.buildUserDataCmd(0x400, (byte) 0);
        CustomPacket opPacket = new CustomPacket(dataCmd.getParam().getParamData());
        opPacket.setType(dataCmd.getType());
        opPacket.setOemType(dataCmd.getOemType());
        byte[] test_data = opPacket.toBytes();
        Log.i(TAG, "payload=" + opPacket + ",data=" + CHexConver.byte2HexStr(test_data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), test_data);
        CommandBase customCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(test_data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), customCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if (message.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                    return;
                }
                boolean isValidResponse = (message.getType() == 2 || message.getType() == 3);
                if (isValidResponse) {
                    CustomResponse operationResponse = message.getResponse();
                    if (operationResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = operationResponse.getData();
                    Log.i(TAG, "rev data=" + CHexConver.byte2HexStr(data));
                    List<DataBase> result = onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);
                    boolean hit = false;
                    for (DataBase item : result) {
                        // The whole packet is passed on. Multiple matches mean multiple callbacks.
                        if (item instanceof PacketStepDiff) {
                            hit = true;
                            if (callBack != null)
                                callBack.onResponse(((PacketStepDiff) item));
                        }
                    }
                    if (!hit && callBack != null) {
                        callBack.onResponse(null);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    callBack.onResponse(null);
                }
            }
        });
    }

    /**
     * Sends a user data command with mask 0x800 and no payload. It reports true for any accepted
     * reply that has a body, and false on failure.
     */
    public void reloadSleepData(RequestCallBack<Boolean> callBack) {
        com.quavovik.electronic.api.packet.CommandBase dataCmd = CommandBuilder.buildUserDataCmd(0x800, (byte) 0);
        CustomPacket opPacket = new CustomPacket(dataCmd.getParam().getParamData());
        opPacket.setType(dataCmd.getType());
        opPacket.setOemType(dataCmd.getOemType());
        byte[] test_data = opPacket.toBytes();
        Log.i(TAG, "payload=" + opPacket + ",data=" + CHexConver.byte2HexStr(test_data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), test_data);
        CommandBase customCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(test_data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), customCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if (message.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                    return;
                }
                boolean isValidResponse = (message.getType() == 2 || message.getType() == 3);
                if (isValidResponse) {
                    CustomResponse operationResponse = message.getResponse();
                    if (operationResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    // The body is fetched but not inspected. true only means the watch answered
                    // with status 0 and a type 2 or 3 reply carrying a body.
                    operationResponse.getData();
                    if (callBack != null) callBack.onResponse(true);
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    callBack.onResponse(false);
                }
            }
        });
    }


    /**
     * Handles commands the watch starts itself, as opposed to replies to requests sent from here.
     * Only id 255, the custom data command, is acted on; every other id falls to the empty default
     * branch after the superclass call.
     */
    private final OnRcspCallback rcspCallback = new OnRcspCallback() {
        @Override
        public void onRcspCommand(BluetoothDevice device, CommandBase command) {
            // The superclass handler runs first for every command, before the custom data handling
            // below.
            super.onRcspCommand(device, command);
            switch (command.getId()) {
                // 自定义数据命令
                case 255:
                    // Safe to cast only because id 255 is the custom data command, whose objects
                    // are CustomCmd instances.
                    CustomCmd customCmd = (CustomCmd) command;
                    // Types 2 and 3 mean the watch expects an acknowledgement. Other types are
                    // processed the same way but get no reply.
                    boolean isNeedResponse = (customCmd.getType() == 2 || customCmd.getType() == 3);
                    CustomParam param = customCmd.getParam();
                    // With no parameter there is nothing to parse. The watch still gets the
                    // acknowledgement it asked for: the received command, cleared and with status
                    // 0, is sent back.
                    if (param == null) {
                        if (isNeedResponse) {
                            customCmd.setParam(null);
                            customCmd.setStatus(0);
                            watchManager.sendCommandResponse(watchManager.getConnectedDevice(), customCmd, null);
                        }
                        return;
                    }

                    // From here on the payload is the framed game data the watch pushed. It uses
                    // the same format as request replies, so it goes through the same parser.
                    byte[] data = param.getData();
                    Log.i(TAG, "data onReceiveCustomData=" + CHexConver.byte2HexStr(data));

                    // Raw bytes go to listeners before parsing, so listeners see the data even
                    // when the parser cannot decode it.
                    mGameEventCbManager.onReciveCustomData(device, data);
                    // Forwarding is switched on, so every decoded item also goes to listeners
                    // through onGameDataRead before the friend check below.
                    List<DataBase> onResult = onParsePacket(device, data, true);

                    // Collects the friend items found in this push. The list is only filled and
                    // logged here.
                    List<PacketFriend> friendList = new ArrayList<>();
                    for (DataBase item : onResult) {
                        // An item counts as friend data when its type is 0x2 and the mask bit that
                        // getBitByPosition reads at position 2 is 1. Such items are cast to
                        // PacketFriend, so the parser must produce that class for them.
                        boolean isFriendData = item.type == 0x2 && CHexConver.getBitByPosition(item.mask, 2) == 1;
                        if (isFriendData) {
                            friendList.add((PacketFriend) item);
                            Log.i(TAG, "realtime friend data=" + item);
                        }
                    }
                    // The acknowledgement is sent only after parsing and listener delivery. The
                    // received command object is sent back with status 0 and an empty data array.
                    if (isNeedResponse) {
                        customCmd.setStatus(0);
                        param.setData(new byte[0]);
                        customCmd.setParam(param);
                        watchManager.sendCommandResponse(watchManager.getConnectedDevice(), customCmd, null);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 读取周奖励
     */
    public void readWeeklyReward(final RequestCallBack<GameReward> callBack) {
        // Reads the weekly reward with read game data mask 0x8000 and no payload. The four fields
        // of each PacketWeeklyReward are copied into a GameReward for the caller.
        com.quavovik.electronic.api.packet.CommandBase cmd = CommandBuilder.buildReadGameDataCmd(0x8000, (byte) 0);
        PacketBase packet = new CustomPacket(cmd.getParam().getParamData());
        packet.setType(cmd.getType());
        packet.setOemType(cmd.getOemType());
        byte[] payload = packet.toBytes();
        Log.i(TAG, "payload=" + packet + ",data=" + CHexConver.byte2HexStr(payload));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), payload);

        CommandBase cmdBase = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(payload);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmdBase, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd cmd) {
                // The status and type checks follow the same rules as above, written as if/else. A
                // nonzero status goes to onErrCode and nothing further runs.
                if (cmd.getStatus() != 0)
                    onErrCode(device, RcspErrorCode.buildJsonError(cmd.getId(), 12292, cmd.getStatus(), null));
                else {
                    boolean isValid = cmd.getType() == 2 || cmd.getType() == 3;
                    // A reply of another type returns with no callback at all.
                    if (!isValid) return;
                    CustomResponse response = cmd.getResponse();
                    if (response == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    // isHandle records whether any PacketWeeklyReward was seen, so that null is
                    // sent only when there was none.
                    boolean isHandle = false;
                    byte[] data = response.getData();
                    List<DataBase> packetList = onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);
                    for (DataBase item : packetList) {
                        if (item instanceof PacketWeeklyReward) {
                            // A new GameReward is built for each matching packet. Two reward
                            // packets in one reply produce two distinct objects and two callbacks.
                            GameReward weeklyReward = new GameReward();
                            weeklyReward.setGamerId(((PacketWeeklyReward) item).getGamerId());
                            weeklyReward.setCapTotal(((PacketWeeklyReward) item).getCapTotal());
                            weeklyReward.setFibreTotal(((PacketWeeklyReward) item).getFibreTotal());
                            weeklyReward.setStartTime(((PacketWeeklyReward) item).getStartTime());
                            if (callBack != null) {
                                callBack.onResponse(weeklyReward);
                            }
                            isHandle = true;
                        }
                    }
                    // No matching packet means a single null response.
                    if (!isHandle) {
                        if (callBack != null) {
                            callBack.onResponse(null);
                        }
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // Failures also produce null, so the caller cannot tell an error from a reply
                // without reward data.
                if (callBack != null) {
                    callBack.onResponse(null);
                }
            }
        });
    }

    /**
     * 写设备类型
     */
    public void writeDeviceType(byte type, final RequestCallBack<Boolean> callBack) {
        // Writes one raw device type byte through the user data command with mask 0x80002000. The
        // byte is not inverted.
        com.quavovik.electronic.api.packet.CommandBase cmd = CommandBuilder.buildUserDataCmd(0x80002000, (byte) 0, type);
        PacketBase packet = new CustomPacket(cmd.getParam().getParamData());
        packet.setType(cmd.getType());
        packet.setOemType(cmd.getOemType());
        byte[] payload = packet.toBytes();
        Log.i(TAG, "payload=" + packet + ",data=" + CHexConver.byte2HexStr(payload));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), payload);

        CommandBase cmdBase = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(payload);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmdBase, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd cmd) {
                if (cmd.getStatus() != 0)
                    onErrCode(device, RcspErrorCode.buildJsonError(cmd.getId(), 12292, cmd.getStatus(), null));
                else {
                    boolean isValid = cmd.getType() == 2 || cmd.getType() == 3;
                    if (!isValid) return;
                    CustomResponse response = cmd.getResponse();
                    if (response == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    // The reply body is read but ignored. true only means the watch accepted the
                    // command.
                    response.getData();
                    if (callBack != null) {
                        callBack.onResponse(true);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // false covers both a rejected command and a missing body.
                if (callBack != null) {
                    callBack.onResponse(false);
                }
            }
        });
    }

    /**
     * 图鉴开始/结束
     */
    public void writeIllustratedStartOrEnd(boolean start, final RequestCallBack<Boolean> callBack) {
        // Sends the user data command with mask 0x80001000 and one raw byte: 1 when start is true,
        // 0 otherwise.
        com.quavovik.electronic.api.packet.CommandBase cmd = CommandBuilder.buildUserDataCmd(0x80001000, (byte) 0, start ? (byte)1 : (byte) 0);
        PacketBase packet = new CustomPacket(cmd.getParam().getParamData());
        packet.setType(cmd.getType());
        packet.setOemType(cmd.getOemType());
        byte[] payload = packet.toBytes();
        Log.i(TAG, "图鉴payload=" + packet + ",data=" + CHexConver.byte2HexStr(payload));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), payload);

        CommandBase cmdBase = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(payload);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmdBase, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd cmd) {
                if (cmd.getStatus() != 0)
                    onErrCode(device, RcspErrorCode.buildJsonError(cmd.getId(), 12292, cmd.getStatus(), null));
                else {
                    boolean isValid = cmd.getType() == 2 || cmd.getType() == 3;
                    if (!isValid) return;
                    CustomResponse response = cmd.getResponse();
                    if (response == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    response.getData();
                    if (callBack != null) {
                        callBack.onResponse(true);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    callBack.onResponse(false);
                }
            }
        });
    }

    /**
     * 确认周奖励
     */
    public void ackWeeklyReward(final RequestCallBack<Boolean> callBack) {
        // Sends the read game data command with mask 0x80010000 and no payload. Any accepted reply
        // with a body counts as success.
        com.quavovik.electronic.api.packet.CommandBase cmd = CommandBuilder.buildReadGameDataCmd(0x80010000, (byte) 0);
        PacketBase packet = new CustomPacket(cmd.getParam().getParamData());
        packet.setType(cmd.getType());
        packet.setOemType(cmd.getOemType());
        byte[] payload = packet.toBytes();
        Log.i(TAG, "payload=" + packet + ",data=" + CHexConver.byte2HexStr(payload));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), payload);

        CommandBase cmdBase = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(payload);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmdBase, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd cmd) {
                if (cmd.getStatus() != 0)
                    onErrCode(device, RcspErrorCode.buildJsonError(cmd.getId(), 12292, cmd.getStatus(), null));
                else {
                    boolean isValid = cmd.getType() == 2 || cmd.getType() == 3;
                    if (!isValid) return;
                    CustomResponse response = cmd.getResponse();
                    if (response == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    response.getData();
                    if (callBack != null) {
                        callBack.onResponse(true);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    callBack.onResponse(false);
                }
            }
        });
    }

    /**
     * 写周奖励，数据按位取反后发送
     */
    public void writeWeeklyReward(String gamerId, int capTotal, int fibreTotal, long time, final RequestCallBack<Boolean> callBack) {
        // The four values are set on a GameReward so that its toBytes decides the byte layout.
        // This method only inverts that output and sends it.
        GameReward weeklyReward = new GameReward();
        weeklyReward.setGamerId(gamerId);
        weeklyReward.setCapTotal(capTotal);
        weeklyReward.setFibreTotal(fibreTotal);
        weeklyReward.setStartTime(time);

        // The length of data depends on GameReward.toBytes, mainly on the UTF-8 size of the gamer
        // id if it encodes one. The loop below follows whatever length it returns.
        byte[] data = weeklyReward.toBytes();
        byte[] payloadData = new byte[data.length];
        for (int i=0; i<data.length; i++) {
            payloadData[i] = (byte) ~data[i];
        }
        // The inverted bytes go out under read game data mask 0x80008000.
        com.quavovik.electronic.api.packet.CommandBase cmd = CommandBuilder.buildReadGameDataCmd(0x80008000, (byte) 0, payloadData);
        PacketBase packet = new CustomPacket(cmd.getParam().getParamData());
        packet.setType(cmd.getType());
        packet.setOemType(cmd.getOemType());
        byte[] payload = packet.toBytes();
        Log.i(TAG, "payload=" + packet + ",data=" + CHexConver.byte2HexStr(payload));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), payload);

        CommandBase cmdBase = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(payload);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmdBase, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd cmd) {
                if (cmd.getStatus() != 0)
                    onErrCode(device, RcspErrorCode.buildJsonError(cmd.getId(), 12292, cmd.getStatus(), null));
                else {
                    boolean isValid = cmd.getType() == 2 || cmd.getType() == 3;
                    if (!isValid) return;
                    CustomResponse response = cmd.getResponse();
                    if (response == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    response.getData();
                    if (callBack != null) {
                        callBack.onResponse(true);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    callBack.onResponse(false);
                }
            }
        });
    }

    /**
     * 写累计奖励，数据按位取反后发送
     */
    public void writeTotalReward(String gamerId, int capTotal, int fibreTotal, final RequestCallBack<Boolean> callBack) {
        // Same encoding as writeWeeklyReward, except the start time is never set, so toBytes sees
        // GameReward's own default for it. Every byte is inverted and the command uses mask
        // 0x80020000.
        GameReward weeklyReward = new GameReward();
        weeklyReward.setGamerId(gamerId);
        weeklyReward.setCapTotal(capTotal);
        weeklyReward.setFibreTotal(fibreTotal);
        // data holds the uninverted form. Only payloadData, built below, is sent.
        byte[] data = weeklyReward.toBytes();

        byte[] payloadData = new byte[data.length];
        for (int i=0; i<data.length; i++) {
            payloadData[i] = (byte) ~data[i];
        }

        // Mask 0x80020000 is the only thing besides the missing start time that separates this
        // write from writeWeeklyReward.
        com.quavovik.electronic.api.packet.CommandBase cmd = CommandBuilder.buildReadGameDataCmd(0x80020000, (byte) 0, payloadData);
        PacketBase packet = new CustomPacket(cmd.getParam().getParamData());
        packet.setType(cmd.getType());
        packet.setOemType(cmd.getOemType());
        byte[] payload = packet.toBytes();
        Log.i(TAG, "payload=" + packet + ",data=" + CHexConver.byte2HexStr(payload));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), payload);

        CommandBase cmdBase = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(payload);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmdBase, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd cmd) {
                if (cmd.getStatus() != 0)
                    onErrCode(device, RcspErrorCode.buildJsonError(cmd.getId(), 12292, cmd.getStatus(), null));
                else {
                    boolean isValid = cmd.getType() == 2 || cmd.getType() == 3;
                    if (!isValid) return;
                    CustomResponse response = cmd.getResponse();
                    if (response == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    response.getData();
                    if (callBack != null) {
                        callBack.onResponse(true);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    callBack.onResponse(false);
                }
            }
        });
    }

    /**
     * 读取等级
     */
    public void readLevel(final RequestCallBack<PacketLevel> callBack) {
        // Reads the level with read game data mask 0x0002 and no payload. It returns the
        // PacketLevel, or null when absent or on error.
        com.quavovik.electronic.api.packet.CommandBase cmd = CommandBuilder.buildReadGameDataCmd(0x0002, (byte) 0);
        PacketBase packet = new CustomPacket(cmd.getParam().getParamData());
        packet.setType(cmd.getType());
        packet.setOemType(cmd.getOemType());
        byte[] payload = packet.toBytes();
        Log.i(TAG, "payload=" + packet + ",data=" + CHexConver.byte2HexStr(payload));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), payload);

        CommandBase cmdBase = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(payload);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmdBase, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd cmd) {
                if (cmd.getStatus() != 0)
                    onErrCode(device, RcspErrorCode.buildJsonError(cmd.getId(), 12292, cmd.getStatus(), null));
                else {
                    boolean isValid = cmd.getType() == 2 || cmd.getType() == 3;
                    if (!isValid) return;
                    CustomResponse response = cmd.getResponse();
                    if (response == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    boolean isHandle = false;
                    byte[] data = response.getData();
                    // The reply is parsed without listener forwarding, so only this callback sees
                    // the decoded level.
                    List<DataBase> packetList = onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);
                    for (DataBase item : packetList) {
                        if (item instanceof PacketLevel) {
                            isHandle = true;
                            if (callBack != null) {
                                callBack.onResponse((PacketLevel) item);
                            }
                        }
                    }
                    // Null is sent only when no PacketLevel was found.
                    if (!isHandle) {
                        if (callBack != null) {
                            callBack.onResponse(null);
                        }
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    callBack.onResponse(null);
                }
            }
        });
    }
    /**
     * Writes a level as four big-endian bytes, each inverted. The mask 0x80000002 is readLevel's
     * mask 0x0002 with bit 31 set.
     */
    public void writeLevel(int level, final RequestCallBack<Boolean> callBack) {
        // Worked example: level 5 gives 00 00 00 05, and inversion gives FF FF FF FA. Level -1
        // gives FF FF FF FF, which inverts to 00 00 00 00.
        byte[] payloadData = new byte[]{(byte) (level >> 24), (byte) (level >> 16), (byte) (level >> 8), (byte) level};
        byte[] data = new byte[4];
        // Byte-wise ~ works on the int promotion of each byte. Casting back keeps the low eight
        // bits, for example 0x05 becomes 0xFA.
        for (int i=0; i<payloadData.length; i++) {
            data[i] = (byte) ~payloadData[i];
        }
        // The inverted four bytes travel as the payload of a read game data command.
        com.quavovik.electronic.api.packet.CommandBase cmd = CommandBuilder.buildReadGameDataCmd(0x80000002, (byte) 0, data);
        PacketBase packet = new CustomPacket(cmd.getParam().getParamData());
        packet.setType(cmd.getType());
        packet.setOemType(cmd.getOemType());
        byte[] payload = packet.toBytes();
        Log.i(TAG, "payload=" + packet + ",data=" + CHexConver.byte2HexStr(payload));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), payload);

        CommandBase cmdBase = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(payload);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmdBase, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd cmd) {
                if (cmd.getStatus() != 0)
                    onErrCode(device, RcspErrorCode.buildJsonError(cmd.getId(), 12292, cmd.getStatus(), null));
                else {
                    boolean isValid = cmd.getType() == 2 || cmd.getType() == 3;
                    if (!isValid) return;
                    CustomResponse response = cmd.getResponse();
                    if (response == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    response.getData();
                    if (callBack != null) {
                        callBack.onResponse(true);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    callBack.onResponse(false);
                }
            }
        });
    }

    /**
     * 写图鉴总数
     */
    public void writeIllustratedTotal(int total, final RequestCallBack<Boolean> callBack) {
        // Writes an illustrated total with the same inverted big-endian encoding as writeLevel,
        // under mask 0x80100000. For example, 300 gives 00 00 01 2C, which is sent as FF FF FE D3.
        byte[] payloadData = new byte[]{(byte) (total >> 24), (byte) (total >> 16), (byte) (total >> 8), (byte) total};
        byte[] data = new byte[4];
        for (int i=0; i<payloadData.length; i++) {
            data[i] = (byte) ~payloadData[i];
        }
        // Any accepted reply with a body reports true; failures report false.
        com.quavovik.electronic.api.packet.CommandBase cmd = CommandBuilder.buildReadGameDataCmd(0x80100000, (byte) 0, data);
        PacketBase packet = new CustomPacket(cmd.getParam().getParamData());
        packet.setType(cmd.getType());
        packet.setOemType(cmd.getOemType());
        byte[] payload = packet.toBytes();
        Log.i(TAG, "payload=" + packet + ",data=" + CHexConver.byte2HexStr(payload));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), payload);

        CommandBase cmdBase = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(payload);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmdBase, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd cmd) {
                if (cmd.getStatus() != 0)
                    onErrCode(device, RcspErrorCode.buildJsonError(cmd.getId(), 12292, cmd.getStatus(), null));
                else {
                    boolean isValid = cmd.getType() == 2 || cmd.getType() == 3;
                    if (!isValid) return;
                    CustomResponse response = cmd.getResponse();
                    if (response == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    response.getData();
                    if (callBack != null) {
                        callBack.onResponse(true);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    callBack.onResponse(false);
                }
            }
        });
    }

    /**
     * 读取步数
     */
    public void readStep(final RequestCallBack<PacketStep> callBack) {
        // Reads steps with read game data mask 0x0001 and no payload. It returns the PacketStep,
        // or null when absent or on error.
        com.quavovik.electronic.api.packet.CommandBase cmd = CommandBuilder.buildReadGameDataCmd(0x0001, (byte) 0);
        PacketBase packet = new CustomPacket(cmd.getParam().getParamData());
        packet.setType(cmd.getType());
        packet.setOemType(cmd.getOemType());
        byte[] payload = packet.toBytes();
        Log.i(TAG, "payload=" + packet + ",data=" + CHexConver.byte2HexStr(payload));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), payload);

        CommandBase cmdBase = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(payload);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmdBase, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd cmd) {
                if (cmd.getStatus() != 0)
                    onErrCode(device, RcspErrorCode.buildJsonError(cmd.getId(), 12292, cmd.getStatus(), null));
                else {
                    boolean isValid = cmd.getType() == 2 || cmd.getType() == 3;
                    if (!isValid) return;
                    CustomResponse response = cmd.getResponse();
                    if (response == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    boolean isHandle = false;
                    byte[] data = response.getData();
                    List<DataBase> packetList = onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);
                    for (DataBase item : packetList) {
                        if (item instanceof PacketStep) {
                            isHandle = true;
                            if (callBack != null) {
                                callBack.onResponse((PacketStep) item);
                            }
                        }
                    }
                    if (!isHandle) {
                        if (callBack != null) {
                            callBack.onResponse(null);
                        }
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    callBack.onResponse(null);
                }
            }
        });
    }

    /**
     * 写今日步数
     * <p>
     * 步数按高字节在前写入4字节，每个字节取反后通过自定义数据通道发送
     */
    public void writeStep(int step, RequestCallBack<Boolean> callBack) {
        // Worked example: step 1000 is 0x000003E8, so stepData is 00 00 03 E8.
        byte[] stepData = new byte[4];
        stepData[0] = (byte) (step >> 24);
        stepData[1] = (byte) (step >> 16);
        stepData[2] = (byte) (step >> 8);
        stepData[3] = (byte) step;

        byte[] stepD = new byte[4];

        // Each byte is inverted separately, so 00 00 03 E8 is sent as FF FF FC 17.
        stepD[0] = (byte) ~(stepData[0]);
        stepD[1] = (byte) ~(stepData[1]);
        stepD[2] = (byte) ~(stepData[2]);
        stepD[3] = (byte) ~(stepData[3]);

        // Mask 0x80000001 is readStep's mask 0x0001 with bit 31 set.
        com.quavovik.electronic.api.packet.CommandBase cmd = CommandBuilder.buildReadGameDataCmd(0x80000001, (byte) 0, stepD);

        PacketBase payload = new CustomPacket(cmd.getParam().getParamData());

        payload.setType(cmd.getType());
        payload.setOemType(cmd.getOemType());
        byte[] data = payload.toBytes();

        Log.i(TAG, "payload=" + payload + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);

        //将自定义数据封装成自定义命令
        com.jieli.jl_rcsp.model.base.CommandBase customCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), customCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd customCmd) {
                if (customCmd.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(customCmd.getId(), 12292, customCmd.getStatus(), null));
                    return;
                }
                // Reply types other than 2 and 3 fall through silently, so the caller gets no
                // callback for them.
                boolean isCheckReturn = (customCmd.getType() == 2
                        || customCmd.getType() == 3);
                if (isCheckReturn) {
                    CustomResponse response = customCmd.getResponse();
                    if (null == response) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    response.getData();
                    if (callBack != null) {
                        callBack.onResponse(true);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    callBack.onResponse(false);
                }
            }
        });


    }

    /**
     * 读心情
     */
    public void readMood(RequestCallBack<PacketMood> callBack) {
        // Reads mood with read game data mask 0x20 and no payload. It returns the PacketMood, or
        // null when the reply has none or an error occurs.
        com.quavovik.electronic.api.packet.CommandBase write = CommandBuilder.buildReadGameDataCmd(0x20, (byte) 0);
        PacketBase payload = new CustomPacket(write.getParam().getParamData());

        payload.setType(write.getType());
        payload.setOemType(write.getOemType());
        byte[] data = payload.toBytes();

        Log.i(TAG, "payload=" + payload + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);

        //将自定义数据封装成自定义命令
        com.jieli.jl_rcsp.model.base.CommandBase customCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), customCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd customCmd) {
                if (customCmd.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(customCmd.getId(), 12292, customCmd.getStatus(), null));
                    return;
                }
                boolean isCheckReturn = (customCmd.getType() == 2
                        || customCmd.getType() == 3);
                if (isCheckReturn) {
                    CustomResponse response = customCmd.getResponse();
                    if (null == response) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    boolean isResponse = false;
                    byte[] data = response.getData();
                    for (DataBase base : onParsePacket(mBluetoothManager.getConnectedBtDevice(), data)) {
                        if (base instanceof PacketMood) {
                            isResponse = true;
                            if (callBack != null) {
                                PacketMood packetMood = (PacketMood) base;
                                callBack.onResponse(packetMood);
                            }
                        }
                    }
                    if (!isResponse) {
                        if (callBack != null) {
                            callBack.onResponse(null);
                        }
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    callBack.onResponse(null);
                }
            }
        });
    }

    /**
     * 读主题ID
     */
    public void readThemeId(RequestCallBack<PacketThemeId> callBack) {
        // Reads the theme id with read game data mask 0x40 and no payload. It returns the
        // PacketThemeId, or null when absent or on error.
        com.quavovik.electronic.api.packet.CommandBase write = CommandBuilder.buildReadGameDataCmd(0x40, (byte) 0);
        PacketBase payload = new CustomPacket(write.getParam().getParamData());

        payload.setType(write.getType());
        payload.setOemType(write.getOemType());
        byte[] data = payload.toBytes();

        Log.i(TAG, "payload=" + payload + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);

        //将自定义数据封装成自定义命令
        com.jieli.jl_rcsp.model.base.CommandBase customCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), customCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd customCmd) {
                if (customCmd.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(customCmd.getId(), 12292, customCmd.getStatus(), null));
                    return;
                }
                boolean isCheckReturn = (customCmd.getType() == 2
                        || customCmd.getType() == 3);
                if (isCheckReturn) {
                    CustomResponse response = customCmd.getResponse();
                    if (null == response) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = response.getData();
                    // The raw reply is logged before parsing, which shows the bytes even when the
                    // parser yields no PacketThemeId.
                    Log.i(TAG, "theme id=" + CHexConver.byte2HexStr(data));
                    boolean isResponse = false;
                    for (DataBase base : onParsePacket(mBluetoothManager.getConnectedBtDevice(), data)) {
                        if (base instanceof PacketThemeId) {
                            isResponse = true;
                            if (callBack != null) {
                                PacketThemeId packetThemeId = (PacketThemeId) base;
                                callBack.onResponse(packetThemeId);
                            }
                        }
                    }
                    if (!isResponse) {
                        if (callBack != null) {
                            callBack.onResponse(null);
                        }
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    callBack.onResponse(null);
                }
            }
        });
    }

    /**
     * 写主题ID
     * <p>
     * 参数1 长度，2字节
     * 参数2 主题ID，字符串
     * 数据每个字节取反后发送
     */
    public void writeThemeId(Long themeId, RequestCallBack<Boolean> callBack) {
        // The id is sent as its decimal text, not as a binary number, so 42 becomes the two bytes
        // 34 32. Long.toString unboxes themeId, so null throws a NullPointerException before
        // anything is sent.
        byte[] dataStr = Long.toString(themeId).getBytes(StandardCharsets.UTF_8);
        byte[] stepData;
        // 总数据=参数1+参数2

        stepData = new byte[dataStr.length + 2];
        // The two-byte length prefix counts the digits. For 42 the full buffer is 00 02 34 32.
        stepData[0] = (byte) (dataStr.length >> 8);
        stepData[1] = (byte) dataStr.length;
        Log.i(TAG, "length=" + dataStr.length);
        System.arraycopy(dataStr, 0, stepData, 2, dataStr.length);

        byte[] stepD = new byte[stepData.length];

        // Inversion turns 00 02 34 32 into FF FD CB CD.
        for (int i = 0; i < stepData.length; i++) {
            stepD[i] = (byte) ~(stepData[i]);
        }
        // Mask 0x80000040 is readThemeId's mask 0x40 with bit 31 set.
        com.quavovik.electronic.api.packet.CommandBase cmd = CommandBuilder.buildReadGameDataCmd(0x80000040, (byte) 0, stepD);

        PacketBase payload = new CustomPacket(cmd.getParam().getParamData());

        payload.setType(cmd.getType());
        payload.setOemType(cmd.getOemType());
        byte[] data = payload.toBytes();

        Log.i(TAG, "payload=" + payload + ",data=" + CHexConver.byte2HexStr(data) + ",payload=" + CHexConver.byte2HexStr(stepData));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);

        //将自定义数据封装成自定义命令
        com.jieli.jl_rcsp.model.base.CommandBase customCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), customCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd customCmd) {
                if (customCmd.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(customCmd.getId(), 12292, customCmd.getStatus(), null));
                    return;
                }
                boolean isCheckReturn = (customCmd.getType() == 2
                        || customCmd.getType() == 3);
                if (isCheckReturn) {
                    CustomResponse response = customCmd.getResponse();
                    if (null == response) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    response.getData();
                    if (callBack != null) {
                        callBack.onResponse(true);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    callBack.onResponse(false);
                }
            }
        });
    }

    /**
     * 读宠物经验值
     */
    public void readPetExp(RequestCallBack<PacketExp> callBack) {
        // Reads pet experience with read game data mask 0x80000 and no payload. It returns the
        // PacketExp, or null when absent or on error.
        com.quavovik.electronic.api.packet.CommandBase write = CommandBuilder.buildReadGameDataCmd(0x80000, (byte) 0);
        PacketBase payload = new CustomPacket(write.getParam().getParamData());

        payload.setType(write.getType());
        payload.setOemType(write.getOemType());
        byte[] data = payload.toBytes();

        Log.i(TAG, "payload=" + payload + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);

        //将自定义数据封装成自定义命令
        com.jieli.jl_rcsp.model.base.CommandBase customCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), customCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd customCmd) {
                if (customCmd.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(customCmd.getId(), 12292, customCmd.getStatus(), null));
                    return;
                }
                boolean isCheckReturn = (customCmd.getType() == 2
                        || customCmd.getType() == 3);
                if (isCheckReturn) {
                    CustomResponse response = customCmd.getResponse();
                    if (null == response) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = response.getData();
                    Log.i(TAG, "theme id=" + CHexConver.byte2HexStr(data));
                    boolean isResponse = false;
                    for (DataBase base : onParsePacket(mBluetoothManager.getConnectedBtDevice(), data)) {
                        if (base instanceof PacketExp) {
                            isResponse = true;
                            if (callBack != null) {
                                PacketExp packetExp = (PacketExp) base;
                                callBack.onResponse(packetExp);
                            }
                        }
                    }
                    if (!isResponse) {
                        if (callBack != null) {
                            callBack.onResponse(null);
                        }
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    callBack.onResponse(null);
                }
            }
        });
    }

    /**
     * 写宠物经验值
     */
    public void writePetExp(int exp, RequestCallBack<Boolean> callBack) {
        // Writes experience as four big-endian bytes. The mask 0x80080000 is readPetExp's mask
        // 0x80000 with bit 31 set.
        byte[] stepData = new byte[4];
        stepData[0] = (byte) (exp >> 24);
        stepData[1] = (byte) (exp >> 16);
        stepData[2] = (byte) (exp >> 8);
        stepData[3] = (byte) exp;

        byte[] stepD = new byte[4];

        // Inversion example: exp 256 gives 00 00 01 00, which is sent as FF FF FE FF.
        stepD[0] = (byte) ~(stepData[0]);
        stepD[1] = (byte) ~(stepData[1]);
        stepD[2] = (byte) ~(stepData[2]);
        stepD[3] = (byte) ~(stepData[3]);

        // Sent as a read game data command. Success depends only on an accepted reply with a body.
        com.quavovik.electronic.api.packet.CommandBase cmd = CommandBuilder.buildReadGameDataCmd(0x80080000, (byte) 0, stepD);

        PacketBase payload = new CustomPacket(cmd.getParam().getParamData());

        payload.setType(cmd.getType());
        payload.setOemType(cmd.getOemType());
        byte[] data = payload.toBytes();

        Log.i(TAG, "payload=" + payload + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);

        //将自定义数据封装成自定义命令
        com.jieli.jl_rcsp.model.base.CommandBase customCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), customCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd customCmd) {
                if (customCmd.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(customCmd.getId(), 12292, customCmd.getStatus(), null));
                    return;
                }
                boolean isCheckReturn = (customCmd.getType() == 2
                        || customCmd.getType() == 3);
                if (isCheckReturn) {
                    CustomResponse response = customCmd.getResponse();
                    if (null == response) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    response.getData();
                    if (callBack != null) {
                        callBack.onResponse(true);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    callBack.onResponse(false);
                }
            }
        });


    }


    /**
     * 写入蓝牙设备名称
     *
     * @param deviceName 蓝牙名称
     * @param callBack   回调
     */
    public void writeDeviceName(String deviceName, RequestCallBack<Boolean> callBack) {
        // 采用utf-8编码
        byte[] dataStr = deviceName.getBytes(StandardCharsets.UTF_8);
        // deviceName must be non-null. Unlike writeGamerId, nothing substitutes an empty string,
        // so null throws when getBytes is called, before anything is sent.
        byte[] stepData;
        // 总数据=参数1+参数2
        stepData = new byte[dataStr.length + 2];
        // The prefix counts UTF-8 bytes, keeping only the low 16 bits of that count.
        stepData[0] = (byte) (dataStr.length >> 8);
        stepData[1] = (byte) dataStr.length;
        Log.i(TAG, "length=" + dataStr.length);
        System.arraycopy(dataStr, 0, stepData, 2, dataStr.length);

        byte[] stepD = new byte[stepData.length];

        // Worked example: "W1" gives 00 02 57 31, which inverts to FF FD A8 CE.
        for (int i = 0; i < stepData.length; i++) {
            stepD[i] = (byte) ~(stepData[i]);
        }
        // The inverted name goes out under read game data mask 0x80000800.
        com.quavovik.electronic.api.packet.CommandBase cmd = CommandBuilder.buildReadGameDataCmd(0x80000800, (byte) 0, stepD);

        PacketBase payload = new CustomPacket(cmd.getParam().getParamData());

        payload.setType(cmd.getType());
        payload.setOemType(cmd.getOemType());
        byte[] data = payload.toBytes();

        Log.i(TAG, "payload=" + payload + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);

        //将自定义数据封装成自定义命令
        com.jieli.jl_rcsp.model.base.CommandBase customCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), customCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd customCmd) {
                if (customCmd.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(customCmd.getId(), 12292, customCmd.getStatus(), null));
                    return;
                }
                boolean isCheckReturn = (customCmd.getType() == 2
                        || customCmd.getType() == 3);
                if (isCheckReturn) {
                    CustomResponse response = customCmd.getResponse();
                    if (null == response) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    response.getData();
                    if (callBack != null) {
                        callBack.onResponse(true);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    callBack.onResponse(false);
                }
            }
        });
    }

    /**
     * 查询好友状态
     */
    @Deprecated
    public void readFriendship(int pageSize, int pageIndex, RequestCallBack<GameFriendPaged> callBack) {
        // Requests a page of friends with friend command mask 0x01. The payload is pageSize then
        // pageIndex, each four bytes big-endian, not inverted. For example, pageSize 10 and
        // pageIndex 2 give 00 00 00 0A 00 00 00 02.
        com.quavovik.electronic.api.packet.CommandBase write = CommandBuilder.buildReadGameFriendCmd(0x01, (byte) 0,
                (byte) (pageSize >> 24), (byte) (pageSize >> 16), (byte) (pageSize >> 8), (byte) pageSize,
                (byte) (pageIndex >> 24), (byte) (pageIndex >> 16), (byte) (pageIndex >> 8), (byte) pageIndex);
        PacketBase payload = new CustomPacket(write.getParam().getParamData());

        payload.setType(write.getType());
        payload.setOemType(write.getOemType());
        byte[] data = payload.toBytes();

        Log.i(TAG, "payload=" + payload + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);

        com.jieli.jl_rcsp.model.base.CommandBase customCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), customCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd customCmd) {
                if (customCmd.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(customCmd.getId(), 12292, customCmd.getStatus(), null));
                    return;
                }
                boolean isCheckReturn = (customCmd.getType() == 2
                        || customCmd.getType() == 3);
                if (isCheckReturn) {
                    CustomResponse response = customCmd.getResponse();
                    if (null == response) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = response.getData();
                    List<DataBase> bases = onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);
                    // The result always starts as a new, empty page. Matching packets fill it, and
                    // a reply without one returns this empty page.
                    GameFriendPaged gameFriendPaged = new GameFriendPaged();
                    for (DataBase base : bases) {
                        // Each PackedFriendPaged overwrites pageSize and total and appends its
                        // rows. With several such packets, the last one's sizes win and all rows
                        // are kept.
                        if (base instanceof PackedFriendPaged) {
                            PackedFriendPaged packedFriendPaged = (PackedFriendPaged) base;
                            gameFriendPaged.setPageSize(packedFriendPaged.getPageSize());
                            gameFriendPaged.setTotal(packedFriendPaged.getTotal());

                            for (PacketFriend packetFriend : packedFriendPaged.getRows()) {
                                GameFriend gameFriend = new GameFriend();
                                gameFriend.setLevel(packetFriend.getLevel());
                                gameFriend.setName(packetFriend.getName());
                                gameFriend.setGamerId(packetFriend.getGamerId());
                                gameFriend.setAdd(packetFriend.isAdd());
                                gameFriend.setLift(packetFriend.isLift());

                                // MAC 地址格式化为 XX:XX:...
                                StringBuffer macBf = new StringBuffer();
                                int tempCur = 0;
                                // Worked example: MAC bytes 0A 1B FF become "0A:1B:FF". Formatter
                                // prints Byte arguments to %X as unsigned, so 0xFF shows as FF,
                                // not as a negative value.
                                for (byte macByte : packetFriend.getMacAddress()) {
                                    macBf.append(String.format("%02X", macByte));
                                    if (tempCur < packetFriend.getMacAddress().length - 1) {
                                        macBf.append(":");
                                    }
                                    tempCur++;
                                }
                                gameFriend.setMacAddress(macBf.toString());
                                gameFriendPaged.getRows().add(gameFriend);
                            }
                        }
                    }
                    // The page is always delivered on success, even when empty. Callers check the
                    // rows instead of testing for null.
                    if (callBack != null) {
                        callBack.onResponse(gameFriendPaged);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // Failures also deliver an empty page, never null.
                if (callBack != null) {
                    callBack.onResponse(new GameFriendPaged());
                }
            }
        });

    }

    /**
     * Same request and decoding as the deprecated overload. The four bytes before the page index,
     * which that overload fills from pageSize, are fixed at 00 00 00 01 here. For example,
     * pageIndex 3 gives 00 00 00 01 00 00 00 03.
     */
    public void readFriendship(int pageIndex, RequestCallBack<GameFriendPaged> callBack) {
        com.quavovik.electronic.api.packet.CommandBase cmd = CommandBuilder.buildReadGameFriendCmd(0x01, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0x01, (byte) (pageIndex>>24), (byte) (pageIndex >> 16), (byte) (pageIndex >> 8), (byte) pageIndex);
        CustomPacket customPacket = new CustomPacket(cmd.getParam().getParamData());
        customPacket.setType(cmd.getType());
        customPacket.setOemType(cmd.getOemType());

        byte[] data = customPacket.toBytes();

        Log.i(TAG, "payload=" + customPacket + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);

        CommandBase customCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);


        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), customCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if (message.getStatus() != 0) {
                    BaseError error = RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null);
                    onErrCode(device, error);
                    return;
                }
                boolean needOpt = message.getType() == 2 ||
                        message.getType() == 3;
                if (needOpt) {
                    CustomResponse response = message.getResponse();
                    if (response == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = response.getData();
                    List<DataBase> dataBaseList = onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);

                    // Starts empty, so a reply without PackedFriendPaged yields a page with no
                    // rows.
                    GameFriendPaged gameFriendPaged = new GameFriendPaged();

                    for (DataBase dataBase : dataBaseList) {
                        if (dataBase instanceof PackedFriendPaged) {
                            PackedFriendPaged packedFriendPaged = (PackedFriendPaged) dataBase;
                            gameFriendPaged.setPageSize(packedFriendPaged.getPageSize());
                            gameFriendPaged.setTotal(packedFriendPaged.getTotal());

                            for (PacketFriend friend : packedFriendPaged.getRows()) {
                                GameFriend gameFriend = new GameFriend();
                                gameFriend.setLevel(friend.getLevel());
                                gameFriend.setName(friend.getName());
                                gameFriend.setGamerId(friend.getGamerId());
                                gameFriend.setAdd(friend.isAdd());
                                gameFriend.setLift(friend.isLift());

                                StringBuffer mac = new StringBuffer();
                                int i = 0;
                                // The colon goes between bytes only. For a six-byte address the
                                // separator is skipped after index 5, giving seventeen characters.
                                for (byte b : friend.getMacAddress()) {
                                    mac.append(String.format("%02X", b));
                                    if (i < friend.getMacAddress().length - 1) {
                                        mac.append(":");
                                    }
                                    i++;
                                }

                                gameFriend.setMacAddress(mac.toString());
                                gameFriendPaged.getRows().add(gameFriend);

                            }
                        }
                    }
                    // Delivered on every accepted reply with a body, matched or not.
                    if (callBack != null) {
                        callBack.onResponse(gameFriendPaged);
                    }


                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    // Errors deliver an empty page, so callers cannot tell failure from having no
                    // friends.
                    callBack.onResponse(new GameFriendPaged());
                }
            }
        });

    }

    public void readAddFriendship(int pageIndex, RequestCallBack<GameFriendPaged> callBack) {

        // Same eight-byte layout as readFriendship, with the leading field set to 2 instead of 1.
        // For example, pageIndex 0 gives 00 00 00 02 00 00 00 00.
        byte[] friendId = {0, 0, 0, 0x02, (byte) (pageIndex>>24), (byte) (pageIndex >> 16), (byte) (pageIndex >> 8), (byte) pageIndex};
        byte[] addFriendId = new byte[8];

        for (int i = 0; i < addFriendId.length; i++) {
            addFriendId[i] = (byte) ~friendId[i];
        }

        com.quavovik.electronic.api.packet.CommandBase cmd = CommandBuilder.buildReadGameFriendCmd(0x01, (byte) 0, friendId);
        CustomPacket customPacket = new CustomPacket(cmd.getParam().getParamData());
        customPacket.setType(cmd.getType());
        customPacket.setOemType(cmd.getOemType());

        byte[] data = customPacket.toBytes();

        Log.i(TAG, "payload=" + customPacket + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);

        CommandBase customCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);


        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), customCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if (message.getStatus() != 0) {
                    BaseError error = RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null);
                    onErrCode(device, error);
                    return;
                }
                boolean needOpt = message.getType() == 2 ||
                        message.getType() == 3;
                if (needOpt) {
                    CustomResponse response = message.getResponse();
                    if (response == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = response.getData();
                    List<DataBase> dataBaseList = onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);

                    // Decoded exactly like readFriendship: sizes come from the last
                    // PackedFriendPaged, and rows are appended with formatted MAC strings.
                    GameFriendPaged gameFriendPaged = new GameFriendPaged();

                    for (DataBase dataBase : dataBaseList) {
                        if (dataBase instanceof PackedFriendPaged) {
                            PackedFriendPaged packedFriendPaged = (PackedFriendPaged) dataBase;
                            gameFriendPaged.setPageSize(packedFriendPaged.getPageSize());
                            gameFriendPaged.setTotal(packedFriendPaged.getTotal());

                            for (PacketFriend friend : packedFriendPaged.getRows()) {
                                GameFriend gameFriend = new GameFriend();
                                gameFriend.setLevel(friend.getLevel());
                                gameFriend.setName(friend.getName());
                                gameFriend.setGamerId(friend.getGamerId());
                                gameFriend.setAdd(friend.isAdd());
                                gameFriend.setLift(friend.isLift());

                                StringBuffer mac = new StringBuffer();
                                int i = 0;
                                for (byte b : friend.getMacAddress()) {
                                    mac.append(String.format("%02X", b));
                                    if (i < friend.getMacAddress().length - 1) {
                                        mac.append(":");
                                    }
                                    i++;
                                }

                                gameFriend.setMacAddress(mac.toString());
                                gameFriendPaged.getRows().add(gameFriend);

                            }
                        }
                    }
                    // An empty page is still a valid result here.
                    if (callBack != null) {
                        callBack.onResponse(gameFriendPaged);
                    }


                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    // Errors also yield an empty page rather than null.
                    callBack.onResponse(new GameFriendPaged());
                }
            }
        });

    }

    /**
     * Turns each pair of hex characters into one byte, high nibble first; for example "0aFF" gives
     * 0x0A, 0xFF. Character.digit with radix 16 accepts both letter cases. The string needs an
     * even length, since charAt(i + 1) on an odd-length string throws
     * StringIndexOutOfBoundsException. A non-hex character makes digit return -1, and that value
     * is folded into the byte.
     */
    public static byte[] hexToByte(String hex){
        int len = hex.length();
        byte[] ret = new byte[len / 2]; // 每两个字符描述一个字节
        for (int i = 0; i < len; i += 2) {
            // Adding instead of OR-ing is equivalent here, because the shifted high nibble and the
            // low nibble never overlap when both digits are valid.
            ret[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
        }
        return ret;
    }

    /**
     * Encodes a friend list as a two-byte count followed by one variable-length record per friend.
     * Each record holds a six-byte MAC, a length-prefixed gamer id, a length-prefixed name, a
     * four-byte level, a lift byte, an add byte, a length-prefixed theme id and an eight-byte
     * friend id. All lengths and numbers are big-endian.
     */
    public void writeFriendship(List<GameFriend> gameFriendList, RequestCallBack<Boolean> callBack) {

        List<Byte> bytes = new ArrayList<>();
        // Only the low 16 bits of the size are kept. For example, three friends give the prefix 00
        // 03.
        bytes.add((byte) (gameFriendList.size()>>8));
        bytes.add((byte) (gameFriendList.size()));

        for (GameFriend gameFriend : gameFriendList) {
            Log.i(TAG, "free" + gameFriend.getMacAddress());
            // The pattern accepts six two-digit hex groups separated by ':' or '-'; separators may
            // be mixed. A null or non-matching address becomes six zero bytes, so every record
            // still has a six-byte MAC slot.
            if (gameFriend.getMacAddress() == null ||
                    !gameFriend.getMacAddress().matches("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$")) {
                bytes.add((byte) 0);
                bytes.add((byte) 0);
                bytes.add((byte) 0);
                bytes.add((byte) 0);
                bytes.add((byte) 0);
                bytes.add((byte) 0);
            } else {
                // Splitting on either separator gives six two-character parts, each turned into
                // one byte. For example, "AA-bb-01-02-03-04" gives AA BB 01 02 03 04.
                String[] hex = gameFriend.getMacAddress().split("[:-]");
                for (int i = 0; i < hex.length; i++) {
                    byte[] bs = hexToByte(hex[i]);
                    bytes.add(bs[0]);
                }
            }

            // A null gamer id is written as length 00 00 with no bytes, the same as an empty
            // string.
            if (gameFriend.getGamerId() != null) {

                byte[] gamerId = gameFriend.getGamerId().getBytes(StandardCharsets.UTF_8);
                bytes.add((byte) (gamerId.length>>8));
                bytes.add((byte) gamerId.length);

                for (int i = 0; i < gamerId.length; i++) {
                    bytes.add(gamerId[i]);
                }
            } else {
                bytes.add((byte) 0);
                bytes.add((byte) 0);
            }

            // The name uses the same length-prefixed form, and a null name becomes 00 00.
            if (gameFriend.getName() != null) {

                byte[] name = gameFriend.getName().getBytes(StandardCharsets.UTF_8);
                bytes.add((byte) (name.length>>8));
                bytes.add((byte) name.length);

                for (int i = 0; i < name.length; i++) {
                    bytes.add(name[i]);
                }

            } else {
                bytes.add((byte) 0);
                bytes.add((byte) 0);
            }

            // Level is four bytes, most significant first, so level 12 gives 00 00 00 0C.
            bytes.add((byte) (gameFriend.getLevel()>>24));
            bytes.add((byte) (gameFriend.getLevel()>>16));
            bytes.add((byte) (gameFriend.getLevel()>>8));
            bytes.add((byte) (gameFriend.getLevel()));

            // The lift flag comes before the add flag, each as a single 1 or 0 byte. The reader
            // must expect that order.
            if (gameFriend.isLift()) {
                bytes.add((byte) 1);
            } else {
                bytes.add((byte) 0);
            }
            if (gameFriend.isAdd()) {
                bytes.add((byte) 1);
            } else {
                bytes.add((byte) 0);
            }
            // The theme id is length-prefixed like the gamer id, and null becomes 00 00.
            if (gameFriend.getThemeId() != null) {

                byte[] themeId = gameFriend.getThemeId().getBytes(StandardCharsets.UTF_8);
                bytes.add((byte) (themeId.length>>8));
                bytes.add((byte) themeId.length);

                for (int i = 0; i < themeId.length; i++) {
                    bytes.add(themeId[i]);
                }
            } else {
                bytes.add((byte) 0);
                bytes.add((byte) 0);
            }

            // The friend id fills eight big-endian bytes. getFriendId is unboxed for each shift,
            // so a null id throws before anything is sent.
            bytes.add((byte) (gameFriend.getFriendId()>>56));
            bytes.add((byte) (gameFriend.getFriendId()>>48));
            bytes.add((byte) (gameFriend.getFriendId()>>40));
            bytes.add((byte) (gameFriend.getFriendId()>>32));
            bytes.add((byte) (gameFriend.getFriendId()>>24));
            bytes.add((byte) (gameFriend.getFriendId()>>16));
            bytes.add((byte) (gameFriend.getFriendId()>>8));
            // Casting intValue to byte keeps the same low eight bits as casting the long directly.
            bytes.add((byte) (gameFriend.getFriendId().intValue()));
        }

        // the payload is sent bitwise inverted
        byte[] detail = new byte[bytes.size()];
        for (int i = 0; i < bytes.size(); i++) {
            // ~ on the unboxed Byte works in int. Casting back keeps the low eight bits, so 0x03
            // goes out as 0xFC.
            detail[i] = (byte) ~(int) bytes.get(i);
        }

        // The inverted records go out under friend command mask 0x80000004.
        com.quavovik.electronic.api.packet.CommandBase cmd = CommandBuilder.buildReadGameFriendCmd(0x80000004, (byte) 0, detail);
        CustomPacket customPacket = new CustomPacket(cmd.getParam().getParamData());
        customPacket.setType(cmd.getType());
        customPacket.setOemType(cmd.getOemType());

        byte[] data = customPacket.toBytes();

        Log.i(TAG, "payload=" + customPacket + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);

        CommandBase customCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);


        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), customCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if (message.getStatus() != 0) {
                    BaseError error = RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null);
                    onErrCode(device, error);
                    return;
                }
                boolean needOpt = message.getType() == 2 ||
                        message.getType() == 3;
                if (needOpt) {
                    CustomResponse response = message.getResponse();
                    if (response == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }

                    byte[] data = response.getData();
                    // The reply is parsed but its result is dropped. true follows any accepted
                    // reply with a body.
                    onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);

                    if (callBack != null) {
                        callBack.onResponse(true);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    callBack.onResponse(false);
                }
            }
        });

    }

    /**
     * Uses the same record layout as writeFriendship: count, MAC, gamer id, name, level, lift,
     * add, theme id and friend id, all inverted. It is sent under friend command mask 0x80000010
     * and does not log each MAC.
     */
    public void writeLiftFriendship(List<GameFriend> gameFriendList, RequestCallBack<Boolean> callBack) {
        List<Byte> bytes = new ArrayList<>();
        bytes.add((byte) (gameFriendList.size()>>8));
        bytes.add((byte) (gameFriendList.size()));

        for (GameFriend gameFriend : gameFriendList) {
            if (gameFriend.getMacAddress() == null ||
                    !gameFriend.getMacAddress().matches("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$")) {
                bytes.add((byte) 0);
                bytes.add((byte) 0);
                bytes.add((byte) 0);
                bytes.add((byte) 0);
                bytes.add((byte) 0);
                bytes.add((byte) 0);
            } else {
                String[] hex = gameFriend.getMacAddress().split("[:-]");
                for (int i = 0; i < hex.length; i++) {
                    byte[] bs = hexToByte(hex[i]);
                    bytes.add(bs[0]);
                }
            }

            if (gameFriend.getGamerId() != null) {

                byte[] gamerId = gameFriend.getGamerId().getBytes(StandardCharsets.UTF_8);
                bytes.add((byte) (gamerId.length>>8));
                bytes.add((byte) (gamerId.length));
                for (int i = 0; i < gamerId.length; i++) {
                    bytes.add(gamerId[i]);
                }
            } else {
                bytes.add((byte) 0);
                bytes.add((byte) 0);
            }

            if (gameFriend.getName() != null) {

                byte[] name = gameFriend.getName().getBytes(StandardCharsets.UTF_8);
                bytes.add((byte) (name.length>>8));
                bytes.add((byte) (name.length));
                for (int i = 0; i < name.length; i++) {
                    bytes.add(name[i]);
                }

            } else {
                bytes.add((byte) 0);
                bytes.add((byte) 0);
            }

            bytes.add((byte) (gameFriend.getLevel()>>24));
            bytes.add((byte) (gameFriend.getLevel()>>16));
            bytes.add((byte) (gameFriend.getLevel()>>8));
            bytes.add((byte) gameFriend.getLevel());

            if (gameFriend.isLift()) {
                bytes.add((byte) 1);
            } else {
                bytes.add((byte) 0);
            }
            if (gameFriend.isAdd()) {
                bytes.add((byte) 1);
            } else {
                bytes.add((byte) 0);
            }
            if (gameFriend.getThemeId() != null) {

                byte[] themeId = gameFriend.getThemeId().getBytes(StandardCharsets.UTF_8);
                bytes.add((byte) (themeId.length>>8));
                bytes.add((byte) (themeId.length));

                for (int i = 0; i < themeId.length; i++) {
                    bytes.add(themeId[i]);
                }
            } else {
                bytes.add((byte) 0);
                bytes.add((byte) 0);
            }

            bytes.add((byte) (gameFriend.getFriendId()>>56));
            bytes.add((byte) (gameFriend.getFriendId()>>48));
            bytes.add((byte) (gameFriend.getFriendId()>>40));
            bytes.add((byte) (gameFriend.getFriendId()>>32));
            bytes.add((byte) (gameFriend.getFriendId()>>24));
            bytes.add((byte) (gameFriend.getFriendId()>>16));
            bytes.add((byte) (gameFriend.getFriendId()>>8));
            bytes.add((byte) (gameFriend.getFriendId().intValue()));
        }

        // the payload is sent bitwise inverted
        byte[] detail = new byte[bytes.size()];
        for (int i = 0; i < bytes.size(); i++) {
            detail[i] = (byte) ~(int) bytes.get(i);
        }

        // Only this mask separates the request from writeFriendship's. The payload bytes for the
        // same list are identical.
        com.quavovik.electronic.api.packet.CommandBase cmd = CommandBuilder.buildReadGameFriendCmd(0x80000010, (byte) 0, detail);
        CustomPacket customPacket = new CustomPacket(cmd.getParam().getParamData());
        customPacket.setType(cmd.getType());
        customPacket.setOemType(cmd.getOemType());

        byte[] data = customPacket.toBytes();

        Log.i(TAG, "payload=" + customPacket + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);

        CommandBase customCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);


        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), customCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if (message.getStatus() != 0) {
                    BaseError error = RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null);
                    onErrCode(device, error);
                    return;
                }
                boolean needOpt = message.getType() == 2 ||
                        message.getType() == 3;
                if (needOpt) {
                    CustomResponse response = message.getResponse();
                    if (response == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }

                    // The reply body is not parsed. true only confirms an accepted reply.
                    response.getData();


                    if (callBack != null) {
                        callBack.onResponse(true);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    callBack.onResponse(false);
                }
            }
        });

    }


    /**
     * Sends friend command mask 0x80000008 with no payload. Any accepted reply with a body reports
     * true.
     */
    public void cleanFriendship(final RequestCallBack<Boolean> callBack) {
        // The builder is called with only a mask and a version byte, so the packet carries no data
        // after them.
        com.quavovik.electronic.api.packet.CommandBase commandBase =  CommandBuilder.buildReadGameFriendCmd(0x80000008, (byte) 0x00);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());

        byte[] data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);


        CommandBase baseCommand = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);

        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), baseCommand, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if (message.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                    return;
                }
                boolean hasResponseData = message.getType() == 2 || message.getType() == 3;
                if (hasResponseData) {
                    CustomResponse customResponse = message.getResponse();
                    if (customResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = customResponse.getData();
                    // The qualified this reaches the outer parse method from inside the anonymous
                    // callback. Its result is unused.
                    GameApiManager.this.onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);
                    if (callBack != null) callBack.onResponse(true);
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // Every failure reports false.
                if (callBack != null) callBack.onResponse(false);
            }

        });
    }

    /**
     * The payload is only the friends' MACs joined together, six bytes per friend, inverted, with
     * no count prefix. For example, two friends give twelve bytes. Each friend needs a non-null,
     * colon-separated address. A dash-separated "AA-BB-CC-DD-EE-FF" does not split, and hexToByte
     * then gets the whole 17-character string, whose odd length makes it throw.
     */
    public void ackFriendship(final List<GameFriend> friends, final RequestCallBack<Boolean> callBack) {
        List<Byte> temp = new ArrayList<>();
        for (GameFriend friend : friends) {
            // Only ':' is a separator here, unlike the write methods, which also accept '-'.
            String[] hex = friend.getMacAddress().split(":");
            for (int i = 0; i < hex.length; i++) {
                byte[] hex1 = hexToByte(hex[i]);
                temp.add(hex1[0]);
            }
        }
        byte[] value = new byte[temp.size()];
        for (int i = 0; i < temp.size(); i++) {
            // ~ on the unboxed Byte produces an int. The cast keeps its low eight bits, so 0xAA
            // goes out as 0x55.
            int p = ~temp.get(i);
            value[i] = (byte) p;
        }

        // The inverted MAC list goes out under friend command mask 0x80000002.
        com.quavovik.electronic.api.packet.CommandBase commandBase =  CommandBuilder.buildReadGameFriendCmd(0x80000002, (byte) 0x00, value);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());

        byte[] data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);


        CommandBase baseCommand = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);

        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), baseCommand, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if (message.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                    return;
                }
                boolean hasResponseData = message.getType() == 2 || message.getType() == 3;
                if (hasResponseData) {
                    CustomResponse customResponse = message.getResponse();
                    if (customResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = customResponse.getData();
                    GameApiManager.this.onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);
                    if (callBack != null) callBack.onResponse(true);
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) callBack.onResponse(false);
            }

        });
    }

    /**
     * Writes a gamer id and name as two length-prefixed UTF-8 fields, all inverted, under read
     * game data mask 0x80000004. Nulls become empty strings, so a missing value is sent as length
     * 00 00.
     */
    public void writeGamerId(String gamerId, String name, final RequestCallBack<Boolean> callBack) {
        if (name == null) name = "";
        if (gamerId == null) gamerId = "";
        byte[] gamerIdBytes = gamerId.getBytes(StandardCharsets.UTF_8);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        // Four bytes cover the two length prefixes. For id "A" and an empty name, the total is 4 +
        // 1 + 0 = 5.
        int totalLength = 4 + gamerIdBytes.length + nameBytes.length;
        byte[] data = new byte[totalLength];
        int high8Bits = gamerIdBytes.length >> 8;
        int lower8Bits = gamerIdBytes.length;
        data[0] = (byte) high8Bits;
        data[1] = (byte) lower8Bits;
        Log.i(TAG, "length=" + gamerIdBytes.length);
        // Gamer id bytes start at offset 2, right after their own prefix.
        System.arraycopy(gamerIdBytes, 0, data, 2, gamerIdBytes.length);

        int high8BitsName = nameBytes.length >> 8;
        int lower8BitsName = nameBytes.length;
        // The name's prefix sits right after the id bytes. With id "A" it occupies offsets 3 and
        // 4, and the name bytes start at 4 + 1 = 5.
        data[2 + gamerIdBytes.length] = (byte) high8BitsName;
        data[2 + gamerIdBytes.length + 1] = (byte) lower8BitsName;
        System.arraycopy(nameBytes, 0, data, 4 + gamerIdBytes.length, nameBytes.length);

        byte[] value = new byte[totalLength];
        for (int i = 0; i < totalLength; i++) {
            // Worked example: id "A" with an empty name gives 00 01 41 00 00, which is sent as FF
            // FE BE FF FF.
            int p = ~data[i];
            value[i] = (byte) p;
        }

        // Mask 0x80000004 is readGamerId's mask 0x00000004 with bit 31 set.
        com.quavovik.electronic.api.packet.CommandBase commandBase =  CommandBuilder.buildReadGameDataCmd(0x80000004, (byte) 0x00, value);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());
        data = packetBase.toBytes();
        // This one request is logged under the tag "Gamer" instead of TAG.
        Log.i("Gamer", "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);


        CommandBase baseCommand = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);

        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), baseCommand, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if (message.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                    return;
                }
                boolean hasResponseData = message.getType() == 2 || message.getType() == 3;
                if (hasResponseData) {
                    CustomResponse customResponse = message.getResponse();
                    if (customResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = customResponse.getData();
                    GameApiManager.this.onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);
                    if (callBack != null) callBack.onResponse(true);
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) callBack.onResponse(false);
            }
        });
    }


    /**
     * Writes a gamer id with a level and a maximum level, all inverted, under read game data mask
     * 0x80000008. gamerId must be non-null, because nothing substitutes an empty string before
     * getBytes.
     */
    public void writeGamerLevel(String gamerId, int level, int maxLevel, final RequestCallBack<Boolean> callBack) {
        byte[] gamerIdBytes = gamerId.getBytes(StandardCharsets.UTF_8);
        // Layout: a two-byte id length, the id bytes, then two four-byte numbers. For id "A" that
        // is 2 + 1 + 8 = 11 bytes.
        int totalLength = 2 + gamerIdBytes.length + 8;
        byte[] data = new byte[totalLength];
        int high8Bits = gamerIdBytes.length >> 8;
        int lower8Bits = gamerIdBytes.length;
        data[0] = (byte) high8Bits;
        data[1] = (byte) lower8Bits;
        System.arraycopy(gamerIdBytes, 0, data, 2, gamerIdBytes.length);

        // Level is written big-endian right after the id.
        data[2 + gamerIdBytes.length] = (byte) (level >> 24);
        data[2 + gamerIdBytes.length + 1] = (byte) (level >> 16);
        data[2 + gamerIdBytes.length + 2] = (byte) (level >> 8);
        data[2 + gamerIdBytes.length + 3] = (byte) level;

        // The maximum level follows in the same form. For id "A", level 3 and max 10, the buffer
        // is 00 01 41 00 00 00 03 00 00 00 0A.
        data[2 + gamerIdBytes.length + 4] = (byte) (maxLevel >> 24);
        data[2 + gamerIdBytes.length + 5] = (byte) (maxLevel >> 16);
        data[2 + gamerIdBytes.length + 6] = (byte) (maxLevel >> 8);
        data[2 + gamerIdBytes.length + 7] = (byte) maxLevel;

        byte[] value = new byte[totalLength];
        // Inverting that example gives FF FE BE FF FF FF FC FF FF FF F5.
        for (int i = 0; i < totalLength; i++) {
            int p = ~data[i];
            value[i] = (byte) p;
        }

        // Mask 0x80000008 is readGamerLevel's mask 0x00000008 with bit 31 set.
        com.quavovik.electronic.api.packet.CommandBase commandBase =  CommandBuilder.buildReadGameDataCmd(0x80000008, (byte) 0x00, value);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());
        data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);


        CommandBase baseCommand = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);

        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), baseCommand, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if (message.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                    return;
                }
             boolean hasResponseData = message.getType() == 2 || message.getType() == 3;
                if (hasResponseData) {
                    CustomResponse customResponse = message.getResponse();
                    if (customResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = customResponse.getData();
                    // The reply is parsed, but only the fact that a body arrived decides the true
                    // result.
                    GameApiManager.this.onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);
                    if (callBack != null) callBack.onResponse(true);
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) callBack.onResponse(false);
            }

        });
    }

    /**
     * Writes a gamer id followed by a four-byte total, a four-byte num and an eight-byte time, all
     * big-endian and inverted, under read game data mask 0x80000010. gamerId must be non-null.
     */
    public void writeGamerReward(String gamerId, int total, int num, long time, final RequestCallBack<Boolean> callBack) {
        byte[] gamerIdBytes = gamerId.getBytes(StandardCharsets.UTF_8);
        // Sixteen bytes cover the three numbers. For id "AB" the buffer is 2 + 2 + 16 = 20 bytes.
        int totalLength = 2 + gamerIdBytes.length + 16;
        byte[] data = new byte[totalLength];
        int high8Bits = gamerIdBytes.length >> 8;
        int lower8Bits = gamerIdBytes.length;
        data[0] = (byte) high8Bits;
        data[1] = (byte) lower8Bits;
        System.arraycopy(gamerIdBytes, 0, data, 2, gamerIdBytes.length);

        data[2 + gamerIdBytes.length] = (byte) (total >> 24);
        data[2 + gamerIdBytes.length + 1] = (byte) (total >> 16);
        data[2 + gamerIdBytes.length + 2] = (byte) (total >> 8);
        data[2 + gamerIdBytes.length + 3] = (byte) total;

        data[2 + gamerIdBytes.length + 4] = (byte) (num >> 24);
        data[2 + gamerIdBytes.length + 5] = (byte) (num >> 16);
        data[2 + gamerIdBytes.length + 6] = (byte) (num >> 8);
        data[2 + gamerIdBytes.length + 7] = (byte) num;

        // Time fills eight bytes, most significant first. For example, time 1 gives seven zero
        // bytes and then 01.
        data[2 + gamerIdBytes.length + 8] = (byte) (time >> 56);
        data[2 + gamerIdBytes.length + 9] = (byte) (time >> 48);
        data[2 + gamerIdBytes.length + 10] = (byte) (time >> 40);
        data[2 + gamerIdBytes.length + 11] = (byte) (time >> 32);
        data[2 + gamerIdBytes.length + 12] = (byte) (time >> 24);
        data[2 + gamerIdBytes.length + 13] = (byte) (time >> 16);
        data[2 + gamerIdBytes.length + 14] = (byte) (time >> 8);
        data[2 + gamerIdBytes.length + 15] = (byte) time;

        byte[] value = new byte[totalLength];
        // After inversion, that time 1 is sent as seven FF bytes and then FE.
        for (int i = 0; i < totalLength; i++) {
            int p = ~data[i];
            value[i] = (byte) p;
        }

        // The mask is the only link between this payload and the command the watch applies.
        com.quavovik.electronic.api.packet.CommandBase commandBase =  CommandBuilder.buildReadGameDataCmd(0x80000010, (byte) 0x00, value);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());
        data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);


        CommandBase baseCommand = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);

        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), baseCommand, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if (message.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                    return;
                }
                boolean hasResponseData = message.getType() == 2 || message.getType() == 3;
                if (hasResponseData) {
                    CustomResponse customResponse = message.getResponse();
                    if (customResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    // The body is not inspected. true means only an accepted reply.
                    customResponse.getData();
                    if (callBack != null) callBack.onResponse(true);
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) callBack.onResponse(false);
            }

        });
    }

    /**
     * Reads the gamer id and name with read game data mask 0x00000004 and no payload. They are
     * copied into a GameInfo.
     */
    public void readGamerId(final RequestCallBack<GameInfo> callBack) {
        com.quavovik.electronic.api.packet.CommandBase commandBase =  CommandBuilder.buildReadGameDataCmd(0x00000004, (byte) 0x00);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());

        byte[] data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data));

        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);


        CommandBase baseCommand = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);

        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), baseCommand, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if (message.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                    return;
                }
                boolean hasResponseData = message.getType() == 2 || message.getType() == 3;
                if (hasResponseData) {
                    CustomResponse customResponse = message.getResponse();
                    if (customResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = customResponse.getData();
                    final List<DataBase> list = onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);
                    if (callBack != null) {
                        // One GameInfo is shared by all matches. A second PacketGamerId overwrites
                        // the fields and calls back again with the same object.
                        final GameInfo gameInfo = new GameInfo();
                        for (DataBase dataBase: list) {
                            if (dataBase instanceof PacketGamerId) {
                                PacketGamerId item = (PacketGamerId)dataBase;
                                gameInfo.setGamerId(item.getGamerId());
                                gameInfo.setName(item.getGamerName());
                                // The callback runs only inside this match branch. A reply without
                                // PacketGamerId produces no callback.
                                callBack.onResponse(gameInfo);
                            }
                        }


                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // Only failures produce null here.
                if (callBack != null) callBack.onResponse(null);
            }

        });
    }


    /**
     * Reads gamer level and maximum level with read game data mask 0x00000008 and no payload.
     * Matches are copied into one shared GameLevel.
     */
    public void readGamerLevel(final RequestCallBack<GameLevel> callBack) {
        com.quavovik.electronic.api.packet.CommandBase commandBase =  CommandBuilder.buildReadGameDataCmd(0x00000008, (byte) 0x00);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());

        byte[] data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data));

        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);


        CommandBase baseCommand = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);

        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), baseCommand, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if (message.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                    return;
                }
                boolean hasResponseData = message.getType() == 2 || message.getType() == 3;
                if (hasResponseData) {
                    CustomResponse customResponse = message.getResponse();
                    if (customResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = customResponse.getData();
                    final List<DataBase> list = onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);
                    if (callBack != null) {
                        // As in readGamerId, each match overwrites this object and calls back with
                        // it. No call happens when nothing matches.
                        final GameLevel gameLevel = new GameLevel();
                        for (DataBase dataBase: list) {
                            if (dataBase instanceof PacketGamerLevel) {
                                PacketGamerLevel item = (PacketGamerLevel)dataBase;
                                gameLevel.setGamerId(item.getGamerId());
                                gameLevel.setLevel(item.getLevel());
                                gameLevel.setMaxLevel(item.getMaxLevel());
                                callBack.onResponse(gameLevel);
                            }
                        }


                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // Failures report null.
                if (callBack != null) callBack.onResponse(null);
            }

        });
    }

    /**
     * Reads period data through the period builder with mask 0x01 and no payload. It delivers each
     * PacketPeriod found.
     */
    public void readPeriod(final RequestCallBack<PacketPeriod> callBack) {
        com.quavovik.electronic.api.packet.CommandBase commandBase =  CommandBuilder.buildReadPeriodDataCmd(0x01, (byte) 0x00);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());

        byte[] data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data));

        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);


        CommandBase baseCommand = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);

        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), baseCommand, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if (message.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                    return;
                }
                boolean hasResponseData = message.getType() == 2 || message.getType() == 3;
                if (hasResponseData) {
                    CustomResponse customResponse = message.getResponse();
                    if (customResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = customResponse.getData();
                    Log.i(TAG, "rev=" + CHexConver.byte2HexStr(data));
                    final List<DataBase> list = onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);
                    // Only matches trigger the callback. A reply without PacketPeriod ends without
                    // any call.
                    for (DataBase dataBase: list) {
                        if (dataBase instanceof PacketPeriod) {
                            if (callBack != null) callBack.onResponse((PacketPeriod) dataBase);
                        }
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // Failures report null.
                if (callBack != null) callBack.onResponse(null);
            }

        });
    }

    /**
     * 读取经期提醒数据
     * @param callBack
     */
    public void readPeriodReminder(RequestCallBack<PacketPeriodReminder> callBack){
        //通过客户端读取经期提醒数据命令
        com.quavovik.electronic.api.packet.CommandBase commandBase = CommandBuilder.buildReadPeriodDataCmd(2, (byte) 0);
        // Uses the period builder with mask 2 and no payload. It delivers each
        // PacketPeriodReminder found.
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());
        byte[] data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data)  );
        //前置回调
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);
        //真实发送蓝牙数据给手表
        CommandBase writeCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        // Same request path as the other methods: the listener notification above happens before
        // this send, whatever the outcome.
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), writeCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                // The checks come in the opposite order to most methods. A zero status is handled
                // first, and the nonzero case falls to the else branch at the end.
                if(message.getStatus() == 0) {
                    if (message.getType() == 2 || message.getType() == 3) {
                        //处理数据
                        CustomResponse customResponse = message.getResponse();
                        if (customResponse == null) {
                            onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                            return ;
                        }
                        byte[] data = customResponse.getData();
                        List<DataBase> packetBaseList = onParsePacket(mBluetoothManager.getConnectedBtDevice(),data);
                        for(DataBase dataBase : packetBaseList){
                            // Only matches call back, so a reply without a reminder packet
                            // produces no call.
                            if (dataBase instanceof PacketPeriodReminder) {
                                if(callBack != null )
                                    callBack.onResponse((PacketPeriodReminder)dataBase);
                            }
                        }
                    }
                } else {
                    // A nonzero status becomes the same JSON error with code 12292 as everywhere
                    // else.
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // Failures report null.
                if(callBack != null)
                    callBack.onResponse(null);
            }
        });

    }

    /**
     * 配置经期
     * @param period 月经周期
     * @param menstruationDay 经期天数
     * @param lastPeriodTimeStamp 上次经期时间戳
     * @param callBack
     */
    public void configurePeriod(int period, int menstruationDay, long lastPeriodTimeStamp,RequestCallBack<Boolean> callBack){
        // Mask -2147483647 equals 0x80000001 on the period builder. The payload is not inverted:
        // period and menstruationDay take one byte each, followed by the timestamp as eight
        // big-endian bytes, ten bytes in all. Values above 255 wrap; for example, a period of 300
        // is sent as 44.
        com.quavovik.electronic.api.packet.CommandBase commandBase = CommandBuilder.buildReadPeriodDataCmd(-2147483647, (byte) 0,
                (byte)period,
                (byte)menstruationDay,
                (byte)(lastPeriodTimeStamp >> 56),(byte)(lastPeriodTimeStamp >> 48),(byte)(lastPeriodTimeStamp >> 40),(byte)(lastPeriodTimeStamp >> 32),(byte)(lastPeriodTimeStamp >> 24),(byte)(lastPeriodTimeStamp >> 16),(byte)(lastPeriodTimeStamp >> 8),(byte)lastPeriodTimeStamp );
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());
        byte[] data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data)  );
        //前置回调
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);
        //真实发送蓝牙数据给手表
        CommandBase writeCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), writeCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if(message.getStatus() == 0) {
                    if (message.getType() == 2 || message.getType() == 3) {
                        //处理数据
                        CustomResponse customResponse = message.getResponse();
                        if (customResponse == null) {
                            onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                            return ;
                        }
                        byte[] data = customResponse.getData();
                        // The reply body is only logged. true follows any accepted reply with a
                        // body.
                        Log.i(TAG, "rev="+CHexConver.byte2HexStr(data));
                        if(callBack != null)
                            callBack.onResponse(true);

                    }
                } else {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // Failures report false.
                if(callBack != null)
                    callBack.onResponse(false);
            }
        });
    }

    /**
     * 配置提醒
     * @param isStartReminder 是否启动提醒 true 启用经期提醒 false 关闭经期提醒
     * @param ovulationDay 排卵日
     * @param menstruationDay 经期天数
     * @param hour 下次经期预测提醒时 时
     * @param minute 下次经期预测提醒时 分
     * @param callBack
     */
    public void configurePeriodReminder(boolean isStartReminder, int ovulationDay, int menstruationDay, int hour,int minute,RequestCallBack<Boolean> callBack){

        // Mask -2147483646 equals 0x80000002 on the period builder. The five payload bytes go in
        // the order flag, menstruationDay, ovulationDay, hour, minute, so menstruationDay precedes
        // ovulationDay even though the parameters list them the other way. Each value keeps only
        // its low eight bits.
        com.quavovik.electronic.api.packet.CommandBase commandBase = CommandBuilder.buildReadPeriodDataCmd(-2147483646, (byte) 0,
                (byte)(isStartReminder ? 0x1 : 0x0),
                (byte)menstruationDay,
                (byte)ovulationDay,
                (byte)hour,
                (byte)minute);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());
        byte[] data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data)  );
        //前置回调
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);
        //真实发送蓝牙数据给手表
        CommandBase writeCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), writeCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if(message.getStatus() == 0) {
                    if (message.getType() == 2 || message.getType() == 3) {
                        //处理数据
                        CustomResponse customResponse = message.getResponse();
                        if (customResponse == null) {
                            onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                            return ;
                        }
                        // The body is fetched but not read, and success means an accepted reply.
                        customResponse.getData();
                        if(callBack != null)
                            callBack.onResponse(true);
                    }
                } else {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if(callBack != null)
                    callBack.onResponse(false);
            }
        });
    }

    /**
     * 读取手表图鉴
     * @param pageNum 分页页码
     * @param callBack
     */
    public void readPictorialBook(int pageNum,RequestCallBack<PictorialBookPaged> callBack){

        // Read game data mask 128 equals 0x80. The payload is a fixed 00 00 00 01 followed by
        // pageNum as four big-endian bytes, not inverted, the same shape as readFriendship. For
        // example, pageNum 2 gives 00 00 00 01 00 00 00 02.
        com.quavovik.electronic.api.packet.CommandBase commandBase = CommandBuilder.buildReadGameDataCmd(128, (byte)0, (byte)0, (byte)0,(byte)0,(byte)1,(byte)(pageNum >> 24),(byte)(pageNum >> 16),(byte)(pageNum >> 8),(byte)pageNum);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());
        byte[] data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data)  );
        //前置回调
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);
        //真实发送蓝牙数据给手表
        CommandBase writeCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), writeCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if(message.getStatus() == 0) {
                    if (message.getType() == 2 || message.getType() == 3) {
                        //处理数据
                        CustomResponse customResponse = message.getResponse();
                        if (customResponse == null) {
                            onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                            return ;
                        }
                        byte[] data = customResponse.getData();
                        List<DataBase> packetBaseList = onParsePacket(mBluetoothManager.getConnectedBtDevice(),data);
                        // Starts empty, so replies without a page packet still deliver a usable
                        // object.
                        PictorialBookPaged pictorialBookPaged = new PictorialBookPaged();
                        for(DataBase dataBase : packetBaseList){
                            // Each page packet overwrites pageSize and total and appends its rows.
                            // The last packet's sizes win.
                            if (dataBase instanceof PacketPictorialBookPaged) {
                                PacketPictorialBookPaged info = ((PacketPictorialBookPaged) dataBase);
                                pictorialBookPaged.setPageSize(info.getPageSize());
                                pictorialBookPaged.setTotal(info.getTotal());
                                for(PacketPictorialBook packetPictorialBook : info.getRows()){
                                    PictorialBook pictorialBook = new PictorialBook();
                                    // Each setter returns the same PictorialBook, which allows the
                                    // chain. Seven fields are set, and the packet's item array is
                                    // handed to the new object.
                                    pictorialBook.setBookId(packetPictorialBook.getBookId()).setEnabled(packetPictorialBook.getEnabled()).setPath(packetPictorialBook.getPath()).setStartTime(packetPictorialBook.getStartTime()).setEndTime(packetPictorialBook.getEndTime()).setUtc(packetPictorialBook.getUtc()).setItemArray(packetPictorialBook.getItemArray());
                                    pictorialBookPaged.getRows().add(pictorialBook);
                                }
                            }
                        }
                        // Delivered on every accepted reply with a body, even when no rows were
                        // found.
                        if(callBack != null)
                            callBack.onResponse(pictorialBookPaged);
                    }
                } else {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // Failures deliver an empty page, not null.
                if(callBack != null)
                    callBack.onResponse(new PictorialBookPaged());
            }
        });
    }

    /**
     * 写入或更新图鉴数据
     * @param pictorialBookOption 图鉴数据
     * @param callBack
     */
    public void writeIllustrated(List<PictorialBook> pictorialBookOption,RequestCallBack<Boolean> callBack){

        // Encodes books as a two-byte count followed by one record per book. Each record holds an
        // eight-byte id, a length-prefixed UTF-8 path, an enabled byte, an eight-byte start, an
        // eight-byte end, one UTC byte and a two-byte item count with eight bytes per item, all
        // big-endian. Every book needs a non-null path and item array.
        List<Byte> contents = new ArrayList<>();
        // Worked example: one book with id 1, path "a", enabled, start and end 0, UTC 0 and no
        // items takes 2 + 8 + 3 + 1 + 8 + 8 + 1 + 2 = 33 bytes before inversion.
        contents.add((byte)(pictorialBookOption.size() >> 8));
        contents.add((byte)(pictorialBookOption.size()));

        for (PictorialBook d: pictorialBookOption) {
            // The book id takes eight bytes, most significant first, so id 1 is seven zeros and
            // then 01.
            contents.add((byte)(d.getBookId()>> 56));
            contents.add((byte)(d.getBookId()>> 48));
            contents.add((byte)(d.getBookId()>> 40));
            contents.add((byte)(d.getBookId()>> 32));
            contents.add((byte)(d.getBookId()>> 24));
            contents.add((byte)(d.getBookId()>> 16));
            contents.add((byte)(d.getBookId()>> 8));
            contents.add((byte)(long)(d.getBookId()));
            // The path's length prefix counts UTF-8 bytes; "a" gives 00 01 61.
            byte[] pathBytes = d.getPath().getBytes(StandardCharsets.UTF_8);
            contents.add((byte)(pathBytes.length >> 8));
            contents.add((byte)(pathBytes.length));
            for(int i = 0; i < pathBytes.length; i++){
                contents.add(pathBytes[i]);
            }
            // The enabled flag is 1 or 0 and sits between the path and the times.
            if(d.isEnabled()){
                contents.add((byte)1);
            }else{
                contents.add((byte)0);
            }
            // Start and end times follow in the same eight-byte big-endian form.
            contents.add((byte)(d.getStartTime() >> 56));
            contents.add((byte)(d.getStartTime() >> 48));
            contents.add((byte)(d.getStartTime() >> 40));
            contents.add((byte)(d.getStartTime() >> 32));
            contents.add((byte)(d.getStartTime() >> 24));
            contents.add((byte)(d.getStartTime() >> 16));
            contents.add((byte)(d.getStartTime() >> 8));
            contents.add((byte)(long)(d.getStartTime()));

            contents.add((byte)(d.getEndTime() >> 56));
            contents.add((byte)(d.getEndTime() >> 48));
            contents.add((byte)(d.getEndTime() >> 40));
            contents.add((byte)(d.getEndTime() >> 32));
            contents.add((byte)(d.getEndTime() >> 24));
            contents.add((byte)(d.getEndTime() >> 16));
            contents.add((byte)(d.getEndTime() >> 8));
            contents.add((byte)(long)(d.getEndTime()));
            // The UTC value is added as a single byte, exactly as the book holds it.
            contents.add(d.getUtc());
            // The item count keeps only its low 16 bits and is followed by each item id in eight
            // bytes.
            contents.add((byte)(d.getItemArray().size() >> 8));
            contents.add((byte)(d.getItemArray().size()));
            for(int i = 0; i < d.getItemArray().size(); i++){
                contents.add((byte)(d.getItemArray().get(i) >> 56));
                contents.add((byte)(d.getItemArray().get(i) >> 48));
                contents.add((byte)(d.getItemArray().get(i) >> 40));
                contents.add((byte)(d.getItemArray().get(i) >> 32));
                contents.add((byte)(d.getItemArray().get(i) >> 24));
                contents.add((byte)(d.getItemArray().get(i) >> 16));
                contents.add((byte)(d.getItemArray().get(i) >> 8));
                contents.add((byte)(long)(d.getItemArray().get(i)));
            }
        }
        byte[] bytes = new byte[contents.size()];
        // 所有字节按位取反
        for(int i = 0; i < contents.size(); i++){
            // ~ works on the unboxed Byte as an int, and the cast keeps the low eight bits, so
            // 0x01 is sent as 0xFE.
            bytes[i] = (byte) (~contents.get(i));
        }
        // Mask -2147483392 equals 0x80000100 on the read game data builder.
        com.quavovik.electronic.api.packet.CommandBase commandBase = CommandBuilder.buildReadGameDataCmd(-2147483392, (byte) 0, bytes);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());
        byte[] data = packetBase.toBytes();
        Log.i(TAG, "payload  writeIllustrated=" + packetBase + ",data=" + CHexConver.byte2HexStr(data)  );
        //前置回调
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);
        //真实发送蓝牙数据给手表
        CommandBase writeCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), writeCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if(message.getStatus() == 0) {
                    if (message.getType() == 2 || message.getType() == 3) {
                        //处理数据
                        CustomResponse customResponse = message.getResponse();
                        if (customResponse == null) {
                            onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                            return ;
                        }
                        byte[] data = customResponse.getData();
                        // The reply is parsed and discarded, and any accepted body yields true.
                        onParsePacket(mBluetoothManager.getConnectedBtDevice(),data);
                        if(callBack != null)
                            callBack.onResponse(true);
                    }
                } else {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if(callBack != null)
                    callBack.onResponse(false);
            }
        });
    }

    /**
     * 清空手表内图鉴
     * @param callBack
     */
    public void cleanPictorialBook(RequestCallBack<Boolean> callBack){

        // Mask -2147483136 equals 0x80000200, sent with no payload. Any accepted reply with a body
        // reports true.
        com.quavovik.electronic.api.packet.CommandBase commandBase = CommandBuilder.buildReadGameDataCmd(-2147483136, (byte) 0);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());
        byte[] data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data)  );
        //前置回调
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);
        //真实发送蓝牙数据给手表
        CommandBase writeCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), writeCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if(message.getStatus() == 0) {
                    if (message.getType() == 2 || message.getType() == 3) {
                        //处理数据
                        CustomResponse customResponse = message.getResponse();
                        if (customResponse == null) {
                            onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                            return ;
                        }
                        customResponse.getData();
                        if(callBack != null)
                            callBack.onResponse(true);
                    }
                } else {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if(callBack != null)
                    callBack.onResponse(false);
            }
        });
    }

    /**
     * 读取手表 用户-图鉴交互列表
     * @param pageNum 分页页码
     * @param callBack
     */
    public void readUserPictorialBookItem(int pageNum,RequestCallBack<UserPictorialBookItemPaged> callBack){

        // Read game data mask 8192 equals 0x2000. The page payload matches readPictorialBook: a
        // fixed 00 00 00 01 then pageNum as four big-endian bytes.
        com.quavovik.electronic.api.packet.CommandBase commandBase = CommandBuilder.buildReadGameDataCmd(8192, (byte)0, (byte)0, (byte)0,(byte)0,(byte)1,(byte)(pageNum >> 24),(byte)(pageNum >> 16),(byte)(pageNum >> 8),(byte)pageNum);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());
        byte[] data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data)  );
        //前置回调
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);
        //真实发送蓝牙数据给手表
        CommandBase writeCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), writeCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if(message.getStatus() == 0) {
                    if (message.getType() == 2 || message.getType() == 3) {
                        //处理数据
                        CustomResponse customResponse = message.getResponse();
                        if (customResponse == null) {
                            onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                            return ;
                        }
                        byte[] data = customResponse.getData();
                        List<DataBase> packetBaseList = onParsePacket(mBluetoothManager.getConnectedBtDevice(),data);
                        // Starts empty, so a reply without a page packet still yields an object
                        // with no rows.
                        UserPictorialBookItemPaged userPictorialBookItemPaged = new UserPictorialBookItemPaged();
                        for(DataBase dataBase : packetBaseList){
                            if (dataBase instanceof PacketUserPictorialBookItemPaged) {
                                PacketUserPictorialBookItemPaged info = ((PacketUserPictorialBookItemPaged) dataBase);
                                userPictorialBookItemPaged.setPageSize(info.getPageSize());
                                userPictorialBookItemPaged.setTotal(info.getTotal());
                                for(PacketUserPictorialBookItem packetUserPictorialBookItem : info.getRows()){
                                    // Four fields are copied per row, and every row is appended to
                                    // the single result page.
                                    UserPictorialBookItem userPictorialBookItem = new UserPictorialBookItem();
                                    userPictorialBookItem.setItemId(packetUserPictorialBookItem.getItemId());
                                    userPictorialBookItem.setTotal(packetUserPictorialBookItem.getTotal());
                                    userPictorialBookItem.setSerialNo(packetUserPictorialBookItem.getSerialNo());
                                    userPictorialBookItem.setDelFlag(packetUserPictorialBookItem.getDelFlag());
                                    userPictorialBookItemPaged.getRows().add(userPictorialBookItem);
                                }
                            }
                        }
                        if(callBack != null)
                            callBack.onResponse(userPictorialBookItemPaged);
                    }
                } else {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // Failures deliver an empty page, never null.
                if(callBack != null)
                    callBack.onResponse(new UserPictorialBookItemPaged());
            }
        });
    }

    /**
     * Encodes items as a two-byte count followed by fifteen bytes per item: an eight-byte item id,
     * a two-byte serial number and a five-byte total, all big-endian and then inverted. For
     * example, two items take 2 + 30 = 32 bytes.
     */
    public void writeUserPictorialBookItem(List<UserPictorialBookItem> userPictorialBookItemList, RequestCallBack<Boolean> requestCallBack) {
        List<Byte> data = new ArrayList<>();
        data.add((byte) (userPictorialBookItemList.size() >> 8));
        data.add((byte) userPictorialBookItemList.size());
        for (UserPictorialBookItem userPictorialBookItem : userPictorialBookItemList) {
            // The item id is written most significant first; & 0xFF on the last byte matches what
            // the cast alone would keep.
            data.add((byte) (userPictorialBookItem.getItemId() >> 56));
            data.add((byte) (userPictorialBookItem.getItemId() >> 48));
            data.add((byte) (userPictorialBookItem.getItemId() >> 40));
            data.add((byte) (userPictorialBookItem.getItemId() >> 32));
            data.add((byte) (userPictorialBookItem.getItemId() >> 24));
            data.add((byte) (userPictorialBookItem.getItemId() >> 16));
            data.add((byte) (userPictorialBookItem.getItemId() >> 8));
            data.add((byte) (userPictorialBookItem.getItemId() & 0xFF));
            // The serial number keeps only its low 16 bits.
            data.add((byte) (userPictorialBookItem.getSerialNo() >> 8));
            data.add((byte) (userPictorialBookItem.getSerialNo() & 0xFF));
            // The total spans five bytes. The first is bits 32 to 39 of the total widened to long,
            // which for any total that fits in an int is just its sign: 00 when non-negative. For
            // example, total 7 gives 00 00 00 00 07.
            data.add((byte) ((long) userPictorialBookItem.getTotal() >> 32));
            data.add((byte) (userPictorialBookItem.getTotal() >> 24));
            data.add((byte) (userPictorialBookItem.getTotal() >> 16));
            data.add((byte) (userPictorialBookItem.getTotal() >> 8));
            data.add((byte) (userPictorialBookItem.getTotal() & 0xFF));
        }
        // the payload is sent bit-inverted
        byte[] contents = new byte[data.size()];
        for (int i = 0; i < data.size(); i++) {
            // Casting back after ~ keeps eight bits, so the example total 7 is sent as FF FF FF FF
            // F8.
            contents[i] = (byte) ~data.get(i);
        }
        // The inverted items go out under read game data mask 0x80000400.
        com.quavovik.electronic.api.packet.CommandBase commandBase = CommandBuilder.buildReadGameDataCmd(0x80000400, (byte) 0x00, contents);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());
        byte[] payload = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(payload));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), payload);
        CommandBase cmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(payload);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd response) {
                if (response.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(response.getId(), 12292,
                            response.getStatus(), null));
                    return;
                }
                boolean isSetting = response.getType() == 2 || response.getType() == 3;
                if (isSetting) {
                    CustomResponse customResponse = response.getResponse();
                    if (customResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = customResponse.getData();
                    // Here the reply is parsed with the device from the callback rather than the
                    // Bluetooth helper's device. The result is unused.
                    onParsePacket(device, data);
                    if (requestCallBack != null) {
                        requestCallBack.onResponse(true);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (requestCallBack != null) {
                    requestCallBack.onResponse(false);
                }
            }
        });
    }

    /**
     * Reads the user id with user data mask 0x00000001 and no payload. It returns the id from a
     * PacketUserId.
     */
    public void readUserId(RequestCallBack<Long> requestCallBack) {
        com.quavovik.electronic.api.packet.CommandBase commandBase = CommandBuilder.buildUserDataCmd(0x00000001, (byte) 0x00);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());
        byte[] payload = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(payload));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), payload);
        CommandBase cmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(payload);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd response) {
                if (response.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(response.getId(), 12292,
                            response.getStatus(), null));
                    return;
                }
                boolean isSetting = response.getType() == 2 || response.getType() == 3;
                if (isSetting) {
                    CustomResponse customResponse = response.getResponse();
                    if (customResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = customResponse.getData();
                    Log.i(TAG, "rev=" + CHexConver.byte2HexStr(data));
                    List<DataBase> dataBases = onParsePacket(device, data);
                    // isCalled separates a reply without PacketUserId, answered with null, from
                    // one that matched.
                    boolean isCalled = false;
                    for (DataBase dataBase : dataBases) {
                        if (dataBase instanceof PacketUserId) {
                            if (requestCallBack != null) {
                                requestCallBack.onResponse(((PacketUserId) dataBase).getUserId());
                            }
                            isCalled = true;
                        }
                    }
                    // null reports a missing packet, while the error path below reports 0L.
                    // Callers must treat both as having no id.
                    if (!isCalled) {
                        if (requestCallBack != null) {
                            requestCallBack.onResponse(null);
                        }
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (requestCallBack != null) {
                    // Failures deliver 0L instead of null.
                    requestCallBack.onResponse(0L);
                }
            }
        });
    }

    /**
     * Writes the user id as eight big-endian bytes, inverted, under user data mask 0x80000001,
     * which is readUserId's mask with bit 31 set.
     */
    public void writeUserId(long userId, RequestCallBack<Boolean> requestCallBack) {
        // Worked example: userId 1 gives 00 00 00 00 00 00 00 01.
        byte[] data = new byte[8];
        data[0] = (byte) (userId >> 56);
        data[1] = (byte) (userId >> 48);
        data[2] = (byte) (userId >> 40);
        data[3] = (byte) (userId >> 32);
        data[4] = (byte) (userId >> 24);
        data[5] = (byte) (userId >> 16);
        data[6] = (byte) (userId >> 8);
        data[7] = (byte) (userId & 0xFF);
        // the payload is sent bit-inverted
        byte[] contents = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // That example is sent as FF FF FF FF FF FF FF FE.
            contents[i] = (byte) ~data[i];
        }
        // This uses the user data builder, not the read game data builder used by the other
        // inverted writes.
        com.quavovik.electronic.api.packet.CommandBase commandBase = CommandBuilder.buildUserDataCmd(0x80000001, (byte) 0x00, contents);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());
        byte[] payload = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(payload));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), payload);
        CommandBase cmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(payload);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd response) {
                if (response.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(response.getId(), 12292,
                            response.getStatus(), null));
                    return;
                }
                boolean isSetting = response.getType() == 2 || response.getType() == 3;
                if (isSetting) {
                    CustomResponse customResponse = response.getResponse();
                    if (customResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = customResponse.getData();
                    Log.i(TAG, "rev=" + CHexConver.byte2HexStr(data));
                    if (requestCallBack != null) {
                        requestCallBack.onResponse(true);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (requestCallBack != null) {
                    requestCallBack.onResponse(false);
                }
            }
        });
    }

    /**
     * Reads the sedentary reminder with user data mask 0x00000004 and no payload. Ten fields are
     * copied from the packet into a new SedentaryReminderSetting.
     */
    public void readSedentaryReminder(RequestCallBack<SedentaryReminderSetting> requestCallBack) {
        com.quavovik.electronic.api.packet.CommandBase commandBase = CommandBuilder.buildUserDataCmd(0x00000004, (byte) 0x00);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());
        byte[] payload = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(payload));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), payload);
        CommandBase cmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(payload);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd response) {
                if (response.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(response.getId(), 12292,
                            response.getStatus(), null));
                    return;
                }
                boolean isSetting = response.getType() == 2 || response.getType() == 3;
                if (isSetting) {
                    CustomResponse customResponse = response.getResponse();
                    if (customResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = customResponse.getData();
                    Log.i(TAG, "rev=" + CHexConver.byte2HexStr(data));
                    List<DataBase> dataBases = onParsePacket(device, data);
                    boolean isCalled = false;
                    for (DataBase dataBase : dataBases) {
                        if (dataBase instanceof PacketSedentaryReminder) {
                            if (requestCallBack != null) {
                                PacketSedentaryReminder packetSedentaryReminder = (PacketSedentaryReminder) dataBase;
                                // A fresh setting object is built per match, and each one gets its
                                // own callback.
                                SedentaryReminderSetting sedentaryReminderSetting = new SedentaryReminderSetting();
                                sedentaryReminderSetting.setStatus(packetSedentaryReminder.getStatus());
                                sedentaryReminderSetting.setMode(packetSedentaryReminder.getMode());
                                sedentaryReminderSetting.setFreeLunchBreak(packetSedentaryReminder.isFreeLunchBreak());
                                sedentaryReminderSetting.setStartHour(packetSedentaryReminder.getStartHour());
                                sedentaryReminderSetting.setStartMin(packetSedentaryReminder.getStartMin());
                                sedentaryReminderSetting.setEndHour(packetSedentaryReminder.getEndHour());
                                sedentaryReminderSetting.setEndMin(packetSedentaryReminder.getEndMin());
                                sedentaryReminderSetting.setTimeInterval(packetSedentaryReminder.getTimeInterval());
                                sedentaryReminderSetting.setSedentaryInterval(packetSedentaryReminder.getSedentaryInterval());
                                sedentaryReminderSetting.setRepeatType(packetSedentaryReminder.getRepeatType());
                                requestCallBack.onResponse(sedentaryReminderSetting);
                            }
                            isCalled = true;
                        }
                    }
                    // null reports a reply without the reminder packet; errors also report null.
                    if (!isCalled) {
                        if (requestCallBack != null) {
                            requestCallBack.onResponse(null);
                        }
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (requestCallBack != null) {
                    requestCallBack.onResponse(null);
                }
            }
        });
    }

    /**
     * Sends the reminder as eleven raw bytes, not inverted, under user data mask 0x80000004. The
     * order is status, mode, lunch-break flag, start hour, start minute, end hour, end minute,
     * time interval, a two-byte sedentary interval and repeat type.
     */
    public void setSedentaryReminder(SedentaryReminderSetting sedentaryReminderSetting, RequestCallBack<Boolean> requestCallBack) {
        List<Byte> data = new ArrayList<>();
        // Each Byte getter is autoboxed into the list, so a getter returning null would fail
        // later, when the value is unboxed into the array.
        data.add(sedentaryReminderSetting.getStatus());
        data.add(sedentaryReminderSetting.getMode());
        data.add((byte) (sedentaryReminderSetting.isFreeLunchBreak() ? 1 : 0));
        data.add(sedentaryReminderSetting.getStartHour());
        data.add(sedentaryReminderSetting.getStartMin());
        data.add(sedentaryReminderSetting.getEndHour());
        data.add(sedentaryReminderSetting.getEndMin());
        data.add(sedentaryReminderSetting.getTimeInterval());
        // The sedentary interval is split big-endian, so 90 becomes 00 5A.
        data.add((byte) (sedentaryReminderSetting.getSedentaryInterval() >> 8));
        data.add((byte) sedentaryReminderSetting.getSedentaryInterval());
        data.add(sedentaryReminderSetting.getRepeatType());
        byte[] contents = new byte[data.size()];
        for (int i = 0; i < data.size(); i++) {
            // The copy keeps the bytes exactly; unlike the game writes, no inversion takes place.
            contents[i] = data.get(i);
        }
        // Mask 0x80000004 is readSedentaryReminder's mask 0x00000004 with bit 31 set.
        com.quavovik.electronic.api.packet.CommandBase commandBase = CommandBuilder.buildUserDataCmd(0x80000004, (byte) 0x00, contents);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());
        byte[] payload = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(payload));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), payload);
        CommandBase cmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(payload);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd response) {
                if (response.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(response.getId(), 12292,
                            response.getStatus(), null));
                    return;
                }
                boolean isSetting = response.getType() == 2 || response.getType() == 3;
                if (isSetting) {
                    CustomResponse customResponse = response.getResponse();
                    if (customResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = customResponse.getData();
                    Log.i(TAG, "rev=" + CHexConver.byte2HexStr(data));
                    if (requestCallBack != null) {
                        requestCallBack.onResponse(true);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (requestCallBack != null) {
                    requestCallBack.onResponse(false);
                }
            }
        });
    }

    /**
     * Sends five raw bytes under user data mask 0x80000002: a state byte, then start hour, start
     * minute, end hour and end minute, each truncated to one byte.
     */
    public void setDND(boolean isEnabled, int mode, int startHour, int startMinute, int endHour, int endMinute, RequestCallBack<Boolean> requestCallBack) {
        byte[] data = new byte[5];
        // State byte: disabled gives 0, enabled with mode 1 gives 1, enabled with mode 0 gives 2.
        // Enabled with any other mode leaves the byte at Java's array default of 0.
        if (isEnabled) {
            if (mode == 1) {
                data[0] = 1;
            } else if (mode == 0) {
                data[0] = 2;
            }
        } else {
            data[0] = 0;
        }
        // The time fields are not range-checked; 25 is sent as 0x19.
        data[1] = (byte) startHour;
        data[2] = (byte) startMinute;
        data[3] = (byte) endHour;
        data[4] = (byte) endMinute;
        // Mask 0x80000002 is readDND's mask 0x00000002 with bit 31 set.
        com.quavovik.electronic.api.packet.CommandBase commandBase = CommandBuilder.buildUserDataCmd(0x80000002, (byte) 0x00, data);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());
        byte[] payload = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(payload));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), payload);
        CommandBase cmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(payload);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd response) {
                if (response.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(response.getId(), 12292,
                            response.getStatus(), null));
                    return;
                }
                boolean isSetting = response.getType() == 2 || response.getType() == 3;
                if (isSetting) {
                    CustomResponse customResponse = response.getResponse();
                    if (customResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = customResponse.getData();
                    Log.i(TAG, "rev=" + CHexConver.byte2HexStr(data));
                    if (requestCallBack != null) {
                        requestCallBack.onResponse(true);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (requestCallBack != null) {
                    requestCallBack.onResponse(false);
                }
            }
        });
    }

    /**
     * Reads the do-not-disturb setting with user data mask 0x00000002 and no payload. Six fields
     * are copied into a new DNDSetting.
     */
    public void readDND(RequestCallBack<DNDSetting> requestCallBack) {
        com.quavovik.electronic.api.packet.CommandBase commandBase = CommandBuilder.buildUserDataCmd(0x00000002, (byte) 0x00);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());
        byte[] payload = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(payload));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), payload);
        CommandBase cmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(payload);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd response) {
                if (response.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(response.getId(), 12292,
                            response.getStatus(), null));
                    return;
                }
                boolean isSetting = response.getType() == 2 || response.getType() == 3;
                if (isSetting) {
                    CustomResponse customResponse = response.getResponse();
                    if (customResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = customResponse.getData();
                    Log.i(TAG, "rev=" + CHexConver.byte2HexStr(data));
                    List<DataBase> dataBases = onParsePacket(device, data);
                    boolean isCalled = false;
                    for (DataBase dataBase : dataBases) {
                        if (dataBase instanceof PacketDND) {
                            if (requestCallBack != null) {
                                PacketDND packetDND = (PacketDND) dataBase;
                                // The mode comes straight from the packet. The state byte mapping
                                // used by setDND is not reapplied here.
                                DNDSetting dndSetting = new DNDSetting();
                                dndSetting.setEnabled(packetDND.isEnabled());
                                dndSetting.setMode(packetDND.getMode());
                                dndSetting.setStartHour(packetDND.getStartHour());
                                dndSetting.setStartMinute(packetDND.getStartMinute());
                                dndSetting.setEndHour(packetDND.getEndHour());
                                dndSetting.setEndMinute(packetDND.getEndMinute());
                                requestCallBack.onResponse(dndSetting);
                            }
                            isCalled = true;
                        }
                    }
                    if (!isCalled) {
                        if (requestCallBack != null) {
                            requestCallBack.onResponse(null);
                        }
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (requestCallBack != null) {
                    requestCallBack.onResponse(null);
                }
            }
        });
    }

    /**
     * 获取版本号
     */
    public void readVersion(RequestCallBack<PacketVersion> callBack){
        // Reads the version with user data mask 0x80 and no payload. It returns the PacketVersion,
        // or null when absent or on error.
        com.quavovik.electronic.api.packet.CommandBase command = CommandBuilder.buildUserDataCmd(
                0x80, (byte) 0);

        byte[] data = null;
        PacketBase packetBase = new CustomPacket(command.getParam().getParamData());
        packetBase.setType(command.getType());
        packetBase.setOemType(command.getOemType());
        data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);
        CommandBase cmdBase = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmdBase, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd cmd) {
                if (cmd.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(cmd.getId(), 12292, cmd.getStatus(), null));
                    return;
                }
                if (cmd.getType() == 2 || cmd.getType() == 3) {
                    CustomResponse response = cmd.getResponse();
                    if (response == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] response_data = response.getData();
                    Log.i(TAG, "rev="+CHexConver.byte2HexStr(response_data));
                    List<DataBase> dataList = onParsePacket(device, response_data);
                    boolean isGetTargetResponse = false;
                    for (DataBase dataBase : dataList){
                        if(dataBase instanceof PacketVersion){
                            if(callBack != null){
                                callBack.onResponse((PacketVersion) dataBase);
                            }
                            isGetTargetResponse = true;
                        }
                    }
                    if(!isGetTargetResponse){
                        if(callBack != null){
                            callBack.onResponse(null);
                        }
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if(callBack != null){
                    callBack.onResponse(null);
                }
            }
        });
    }

    /**
     * 切换左右手
     */
    public void setDeviceHandler(byte flag, final RequestCallBack<Boolean> callBack){
        // Sends the caller's raw hand flag under user data mask 0x80000010. Any accepted reply
        // with a body reports true.
        com.quavovik.electronic.api.packet.CommandBase command = CommandBuilder.buildUserDataCmd(
                0x80000010, (byte) 0,flag);

        byte[] data = null;
        PacketBase packetBase = new CustomPacket(command.getParam().getParamData());
        packetBase.setType(command.getType());
        packetBase.setOemType(command.getOemType());
        data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);
        CommandBase cmdBase = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmdBase, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd cmd) {
                if (cmd.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(cmd.getId(), 12292, cmd.getStatus(), null));
                    return;
                }
                if (cmd.getType() == 2 || cmd.getType() == 3) {
                    CustomResponse response = cmd.getResponse();
                    if (response == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] response_data = response.getData();
                    Log.i(TAG, "rev="+ CHexConver.byte2HexStr(response_data));
                    if(callBack != null){
                        callBack.onResponse(true);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if(callBack != null){
                    callBack.onResponse(false);
                }
            }
        });
    }

    /**
     * 查询设备左右手
     */
    public void readDeviceHandler(RequestCallBack<Byte> callBack){
        // Reads the hand flag with user data mask 0x10. A reply without PacketSwitchHand gives
        // null.
        com.quavovik.electronic.api.packet.CommandBase command = CommandBuilder.buildUserDataCmd(
                0x10, (byte) 0);

        byte[] data = null;
        PacketBase packetBase = new CustomPacket(command.getParam().getParamData());
        packetBase.setType(command.getType());
        packetBase.setOemType(command.getOemType());
        data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);
        CommandBase cmdBase = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmdBase, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd cmd) {
                if (cmd.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(cmd.getId(), 12292, cmd.getStatus(), null));
                    return;
                }
                if (cmd.getType() == 2 || cmd.getType() == 3) {
                    CustomResponse response = cmd.getResponse();
                    if (response == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] response_data = response.getData();
                    Log.i(TAG, "rev="+CHexConver.byte2HexStr(response_data));
                    List<DataBase> dataList = onParsePacket(device, response_data);
                    boolean isGetTargetResponse = false;
                    for (DataBase dataBase : dataList){
                        if(dataBase instanceof PacketSwitchHand){
                            if(callBack != null){
                                // Only the flag byte is passed on, not the packet.
                                callBack.onResponse(((PacketSwitchHand) dataBase).getHandFlag());
                            }
                            isGetTargetResponse = true;
                        }
                    }
                    if(!isGetTargetResponse){
                        if(callBack != null){
                            callBack.onResponse(null);
                        }
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if(callBack != null){
                    // Failures deliver byte 0 instead of null, so they look the same as a reply
                    // whose flag is 0.
                    callBack.onResponse((byte) 0x00);
                }
            }
        });
    }

    /**
     * 设置设备蓝牙开关
     */
    public void setBluetoothOpen(boolean isOpen, RequestCallBack<Boolean> callBack){
        // Sends user data mask 0x80000020 with one byte: 1 when isOpen is true, 0 otherwise.
        com.quavovik.electronic.api.packet.CommandBase command = CommandBuilder.buildUserDataCmd(
                0x80000020, (byte) 0,(byte) (isOpen ? 0x01 : 0x00));

        byte[] data = null;
        PacketBase packetBase = new CustomPacket(command.getParam().getParamData());
        packetBase.setType(command.getType());
        packetBase.setOemType(command.getOemType());
        data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);
        CommandBase cmdBase = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmdBase, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd cmd) {
                if (cmd.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(cmd.getId(), 12292, cmd.getStatus(), null));
                    return;
                }
                if (cmd.getType() == 2 || cmd.getType() == 3) {
                    CustomResponse response = cmd.getResponse();
                    if (response == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] response_data = response.getData();
                    Log.i(TAG, "rev="+CHexConver.byte2HexStr(response_data));
                    if(callBack != null){
                        callBack.onResponse(true);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if(callBack != null){
                    callBack.onResponse(false);
                }
            }
        });
    }

    /**
     * 读取设备蓝牙开关
     */
    public void readBluetoothOpen(RequestCallBack<Boolean> callBack){
        // Reads the Bluetooth switch with user data mask 0x20. A missing packet gives null and a
        // failure gives false.
        com.quavovik.electronic.api.packet.CommandBase command = CommandBuilder.buildUserDataCmd(
                0x20, (byte) 0);

        byte[] data = null;
        PacketBase packetBase = new CustomPacket(command.getParam().getParamData());
        packetBase.setType(command.getType());
        packetBase.setOemType(command.getOemType());
        data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);
        CommandBase cmdBase = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmdBase, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd cmd) {
                if (cmd.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(cmd.getId(), 12292, cmd.getStatus(), null));
                    return;
                }
                if (cmd.getType() == 2 || cmd.getType() == 3) {
                    CustomResponse response = cmd.getResponse();
                    if (response == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] response_data = response.getData();
                    Log.i(TAG, "rev="+CHexConver.byte2HexStr(response_data));
                    List<DataBase> dataList = onParsePacket(device, response_data);
                    boolean isGetTargetResponse = false;
                    for (DataBase dataBase : dataList){
                        if(dataBase instanceof PacketBtOpen){
                            if(callBack != null){
                                // Any flag above zero counts as open. Zero and negative values
                                // report false.
                                if(((PacketBtOpen) dataBase).getOpenFlag() > 0){
                                    callBack.onResponse(true);
                                }else{
                                    callBack.onResponse(false);
                                }
                            }
                            isGetTargetResponse = true;
                        }
                    }
                    if(!isGetTargetResponse){
                        if(callBack != null){
                            callBack.onResponse(null);
                        }
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // Failures report false, the same value as a switch reported closed.
                if(callBack != null){
                    callBack.onResponse(false);
                }
            }
        });
    }

    /**
     * 设置设备抬手亮屏
     */
    public void setLiftWristOpen(boolean isOpen,RequestCallBack<Boolean> callBack){
        // Sends user data mask 0x80000040 with one byte: 1 to enable, 0 to disable.
        com.quavovik.electronic.api.packet.CommandBase command = CommandBuilder.buildUserDataCmd(
                0x80000040, (byte) 0,(byte) (isOpen ? 0x01 : 0x00));

        byte[] data = null;
        PacketBase packetBase = new CustomPacket(command.getParam().getParamData());
        packetBase.setType(command.getType());
        packetBase.setOemType(command.getOemType());
        data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);
        CommandBase cmdBase = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmdBase, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd cmd) {
                if (cmd.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(cmd.getId(), 12292, cmd.getStatus(), null));
                    return;
                }
                if (cmd.getType() == 2 || cmd.getType() == 3) {
                    CustomResponse response = cmd.getResponse();
                    if (response == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] response_data = response.getData();
                    Log.i(TAG, "rev="+CHexConver.byte2HexStr(response_data));
                    if(callBack != null){
                        callBack.onResponse(true);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if(callBack != null){
                    callBack.onResponse(false);
                }
            }
        });
    }

    /**
     * 读取设备抬手亮屏
     */
    public void readLiftWristOpen(RequestCallBack<Boolean> callBack){
        // Reads the lift-wrist setting with user data mask 0x40. A missing packet gives null and a
        // failure gives false.
        com.quavovik.electronic.api.packet.CommandBase command = CommandBuilder.buildUserDataCmd(
                0x40, (byte) 0);

        byte[] data = null;
        PacketBase packetBase = new CustomPacket(command.getParam().getParamData());
        packetBase.setType(command.getType());
        packetBase.setOemType(command.getOemType());
        data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);
        CommandBase cmdBase = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmdBase, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd cmd) {
                if (cmd.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(cmd.getId(), 12292, cmd.getStatus(), null));
                    return;
                }
                if (cmd.getType() == 2 || cmd.getType() == 3) {
                    CustomResponse response = cmd.getResponse();
                    if (response == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] response_data = response.getData();
                    Log.i(TAG, "rev="+CHexConver.byte2HexStr(response_data));
                    List<DataBase> dataList = onParsePacket(device, response_data);
                    boolean isGetTargetResponse = false;
                    for (DataBase dataBase : dataList){
                        if(dataBase instanceof PacketLiftWristOpen){
                            if(callBack != null){
                                // Any flag above zero reports true; everything else reports false.
                                if(((PacketLiftWristOpen) dataBase).getOpenFlag() > 0){
                                    callBack.onResponse(true);
                                }else{
                                    callBack.onResponse(false);
                                }
                            }
                            isGetTargetResponse = true;
                        }
                    }
                    if(!isGetTargetResponse){
                        if(callBack != null){
                            callBack.onResponse(null);
                        }
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if(callBack != null){
                    callBack.onResponse(false);
                }
            }
        });
    }

    /**
     * 恢复出厂
     */
    public void restore(RequestCallBack<Boolean> callBack){
        // Sends user data mask 0x80000008 with no payload. true means only that the watch accepted
        // the command with a body.
        com.quavovik.electronic.api.packet.CommandBase command = CommandBuilder.buildUserDataCmd(
                0x80000008, (byte) 0);

        byte[] data = null;
        PacketBase packetBase = new CustomPacket(command.getParam().getParamData());
        packetBase.setType(command.getType());
        packetBase.setOemType(command.getOemType());
        data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data));
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);
        CommandBase cmdBase = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmdBase, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd cmd) {
                if (cmd.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(cmd.getId(), 12292, cmd.getStatus(), null));
                    return;
                }
                if (cmd.getType() == 2 || cmd.getType() == 3) {
                    CustomResponse response = cmd.getResponse();
                    if (response == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] response_data = response.getData();
                    Log.i(TAG, "rev="+CHexConver.byte2HexStr(response_data));
                    if(callBack != null){
                        callBack.onResponse(true);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if(callBack != null){
                    callBack.onResponse(false);
                }
            }
        });
    }

    /**
     * Stops delivery of commands the watch pushes on its own. Requests still work after this,
     * because each one passes its own RcspCommandCallback to sendRcspCommand.
     */
    public void release() {
        watchManager.unregisterOnRcspCallback(rcspCallback);
    }

    /**
     * Overload used by request replies. Forwarding is off, so decoded items go only to the method
     * that asked.
     */
    private List<DataBase> onParsePacket(BluetoothDevice device, byte[] data){
        return onParsePacket(device, data,false);
    }
    /**
     * parserPacket frames the raw bytes into a PacketBase. When it returns null, the result is the
     * empty list created here; otherwise the list is whatever parseData returns.
     */
    private List<DataBase> onParsePacket(BluetoothDevice device, byte[] data,boolean isOnDataCb) {
        List<DataBase>  dataList = new ArrayList<>();
        // The parser is shared, so every reply and every pushed payload passes through this one
        // instance.
        PacketBase packetBase = mParser.parserPacket(data);
        if (packetBase != null) {
            dataList = mParser.parseData(packetBase);
            // Listener forwarding happens only when isOnDataCb is true: for pushed commands and
            // for readGameData(GameDataQuery).
            if(dataList != null){
                for (DataBase dataBase : dataList){
                    if (isOnDataCb){
                        // Each forwarded item is cast to GameBaseData, so forwarding requires
                        // every parsed item to be of that class.
                        mGameEventCbManager.onGameDataRead(device, (GameBaseData) dataBase);
                    }
                }
            }
        }
        return dataList;
    }

    /**
     * Returns true only for at least two bytes where the first is 1 and the second is between 1
     * and 6. Both are compared unsigned through & 0xff. For example, {01, 03} gives true, while
     * {01, 07} and {01} give false.
     */
    private boolean tryParserHeader(byte[] data) {
        return data.length > 1
                && ((data[0] & 0xff) == 1
                && ((data[1] & 0xff) == 1
                || (data[1] & 0xff) == 2
                || (data[1] & 0xff) == 3
                || (data[1] & 0xff) == 4
                || (data[1] & 0xff) == 5
                || (data[1] & 0xff) == 6));
    }

    /**
     * Reads the first four bytes as a big-endian int. Null or empty input gives 0; any other array
     * needs at least four bytes. For example, {00, 00, 01, 02} gives 258.
     */
    public static int byteArrayToIntBig(byte[] b) {
        if (b == null || b.length == 0) {
            return 0;
        }
        // & 0xff stops sign extension of each byte. Without it, {FF, FF, FF, FE} would not give -2
        // as it does here.
        return (b[0] & 0xff) << 24 | (b[1] & 0xff) << 16 | (b[2] & 0xff) << 8 | (b[3] & 0xff);
    }

    /**
     * Reads the first four bytes little-endian. For example, {00, 00, 01, 02} gives 0x02010000,
     * which is 33619968. Null or empty input gives 0, and other arrays need at least four bytes.
     */
    public static int byteArrayToIntSmall(byte[] b) {
        if (b == null || b.length == 0) {
            return 0;
        }
        return (b[3] & 0xff) << 24 | (b[2] & 0xff) << 16 | (b[1] & 0xff) << 8 | (b[0] & 0xff);
    }

    /**
     * Splits n into four bytes, most significant first. For example, 3 gives 00 00 00 03 and -2
     * gives FF FF FF FE.
     */
    public static byte[] intToByteArrayBig(int n) {
        byte[] b = new byte[4];
        b[0] = (byte) (n >> 24 & 0xff);
        b[1] = (byte) (n >> 16 & 0xff);
        b[2] = (byte) (n >> 8 & 0xff);
        b[3] = (byte) (n & 0xff);
        return b;
    }

    /**
     * Mirror of intToByteArrayBig with the least significant byte first. For example, 3 gives 03
     * 00 00 00.
     */
    public static byte[] intToByteArraySmall(int n) {
        byte[] b = new byte[4];
        b[3] = (byte) (n >> 24 & 0xff);
        b[2] = (byte) (n >> 16 & 0xff);
        b[1] = (byte) (n >> 8 & 0xff);
        b[0] = (byte) (n & 0xff);
        return b;
    }
}
