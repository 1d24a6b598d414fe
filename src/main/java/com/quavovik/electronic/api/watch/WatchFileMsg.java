/*
 * Carries one watch face record as the server lists it, as ten string fields with plain getters
 * and setters and a toString for logs. Nothing is parsed or checked: times, version and ids stay
 * as the strings received, and any field may be null.
 */
package com.quavovik.electronic.api.watch;

/**
 * 服务器表盘文件信息：a watch face as the server lists it.
 */
public class WatchFileMsg {
    /**
     * WatchInfo copies all ten fields into and out of a Parcel one by one, in a fixed order, so a
     * field added here must also be added to both of its Parcel paths.
     */
    private String id;
    private String dialid;
    private String uuid;
    private String name;
    private String icon;
    private String url;
    private String version;
    private String content;
    private String createTime;
    private String updateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDialid() {
        return dialid;
    }

    public void setDialid(String dialid) {
        this.dialid = dialid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Leaves out icon and url, so a logged record does not show where its picture or file come
     * from.
     */
    @Override
    public String toString() {
        return "WatchFileMsg{id=" + id + ", dialid=" + dialid + ", uuid=" + uuid + ", name=" + name + ", version=" + version
                + ", content=" + content + ", createTime=" + createTime + ", updateTime=" + updateTime + '}';
    }
}
