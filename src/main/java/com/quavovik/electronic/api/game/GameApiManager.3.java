package com.quavovik.electronic.api.game;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.jieli.jl_rcsp.constant.RcspErrorCode;
import com.jieli.jl_rcsp.interfaces.rcsp.RcspCommandCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.command.custom.CustomCmd;
import com.jieli.jl_rcsp.model.response.CustomResponse;
import com.jieli.jl_rcsp.util.CHexConver;
import com.quavovik.electronic.api.bluetooth.BluetoothHelper;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.packet.CommandBuilder;
import com.quavovik.electronic.api.packet.CustomPacket;
import com.quavovik.electronic.api.packet.DataBase;
import com.quavovik.electronic.api.packet.PackedFriendPaged;
import com.quavovik.electronic.api.packet.PacketBase;
import com.quavovik.electronic.api.packet.PacketExp;
import com.quavovik.electronic.api.packet.PacketFriend;
import com.quavovik.electronic.api.packet.PacketMood;
import com.quavovik.electronic.api.packet.PacketThemeId;
import com.quavovik.electronic.api.watch.WatchManager;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 游戏设置类
 */
public class GameApiManager {
    private static final String TAG;

    private final BluetoothHelper mBluetoothManager;

    private final WatchManager watchManager;

    private final GameEventCbManager mGameEventCbManager;

    /**
     * 写今日步数
     * <p>
     * 步数按高字节在前写入4字节，每个字节取反后通过自定义数据通道发送
     */
    public void writeStep(int step, RequestCallBack<Boolean> callBack) {
        // Big-endian split of the full int, with no range check. For example, 1000 (0x000003E8)
        // gives 00 00 03 E8, which is sent inverted as FF FF FC 17. A negative step keeps its sign
        // bits, so -1 gives FF FF FF FF and is sent as 00 00 00 00.
        byte[] stepData = new byte[4];
        stepData[0] = (byte) (step >> 24);
        stepData[1] = (byte) (step >> 16);
        stepData[2] = (byte) (step >> 8);
        stepData[3] = (byte) step;

        byte[] stepD = new byte[4];

        stepD[0] = (byte) ~(stepData[0]);
        stepD[1] = (byte) ~(stepData[1]);
        stepD[2] = (byte) ~(stepData[2]);
        stepD[3] = (byte) ~(stepData[3]);

        // The payload must be the inverted stepD. Passing stepData would put the plain bytes on
        // the wire. Reads use the two-argument form, which carries no payload.
        com.quavovik.electronic.api.packet.CommandBase cmd = CommandBuilder.buildReadGameDataCmd(0x80000001, (byte) 0, stepD);

        // The packet wraps only the command's parameter data. Type and OEM type are copied from
        // the command before toBytes() is called.
        PacketBase payload = new CustomPacket(cmd.getParam().getParamData());

        payload.setType(cmd.getType());
        payload.setOemType(cmd.getOemType());
        byte[] data = payload.toBytes();

        Log.i(TAG, "payload=" + payload + ",data=" + CHexConver.byte2HexStr(data));
        // Listeners get the exact bytes about to be sent. This happens before the send, so it
        // fires even when the command later fails or is rejected.
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);

