/*
 * Runs write requests one at a time on one background thread started by the constructor. put wraps
 * each RequestTask in a Task and appends it to a bounded deque. The worker takes tasks in
 * insertion order, calls the subclass's execute, then sleeps for that task's delay plus 5 ms.
 * lastTime is guarded by the instance lock and shared by put, the worker and clear.
 */
package com.clj.fastble.queue;

import android.os.SystemClock;

import com.clj.fastble.utils.BleLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

abstract class Queue {
    private static String TAG = "Queue";
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    protected LinkedBlockingDeque<Task> taskQueue = new LinkedBlockingDeque<>(4096);

    /**
     * Sum of the delays of tasks queued but not yet run; three puts with delay 500 give 500, 1000
     * and 1500.
     */
    private long lastTime = 0;

    protected Queue() {
        executor.execute(queueTask);
    }

    public void put(RequestTask task) {
        long time = task.getDelay();
        Task build;
        synchronized (this) {
            lastTime += time;
            build = new Task(time, lastTime, task);
        }
        try {
            // Blocks while 4096 tasks are waiting; if interrupted, the task is dropped and only a
            // stack trace is printed.
            taskQueue.put(build);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void remove(Task task) {
        taskQueue.remove(task);
    }


    private final Runnable queueTask = () -> {
        while (true) {
            try {
                //阻塞
                Task take = taskQueue.take();
                BleLog.i("loop running;write task");
                if (take != null) {

                    RequestTask requestTask = take.getRequestTask();
                    if (requestTask != null) {
                        execute(requestTask);
                        synchronized (Queue.this) {
                            lastTime -= take.getRealTime();
                        }
                        long delay = requestTask.getDelay();
                        SystemClock.sleep(delay);
                    }
                }
                SystemClock.sleep(5);

            } catch (InterruptedException e) {
                // The interrupt from shutDown lands here and ends the worker; any other exception
                // is printed and the loop goes on.
                break;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void clear() {
        taskQueue.clear();
        synchronized (this) {
            lastTime = 0;
        }
    }

    public abstract void execute(RequestTask task);

    public void shutDown() {
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
            executor = null;
        }
    }

}
