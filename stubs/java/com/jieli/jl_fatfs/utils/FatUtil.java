// Stand-in for Jieli jl_fatfs, written from the app's calls: only what it uses.
package com.jieli.jl_fatfs.utils;

/** Watch file system paths: every file sits under the root folder. */
public class FatUtil {

    public static String getFatFilePath(String name) {
        if (name == null) return null;
        String n = name.substring(name.lastIndexOf('/') + 1);
        return "/" + n.toUpperCase();
    }
}
