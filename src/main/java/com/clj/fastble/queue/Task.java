/*
 * Wraps a RequestTask with an absolute deadline in wall-clock milliseconds and a creation sequence
 * number, implementing Delayed so that tasks order by deadline, then by creation. Queue builds it
 * with the task's own delay as realTime and its running total as baseTime.
 */
package com.clj.fastble.queue;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class Task implements Delayed {
    private static final AtomicLong atomic = new AtomicLong(0);
    private final long realTime;
    //超时时间，也就是延时的时间
    private final long timeOut;
    private final long sequenceNum;
    //任务
    private final RequestTask requestTask;

    public Task(long realTime, long baseTime, RequestTask requestTask) {

        this.realTime = realTime;
        this.timeOut = System.currentTimeMillis() + TimeUnit.MILLISECONDS
                .convert(baseTime, TimeUnit.MILLISECONDS);
        this.requestTask = requestTask;
        // A shared counter gives each task a unique rank, so equal deadlines still order by
        // creation.
        this.sequenceNum = atomic.getAndIncrement();
    }


    /*
    基类 Delayed实现 compareTo 方法，用来判定优先级顺序
     */
    @Override
    public int compareTo(Delayed other) {
        if (other == this) // compare zero ONLY if same object
            return 0;
        if (other instanceof Task) {
            Task x = (Task) other;
            // Distinct Tasks never compare equal: with equal timeOut, the earlier-created one
            // sorts first.
            long diff = timeOut - x.timeOut;
            return diff < 0 ? -1
                    : (diff > 0 ? 1
                    : (sequenceNum < x.sequenceNum ? -1 : 1));
        }
        long d = (getDelay(TimeUnit.MILLISECONDS) - other
                .getDelay(TimeUnit.MILLISECONDS));
        return (d == 0) ? 0 : ((d < 0) ? -1 : 1);
    }

    /*
    返回距离你自定义的超时时间还有多少
     */
    @Override
    public long getDelay(TimeUnit unit) {
        // Turns negative once the deadline has passed.
        return unit.convert(timeOut - System.currentTimeMillis(),
                TimeUnit.MILLISECONDS);

    }

    public long getRealTime() {
        return realTime;
    }

    public RequestTask getRequestTask() {
        return requestTask;
    }
}
