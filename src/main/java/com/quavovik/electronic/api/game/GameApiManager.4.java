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
import com.quavovik.electronic.api.packet.PackedFriendPaged;
import com.quavovik.electronic.api.packet.PacketFriend;
import com.quavovik.electronic.api.watch.WatchManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 游戏接口设置类
 */
public class GameApiManager {

    private static final String TAG = GameApiManager.class.getSimpleName();

    private final BluetoothHelper mBluetoothManager;
    private final WatchManager watchManager;
    private final GameEventCbManager mGameEventCbManager;

    /**
     * Requests one page of friends. The callback receives the decoded page, or an empty page on
     * any error status or missing response.
     */
    public void readFriendship(int pageIndex, RequestCallBack<GameFriendPaged> callBack) {
        // The last four bytes are pageIndex in big-endian order, e.g. 258 gives 00 00 01 02.
        com.quavovik.electronic.api.packet.CommandBase cmd = CommandBuilder.buildReadGameFriendCmd(0x01, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0x01, (byte) (pageIndex>>24), (byte) (pageIndex >> 16), (byte) (pageIndex >> 8), (byte) pageIndex);
        CustomPacket customPacket = new CustomPacket(cmd.getParam().getParamData());
        customPacket.setType(cmd.getType());
        customPacket.setOemType(cmd.getOemType());

        byte[] data = customPacket.toBytes();

        Log.i(TAG, "payload=" + customPacket + ",data=" + CHexConver.byte2HexStr(data));
        // Listeners get the exact framed bytes before they are wrapped and sent as an RCSP custom
        // command.
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);

