package com.quavovik.electronic.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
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
        getApplicationContext().startService(intent);
        return Result.success();
    }
}
