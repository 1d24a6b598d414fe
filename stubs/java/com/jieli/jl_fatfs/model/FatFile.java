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

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean isFile() {
        return true;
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
