// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

/** A phone notification pushed to the watch. */
public class NotificationMsg implements java.io.Serializable {
    private String appName = "";
    private String title = "";
    private String content = "";
    private int flag;
    private long time;
    private int op;

    public String getAppName() {
        return appName;
    }

    public NotificationMsg setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public NotificationMsg setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public NotificationMsg setContent(String content) {
        this.content = content;
        return this;
    }

    public NotificationMsg setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    public NotificationMsg setTime(long time) {
        this.time = time;
        return this;
    }

    public NotificationMsg setOp(int op) {
        this.op = op;
        return this;
    }

    /** op, flag, time (8 bytes), then app name, title and content, each a length byte and UTF-8. */
    public byte[] toBytes() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(op);
        out.write(flag);
        for (int i = 7; i >= 0; i--) out.write((int) (time >> (8 * i)));
        for (String s : new String[]{appName, title, content}) {
            byte[] b = (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
            int n = Math.min(b.length, 255);
            out.write(n);
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NotificationMsg)) return false;
        NotificationMsg m = (NotificationMsg) o;
        return flag == m.flag && time == m.time && op == m.op && Objects.equals(appName, m.appName)
                && Objects.equals(title, m.title) && Objects.equals(content, m.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(appName, title, content, flag, time, op);
    }
}
