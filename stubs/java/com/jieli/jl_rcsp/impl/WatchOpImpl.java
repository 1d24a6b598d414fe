// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.impl;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.constant.RcspErrorCode;
import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspCallback;
import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener;
import com.jieli.jl_rcsp.interfaces.rcsp.RcspCommandCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnUpdateResourceCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.NotificationMsg;
import com.jieli.jl_rcsp.model.WatchConfigure;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.base.CommandBase;
import com.jieli.jl_rcsp.model.command.SearchDevCmd;
import com.jieli.jl_rcsp.model.command.custom.CustomCmd;
import com.jieli.jl_rcsp.model.command.watch.SportsInfoStatusSyncCmd;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.jieli.jl_rcsp.model.device.health.HealthData;
import com.jieli.jl_rcsp.model.response.ExternalFlashMsgResponse;
import com.jieli.jl_rcsp.util.JL_Log;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * The watch operations over RCSP. The app supplies the link (getConnectedDevice, sendDataToDevice)
 * and feeds it link events and received bytes; replies and events reach the app's callbacks on the
 * main thread.
 */
public abstract class WatchOpImpl {
    protected static final String TAG = "WatchOpImpl";
    public static final int OP_DEVICE_INFO = 1, OP_CONFIGURE = 2, OP_SYNC_TIME = 3, OP_POWER = 4, OP_HEALTH_READ = 5,
            OP_SPORTS_INFO = 6, OP_SPORTS_CONTROL = 7, OP_SPORTS_REAL_TIME = 8, OP_SMALL_FILE = 9, OP_NOTIFICATION = 10,
            OP_WATCH_FILE = 11, OP_HEALTH_EVENT = 32, OP_SPORTS_STATE = 33;
    public static final int WATCH_LIST = 0, WATCH_CURRENT = 1, WATCH_SET_CURRENT = 2, WATCH_DELETE = 3,
            WATCH_RESTORE = 5, WATCH_CUSTOM_BG = 6, WATCH_BG_INFO = 7, WATCH_BROWSE = 8, WATCH_PLAY = 9, WATCH_WRITE = 10;
    /** A resource update begins (1) or ends (0): the watch reports its resources unfinished in between. */
    public static final int WATCH_RESOURCES = 16;
    private static final long TIMEOUT_MS = 8000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RcspFrame.Reader reader = new RcspFrame.Reader();
    private final Map<Integer, Pending> pending = new HashMap<>();
    private final List<OnRcspCallback> rcspCallbacks = new CopyOnWriteArrayList<>();
    private final List<OnRcspEventListener> eventListeners = new CopyOnWriteArrayList<>();
    private final Map<String, DeviceInfo> deviceInfos = new HashMap<>();
    private WatchConfigure watchConfigure;
    private ExternalFlashMsgResponse flashMsg;
    private volatile boolean watchSystemOk;
    private int sn;

    protected WatchOpImpl() {
        com.jieli.jl_filebrowse.FileBrowseManager.getInstance().setWatchOp(this);
    }

    private static class Pending {
        final CommandBase command;
        final RcspCommandCallback callback;
        final Runnable timeout;

        Pending(CommandBase command, RcspCommandCallback callback, Runnable timeout) {
            this.command = command;
            this.callback = callback;
            this.timeout = timeout;
        }
    }

    public abstract BluetoothDevice getConnectedDevice();

    public abstract boolean sendDataToDevice(BluetoothDevice device, byte[] data);

    /** The link changed: 1 connected (the RCSP session then starts), anything else disconnected. */
    public void notifyBtDeviceConnection(BluetoothDevice device, int status) {
        handler.post(() -> {
            if (status == 1) {
                startSession(device);
                return;
            }
            watchSystemOk = false;
            if (device != null) deviceInfos.remove(device.getAddress());
            for (Integer key : new ArrayList<>(pending.keySet())) fail(key, RcspErrorCode.ERR_NOT_CONNECTED);
            for (OnRcspCallback c : rcspCallbacks) c.onConnectStateChange(device, 0);
        });
    }

    /** Bytes received from the device, in any chunks. */
    public void notifyReceiveDeviceData(BluetoothDevice device, byte[] data) {
        List<RcspFrame> frames = reader.feed(data);
        handler.post(() -> {
            for (RcspFrame f : frames) handleFrame(device, f);
        });
    }

