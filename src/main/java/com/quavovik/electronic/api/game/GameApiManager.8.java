package com.quavovik.electronic.api.game;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.jieli.jl_rcsp.constant.RcspErrorCode;
import com.jieli.jl_rcsp.interfaces.rcsp.RcspCommandCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.base.CommandBase;
import com.jieli.jl_rcsp.model.command.custom.CustomCmd;
import com.jieli.jl_rcsp.model.response.CustomResponse;
import com.jieli.jl_rcsp.util.CHexConver;
import com.quavovik.electronic.api.bluetooth.BluetoothHelper;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.packet.CommandBuilder;
import com.quavovik.electronic.api.packet.CustomPacket;
import com.quavovik.electronic.api.packet.DataBase;
import com.quavovik.electronic.api.packet.GameBaseData;
import com.quavovik.electronic.api.packet.PacketBase;
import com.quavovik.electronic.api.packet.PacketBtOpen;
import com.quavovik.electronic.api.packet.PacketLiftWristOpen;
import com.quavovik.electronic.api.packet.PacketParser;
import com.quavovik.electronic.api.packet.PacketSwitchHand;
import com.quavovik.electronic.api.packet.PacketVersion;
import com.quavovik.electronic.api.watch.WatchManager;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends game-side settings and queries to the watch as custom RCSP commands. Every public request
 * reports its result only through its RequestCallBack, and a null callBack is allowed everywhere.
 */
public class GameApiManager {
    private static final String TAG;
    private final PacketParser mParser;
    private final GameEventCbManager mGameEventCbManager;
    private final BluetoothHelper mBluetoothManager;
    private final WatchManager watchManager;

