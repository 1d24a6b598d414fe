package com.quavovik.electronic.api.util;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HealthUtil {

    /**
     * The device for a MAC address, or null when Bluetooth is absent or the address is malformed.
     */
    public static BluetoothDevice getRemoteDevice(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) return null;
        return adapter.getRemoteDevice(address);
    }

    @SuppressLint("MissingPermission")
    public static String printBtDeviceInfo(BluetoothDevice device) {
        if (device == null) return "null";
        String name;
        try {
            name = device.getName();
        } catch (SecurityException e) {
            name = null;
        }
        return "[" + name + ", " + device.getAddress() + "]";
    }

    /**
     * A folder under the app's external files folder (the internal one when there is none),
     * created with its parents: createFilePath(ctx, "log", "AABB") gives .../log/AABB.
     */
    public static String createFilePath(Context context, String... dirs) {
        File file = context.getExternalFilesDir(null);
        if (file == null) file = context.getFilesDir();
        for (String dir : dirs) file = new File(file, dir);
        file.mkdirs();
        return file.getPath();
    }

    /**
     * The first file in dirPath whose name ends with suffix, or null.
     */
    public static String obtainUpdateFilePath(String dirPath, String suffix) {
        File[] files = new File(dirPath).listFiles();
        if (files == null) return null;
        for (File file : files) {
            if (file.isFile() && file.getName().endsWith(suffix)) return file.getPath();
        }
        return null;
    }

    /**
     * BluetoothHelper reports 2 for a connected device; the OTA library takes 1 for connected and 0
     * for disconnected.
     */
    public static int convertOtaConnectStatus(int status) {
        return status == 2 ? 1 : 0;
    }

    /**
     * Text for a watch-face operation's result code.
     */
    public static String getErrorDesc(int code) {
        switch (code) {
            case 0:
                return "Success";
            case 5:
                return "The image could not be processed";
            case 4097:
                return "Invalid parameter: the watch size is unknown";
            default:
                return "Operation failed (" + code + ")";
        }
    }

    /**
     * SHA-1 fingerprint of the app's signing certificate, as colon-separated hex.
     */
    @SuppressLint("PackageManagerGetSignatures")
    public static String sHA1(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) return null;
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                if (sb.length() > 0) sb.append(':');
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