    private void startSession(BluetoothDevice device) {
        sendOp(device, OP_DEVICE_INFO, new byte[0], new OnOperationCallback<byte[]>() {
            @Override
            public void onSuccess(byte[] info) {
                deviceInfos.put(device.getAddress(), DeviceInfo.parse(info));
                sendOp(device, OP_CONFIGURE, new byte[0], new OnOperationCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] c) {
                        ByteBuffer b = ByteBuffer.wrap(c);
                        watchConfigure = new WatchConfigure(b.getInt());
                        flashMsg = new ExternalFlashMsgResponse(b.getShort(), b.getShort());
                        for (OnRcspCallback cb : rcspCallbacks) cb.onRcspInit(device, true);
                        for (OnRcspCallback cb : rcspCallbacks) cb.onConnectStateChange(device, 1);
                        DeviceInfo di = deviceInfos.get(device.getAddress());
                        watchSystemOk = !di.isMandatoryUpgrade() && !di.isResourceUpdateUnfinished();
                        for (OnRcspCallback cb : rcspCallbacks) {
                            if (!(cb instanceof OnWatchCallback)) continue;
                            if (di.isMandatoryUpgrade()) ((OnWatchCallback) cb).onMandatoryUpgrade(device);
                            else if (di.isResourceUpdateUnfinished()) ((OnWatchCallback) cb).onResourceUpdateUnfinished(device);
                            else ((OnWatchCallback) cb).onWatchSystemInit(0);
                        }
                    }

                    @Override
                    public void onFailed(BaseError error) {
                        sessionFailed(device, error);
                    }
                });
            }

