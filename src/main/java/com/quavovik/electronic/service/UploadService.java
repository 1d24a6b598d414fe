/*
 * Singleton that must be created with init before getInstance is used; getInstance otherwise
 * throws NullPointerException, and repeat init calls keep the first instance. The context passed
 * in is not stored.
 */
package com.quavovik.electronic.service;

import android.content.Context;

import java.util.Objects;

/**
 * @description : 上传服务
 */
public class UploadService {
    private static volatile UploadService sInstance;

    public static UploadService getInstance() {
        Objects.requireNonNull(sInstance, "UploadService should init first");
        return sInstance;
    }

    public static void init(Context context) {
        synchronized (UploadService.class) {
            if (null == sInstance) {
                sInstance = new UploadService(context);
            }
        }
    }

    private UploadService(Context context) {

    }
}
