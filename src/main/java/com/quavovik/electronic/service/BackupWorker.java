/*
 * WorkManager job that, each time it runs, asks the system to start HealthService as a foreground
 * service and reports success.
 */
package com.quavovik.electronic.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class BackupWorker extends Worker {

    public BackupWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.i("BackupWorker", "启动服务");
        Intent intent = new Intent(getApplicationContext(), HealthService.class);
        // Started from the background, the service must be a foreground one; it calls
        // startForeground in onStartCommand.
        ContextCompat.startForegroundService(getApplicationContext(), intent);
        // Success is reported as soon as the start request is handed to the system; the worker
        // does not wait for the service to start running.
        return Result.success();
    }
}
