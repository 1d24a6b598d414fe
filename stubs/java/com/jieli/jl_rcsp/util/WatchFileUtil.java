// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.util;

import java.io.File;

public class WatchFileUtil {

    /** The path of the first file in dir whose name ends with suffix, or null. */
    public static String obtainUpdateFilePath(String dir, String suffix) {
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null) return null;
        for (File f : files) {
            if (f.isFile() && f.getName().endsWith(suffix)) return f.getPath();
        }
        return null;
    }
}
