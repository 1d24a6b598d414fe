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
import com.quavovik.electronic.api.packet.PacketBase;
import com.quavovik.electronic.api.packet.PacketLevel;
import com.quavovik.electronic.api.packet.PacketStep;
import com.quavovik.electronic.api.packet.PacketWeeklyReward;
import com.quavovik.electronic.api.watch.WatchManager;

import java.util.List;

/**
 * Sends game data to the connected watch as custom RCSP commands. Every method follows the same
 * order: build the command, wrap its parameter bytes in a CustomPacket, copy type and OEM type
 * onto it, log the bytes, hand them to GameEventCbManager, then send them. Every callBack may be
 * null; results arrive asynchronously on the RCSP callback, never as a return value.
 */
public class GameApiManager {

    private final static String TAG;

    private final BluetoothHelper mBluetoothManager;
    private final GameEventCbManager mGameEventCbManager;

    private final WatchManager watchManager;

    /**
     * 读取周奖励
     */
    public void readWeeklyReward(final RequestCallBack<GameReward> callBack) {
        // A read with no payload; the answer comes back as packets parsed from the response data.
        com.quavovik.electronic.api.packet.CommandBase cmd = CommandBuilder.buildReadGameDataCmd(0x8000, (byte) 0);
        PacketBase packet = new CustomPacket(cmd.getParam().getParamData());
        // The packet takes its type and OEM type from the command; without these two setters
        // toBytes would not carry the command's header values.
        packet.setType(cmd.getType());
        packet.setOemType(cmd.getOemType());
        byte[] payload = packet.toBytes();
        Log.i(TAG, "payload=" + packet + ",data=" + CHexConver.byte2HexStr(payload));
        // Listeners are told about the payload before it is sent, so they see it even when the
        // send later fails or gets no reply. The device given to them comes from BluetoothHelper,
        // while the command goes to the device WatchManager reports as connected.
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), payload);

        CommandBase cmdBase = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(payload);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmdBase, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd cmd) {
                // A non-zero device status is routed through onErrCode, so the caller sees the
                // same null as for a transport error.
                if (cmd.getStatus() != 0)
                    onErrCode(device, RcspErrorCode.buildJsonError(cmd.getId(), 12292, cmd.getStatus(), null));
                else {
                    // Only response types 2 and 3 are handled. For any other type the method
                    // returns without touching callBack, so the caller gets no answer at all for
                    // this request.
                    boolean isValid = cmd.getType() == 2 || cmd.getType() == 3;
                    if (!isValid) return;
                    CustomResponse response = cmd.getResponse();
                    if (response == null) {
                        // A status-0 reply without a response body counts as an error and also
                        // ends in a null result.
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    boolean isHandle = false;
                    byte[] data = response.getData();
                    // Parsing uses the BluetoothHelper device, not the device this reply arrived
                    // on.
                    List<DataBase> packetList = onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);
                    // callBack fires once per PacketWeeklyReward in the list, so a reply holding
                    // two such packets reports twice, and a later null is skipped once any match
                    // was found.
                    for (DataBase item : packetList) {
                        if (item instanceof PacketWeeklyReward) {
                            // The packet's fields are copied into a new GameReward, so the caller
                            // receives a GameReward rather than the packet object.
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
                    // Null means either no weekly-reward packet in the reply or, via onErrCode, a
                    // failed request; the caller cannot tell these apart.
                    if (!isHandle) {
                        if (callBack != null) {
                            callBack.onResponse(null);
                        }
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // The error detail is dropped; only null reaches the caller.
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
        // The type byte is sent as given, without the bitwise inversion used by the reward, level
        // and total writes.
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
                // Same status, type and empty-response rules as readWeeklyReward, with false in
                // place of null on error.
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
                    // The returned data is not inspected: any status-0 reply of type 2 or 3 with a
                    // body is reported as true, whatever bytes it carries.
                    response.getData();
                    if (callBack != null) {
                        callBack.onResponse(true);
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // Any failure, including a non-zero device status, reports false; the error detail
                // is not passed on.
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
        // start maps to 1 and end to 0; this flag byte is not inverted.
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
        // Built with the read-data builder and no payload; the acknowledgement carries only the
        // command value.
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
                    // As in the other writes, the reply content is ignored and success depends
                    // only on status, type and a non-null response.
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
        GameReward weeklyReward = new GameReward();
        weeklyReward.setGamerId(gamerId);
        weeklyReward.setCapTotal(capTotal);
        weeklyReward.setFibreTotal(fibreTotal);
        weeklyReward.setStartTime(time);

        // The serialized reward is inverted byte by byte before sending, as the method comment
        // says. Example: bytes 0x00 0x12 are sent as 0xFF 0xED.
        byte[] data = weeklyReward.toBytes();
        byte[] payloadData = new byte[data.length];
        for (int i=0; i<data.length; i++) {
            // The cast keeps the low 8 bits of the inverted int, so each byte maps to its one's
            // complement and the length stays the same.
            payloadData[i] = (byte) ~data[i];
        }
        // The inverted bytes, not the serialized originals, become the command payload.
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
        // The start time is never set here, so toBytes serializes whatever GameReward holds for it
        // by default; otherwise the layout matches writeWeeklyReward.
        GameReward weeklyReward = new GameReward();
        weeklyReward.setGamerId(gamerId);
        weeklyReward.setCapTotal(capTotal);
        weeklyReward.setFibreTotal(fibreTotal);
        byte[] data = weeklyReward.toBytes();

        // Same byte-wise inversion as writeWeeklyReward, applied to the whole serialized reward.
        byte[] payloadData = new byte[data.length];
        for (int i=0; i<data.length; i++) {
            payloadData[i] = (byte) ~data[i];
        }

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
                    List<DataBase> packetList = onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);
                    // Each PacketLevel in the reply triggers its own callBack call; the packet
                    // object is passed through unchanged rather than copied.
                    for (DataBase item : packetList) {
                        if (item instanceof PacketLevel) {
                            isHandle = true;
                            if (callBack != null) {
                                callBack.onResponse((PacketLevel) item);
                            }
                        }
                    }
                    // Null covers both a reply without a PacketLevel and, through onErrCode, a
                    // failed request.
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
     * Writes the level as four big-endian bytes, each inverted before sending.
     */
    public void writeLevel(int level, final RequestCallBack<Boolean> callBack) {
        // Big-endian split, high byte first. Example: level 300 is 0x0000012C, giving 00 00 01 2C,
        // which the loop turns into FF FF FE D3. A negative level is sent as its two's-complement
        // bits, since each cast keeps only the low 8 bits.
        byte[] payloadData = new byte[]{(byte) (level >> 24), (byte) (level >> 16), (byte) (level >> 8), (byte) level};
        // The output is fixed at 4 bytes to match payloadData.
        byte[] data = new byte[4];
        for (int i=0; i<payloadData.length; i++) {
            data[i] = (byte) ~payloadData[i];
        }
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
        // Same big-endian split and inversion as writeLevel; a total of 5 becomes 00 00 00 05 and
        // is sent as FF FF FF FA.
        byte[] payloadData = new byte[]{(byte) (total >> 24), (byte) (total >> 16), (byte) (total >> 8), (byte) total};
        byte[] data = new byte[4];
        for (int i=0; i<payloadData.length; i++) {
            data[i] = (byte) ~payloadData[i];
        }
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
                    // As in the other reads, parsing uses the BluetoothHelper device rather than
                    // the device argument.
                    List<DataBase> packetList = onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);
                    // Each PacketStep triggers its own callBack call; null is sent only when none
                    // is found or the request failed.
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

}
