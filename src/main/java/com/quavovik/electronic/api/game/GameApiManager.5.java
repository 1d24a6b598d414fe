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
import com.quavovik.electronic.api.packet.PacketGamerId;
import com.quavovik.electronic.api.packet.PacketGamerLevel;
import com.quavovik.electronic.api.packet.PacketPeriod;
import com.quavovik.electronic.api.watch.WatchManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends game and period commands to the connected watch. Each method builds an app-level packet
 * and serializes it, then reports the raw bytes to mGameEventCbManager. It then wraps those bytes
 * in an RCSP custom command. A non-zero reply status or a missing response body is turned into an
 * error, which reaches the caller as false or null.
 */
public class GameApiManager {
    private static final String TAG;

    private final WatchManager watchManager;
    private final GameEventCbManager mGameEventCbManager;
    private final BluetoothHelper mBluetoothManager;


    /**
     * Sends id 0x80000008 with no payload. The callback gets true only when the reply carries
     * response data, and false on any error.
     */
    public void cleanFriendship(final RequestCallBack<Boolean> callBack) {
        // This CommandBase is the app's own packet type. It is distinct from the RCSP CommandBase
        // used for baseCommand below, which is why it is fully qualified.
        com.quavovik.electronic.api.packet.CommandBase commandBase =  CommandBuilder.buildReadGameFriendCmd(0x80000008, (byte) 0x00);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());

