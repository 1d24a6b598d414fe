/*
 * Click listener that passes a click on to onFastClick only when more than 1000 ms have passed
 * since the last click it passed on; clicks in between are dropped.
 */
package com.quavovik.electronic.utils;

import android.view.View;

public abstract class OnViewFastClickListener implements View.OnClickListener {
    private long mLastClickTime;
    private long timeInterval = 1000;

    @Override
    public void onClick(View v) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - mLastClickTime > timeInterval) {
            // 单次点击事件
            onFastClick(v);
            // 重置上次点击的时间
            mLastClickTime = nowTime;
        }
    }

    /**
     * 单次点击事件的方法
     */
    protected abstract void onFastClick(View v);
}
