package com.quavovik.electronic.api.bluetooth.queue;

import android.os.SystemClock;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runs queued writes in order, one at a time, on its own worker thread, pausing each task's delay
 * after it. The fastble queue has the same shape over that library's RequestTask.
 */
abstract class Queue {
    private final LinkedBlockingQueue<RequestTask> taskQueue = new LinkedBlockingQueue<>();
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    protected Queue() {
        executor.execute(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    RequestTask task = taskQueue.take();
                    execute(task);
                    SystemClock.sleep(task.getDelay());
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void put(RequestTask task) {
        taskQueue.offer(task);
    }

    public abstract void execute(RequestTask task);

    /**
     * Drops what is still queued and ends the worker.
     */
    public void shutDown() {
        if (executor != null) {
            taskQueue.clear();
            executor.shutdownNow();
            executor = null;
        }
    }
}
