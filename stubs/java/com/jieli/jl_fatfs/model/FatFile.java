// Stand-in for Jieli jl_fatfs, written from the app's calls: only what it uses.
package com.jieli.jl_fatfs.model;

/** A file in the watch's file system. */
public class FatFile {
    private final String path;
    private final int cluster;
    private final int size;

    public FatFile(String path, int cluster, int size) {
        this.path = path;
        this.cluster = cluster;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    /** The last part of the path, a folder's trailing / left out. */
    public String getName() {
        int end = isFile() ? path.length() : path.length() - 1;
        return path.substring(path.lastIndexOf('/', end - 1) + 1, end);
    }

    /** False for a folder (its path ends with /). */
    public boolean isFile() {
        return !path.endsWith("/");
    }

    public int getSize() {
        return size;
    }

    public int getCluster() {
        return cluster;
    }

    public int getDevIndex() {
        return 0;
    }

    public int getFileNum() {
        return 1;
    }

    public boolean isUnicode() {
        return false;
    }

    @Override
    public String toString() {
        return "FatFile{" + path + ", cluster=" + cluster + ", size=" + size + '}';
    }
}