            @Override
            public void onFailed(BaseError error) {
                sessionFailed(device, error);
            }
        });
    }

    private void sessionFailed(BluetoothDevice device, BaseError error) {
        JL_Log.e(TAG, "rcsp init failed: " + error);
        for (OnRcspCallback cb : rcspCallbacks) cb.onRcspInit(device, false);
        for (OnRcspCallback cb : rcspCallbacks) {
            if (cb instanceof OnWatchCallback) ((OnWatchCallback) cb).onWatchSystemInit(error.getSubCode());
        }
    }

    private void handleFrame(BluetoothDevice device, RcspFrame f) {
        if (!f.isCommand) {
            Pending p = pending.get(f.sn);
            // a reply to another sender's command (the OTA's) is not this one's
            if (p == null || (p.command.getId() & 0xFF) != f.opCode) return;
            pending.remove(f.sn);
            handler.removeCallbacks(p.timeout);
            p.command.setStatus(f.payload.length > 0 ? f.payload[0] & 0xFF : RcspErrorCode.ERR_NO_RESPONSE);
            byte[] body = f.payload.length > 0 ? java.util.Arrays.copyOfRange(f.payload, 1, f.payload.length) : new byte[0];
            p.command.decodeResponse(body);
            if (p.callback != null) p.callback.onCommandResponse(device, p.command);
            return;
        }
        if (f.opCode == OP_HEALTH_EVENT) {
            ByteBuffer b = ByteBuffer.wrap(f.payload);
            int type = b.get();
            int[] values = new int[b.remaining() / 4];
            for (int i = 0; i < values.length; i++) values[i] = b.getInt();
            HealthData data = HealthData.parse(type, values);
            for (OnRcspEventListener l : eventListeners) l.onHealthDataChange(device, data);
            return;
        }
        if (f.opCode == OP_SPORTS_STATE) {
            for (OnRcspEventListener l : eventListeners) l.onSportsState(device, f.payload[0]);
            return;
        }
        CommandBase cmd;
        if (f.opCode == SportsInfoStatusSyncCmd.OP) cmd = new SportsInfoStatusSyncCmd();
        else if (f.opCode == SearchDevCmd.OP) cmd = new SearchDevCmd(null);
        else cmd = new CustomCmd(f.opCode, f.type, null);
        cmd.setType(f.type);
        cmd.setOpCodeSn(f.sn);
        cmd.decodeParam(f.payload);
        for (OnRcspCallback cb : rcspCallbacks) cb.onRcspCommand(device, cmd);
    }

    private void fail(int key, int code) {
        Pending p = pending.remove(key);
        if (p == null) return;
        handler.removeCallbacks(p.timeout);
        if (p.callback != null) p.callback.onErrCode(getConnectedDevice(), RcspErrorCode.buildJsonError(p.command.getId(), code, code, null));
    }

    public void sendRcspCommand(BluetoothDevice device, CommandBase command, RcspCommandCallback callback) {
        handler.post(() -> {
            if (device == null) {
                if (callback != null) callback.onErrCode(null, new BaseError(RcspErrorCode.ERR_NOT_CONNECTED, RcspErrorCode.getErrorDesc(RcspErrorCode.ERR_NOT_CONNECTED)));
                return;
            }
            int key = sn = (sn + 1) & 0xFF;
            command.setOpCodeSn(key);
            boolean wantsReply = command.getType() >= 2;
            if (wantsReply) {
                Runnable timeout = () -> fail(key, RcspErrorCode.ERR_TIMEOUT);
                pending.put(key, new Pending(command, callback, timeout));
                handler.postDelayed(timeout, TIMEOUT_MS);
            }
            byte[] frame = new RcspFrame(true, command.getType(), command.getId(), key, command.encodeParam()).toBytes();
            if (!sendDataToDevice(device, frame)) {
                fail(key, RcspErrorCode.ERR_NOT_CONNECTED);
            } else if (!wantsReply && callback != null) {
                callback.onCommandResponse(device, command);
            }
        });
    }

    public void sendRcspCommand(CommandBase command, RcspCommandCallback callback) {
        sendRcspCommand(getConnectedDevice(), command, callback);
    }

    /** Answers a command the device sent, with its status and the command's reply bytes. */
    public void sendCommandResponse(BluetoothDevice device, CommandBase command, RcspCommandCallback callback) {
        handler.post(() -> {
            byte[] body = command.encodeResponse();
            byte[] payload = new byte[body.length + 1];
            payload[0] = (byte) command.getStatus();
            System.arraycopy(body, 0, payload, 1, body.length);
            boolean ok = device != null && sendDataToDevice(device, new RcspFrame(false, command.getType(), command.getId(), command.getOpCodeSn(), payload).toBytes());
            if (callback == null) return;
            if (ok) callback.onCommandResponse(device, command);
            else callback.onErrCode(device, new BaseError(RcspErrorCode.ERR_NOT_CONNECTED, RcspErrorCode.getErrorDesc(RcspErrorCode.ERR_NOT_CONNECTED)));
        });
    }

    /** Sends one of the SDK's own operations; the callback gets the reply bytes when the status is 0. */
    public void sendOp(BluetoothDevice device, int op, byte[] param, OnOperationCallback<byte[]> callback) {
        sendRcspCommand(device, new CustomCmd(op, 2, param), new RcspCommandCallback<CustomCmd>() {
            @Override
            public void onCommandResponse(BluetoothDevice d, CustomCmd cmd) {
                if (callback == null) return;
                if (cmd.getStatus() != 0) {
                    callback.onFailed(RcspErrorCode.buildJsonError(op, RcspErrorCode.ERR_STATUS, cmd.getStatus(), null));
                } else {
                    callback.onSuccess(cmd.getResponse() == null ? new byte[0] : cmd.getResponse().getData());
                }
            }

            @Override
            public void onErrCode(BluetoothDevice d, BaseError error) {
                if (callback != null) callback.onFailed(error);
            }
        });
    }

    public DeviceInfo getDeviceInfo(BluetoothDevice device) {
        return device == null ? null : deviceInfos.get(device.getAddress());
    }

    public WatchConfigure getWatchConfigure(BluetoothDevice device) {
        return getDeviceInfo(device) == null ? null : watchConfigure;
    }

    public ExternalFlashMsgResponse getExternalFlashMsg(BluetoothDevice device) {
        return getDeviceInfo(device) == null ? null : flashMsg;
    }

    public boolean isWatchSystemOk() {
        return watchSystemOk && getDeviceInfo(getConnectedDevice()) != null;
    }

    public void registerOnRcspCallback(OnRcspCallback callback) {
        if (callback != null && !rcspCallbacks.contains(callback)) rcspCallbacks.add(callback);
    }

    public void unregisterOnRcspCallback(OnRcspCallback callback) {
        rcspCallbacks.remove(callback);
    }

    public void registerOnWatchCallback(OnWatchCallback callback) {
        registerOnRcspCallback(callback);
    }

    public void unregisterOnWatchCallback(OnWatchCallback callback) {
        unregisterOnRcspCallback(callback);
    }

    public void registerOnRcspEventListener(OnRcspEventListener listener) {
        if (listener != null && !eventListeners.contains(listener)) eventListeners.add(listener);
    }

    public void unregisterOnRcspEventListener(OnRcspEventListener listener) {
        eventListeners.remove(listener);
    }

    private static byte[] withPath(int op, String path, byte[] data) {
        byte[] p = path == null ? new byte[0] : path.getBytes(StandardCharsets.UTF_8);
        ByteBuffer b = ByteBuffer.allocate(2 + p.length + data.length);
        b.put((byte) op).put((byte) p.length).put(p).put(data);
        return b.array();
    }

    private void watchOp(int op, String path, byte[] data, OnOperationCallback<byte[]> callback) {
        sendOp(getConnectedDevice(), OP_WATCH_FILE, withPath(op, path, data), callback);
    }

    private static List<FatFile> parseFiles(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data);
        List<FatFile> files = new ArrayList<>();
        while (b.remaining() > 0) {
            byte[] p = new byte[b.get() & 0xFF];
            b.get(p);
            files.add(new FatFile(new String(p, StandardCharsets.UTF_8), b.getInt(), b.getInt()));
        }
        return files;
    }

    /** Tells the callback the files of the reply, as decode makes them. */
    private static <T> OnOperationCallback<byte[]> decoded(OnWatchOpCallback<T> callback, Function<List<FatFile>, T> decode) {
        return new OnOperationCallback<byte[]>() {
            @Override
            public void onSuccess(byte[] result) {
                if (callback != null) callback.onSuccess(decode.apply(parseFiles(result)));
            }

            @Override
            public void onFailed(BaseError error) {
                if (callback != null) callback.onFailed(error);
            }
        };
    }

    private static OnOperationCallback<byte[]> toFile(OnWatchOpCallback<FatFile> callback) {
        return decoded(callback, files -> files.isEmpty() ? null : files.get(0));
    }

    /** Tells the callback only whether the watch replied. */
    protected static OnOperationCallback<byte[]> replied(OnWatchOpCallback<Boolean> callback) {
        return new OnOperationCallback<byte[]>() {
            @Override
            public void onSuccess(byte[] result) {
                if (callback != null) callback.onSuccess(true);
            }

            @Override
            public void onFailed(BaseError error) {
                if (callback != null) callback.onFailed(error);
            }
        };
    }

    private OnOperationCallback<byte[]> toProgress(String path, OnFatFileProgressListener listener) {
        if (listener != null) handler.post(() -> listener.onStart(path));
        return new OnOperationCallback<byte[]>() {
            @Override
            public void onSuccess(byte[] result) {
                if (listener == null) return;
                listener.onProgress(100f);
                listener.onStop(0);
            }

            @Override
            public void onFailed(BaseError error) {
                if (listener != null) listener.onStop(error.getSubCode() == 0 ? -1 : error.getSubCode());
            }
        };
    }

    /** The watch faces on the watch. */
    public void listWatchList(OnWatchOpCallback<ArrayList<FatFile>> callback) {
        watchOp(WATCH_LIST, null, new byte[0], toFiles(callback));
    }

    private static OnOperationCallback<byte[]> toFiles(OnWatchOpCallback<ArrayList<FatFile>> callback) {
        return decoded(callback, ArrayList::new);
    }

    public void getCurrentWatchInfo(OnWatchOpCallback<FatFile> callback) {
        watchOp(WATCH_CURRENT, null, new byte[0], toFile(callback));
    }

    public void setCurrentWatchInfo(String path, OnWatchOpCallback<FatFile> callback) {
        watchOp(WATCH_SET_CURRENT, path, new byte[0], toFile(callback));
    }

    /** Sets the background picture of the current face (a path already on the watch). */
    public void enableCustomWatchBg(String path, OnWatchOpCallback<FatFile> callback) {
        watchOp(WATCH_CUSTOM_BG, path, new byte[0], toFile(callback));
    }

    /** The background picture of the face at watchPath (its path on the watch), null for none. */
    public void getCustomWatchBgInfo(String watchPath, OnWatchOpCallback<String> callback) {
        watchOp(WATCH_BG_INFO, watchPath, new byte[0], decoded(callback, files -> files.isEmpty() ? null : files.get(0).getPath()));
    }

    /** The files and folders (paths ending with /) in a folder of the watch's storage. */
    public void listFolder(String path, OnWatchOpCallback<ArrayList<FatFile>> callback) {
        watchOp(WATCH_BROWSE, path, new byte[0], toFiles(callback));
    }

    /** The watch plays the file at path. */
    public void playFile(String path, OnWatchOpCallback<FatFile> callback) {
        watchOp(WATCH_PLAY, path, new byte[0], toFile(callback));
    }

    public void deleteWatchFile(String path, OnFatFileProgressListener listener) {
        watchOp(WATCH_DELETE, path, new byte[0], toProgress(path, listener));
    }

    /** Copies a local file onto the watch, under its name. */
    public void addFatFile(String filePath, boolean isNoNeedCheck, OnFatFileProgressListener listener) {
        byte[] data;
        try {
            data = java.nio.file.Files.readAllBytes(new java.io.File(filePath).toPath());
        } catch (java.io.IOException e) {
            if (listener != null) handler.post(() -> listener.onStop(RcspErrorCode.ERR_DEVICE));
            return;
        }
        String name = com.jieli.jl_fatfs.utils.FatUtil.getFatFilePath(filePath);
        if (listener != null) handler.post(() -> listener.onStart(filePath));
        writeFile(name, data, 0, listener);
    }

    /** Writes the file onto the watch from offset on, a piece a frame (a frame holds at most 64 KB), telling the progress. */
    private void writeFile(String path, byte[] data, int offset, OnFatFileProgressListener listener) {
        int length = Math.min(16 * 1024, data.length - offset);
        byte[] piece = ByteBuffer.allocate(8 + length).putInt(data.length).putInt(offset).put(data, offset, length).array();
        watchOp(WATCH_WRITE, path, piece, new OnOperationCallback<byte[]>() {
            @Override
            public void onSuccess(byte[] result) {
                int done = offset + length;
                if (listener != null) listener.onProgress(100f * done / Math.max(1, data.length));
                if (done < data.length) writeFile(path, data, done, listener);
                else if (listener != null) listener.onStop(0);
            }

            @Override
            public void onFailed(BaseError error) {
                if (listener != null) listener.onStop(error.getSubCode() == 0 ? -1 : error.getSubCode());
            }
        });
    }

    public void restoreWatchSystem(OnFatFileProgressListener listener) {
        watchOp(WATCH_RESTORE, null, new byte[0], toProgress("", listener));
    }

    /**
     * Copies the files of a resource folder (or the single file) onto the watch. A resource package (.zip)
     * is unpacked beside itself first; its firmware (.ufw), if any, is not copied but handed to onStop, as
     * the firmware to upgrade once the resources are in place. The watch holds its resources unfinished
     * until the last file is in (in a package with firmware, until it takes the firmware).
     */
    public void updateWatchResource(String path, OnUpdateResourceCallback callback) {
        java.io.File f = new java.io.File(path);
        if (f.isFile() && path.endsWith(".zip")) {
            f = new java.io.File(path.substring(0, path.length() - 4));
            try {
                com.jieli.jl_fatfs.utils.ZipUtil.unZipFolder(path, f.getPath());
            } catch (java.io.IOException e) {
                handler.post(() -> callback.onError(RcspErrorCode.ERR_DEVICE, "bad resource package " + path));
                return;
            }
        }
        java.io.File[] all = f.isDirectory() ? f.listFiles() : new java.io.File[]{f};
        java.io.File[] files = all == null ? null : java.util.Arrays.stream(all).filter(r -> r.isFile() && !r.getName().endsWith(".ufw"))
                .sorted().toArray(java.io.File[]::new);
        String firmware = all == null ? null : java.util.Arrays.stream(all).filter(r -> r.getName().endsWith(".ufw")).map(java.io.File::getPath).findFirst().orElse(null);
        if (files == null || files.length == 0 || !f.exists()) {
            handler.post(() -> callback.onError(RcspErrorCode.ERR_DEVICE, "no resource at " + path));
            return;
        }
        handler.post(() -> callback.onStart(path, files.length));
        watchOp(WATCH_RESOURCES, null, new byte[]{1}, null);
        updateNext(files, 0, firmware, callback);
    }

    private void updateNext(java.io.File[] files, int index, String firmware, OnUpdateResourceCallback callback) {
        if (index == files.length) {
            // a package's resources are complete with its firmware (the watch takes that as the end)
            if (firmware == null) watchOp(WATCH_RESOURCES, null, new byte[]{0}, null);
            handler.post(() -> callback.onStop(firmware));
            return;
        }
        addFatFile(files[index].getPath(), true, new OnFatFileProgressListener() {
            @Override
            public void onStart(String filePath) {
            }

            @Override
            public void onProgress(float progress) {
                callback.onProgress(index, files[index].getPath(), progress);
            }

            @Override
            public void onStop(int result) {
                if (result == 0) updateNext(files, index + 1, firmware, callback);
                else callback.onError(result, "update failed at " + files[index].getName());
            }
        });
    }

    public void pushMessageInfo(NotificationMsg msg, OnWatchOpCallback<Boolean> callback) {
        sendOp(getConnectedDevice(), OP_NOTIFICATION, msg.toBytes(), replied(callback));
    }

    /** Battery level (percent) and charging flag, as the device answers them. */
    public void requestDevicePower(OnOperationCallback<byte[]> callback) {
        sendOp(getConnectedDevice(), OP_POWER, new byte[0], callback);
    }
}
