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
import com.quavovik.electronic.api.packet.PacketFriend;
import com.quavovik.electronic.api.packet.PacketParser;
import com.quavovik.electronic.api.packet.PacketStepDiff;
import com.quavovik.electronic.api.packet.PacketWatchBg;
import com.quavovik.electronic.api.packet.PacketWatchCheck;
import com.quavovik.electronic.api.packet.PacketWatchName;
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

    private static GameApiManager sInstance;

    /**
     * Double-checked creation: the first caller's Context builds the only instance, and later
     * calls return that instance whatever Context they pass.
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
        // Throws NullPointerException with this message if init has not run yet, so callers must
        // call init before getInstance.
        return Objects.requireNonNull(sInstance, "GameApiManager should init first");
    }

    private final WatchManager watchManager;
    private final BluetoothHelper mBluetoothManager;
    private final GameEventCbManager mGameEventCbManager;

    private final PacketParser mParser;

    /**
     * WatchManager.init and BluetoothHelper.init must run before their getInstance calls below.
     * Field initializers run before this body, so rcspCallback is already set when it is
     * registered. It is registered once and never removed.
     */
    private GameApiManager(Context context) {
        WatchManager.init();
        BluetoothHelper.init(context);
        mParser = new PacketParser();
        watchManager = WatchManager.getInstance();
        mBluetoothManager = BluetoothHelper.getInstance();
        mGameEventCbManager = new GameEventCbManager();
        watchManager.registerOnRcspCallback(rcspCallback);
    }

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
     * Every request below follows the same order. Build the command, copy its type and oemType
     * onto a CustomPacket, serialize it, report the outgoing bytes to listeners, then wrap the
     * bytes in an RCSP custom command and send it to WatchManager's connected device.
     */
    public void readGameData(GameDataQuery query) {
        com.quavovik.electronic.api.packet.CommandBase dataCmd = CommandBuilder.buildReadGameDataCmd(query.getMask(),
                query.getVersion());
        CustomPacket opPacket = new CustomPacket(dataCmd.getParam().getParamData());
        opPacket.setType(dataCmd.getType());
        opPacket.setOemType(dataCmd.getOemType());
        byte[] test_data = opPacket.toBytes();
        Log.i(TAG, "payload=" + opPacket + ",data=" + CHexConver.byte2HexStr(test_data));
        // Listeners see the outgoing bytes before the command is sent, and they see them even if
        // sending later fails.
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), test_data);
        CommandBase customCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(test_data);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), customCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                // A non-zero status is routed to onErrCode with the status inside a JSON error, so
                // success handling below only ever sees status 0.
                if (message.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                    return;
                }
                // Only types 2 and 3 carry a response. For any other type no callback is called at
                // all, neither success nor error.
                boolean isValidResponse = (message.getType() == 2 || message.getType() == 3);
                if (isValidResponse) {
                    CustomResponse operationResponse = message.getResponse();
                    // A valid type with no response object is reported as an error instead of
                    // being parsed.
                    if (operationResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = operationResponse.getData();
                    Log.i(TAG, "rev= data=" + CHexConver.byte2HexStr(data));
                    onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {

            }
        });
    }

    /**
     * The callback gets the watch name, or null when the reply holds no PacketWatchName or the
     * request fails. If the reply holds several names, the callback fires once for each.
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
                    boolean hit = false;
                    // Every matching item is delivered, so a caller may be called more than once
                    // for one request.
                    for (DataBase item : result) {
                        if (item instanceof PacketWatchName) {
                            hit = true;
                            if (callBack != null)
                                callBack.onResponse(((PacketWatchName) item).getName());
                        }
                    }
                    // Null reports "no name in the reply", so the caller is still answered exactly
                    // once on that path.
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
     * The callback gets the PacketWatchCheck from the reply, or null when none is found or the
     * request fails.
     */
    public void checkWatchName(String watchName, RequestCallBack<PacketWatchCheck> callBack) {
        // A null name is sent as an empty name, which gives the payload 00 00.
        String str = watchName != null ? watchName : "";
        byte[] tag = str.getBytes(StandardCharsets.UTF_8);
        byte[] data = new byte[tag.length + 2];
        // Payload is a 2-byte big-endian byte count followed by the UTF-8 bytes. For example, "ab"
        // becomes 00 02 61 62. The count is in bytes, not characters, so "中" gives 00 03 and then
        // three bytes. Counts above 65535 keep only their low 16 bits.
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
                if (callBack != null) {
                    callBack.onResponse(null);
                }
            }
        });
    }

    /**
     * The callback gets the background index from PacketWatchBg, or null when none is found or the
     * request fails.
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
     * The callback gets true or false, and gets false on any failure. It is never answered with
     * null.
     */
    public void checkFileExist(String path, RequestCallBack<Boolean> callBack) {
        // A null or empty path is answered false at once, and nothing is sent to the watch.
        if (TextUtils.isEmpty(path)) {
            if (callBack != null) {
                callBack.onResponse(false);
            }
            return;
        }
        byte[] tag = path.getBytes(StandardCharsets.UTF_8);
        byte[] tmp = new byte[tag.length + 2];
        // Same length-prefixed layout as checkWatchName. For example, the path "a/b" gives 00 03
        // 61 2F 62 before inversion.
        tmp[0] = (byte) (tag.length >> 8);
        tmp[1] = (byte) (tag.length);
        Log.i(TAG, "length=" + tag.length);
        System.arraycopy(tag, 0, tmp, 2, tag.length);
        // 长度+路径按位取反后发送
        byte[] data = new byte[tmp.length];
        for (int i = 0; i < tmp.length; i++) {
            byte item = tmp[i];
            // Each byte is inverted, length included. For example, 00 03 becomes FF FC and 0x61
            // becomes 0x9E.
            data[i] = (byte) (~item);
        }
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
                    // Existence is decided only by the reply being exactly 10 bytes long. Any
                    // other length means false, and the content is not read.
                    if (data.length == 10) {
                        if (callBack != null) callBack.onResponse(true);
                    } else {
                        if (callBack != null) callBack.onResponse(false);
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
     * Uses buildUserDataCmd rather than buildCustomDataCmd. The callback gets the PacketStepDiff,
     * or null when none is found or the request fails.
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
     * True means the watch answered with type 2 or 3 and a response object. False means an error
     * or a non-zero status.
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
                    // The reply content is not examined, so any valid reply counts as success.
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
     * Handles commands the watch sends on its own, not replies to the requests above. Only id 255,
     * custom data, is acted on, and all other ids fall through untouched.
     */
    private final OnRcspCallback rcspCallback = new OnRcspCallback() {
        @Override
        public void onRcspCommand(BluetoothDevice device, CommandBase command) {
            // The base handler runs first for every command, before the id is checked.
            super.onRcspCommand(device, command);
            switch (command.getId()) {
                // 自定义数据命令
                case 255:
                    // This cast assumes every command with id 255 is a CustomCmd.
                    CustomCmd customCmd = (CustomCmd) command;
                    // Types 2 and 3 expect a reply. Every return path below must send one for
                    // these types, or the watch is left without an answer.
                    boolean isNeedResponse = (customCmd.getType() == 2 || customCmd.getType() == 3);
                    CustomParam param = customCmd.getParam();
                    // With no parameter there is nothing to parse. A reply is still sent, with a
                    // null parameter and status 0.
                    if (param == null) {
                        if (isNeedResponse) {
                            customCmd.setParam(null);
                            customCmd.setStatus(0);
                            watchManager.sendCommandResponse(watchManager.getConnectedDevice(), customCmd, null);
                        }
                        return;
                    }

                    byte[] data = param.getData();
                    Log.i(TAG, "data onReceiveCustomData=" + CHexConver.byte2HexStr(data));

                    // Listeners get the raw bytes before parsing, so they see the data even if
                    // parsing yields nothing.
                    mGameEventCbManager.onReciveCustomData(device, data);
                    List<DataBase> onResult = onParsePacket(device, data, true);

                    List<PacketFriend> friendList = new ArrayList<>();
                    for (DataBase item : onResult) {
                        // An item counts as friend data when its type is 0x2 and the bit at
                        // position 2 of its mask, as getBitByPosition counts it, is 1.
                        boolean isFriendData = item.type == 0x2 && CHexConver.getBitByPosition(item.mask, 2) == 1;
                        if (isFriendData) {
                            // This cast assumes the parser always produces a PacketFriend for
                            // every item that passes the check above.
                            friendList.add((PacketFriend) item);
                            Log.i(TAG, "realtime friend data=" + item);
                        }
                    }
                    // The incoming command object is reused as the reply, keeping its id and type.
                    // Only status and data are changed.
                    if (isNeedResponse) {
                        customCmd.setStatus(0);
                        // The reply carries an empty array rather than null data. Status 0
                        // acknowledges receipt whatever the parse produced.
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

}