        byte[] data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data));
        // Listeners are given the outgoing bytes before the command is sent. They are reported
        // even if sending or the reply later fails.
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);


        CommandBase baseCommand = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);

        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), baseCommand, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                // A non-zero device status is rewrapped as error 12292 carrying that status and
                // routed through onErrCode. The caller therefore sees the failure value instead of
                // success.
                if (message.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                    return;
                }
                // Only types 2 and 3 carry a response body. A successful reply of any other type
                // falls through, and the caller's callback is never invoked.
                boolean hasResponseData = message.getType() == 2 || message.getType() == 3;
                if (hasResponseData) {
                    CustomResponse customResponse = message.getResponse();
                    if (customResponse == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = customResponse.getData();
                    // The parsed data is attributed to the currently connected device, not to the
                    // device argument of this callback.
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
     * The payload is the colon-separated MAC parts of every friend in list order, each inverted. A
     * MAC such as "AA:BB:CC:DD:EE:FF" adds six bytes, and an empty list sends an empty payload.
     * friends and every MAC address must be non-null.
     */
    public void ackFriendship(final List<GameFriend> friends, final RequestCallBack<Boolean> callBack) {
        List<Byte> temp = new ArrayList<>();
        for (GameFriend friend : friends) {
            String[] hex = friend.getMacAddress().split(":");
            for (int i = 0; i < hex.length; i++) {
                // Only the first byte returned for each colon-separated part is kept.
                byte[] hex1 = hexToByte(hex[i]);
                temp.add(hex1[0]);
            }
        }
        byte[] value = new byte[temp.size()];
        for (int i = 0; i < temp.size(); i++) {
            // ~ on the unboxed Byte acts on a sign-extended int, and the cast keeps only the low 8
            // bits. So 0x3A becomes 0xC5 and 0xFF becomes 0x00.
            int p = ~temp.get(i);
            value[i] = (byte) p;
        }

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
     * Field layout before inversion is a 2-byte big-endian id length, the id bytes, a 2-byte
     * big-endian name length, then the name bytes, all UTF-8. With id "ab" and name "x" this gives
     * 00 02 61 62 00 01 78 and totalLength 7.
     */
    public void writeGamerId(String gamerId, String name, final RequestCallBack<Boolean> callBack) {
        // Null arguments are sent as zero-length fields rather than rejected.
        if (name == null) name = "";
        if (gamerId == null) gamerId = "";
        byte[] gamerIdBytes = gamerId.getBytes(StandardCharsets.UTF_8);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        int totalLength = 4 + gamerIdBytes.length + nameBytes.length;
        byte[] data = new byte[totalLength];
        // Each length gets only two bytes, so UTF-8 lengths must stay below 65536. A length of 300
        // is written as 01 2C.
        int high8Bits = gamerIdBytes.length >> 8;
        int lower8Bits = gamerIdBytes.length;
        data[0] = (byte) high8Bits;
        data[1] = (byte) lower8Bits;
        Log.i(TAG, "length=" + gamerIdBytes.length);
        System.arraycopy(gamerIdBytes, 0, data, 2, gamerIdBytes.length);

        int high8BitsName = nameBytes.length >> 8;
        int lower8BitsName = nameBytes.length;
        data[2 + gamerIdBytes.length] = (byte) high8BitsName;
        data[2 + gamerIdBytes.length + 1] = (byte) lower8BitsName;
        System.arraycopy(nameBytes, 0, data, 4 + gamerIdBytes.length, nameBytes.length);

        // Every byte is bit-inverted before framing, length prefixes included. This is the same
        // transform ackFriendship applies to MAC octets.
        byte[] value = new byte[totalLength];
        for (int i = 0; i < totalLength; i++) {
            int p = ~data[i];
            value[i] = (byte) p;
        }

        com.quavovik.electronic.api.packet.CommandBase commandBase =  CommandBuilder.buildReadGameDataCmd(0x80000004, (byte) 0x00, value);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());
        // data now holds the framed packet bytes, and the unframed field layout is no longer used.
        data = packetBase.toBytes();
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
     * Layout before inversion is a 2-byte id length, the UTF-8 id, then level and maxLevel as
     * 4-byte big-endian ints. Level 258 becomes 00 00 01 02. Unlike writeGamerId, a null gamerId
     * is not replaced with an empty string, so it must be non-null.
     */
    public void writeGamerLevel(String gamerId, int level, int maxLevel, final RequestCallBack<Boolean> callBack) {
        byte[] gamerIdBytes = gamerId.getBytes(StandardCharsets.UTF_8);
        int totalLength = 2 + gamerIdBytes.length + 8;
        byte[] data = new byte[totalLength];
        int high8Bits = gamerIdBytes.length >> 8;
        int lower8Bits = gamerIdBytes.length;
        data[0] = (byte) high8Bits;
        data[1] = (byte) lower8Bits;
        System.arraycopy(gamerIdBytes, 0, data, 2, gamerIdBytes.length);

        data[2 + gamerIdBytes.length] = (byte) (level >> 24);
        data[2 + gamerIdBytes.length + 1] = (byte) (level >> 16);
        data[2 + gamerIdBytes.length + 2] = (byte) (level >> 8);
        data[2 + gamerIdBytes.length + 3] = (byte) level;

        data[2 + gamerIdBytes.length + 4] = (byte) (maxLevel >> 24);
        data[2 + gamerIdBytes.length + 5] = (byte) (maxLevel >> 16);
        data[2 + gamerIdBytes.length + 6] = (byte) (maxLevel >> 8);
        data[2 + gamerIdBytes.length + 7] = (byte) maxLevel;

        byte[] value = new byte[totalLength];
        for (int i = 0; i < totalLength; i++) {
            int p = ~data[i];
            value[i] = (byte) p;
        }

        // Uses the same id value as cleanFriendship, but built through buildReadGameDataCmd rather
        // than buildReadGameFriendCmd.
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
     * Layout before inversion is a 2-byte id length, the UTF-8 id, total and num as 4-byte
     * big-endian ints, then time as an 8-byte big-endian long. totalLength is the id byte length
     * plus 18. gamerId must be non-null.
     */
    public void writeGamerReward(String gamerId, int total, int num, long time, final RequestCallBack<Boolean> callBack) {
        byte[] gamerIdBytes = gamerId.getBytes(StandardCharsets.UTF_8);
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

        data[2 + gamerIdBytes.length + 8] = (byte) (time >> 56);
        data[2 + gamerIdBytes.length + 9] = (byte) (time >> 48);
        data[2 + gamerIdBytes.length + 10] = (byte) (time >> 40);
        data[2 + gamerIdBytes.length + 11] = (byte) (time >> 32);
        data[2 + gamerIdBytes.length + 12] = (byte) (time >> 24);
        data[2 + gamerIdBytes.length + 13] = (byte) (time >> 16);
        data[2 + gamerIdBytes.length + 14] = (byte) (time >> 8);
        data[2 + gamerIdBytes.length + 15] = (byte) time;

        byte[] value = new byte[totalLength];
        for (int i = 0; i < totalLength; i++) {
            int p = ~data[i];
            value[i] = (byte) p;
        }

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
                    // The response body is fetched but not parsed. Success is decided from the
                    // status and type alone.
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
     * Reads with id 0x00000004 and no payload. The callback fires once per PacketGamerId in the
     * reply, so it may fire several times or not at all. Errors deliver null.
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
                        // One GameInfo instance is reused across matches. If several PacketGamerId
                        // entries arrive, every callback receives the same object holding the
                        // latest values.
                        final GameInfo gameInfo = new GameInfo();
                        for (DataBase dataBase: list) {
                            if (dataBase instanceof PacketGamerId) {
                                PacketGamerId item = (PacketGamerId)dataBase;
                                gameInfo.setGamerId(item.getGamerId());
                                gameInfo.setName(item.getGamerName());
                                callBack.onResponse(gameInfo);
                            }
                        }


                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) callBack.onResponse(null);
            }

        });
    }


    /**
     * Follows the same rules as readGamerId. There is one callback per PacketGamerLevel in the
     * reply, the same GameLevel object is reused across them, and errors deliver null.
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
                if (callBack != null) callBack.onResponse(null);
            }

        });
    }

    /**
     * The callback fires once for each PacketPeriod in the parsed reply, and never if the reply
     * contains none.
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
                    for (DataBase dataBase: list) {
                        if (dataBase instanceof PacketPeriod) {
                            if (callBack != null) callBack.onResponse((PacketPeriod) dataBase);
                        }
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
            }

        });
    }

}
