/*
 * Version-check reply with the package's version, name, URL, size and hash, plus a slogan. Every
 * field has a getter only.
 */
package com.quavovik.electronic.http.model;

/**
 * 版本查询结果，code 由调用方检查
 */
public class UpgradeResponse {
    private int code;
    private String msg;
    private String version;
    private String fileName;
    private String fileUrl;
    /**
     * A long, so large package sizes fit; if it is never assigned, it reads 0.
     */
    private long fileSize;
    private String fileHash;
    private String slogan;
    /**
     * Boxed, so unlike the other numbers it can be null when never assigned; unboxing it then
     * throws NullPointerException.
     */
    private Integer foredUpdateStatus;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getVersion() {
        return version;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFileHash() {
        return fileHash;
    }

    public String getSlogan() {
        return slogan;
    }

    public Integer getForedUpdateStatus() {
        return foredUpdateStatus;
    }
}
