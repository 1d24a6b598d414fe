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
import com.quavovik.electronic.api.packet.PacketPeriodReminder;
import com.quavovik.electronic.api.packet.PacketPictorialBook;
import com.quavovik.electronic.api.packet.PacketPictorialBookPaged;
import com.quavovik.electronic.api.packet.PacketUserPictorialBookItem;
import com.quavovik.electronic.api.packet.PacketUserPictorialBookItemPaged;
import com.quavovik.electronic.api.watch.WatchManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Each public method builds one custom packet, logs it, reports the exact bytes to
 * mGameEventCbManager and sends them over RCSP. It then turns the watch reply into a
 * RequestCallBack result. callBack may be null in every method.
 */
public class GameApiManager {
    private static final String TAG;
    private final GameEventCbManager mGameEventCbManager;

    private final BluetoothHelper mBluetoothManager;//蓝牙模块相关

    private final WatchManager watchManager;//手表RCSP控制器
    /**
     * 读取经期提醒数据
     * @param callBack
     */
    public void readPeriodReminder(RequestCallBack<PacketPeriodReminder> callBack){
        //通过客户端读取经期提醒数据命令
        com.quavovik.electronic.api.packet.CommandBase commandBase = CommandBuilder.buildReadPeriodDataCmd(2, (byte) 0);
        // The outgoing packet wraps only the command's param data, and type and oemType are copied
        // across by hand. These two setters must run before toBytes, or the bytes sent will not
        // carry them.
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());
        byte[] data = packetBase.toBytes();
        Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data)  );
        //前置回调
        mGameEventCbManager.onWriteCustomData(mBluetoothManager.getConnectedBtDevice(), data);
        //真实发送蓝牙数据给手表
        CommandBase writeCmd = com.jieli.jl_rcsp.util.CommandBuilder.buildCustomCmd(data);
        // The send goes to watchManager's connected device, while the pre-send notification and
        // the parsing use mBluetoothManager's device.
        watchManager.sendRcspCommand(watchManager.getConnectedDevice(), writeCmd, new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CustomCmd message) {
                // A non-zero status is turned into a JSON error carrying the status and routed to
                // this callback's own onErrCode.
                if(message.getStatus() == 0) {
                    // Only reply types 2 and 3 are handled. A successful reply of any other type
                    // produces no callback at all.
                    if (message.getType() == 2 || message.getType() == 3) {
                        //处理数据
                        CustomResponse customResponse = message.getResponse();
                        // A success status without a response body is treated as a failure and
                        // handed to onErrCode.
                        if (customResponse == null) {
                            onErrCode(device, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                            return ;
                        }
                        byte[] data = customResponse.getData();
                        List<DataBase> packetBaseList = onParsePacket(mBluetoothManager.getConnectedBtDevice(),data);
                        for(DataBase dataBase : packetBaseList){
                            // The callback fires once for each PacketPeriodReminder in the parsed
                            // list. It can fire several times, or never if none is present.
                            if (dataBase instanceof PacketPeriodReminder) {
                                if(callBack != null )
                                    callBack.onResponse((PacketPeriodReminder)dataBase);
                            }
                        }
                    }
                } else {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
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
        // The payload is period (1 byte), menstruationDay (1 byte), then the timestamp as 8 bytes,
        // high byte first. Values of period or menstruationDay above 127 are sent as their low
        // byte and read back negative if treated as signed.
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
                        Log.i(TAG, "rev="+CHexConver.byte2HexStr(data));
                        // Success here only requires a non-null response body; the received bytes
                        // are logged, not checked.
                        if(callBack != null)
                            callBack.onResponse(true);

                    }
                } else {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // Every failure, whether a transport error, a bad status or a missing body,
                // reaches the caller as false.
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

        // The byte order on the wire is flag, menstruationDay, then ovulationDay, hour and minute.
        // This is not the parameter order, so keep the two separate when editing. Each int is cast
        // to one byte, so values above 255 lose their high bits.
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
                        // The body is fetched but not inspected. Having one at all counts as
                        // success.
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

        // Five fixed bytes come before the page number, which follows as 4 bytes high first. Page
        // 1 becomes 00 00 00 01.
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
                        // The result is created before the loop, so a reply with no paged packet
                        // still yields an empty page rather than no callback.
                        PictorialBookPaged pictorialBookPaged = new PictorialBookPaged();
                        for(DataBase dataBase : packetBaseList){
                            if (dataBase instanceof PacketPictorialBookPaged) {
                                PacketPictorialBookPaged info = ((PacketPictorialBookPaged) dataBase);
                                // If several paged packets arrive, the last one's pageSize and
                                // total win, while rows from all of them accumulate.
                                pictorialBookPaged.setPageSize(info.getPageSize());
                                pictorialBookPaged.setTotal(info.getTotal());
                                for(PacketPictorialBook packetPictorialBook : info.getRows()){
                                    PictorialBook pictorialBook = new PictorialBook();
                                    // Every field of the wire record is copied, so a new field in
                                    // PacketPictorialBook needs a matching setter here.
                                    pictorialBook.setBookId(packetPictorialBook.getBookId()).setEnabled(packetPictorialBook.getEnabled()).setPath(packetPictorialBook.getPath()).setStartTime(packetPictorialBook.getStartTime()).setEndTime(packetPictorialBook.getEndTime()).setUtc(packetPictorialBook.getUtc()).setItemArray(packetPictorialBook.getItemArray());
                                    pictorialBookPaged.getRows().add(pictorialBook);
                                }
                            }
                        }
                        if(callBack != null)
                            callBack.onResponse(pictorialBookPaged);
                    }
                } else {
                    onErrCode(device, RcspErrorCode.buildJsonError(message.getId(), 12292, message.getStatus(), null));
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // On error the caller gets an empty page, not null, so an error looks the same as
                // an empty result.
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

        List<Byte> contents = new ArrayList<>();
        // The book count is sent as two bytes, high byte first, so only the low 16 bits survive. A
        // list of 65536 books would be sent as a count of 0.
        contents.add((byte)(pictorialBookOption.size() >> 8));
        contents.add((byte)(pictorialBookOption.size()));

        for (PictorialBook d: pictorialBookOption) {
            // Every long field in this record is written most significant byte first, using eight
            // arithmetic shifts.
            contents.add((byte)(d.getBookId()>> 56));
            contents.add((byte)(d.getBookId()>> 48));
            contents.add((byte)(d.getBookId()>> 40));
            contents.add((byte)(d.getBookId()>> 32));
            contents.add((byte)(d.getBookId()>> 24));
            contents.add((byte)(d.getBookId()>> 16));
            contents.add((byte)(d.getBookId()>> 8));
            contents.add((byte)(d.getBookId()));
            byte[] pathBytes = d.getPath().getBytes(StandardCharsets.UTF_8);
            // The length prefix counts UTF-8 bytes, not characters, so a path of two CJK
            // characters sends length 6. Like the other counts it is cut to 16 bits.
            contents.add((byte)(pathBytes.length >> 8));
            contents.add((byte)(pathBytes.length));
            for(int i = 0; i < pathBytes.length; i++){
                contents.add(pathBytes[i]);
            }
            if(d.isEnabled()){
                contents.add((byte)1);
            }else{
                contents.add((byte)0);
            }
            // Each record is laid out as id (8), path length (2), path bytes, enabled flag (1),
            // start time (8), end time (8), utc (1), item count (2), then 8 bytes per item. A
            // record is therefore 30 bytes plus the path plus 8 per item. A 3-byte path with 2
            // items takes 49 bytes, and a one-book list totals 51 with the header.
            contents.add((byte)(d.getStartTime() >> 56));
            contents.add((byte)(d.getStartTime() >> 48));
            contents.add((byte)(d.getStartTime() >> 40));
            contents.add((byte)(d.getStartTime() >> 32));
            contents.add((byte)(d.getStartTime() >> 24));
            contents.add((byte)(d.getStartTime() >> 16));
            contents.add((byte)(d.getStartTime() >> 8));
            contents.add((byte)(d.getStartTime()));

            contents.add((byte)(d.getEndTime() >> 56));
            contents.add((byte)(d.getEndTime() >> 48));
            contents.add((byte)(d.getEndTime() >> 40));
            contents.add((byte)(d.getEndTime() >> 32));
            contents.add((byte)(d.getEndTime() >> 24));
            contents.add((byte)(d.getEndTime() >> 16));
            contents.add((byte)(d.getEndTime() >> 8));
            contents.add((byte)(d.getEndTime()));
            // utc goes in as a single byte exactly as the getter returns it, with no widening.
            contents.add(d.getUtc());
            // The item count is also 16 bits. The loop below still writes every item, so a list
            // longer than 65535 would give a count that no longer matches the bytes that follow.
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
                contents.add((byte)(d.getItemArray().get(i)));
            }
        }
        byte[] bytes = new byte[contents.size()];
        // 所有字节按位取反
        for(int i = 0; i < contents.size(); i++){
            // Every byte of the body is inverted, including the two count headers, so the watch
            // must invert again before reading any length. For example, a list of 3 books starts
            // 0x00 0x03 and goes out as 0xFF 0xFC.
            bytes[i] = (byte) (~contents.get(i));
        }
        // The inverted body is passed as the parameter bytes after a single leading zero byte.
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
                        onParsePacket(mBluetoothManager.getConnectedBtDevice(),data);
                        // True is reported once a body arrives, whatever onParsePacket returned
                        // for it.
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
                        // Success only requires a non-null response body.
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

        // This uses the same request layout as the pictorial book read: five fixed bytes, then a
        // 4-byte big-endian page number.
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
                        UserPictorialBookItemPaged userPictorialBookItemPaged = new UserPictorialBookItemPaged();
                        for(DataBase dataBase : packetBaseList){
                            if (dataBase instanceof PacketUserPictorialBookItemPaged) {
                                PacketUserPictorialBookItemPaged info = ((PacketUserPictorialBookItemPaged) dataBase);
                                userPictorialBookItemPaged.setPageSize(info.getPageSize());
                                userPictorialBookItemPaged.setTotal(info.getTotal());
                                // Rows are appended to the page's own list, and only four fields
                                // are carried over.
                                for(PacketUserPictorialBookItem packetUserPictorialBookItem : info.getRows()){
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
                // As with the pictorial book read, failure returns an empty page object, never
                // null.
                if(callBack != null)
                    callBack.onResponse(new UserPictorialBookItemPaged());
            }
        });
    }

}