        //将自定义数据封装成自定义命令
        com.jieli.jl_rcsp.model.base.CommandBase customCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        // The send goes to watchManager's connected device, while the listener and parsing use
        // mBluetoothManager's device.
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), customCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd customCmd) {
                // A non-zero status is routed through this callback's own onErrCode. The caller
                // then sees false, the same as for a transport error.
                if (customCmd.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(customCmd.getId(), 12292, customCmd.getStatus(), null));
                    return;
                }
                // Only types 2 and 3 reach the callback. For any other type the method returns
                // without calling it.
                boolean isCheckReturn = (customCmd.getType() == 2
                        || customCmd.getType() == 3);
                if (isCheckReturn) {
                    CustomResponse response = customCmd.getResponse();
                    // A missing response is also reported as an error, so the caller gets false.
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
                    // Every PacketMood in the parsed list triggers the callback, so it can fire
                    // more than once for one reply. If there is none, it gets null once.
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
                // Null is also the result when the reply holds no mood packet, so a caller cannot
                // tell an error from an empty reply.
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
                    Log.i(TAG, "theme id=" + CHexConver.byte2HexStr(data));
                    boolean isResponse = false;
                    // Only PacketThemeId entries count. Any other parsed packet is ignored, and if
                    // none match the callback gets null.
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
        // The id is sent as decimal UTF-8 text, not as binary. A null themeId throws
        // NullPointerException on unboxing before anything is sent. A negative id includes the '-'
        // character.
        byte[] dataStr = Long.toString(themeId).getBytes(StandardCharsets.UTF_8);
        byte[] stepData;
        // 总数据=参数1+参数2

        stepData = new byte[dataStr.length + 2];
        // Two-byte big-endian length prefix, counted in bytes. For themeId 123, the text is 31 32
        // 33 and the buffer is 00 03 31 32 33, sent inverted as FF FC CE CD CC.
        stepData[0] = (byte) (dataStr.length >> 8);
        stepData[1] = (byte) dataStr.length;
        Log.i(TAG, "length=" + dataStr.length);
        System.arraycopy(dataStr, 0, stepData, 2, dataStr.length);

        byte[] stepD = new byte[stepData.length];

        // The inversion covers the length prefix as well as the text.
        for (int i = 0; i < stepData.length; i++) {
            stepD[i] = (byte) ~(stepData[i]);
        }
        // This differs from the 0x40 used by readThemeId only in bit 31.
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
                    // Only PacketExp entries count. If none is parsed, the callback gets null
                    // once.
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
        // Same big-endian split and bytewise inversion as writeStep. For example, 70000
        // (0x00011170) gives 00 01 11 70, which is sent as FF FE EE 8F.
        byte[] stepData = new byte[4];
        stepData[0] = (byte) (exp >> 24);
        stepData[1] = (byte) (exp >> 16);
        stepData[2] = (byte) (exp >> 8);
        stepData[3] = (byte) exp;

        byte[] stepD = new byte[4];

        stepD[0] = (byte) ~(stepData[0]);
        stepD[1] = (byte) ~(stepData[1]);
        stepD[2] = (byte) ~(stepData[2]);
        stepD[3] = (byte) ~(stepData[3]);

        // This differs from the 0x80000 used by readPetExp only in bit 31.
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
        byte[] stepData;
        // 总数据=参数1+参数2
        stepData = new byte[dataStr.length + 2];
        // The length is in UTF-8 bytes, not characters. A two-character CJK name takes 6 bytes,
        // giving the prefix 00 06. An empty name sends only the prefix, 00 00, which goes out
        // inverted as FF FF. Only the low 16 bits of the length fit in the prefix, while all name
        // bytes are still copied.
        stepData[0] = (byte) (dataStr.length >> 8);
        stepData[1] = (byte) dataStr.length;
        Log.i(TAG, "length=" + dataStr.length);
        System.arraycopy(dataStr, 0, stepData, 2, dataStr.length);

        byte[] stepD = new byte[stepData.length];

        // Every byte, prefix included, is bit-inverted before it is wrapped.
        for (int i = 0; i < stepData.length; i++) {
            stepD[i] = (byte) ~(stepData[i]);
        }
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
        // Page size and index each go as four big-endian bytes and, unlike the writes, are not
        // inverted. pageSize 10 and pageIndex 1 give 00 00 00 0A 00 00 00 01.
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
                    // Parsing uses mBluetoothManager's device, not the device passed to this
                    // callback.
                    List<DataBase> bases = onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);
                    // The page is created before parsing. A reply with no PackedFriendPaged
                    // therefore yields an empty page, not null.
                    GameFriendPaged gameFriendPaged = new GameFriendPaged();
                    for (DataBase base : bases) {
                        if (base instanceof PackedFriendPaged) {
                            PackedFriendPaged packedFriendPaged = (PackedFriendPaged) base;
                            // If several PackedFriendPaged arrive, rows accumulate across them,
                            // while page size and total keep the last packet's values.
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
                                // Bytes are printed as two uppercase hex digits, with a colon only
                                // between bytes. For example, 1A 2B AB gives "1A:2B:AB", and a
                                // negative byte such as 0xAB prints as "AB". An empty address
                                // gives "".
                                int tempCur = 0;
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
                    if (callBack != null) {
                        callBack.onResponse(gameFriendPaged);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    // On error the caller gets an empty page rather than null. It looks the same
                    // as a reply that held no friends.
                    callBack.onResponse(new GameFriendPaged());
                }
            }
        });

    }
}
