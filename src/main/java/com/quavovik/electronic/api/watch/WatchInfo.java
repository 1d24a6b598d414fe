/*
 * Joins what is known of one watch face: the file read from the watch, the server's record, a
 * custom background path and a status. setWatchFile lifts a server-only face to on-watch, and the
 * name and picture getters prefer server or custom data and fall back to the watch's. The object
 * is Parcelable. It writes each field, the file as path, cluster and size, and the server record
 * field by field, and it reads them back in the same order.
 */
package com.quavovik.electronic.api.watch;

import android.os.Parcel;
import android.os.Parcelable;

import com.jieli.jl_fatfs.model.FatFile;

/**
 * 表盘信息：a watch face, from the watch (its file) and/or the server (serverFile).
 * Status: 0 only on the server, 1 shown on the watch now, 2 on the watch.
 */
public class WatchInfo implements Parcelable {
    public static final int STATUS_SERVER = 0;
    public static final int STATUS_USING = 1;
    public static final int STATUS_ON_WATCH = 2;
    private String uuid;
    private String version;
    private String customBgFatPath;
    private Long userId;
    /**
     * Holds one of the three STATUS_ values; a new object starts at 0, STATUS_SERVER.
     */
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
        // Only a server-only face is changed; a face already marked STATUS_USING keeps that
        // status, and setting a null file leaves the status as it is.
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
        // A custom background path, when set and not empty, wins over the server icon; with
        // neither, the result is null.
        return hasCustomBgFatPath() ? customBgFatPath : serverFile == null ? null : serverFile.getIcon();
    }

    public WatchFileMsg getServerFile() {
        return serverFile;
    }

    public void setServerFile(WatchFileMsg serverFile) {
        this.serverFile = serverFile;
    }

    public WatchInfo() {
    }

    /** Carried between screens in a Bundle (watch_info). */
    protected WatchInfo(Parcel in) {
        uuid = in.readString();
        version = in.readString();
        customBgFatPath = in.readString();
        // readValue pairs with writeValue below, which lets a null userId survive the trip, unlike
        // a plain long.
        userId = (Long) in.readValue(Long.class.getClassLoader());
        status = in.readInt();
        String path = in.readString();
        int cluster = in.readInt();
        int size = in.readInt();
        // A null path means writeToParcel had no file. Cluster and size were still read so the
        // next fields line up. The status read above is kept, because the setter is bypassed here.
        watchFile = path == null ? null : new FatFile(path, cluster, size);
        // A flag of 1 means the ten server fields follow, read in the order writeToParcel wrote
        // them.
        if (in.readInt() == 1) {
            serverFile = new WatchFileMsg();
            serverFile.setId(in.readString());
            serverFile.setDialid(in.readString());
            serverFile.setUuid(in.readString());
            serverFile.setName(in.readString());
            serverFile.setIcon(in.readString());
            serverFile.setUrl(in.readString());
            serverFile.setVersion(in.readString());
            serverFile.setContent(in.readString());
            serverFile.setCreateTime(in.readString());
            serverFile.setUpdateTime(in.readString());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(version);
        dest.writeString(customBgFatPath);
        dest.writeValue(userId);
        dest.writeInt(status);
        // The file is written as path, cluster and size, with null and two zeros for no file, so
        // the reader always consumes three values.
        dest.writeString(watchFile == null ? null : watchFile.getPath());
        dest.writeInt(watchFile == null ? 0 : watchFile.getCluster());
        dest.writeInt(watchFile == null ? 0 : watchFile.getSize());
        // The 0 or 1 flag tells the reader whether the server fields follow.
        dest.writeInt(serverFile == null ? 0 : 1);
        if (serverFile != null) {
            dest.writeString(serverFile.getId());
            dest.writeString(serverFile.getDialid());
            dest.writeString(serverFile.getUuid());
            dest.writeString(serverFile.getName());
            dest.writeString(serverFile.getIcon());
            dest.writeString(serverFile.getUrl());
            dest.writeString(serverFile.getVersion());
            dest.writeString(serverFile.getContent());
            dest.writeString(serverFile.getCreateTime());
            dest.writeString(serverFile.getUpdateTime());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WatchInfo> CREATOR = new Creator<WatchInfo>() {
        @Override
        public WatchInfo createFromParcel(Parcel in) {
            return new WatchInfo(in);
        }

        @Override
        public WatchInfo[] newArray(int size) {
            return new WatchInfo[size];
        }
    };

    @Override
    public String toString() {
        return "WatchInfo{uuid=" + uuid + ", version=" + version + ", status=" + status + ", watchFile=" + watchFile
                + ", serverFile=" + serverFile + ", userId=" + userId + '}';
    }
}
