// Stand-in for Jieli jl_filebrowse, written from the app's calls: only what it uses.
package com.jieli.jl_filebrowse.bean;

/** A storage of the watch: type (4 flash) and its handle. */
public class SDCardBean {
    public static final int FLASH = 4;
    private int type = FLASH;
    private int devHandler;

    public int getType() {
        return type;
    }

    public int getDevHandler() {
        return devHandler;
    }
}