    /**
     * 获取版本号
     */
    public void readVersion(RequestCallBack<PacketVersion> callBack){
        // Reads with code 0x80 and only the 0 byte as parameter.
        com.quavovik.electronic.api.packet.CommandBase command = CommandBuilder.buildUserDataCmd(
                0x80, (byte) 0);

        byte[] data = null;
        // The param bytes are wrapped in a CustomPacket, and the type and OEM type are copied from
        // the command so that toBytes frames the payload with the same header.
        PacketBase packetBase = new CustomPacket(command.getParam().getParamData());
        packetBase.setType(command.getType());
        packetBase.setOemType(command.getOemType());
        data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data));
        // Listeners receive the exact framed bytes before the send, whether or not the device
        // later answers.
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);
        // The framed bytes become the payload of a JieLi custom command.
        CommandBase cmdBase = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        // The result is delivered only through callBack, from the RCSP callback below.
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmdBase, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd cmd) {
                // A non-zero status is turned into an RCSP error and sent through onErrCode below,
                // so the caller sees null rather than an exception.
                if (cmd.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(cmd.getId(), 12292, cmd.getStatus(), null));
                    return;
                }
                // Only replies of type 2 or 3 are handled. Any other type returns without calling
                // callBack, so the caller gets no result at all.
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
                    // Every PacketVersion in the reply fires the callback, so a reply carrying two
                    // fires it twice. A reply with none yields a single null.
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
                // Status errors, missing bodies and send errors all reach the caller as null, the
                // same as a reply without a version packet.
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
        // Sends the hand flag as one byte after the 0 byte. This code differs from
        // readDeviceHandler's 0x10 only in bit 31.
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
                // The reply body is logged but not checked. Any type 2 or 3 reply with a body
                // counts as success.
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
                // Status errors and missing bodies both end here, so false covers every failure.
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
        // Read code for the hand flag. The reply is expected to hold a PacketSwitchHand.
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
                    // Errors report hand flag 0x00, while a reply without a PacketSwitchHand
                    // reports null. Callers must handle both.
                    callBack.onResponse((byte) 0x00);
                }
            }
        });
    }

    /**
     * 设置设备蓝牙开关
     */
    public void setBluetoothOpen(boolean isOpen, RequestCallBack<Boolean> callBack){
        // isOpen is sent as 0x01 or 0x00. This code differs from readBluetoothOpen's 0x20 only in
        // bit 31.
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
        // Read code for the Bluetooth switch. The reply is expected to hold a PacketBtOpen.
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
                                // Any flag above zero counts as on, and zero counts as off.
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
                if(callBack != null){
                    // Errors give false, which looks the same as a device reporting off. A reply
                    // with no PacketBtOpen gives null instead.
                    callBack.onResponse(false);
                }
            }
        });
    }

    /**
     * 设置设备抬手亮屏
     */
    public void setLiftWristOpen(boolean isOpen,RequestCallBack<Boolean> callBack){
        // isOpen is sent as 0x01 or 0x00. This code differs from readLiftWristOpen's 0x40 only in
        // bit 31.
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
        // Read code for lift-wrist wake. The reply is expected to hold a PacketLiftWristOpen.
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
                    // As in readBluetoothOpen, errors give false and a reply without
                    // PacketLiftWristOpen gives null.
                    callBack.onResponse(false);
                }
            }
        });
    }

    /**
     * 恢复出厂
     */
    public void restore(RequestCallBack<Boolean> callBack){
        // Carries nothing beyond the 0 byte. Success only means the device answered with status 0
        // and a body.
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
     * Stops rcspCallback from being registered with watchManager. Requests already sent still
     * answer through their own callbacks.
     */
    public void release() {
        watchManager.unregisterOnRcspCallback(rcspCallback);
    }

    /**
     * Parses a reply without forwarding its items to the game listeners.
     */
    private List<DataBase> onParsePacket(BluetoothDevice device, byte[] data){
        return onParsePacket(device, data,false);
    }
    /**
     * With isOnDataCb set, every parsed item goes to mGameEventCbManager and must be a
     * GameBaseData, or the cast throws ClassCastException.
     */
    private List<DataBase> onParsePacket(BluetoothDevice device, byte[] data,boolean isOnDataCb) {
        List<DataBase>  dataList = new ArrayList<>();
        PacketBase packetBase = mParser.parserPacket(data);
        // If the header cannot be parsed, the empty list is returned, so callers find no matching
        // packet and report null.
        if (packetBase != null) {
            dataList = mParser.parseData(packetBase);
            if(dataList != null){
                for (DataBase dataBase : dataList){
                    if (isOnDataCb){
                        mGameEventCbManager.onGameDataRead(device, (GameBaseData) dataBase);
                    }
                }
            }
        }
        return dataList;
    }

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
     * Big-endian, so b[0] is the high byte. Null or empty gives 0. Otherwise the array needs at
     * least four bytes, and any extra bytes are ignored. Example: {0x12, 0x34, 0x56, 0x78} gives
     * 0x12345678.
     */
    public static int byteArrayToIntBig(byte[] b) {
        if (b == null || b.length == 0) {
            return 0;
        }
        // Masking with 0xff keeps each byte unsigned before the shift. Without it, (byte) 0xFF
        // would sign-extend to -1 and set every upper bit. A high byte of 0x80 still gives a
        // negative int, Integer.MIN_VALUE for {0x80, 0, 0, 0}.
        return (b[0] & 0xff) << 24 | (b[1] & 0xff) << 16 | (b[2] & 0xff) << 8 | (b[3] & 0xff);
    }

    /**
     * Little-endian, so b[0] is the low byte. It has the same null, empty and four-byte rules as
     * byteArrayToIntBig. Example: {0x78, 0x56, 0x34, 0x12} gives 0x12345678.
     */
    public static int byteArrayToIntSmall(byte[] b) {
        if (b == null || b.length == 0) {
            return 0;
        }
        return (b[3] & 0xff) << 24 | (b[2] & 0xff) << 16 | (b[1] & 0xff) << 8 | (b[0] & 0xff);
    }

    /**
     * Inverse of byteArrayToIntBig. Example: 0x12345678 gives {0x12, 0x34, 0x56, 0x78}. Negative
     * values keep their two's-complement bytes, so -1 gives four 0xFF bytes.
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
     * Inverse of byteArrayToIntSmall. Example: 0x12345678 gives {0x78, 0x56, 0x34, 0x12}.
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
