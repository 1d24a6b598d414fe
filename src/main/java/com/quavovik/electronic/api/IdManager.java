/*
 * Gives out process-wide message ids from one lazily created instance, counting up from 0 and
 * wrapping back to 0 before reaching Short.MAX_VALUE.
 */
package com.quavovik.electronic.api;

import java.util.concurrent.atomic.AtomicInteger;

public class IdManager {
    private AtomicInteger atomicInteger = new AtomicInteger();
    private volatile int msgId = 0;
    private static IdManager sInstance;

    public int getNextId(){
        // Ids run 0..32766: when getAndIncrement yields 32767, the counter is reset to 0 and this
        // call returns 0, so the next call returns 1.
        int id = atomicInteger.getAndIncrement();
        if(id < Short.MAX_VALUE) {
            return id;
        }else{
            atomicInteger.set(0);
            return atomicInteger.getAndIncrement();
        }
    }

    private IdManager(){

    }

    public static synchronized IdManager getInstance() {
        if (sInstance == null) {
            synchronized (IdManager.class) {
                sInstance = new IdManager();
            }
        }
        return sInstance;
    }
}
