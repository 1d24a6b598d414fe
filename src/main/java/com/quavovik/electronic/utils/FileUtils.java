package com.quavovik.electronic.utils;

import android.content.Context;
import android.text.TextUtils;

import com.quavovik.electronic.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Paths of the app's working folders (temp, upgrade, watch, app) and small file helpers.
 */
public class FileUtils {

    /**
     * The folder of that name in the app's external files (its internal files when there is no
     * external storage), created if missing.
     */
    public static String createFilePath(Context context, String dirName) {
        File root = context.getExternalFilesDir(null);
        if (root == null) root = context.getFilesDir();
        File dir = new File(root, dirName);
        if (!dir.exists() && !dir.mkdirs()) {
            return root.getAbsolutePath();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The first file in dir whose name ends with suffix (case ignored), or null.
     */
    public static String obtainUpdateFilePath(String dir, String suffix) {
        if (dir == null || suffix == null) return null;
        File[] files = new File(dir).listFiles();
        if (files == null) return null;
        for (File file : files) {
            if (file.isFile() && file.getName().toLowerCase().endsWith(suffix.toLowerCase())) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    public static String getFileName(File file) {
        return file == null ? null : file.getName();
    }

    public static String getFileNameByPath(String path) {
        if (path == null) return null;
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The extension without its dot, e.g. "jpg" for "/d/pic.jpg"; empty when the name has none.
     */
    public static String getExtensionByFilePath(String path) {
        String name = getFileNameByPath(path);
        if (name == null) return "";
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * Copies src over dst, creating dst's folder; false when src is missing or the copy fails.
     */
    public static boolean copyFile(String src, String dst) {
        File in = new File(src);
        if (!in.isFile()) return false;
        File out = new File(dst);
        File parent = out.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Text for a failed upgrade's sub code, or null when there is no code; callers then show the
     * error's own message.
     */
    public static String getOTAErrDesc(Context context, int subCode) {
        if (subCode == 0) return null;
        String text = context.getString(R.string.execution_failed);
        return TextUtils.isEmpty(text) ? null : text + " (" + subCode + ")";
    }
}
