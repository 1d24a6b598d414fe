package com.quavovik.electronic.api.watch;

/**
 * 表盘id：the index of a watch face on the watch and its UUID.
 */
public class WatchId {
    private int index;
    private String id;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The same face is the same UUID, whatever its index (the face tasks look one up by UUID alone). */
    @Override
    public boolean equals(Object o) {
        return o instanceof WatchId && id != null && id.equalsIgnoreCase(((WatchId) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.toLowerCase().hashCode();
    }

    @Override
    public String toString() {
        return "WatchId{index=" + index + ", id=" + id + '}';
    }
}
