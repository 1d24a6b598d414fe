/*
 * Checks whether location services are on and whether runtime permissions are held, and asks for
 * permissions through RxPermissions. The isHas… checks all funnel into isHasPermission, which
 * treats every permission as granted below Android 6 and otherwise asks ContextCompat. Most of
 * them also report true on versions older than the one their permission belongs to. Requests go
 * through requestPermissions, which shows the system prompt only while the activity is alive and
 * visible and otherwise answers the callback with true. All members are static except
 * isMarshmallow.
 */
package com.quavovik.electronic.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.quavovik.electronic.api.callback.OpCallback;
import com.quavovik.electronic.api.callback.RequestCallBack;

public class PermissionUtils {

    /**
     * 判断GPS是否已经打开
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider is enough: with GPS off but network location on, this returns true,
        // unlike checkGpsProviderEnable.
        if (gps || network) {
            return true;
        }
        return false;
    }

    // Only answers the callback below Android 6; on newer versions no permission is requested here
    public static void checkPermission(FragmentActivity activity,
                                       OpCallback<Boolean> callBack){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String[] permissionS = new String[]{
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    //通知权限
                    Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS};
            if (activity != null) {
                activity.isFinishing();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissionS = {Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS};
            if (activity != null) {
                activity.isFinishing();
            }
        } else {
            // Below Android 6 permissions are granted at install time, so success is reported at
            // once.
            callBack.onResponse(true);
        }
    }

    public static void requestPermissions(FragmentActivity activity,
                                          RequestCallBack<Boolean> callBack,
                                          String... permission){
        // The prompt is only requested while the activity is alive and its window is visible.
        // Otherwise a non-null callback is answered with true and nothing is asked.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()
                && activity.getWindow().getDecorView().getWindowVisibility() == View.VISIBLE) {
            // RxPermissions emits one boolean for the whole set, true only when every listed
            // permission is granted. The callback is null-checked inside the subscription because
            // it runs later.
            new RxPermissions(activity).request(permission).subscribe(granted -> {
                if (callBack != null) {
                    callBack.onResponse(granted);
                }
            });
        } else if (callBack != null) {
            callBack.onResponse(true);
        }
    }

    public static void checkPermissionBackgoundLocation(FragmentActivity activity,
                                                        RequestCallBack<Boolean> callBack){
        // Asks for background location alone, with the same visibility guard and the same true
        // fallback.
        requestPermissions(activity, callBack, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /**
     * 检测GPS是否已开启
     */
    public static boolean checkGpsProviderEnable(Context context) {
        // A null context or a missing LocationManager gives false. Only the GPS provider counts
        // here, so network-only location reports false.
        if (context == null) {
            return false;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /*****************************
     * Android 12 新增权限适配
     *****************************/

    /**
     * 蓝牙扫描 权限
     *
     * @param context
     * @return
     */
    public static boolean isHasScanPermission(Context context) {
        // Below Android 12 this check is skipped and the method reports true; the camera, call,
        // contacts and location checks below are made from Android 6 on.
        boolean isHasScanPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            isHasScanPermission = isHasPermission(context, Manifest.permission.BLUETOOTH_SCAN);
        }
        return isHasScanPermission;
    }

    /**
     * 蓝牙连接 权限
     *
     * @param context
     * @return
     */
    public static boolean isHasConnectPermission(Context context) {
        boolean isHasConnectPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // BLUETOOTH_CONNECT exists only from Android 12, so older versions skip the check and
            // report true.
            isHasConnectPermission = isHasPermission(context, Manifest.permission.BLUETOOTH_CONNECT);
        }
        return isHasConnectPermission;
    }

    /**
     * 位置 权限
     *
     * @param context
     * @return
     */
    public static boolean isHasLocationPermission(Context context) {
        boolean isHasLocationPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both coarse and fine location are required. If the user allowed only approximate
            // location, coarse is granted and fine is not, so the result is false.
            isHasLocationPermission = isHasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                    && isHasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        }
        return isHasLocationPermission;
    }

    /**
     * 读写存储 权限
     *
     * @param context
     * @return
     */
    public static boolean isHasStoragePermission(Context context) {
        // The starting false is always replaced by one of the branches below.
        boolean isHasStoragePermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android 13, any one of the three media reads or the legacy read is enough.
            // Every earlier version, including Android 9 to 12, needs both read and write external
            // storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                //Android 13 or higher
                isHasStoragePermission = isHasPermission(context, Manifest.permission.READ_MEDIA_IMAGES)
                        || isHasPermission(context, Manifest.permission.READ_MEDIA_AUDIO)
                        || isHasPermission(context, Manifest.permission.READ_MEDIA_VIDEO)
                        || isHasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                // Same read-and-write test as the branch for versions below Android 9.
                isHasStoragePermission = isHasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                        && isHasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else {
            isHasStoragePermission = isHasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && isHasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return isHasStoragePermission;
    }

    public static boolean isHasCameraPermission(Context context) {
        boolean isHasCameraPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isHasCameraPermission = isHasPermission(context, Manifest.permission.CAMERA);
        }
        return isHasCameraPermission;
    }

    public static boolean isHasCallPhonePermission(Context context) {
        boolean isHasCameraPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isHasCameraPermission = isHasPermission(context, Manifest.permission.CALL_PHONE);
        }
        return isHasCameraPermission;
    }

    public static boolean isHasContactsPermission(Context context) {
        boolean isHasCameraPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isHasCameraPermission = isHasPermission(context, Manifest.permission.READ_CONTACTS);
        }
        return isHasCameraPermission;
    }

    /**
     * 判断权限
     *
     * @param context
     * @param permission
     * @return
     */
    public static boolean isHasPermission(Context context, String permission) {
        // Below Android 6 runtime permissions do not exist, so any permission counts as held. From
        // Android 6 on, a null context gives false instead of reaching ContextCompat.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return context != null
                && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context,
                permission);
    }


    /**
     * True on Android 6 and above, the same cutoff the static checks use; as an instance method it
     * needs a PermissionUtils object.
     */
    boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
