// Stand-in for Jieli jl_filebrowse, written from the app's calls: only what it uses.
package com.jieli.jl_filebrowse.bean;

import java.util.ArrayList;
import java.util.List;

/** A folder being browsed: its entry, parent, the children loaded so far and whether all are. */
public class Folder {
    private final FileStruct fileStruct;
    private final Folder parent;
    private final List<FileStruct> children = new ArrayList<>();
    private boolean finished;

    public Folder(FileStruct fileStruct, Folder parent) {
        this.fileStruct = fileStruct;
        this.parent = parent;
    }

    public FileStruct getFileStruct() {
        return fileStruct;
    }

    public Folder getParent() {
        return parent;
    }

    public List<FileStruct> getChildFileStructs() {
        return children;
    }

    /** Whether every child is loaded; with reset, the next load starts again from the first. */
    public boolean isLoadFinished(boolean reset) {
        if (reset) {
            children.clear();
            finished = false;
        }
        return finished;
    }

    public void add(List<FileStruct> page, boolean last) {
        children.addAll(page);
        finished = last;
    }
}
