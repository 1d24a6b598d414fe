package com.quavovik.electronic.api.watch;

import com.jieli.jl_fatfs.model.FatFile;

/**
 * 表盘信息：a watch face, from the watch (its file) and/or the server (serverFile).
 * Status: 0 only on the server, 1 shown on the watch now, 2 on the watch.
 */
public class WatchInfo {
    public static final int STATUS_SERVER = 0;
    public static final int STATUS_USING = 1;
    public static final int STATUS_ON_WATCH = 2;
    private String uuid;
    private String version;
    private String customBgFatPath;
    private Long userId;
    private int status;
    private FatFile watchFile;
    private WatchFileMsg serverFile;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean hasCustomBgFatPath() {
        return customBgFatPath != null && !customBgFatPath.isEmpty();
    }

    public String getCustomBgFatPath() {
        return customBgFatPath;
    }

    public void setCustomBgFatPath(String customBgFatPath) {
        this.customBgFatPath = customBgFatPath;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public FatFile getWatchFile() {
        return watchFile;
    }

    /** A face read from the watch is on the watch. */
    public void setWatchFile(FatFile watchFile) {
        this.watchFile = watchFile;
        if (watchFile != null && status == STATUS_SERVER) status = STATUS_ON_WATCH;
    }

    /** The face's file name on the watch, e.g. WATCH1. */
    public String getWatchName() {
        return watchFile == null ? null : watchFile.getName();
    }

    /** The server's name when known, else the file name. */
    public String getName() {
        return serverFile != null && serverFile.getName() != null ? serverFile.getName() : getWatchName();
    }

    public String getBitmapUri() {
        return hasCustomBgFatPath() ? customBgFatPath : serverFile == null ? null : serverFile.getIcon();
    }

    public WatchFileMsg getServerFile() {
        return serverFile;
    }

    public void setServerFile(WatchFileMsg serverFile) {
        this.serverFile = serverFile;
    }

    @Override
    public String toString() {
        return "WatchInfo{uuid=" + uuid + ", version=" + version + ", status=" + status + ", watchFile=" + watchFile
                + ", serverFile=" + serverFile + ", userId=" + userId + '}';
    }
}
