/*
 * Plain bean for one upgrade package's metadata. size and content have setters but no getters
 * here, so they can be seen only through toString.
 */
package com.quavovik.electronic.api.upgrade;

/**
 * An upgrade package offered by the server's version query.
 */
public class OtaFileMsg {
    private String version;
    private String name;
    private String url;
    private String hash;
    private long size;
    private String content;
    private String explain;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    @Override
    public String toString() {
        // Leaves out hash and explain.
        return "OtaFileMsg{version='" + version + "', name='" + name + "', url='" + url + "', size=" + size + ", content='" + content + "'}";
    }
}
