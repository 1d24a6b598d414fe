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
import com.quavovik.electronic.api.packet.PacketDND;
import com.quavovik.electronic.api.packet.PacketSedentaryReminder;
import com.quavovik.electronic.api.packet.PacketUserId;
import com.quavovik.electronic.api.watch.WatchManager;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends game, user id, sedentary reminder and do-not-disturb requests to the connected watch as
 * RCSP custom commands and reports the outcome through RequestCallBack. Every method follows the
 * same steps: build the app command, serialize it as a CustomPacket, hand the bytes to
 * GameEventCbManager, send, then map the reply.
 */
public class GameApiManager {
    private static final String TAG;
    private final WatchManager watchManager;
    private final BluetoothHelper mBluetoothManager;
    private final GameEventCbManager mGameEventCbManager;

    /**
     * Writes the given items as one inverted payload and reports true once the device replies with
     * a body, false on any error.
     */
    public void writeUserPictorialBookItem(List<UserPictorialBookItem> userPictorialBookItemList, RequestCallBack<Boolean> requestCallBack) {
        List<Byte> data = new ArrayList<>();
        // The item count is a 2-byte big-endian prefix, so only its low 16 bits survive and a list
        // of 65536 items is announced as 0. An empty list sends just the two count bytes, 00 00,
        // which become FF FF after inversion.
        data.add((byte) (userPictorialBookItemList.size() >> 8));
        data.add((byte) userPictorialBookItemList.size());
        // Each item takes 15 bytes: an 8-byte item id, a 2-byte serial number and the 5-byte
        // total, all big-endian. Two items give 2 + 30 = 32 bytes before inversion.
        for (UserPictorialBookItem userPictorialBookItem : userPictorialBookItemList) {
            data.add((byte) (userPictorialBookItem.getItemId() >> 56));
            data.add((byte) (userPictorialBookItem.getItemId() >> 48));
            data.add((byte) (userPictorialBookItem.getItemId() >> 40));
            data.add((byte) (userPictorialBookItem.getItemId() >> 32));
            data.add((byte) (userPictorialBookItem.getItemId() >> 24));
            data.add((byte) (userPictorialBookItem.getItemId() >> 16));
            data.add((byte) (userPictorialBookItem.getItemId() >> 8));
            data.add((byte) (userPictorialBookItem.getItemId() & 0xFF));
            data.add((byte) (userPictorialBookItem.getSerialNo() >> 8));
            data.add((byte) (userPictorialBookItem.getSerialNo() & 0xFF));
            // The total goes out as five big-endian bytes. The cast to long is needed because in
            // Java an int shifted by 32 is not shifted at all, so without it this byte would
            // repeat the low byte. For a total of 300 the five bytes are 00 00 00 01 2C.
            data.add((byte) ((long) userPictorialBookItem.getTotal() >> 32));
            data.add((byte) (userPictorialBookItem.getTotal() >> 24));
            data.add((byte) (userPictorialBookItem.getTotal() >> 16));
            data.add((byte) (userPictorialBookItem.getTotal() >> 8));
            data.add((byte) (userPictorialBookItem.getTotal() & 0xFF));
        }
        // the payload is sent bit-inverted
        byte[] contents = new byte[data.size()];
        // Every byte is flipped, the count included, so 00 becomes FF and 2C becomes D3. The
        // sedentary reminder and DND writes send their bytes without this step.
        for (int i = 0; i < data.size(); i++) {
            contents[i] = (byte) ~data.get(i);
        }
        com.quavovik.electronic.api.packet.CommandBase commandBase = CommandBuilder.buildReadGameDataCmd(0x80000400, (byte) 0x00, contents);
        // The app's own command is reduced to its parameter bytes and rewrapped in a CustomPacket;
        // type and OEM type are copied onto it before toBytes is called.
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());
        byte[] payload = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(payload));
        // Listeners see the exact outgoing bytes before the command is sent, so they are told even
        // if the device never answers. The device passed here comes from the Bluetooth helper,
        // while the send uses the watch manager's connected device.
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), payload);
        // The serialized packet is wrapped again as an RCSP custom command; the two CommandBase
        // types here are different classes from different packages.
        CommandBase cmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(payload);
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), cmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd response) {
                // A non-zero device status becomes error 12292 carrying that status and goes
                // through onErrCode, so the caller hears about it the same way as a send failure.
                if (response.getStatus() != 0) {
                    onErrCode(device, RcspErrorCode.buildJsonError(response.getId(), 12292,
                            response.getStatus(), null));
                    return;
                }
                // Only response types 2 and 3 are handled. For any other type neither branch runs
                // and requestCallBack is never called, so a caller waiting on it gets no answer.
                boolean isSetting = response.getType() == 2 || response.getType() == 3;
                if (isSetting) {
                    CustomResponse customResponse = response.getResponse();
                    if (customResponse == null) {
                        // A success status with no response body is reported as error 12289.
                        onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                        return;
                    }
                    byte[] data = customResponse.getData();
                    // The parsed packets are not inspected here; success is reported as soon as a
                    // body arrives.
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
     * Reads the user id; the callback gets the id, null when the reply holds no id packet, or 0L
     * on error.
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
                    boolean isCalled = false;
                    // Every PacketUserId in the reply triggers the callback, so a reply holding
                    // two of them calls it twice; isCalled only decides whether the null fallback
                    // is sent.
                    for (DataBase dataBase : dataBases) {
                        if (dataBase instanceof PacketUserId) {
                            if (requestCallBack != null) {
                                requestCallBack.onResponse(((PacketUserId) dataBase).getUserId());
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
                    // On error this callback gets 0L, while a reply without a user id packet gives
                    // null, so callers must treat both as no id.
                    requestCallBack.onResponse(0L);
                }
            }
        });
    }

    /**
     * Writes the user id as 8 inverted bytes and reports true or false.
     */
    public void writeUserId(long userId, RequestCallBack<Boolean> requestCallBack) {
        byte[] data = new byte[8];
        // The id is split big-endian. 1 becomes 00 00 00 00 00 00 00 01 and, after inversion, FF
        // FF FF FF FF FF FF FE.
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
            contents[i] = (byte) ~data[i];
        }
        // This write code differs from the read code in readUserId only in the top bit; the same
        // pairing holds for DND and the sedentary reminder.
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
     * Reads the sedentary reminder setting and maps it to SedentaryReminderSetting.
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
                        // The setting is copied field by field from the packet, so a field added
                        // to the packet is not passed on unless it is copied here too.
                        if (dataBase instanceof PacketSedentaryReminder) {
                            if (requestCallBack != null) {
                                PacketSedentaryReminder packetSedentaryReminder = (PacketSedentaryReminder) dataBase;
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
                    if (!isCalled) {
                        if (requestCallBack != null) {
                            requestCallBack.onResponse(null);
                        }
                    }
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // Errors and replies without a PacketSedentaryReminder both give null.
                if (requestCallBack != null) {
                    requestCallBack.onResponse(null);
                }
            }
        });
    }

    /**
     * Writes the sedentary reminder setting as plain bytes and reports true or false.
     */
    public void setSedentaryReminder(SedentaryReminderSetting sedentaryReminderSetting, RequestCallBack<Boolean> requestCallBack) {
        List<Byte> data = new ArrayList<>();
        data.add(sedentaryReminderSetting.getStatus());
        data.add(sedentaryReminderSetting.getMode());
        data.add((byte) (sedentaryReminderSetting.isFreeLunchBreak() ? 1 : 0));
        data.add(sedentaryReminderSetting.getStartHour());
        data.add(sedentaryReminderSetting.getStartMin());
        data.add(sedentaryReminderSetting.getEndHour());
        data.add(sedentaryReminderSetting.getEndMin());
        data.add(sedentaryReminderSetting.getTimeInterval());
        // The sedentary interval is two big-endian bytes; 90 goes out as 00 5A, and values above
        // 65535 lose their high bits. The whole record is 11 bytes in this fixed order.
        data.add((byte) (sedentaryReminderSetting.getSedentaryInterval() >> 8));
        data.add((byte) sedentaryReminderSetting.getSedentaryInterval());
        data.add(sedentaryReminderSetting.getRepeatType());
        byte[] contents = new byte[data.size()];
        for (int i = 0; i < data.size(); i++) {
            contents[i] = data.get(i);
        }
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
     * Writes the do-not-disturb window as a 5-byte record: state byte, start hour, start minute,
     * end hour, end minute.
     */
    public void setDND(boolean isEnabled, int mode, int startHour, int startMinute, int endHour, int endMinute, RequestCallBack<Boolean> requestCallBack) {
        byte[] data = new byte[5];
        if (isEnabled) {
            // With isEnabled true, mode 1 is sent as 1 and mode 0 as 2. Any other mode leaves
            // data[0] at its default 0, the same byte as disabled.
            if (mode == 1) {
                data[0] = 1;
            } else if (mode == 0) {
                data[0] = 2;
            }
        } else {
            data[0] = 0;
        }
        // Hours and minutes are cut to their low byte with no range check; 300 would go out as
        // 0x2C.
        data[1] = (byte) startHour;
        data[2] = (byte) startMinute;
        data[3] = (byte) endHour;
        data[4] = (byte) endMinute;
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
     * Reads the do-not-disturb setting; null on error or when the reply holds no PacketDND.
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

}