        CommandBase customCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);


        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), customCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                if (message.getStatus() != 0) {
                    // A non-zero status is turned into an error and routed to onErrCode, which
                    // yields an empty page.
                    BaseError error = RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null);
                    onErrCode(device, error);
                    return;
                }
                // Only response types 2 and 3 carry data. For a zero status with any other type,
                // neither branch runs and the callback is never invoked.
                boolean needOpt = message.getType() == 2 ||
                        message.getType() == 3;
                if (needOpt) {
                    CustomResponse response = message.getResponse();
                    // A successful status with a data-bearing type but no response body is treated
                    // as a failure.
                    if (response == null) {
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = response.getData();
                    List<DataBase> dataBaseList = onParsePacket(mBluetoothManager.getConnectedBtDevice(), data);

                    GameFriendPaged gameFriendPaged = new GameFriendPaged();

                    // Only PackedFriendPaged entries are used. If several arrive, rows accumulate
                    // while page size and total come from the last one.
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
                                // Each MAC byte is printed as two uppercase hex digits, joined by
                                // colons with none after the last. For example, {0x1A, 0x2B, 0x3C,
                                // 0x4D, 0x5E, 0x6F} gives "1A:2B:3C:4D:5E:6F", and an empty array
                                // gives "".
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
                    if (callBack != null) {
                        callBack.onResponse(gameFriendPaged);
                    }


                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // Failures are reported as an empty page, so a caller cannot tell an error from a
                // page with no friends.
                if (callBack != null) {
                    callBack.onResponse(new GameFriendPaged());
                }
            }
        });

    }

    /**
     * Same request and decoding as readFriendship, with a different fixed prefix before the page
     * index.
     */
    public void readAddFriendship(int pageIndex, RequestCallBack<GameFriendPaged> callBack) {

        // The last four bytes hold pageIndex big-endian, as in readFriendship.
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
                    if (callBack != null) {
                        callBack.onResponse(gameFriendPaged);
                    }


                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                if (callBack != null) {
                    callBack.onResponse(new GameFriendPaged());
                }
            }
        });

    }

    /**
     * Expects an even-length string of hex digits. Each pair gives one byte, high digit first,
     * e.g. "A5" gives 0xA5 and "0102" gives {0x01, 0x02}.
     */
    public static byte[] hexToByte(String hex){
        int len = hex.length();
        byte[] ret = new byte[len / 2]; // 每两个字符描述一个字节
        for (int i = 0; i < len; i += 2) {
            ret[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
        }
        return ret;
    }

    /**
     * Sends the whole list in one custom command. Layout, all multi-byte fields big-endian: a
     * 2-byte count, then per friend a 6-byte MAC, a length-prefixed UTF-8 gamer id, a
     * length-prefixed UTF-8 name, a 4-byte level, a lift byte, an add byte, a length-prefixed
     * UTF-8 theme id and an 8-byte friend id. The callback gets true only for a zero status with
     * response type 2 or 3.
     */
    public void writeFriendship(List<GameFriend> gameFriendList, RequestCallBack<Boolean> callBack) {

        List<Byte> bytes = new ArrayList<>();
        // The count takes two bytes, so only the low 16 bits of the list size are sent. For
        // example, 3 friends gives 00 03.
        bytes.add((byte) (gameFriendList.size()>>8));
        bytes.add((byte) (gameFriendList.size()));

        for (GameFriend gameFriend : gameFriendList) {
            Log.i(TAG, "free" + gameFriend.getMacAddress());
            // A missing MAC, or one not shaped as six hex pairs separated by ':' or '-', becomes
            // six zero bytes. This keeps the record length fixed.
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
                    // The pattern check guarantees each part is two hex digits, so hexToByte
                    // returns exactly one byte here.
                    byte[] bs = hexToByte(hex[i]);
                    bytes.add(bs[0]);
                }
            }

            if (gameFriend.getGamerId() != null) {

                byte[] gamerId = gameFriend.getGamerId().getBytes(StandardCharsets.UTF_8);
                // The length prefix counts UTF-8 bytes, not characters, and keeps only its low 16
                // bits. A null id is sent as length 0 with no body.
                bytes.add((byte) (gamerId.length>>8));
                bytes.add((byte) gamerId.length);

                for (int i = 0; i < gamerId.length; i++) {
                    bytes.add((byte) gamerId[i]);
                }
            } else {
                bytes.add((byte) 0);
                bytes.add((byte) 0);
            }

            if (gameFriend.getName() != null) {

                byte[] name = gameFriend.getName().getBytes(StandardCharsets.UTF_8);
                bytes.add((byte) (name.length>>8));
                bytes.add((byte) name.length);

                for (int i = 0; i < name.length; i++) {
                    bytes.add((byte) name[i]);
                }

            } else {
                bytes.add((byte) 0);
                bytes.add((byte) 0);
            }

            // The level is written as four bytes, high first, e.g. 300 gives 00 00 01 2C.
            bytes.add((byte) (gameFriend.getLevel()>>24));
            bytes.add((byte) (gameFriend.getLevel()>>16));
            bytes.add((byte) (gameFriend.getLevel()>>8));
            bytes.add((byte) (gameFriend.getLevel()));

            // The lift flag precedes the add flag. Keep this order in both write methods.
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
                // The theme id uses the same 2-byte length prefix; null is sent as length 0.
                bytes.add((byte) (themeId.length>>8));
                bytes.add((byte) themeId.length);

                for (int i = 0; i < themeId.length; i++) {
                    bytes.add((byte) themeId[i]);
                }
            } else {
                bytes.add((byte) 0);
                bytes.add((byte) 0);
            }

            // The friend id is unboxed here, so it must not be null. It is written most
            // significant byte first, e.g. 0x0102030405060708 gives 01 02 03 04 05 06 07 08.
            bytes.add((byte) (gameFriend.getFriendId()>>56));
            bytes.add((byte) (gameFriend.getFriendId()>>48));
            bytes.add((byte) (gameFriend.getFriendId()>>40));
            bytes.add((byte) (gameFriend.getFriendId()>>32));
            bytes.add((byte) (gameFriend.getFriendId()>>24));
            bytes.add((byte) (gameFriend.getFriendId()>>16));
            bytes.add((byte) (gameFriend.getFriendId()>>8));
            // intValue() then the byte cast keeps the same lowest byte that a shift of 0 would.
            bytes.add((byte) (gameFriend.getFriendId().intValue()));
        }

        // the payload is sent bitwise inverted
        byte[] detail = new byte[bytes.size()];
        for (int i = 0; i < bytes.size(); i++) {
            // Each byte is complemented before framing, e.g. 0x00 becomes 0xFF and 0x2C becomes
            // 0xD3.
            detail[i] = (byte) ~(int) bytes.get(i);
        }

        com.quavovik.electronic.api.packet.CommandBase cmd = CommandBuilder.buildReadGameFriendCmd((int) 0x80000004, (byte) 0, detail);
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
                    // Success depends only on status and response type. The parsed content does
                    // not change the result.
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
     * Uses the same per-friend layout as writeFriendship but a different command id. Any change to
     * the record layout must be made in both methods.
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
                    bytes.add((byte) gamerId[i]);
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
                    bytes.add((byte) name[i]);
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
                    bytes.add((byte) themeId[i]);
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

        com.quavovik.electronic.api.packet.CommandBase cmd = CommandBuilder.buildReadGameFriendCmd((int) 0x80000010, (byte) 0, detail);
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

                    // The response body is not decoded. Its presence alone counts as success.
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
}
