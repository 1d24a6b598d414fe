// Stand-in for Jieli jl_filebrowse, written from the app's calls: only what it uses.
package com.jieli.jl_filebrowse.bean;

import java.util.Objects;

/** A file or folder in a watch storage. */
public class FileStruct {
    private String name;
    private boolean file = true;
    private boolean unicode;
    private int cluster;
    private int devIndex;
    private int fileNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isFile() {
        return file;
    }

    public void setFile(boolean file) {
        this.file = file;
    }

    public void setUnicode(boolean unicode) {
        this.unicode = unicode;
    }

    public int getCluster() {
        return cluster;
    }

    public void setCluster(int cluster) {
        this.cluster = cluster;
    }

    public void setDevIndex(int devIndex) {
        this.devIndex = devIndex;
    }

    public void setFileNum(int fileNum) {
        this.fileNum = fileNum;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FileStruct)) return false;
        FileStruct f = (FileStruct) o;
        return cluster == f.cluster && Objects.equals(name, f.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, cluster);
    }

    @Override
    public String toString() {
        return "FileStruct{" + name + ", cluster=" + cluster + '}';
    }
}
