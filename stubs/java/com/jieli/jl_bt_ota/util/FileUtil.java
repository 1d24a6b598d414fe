// Stand-in for Jieli OTA SDK (jl_bt_ota), written from the app's calls: only what it uses.
package com.jieli.jl_bt_ota.util;

import java.io.File;

public class FileUtil {

    public static void deleteFile(File file) {
        com.jieli.component.utils.FileUtil.deleteFile(file);
    }
}
