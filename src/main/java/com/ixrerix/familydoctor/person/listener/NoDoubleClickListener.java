/*
 * Click listener that passes a click to onNoDoubleClick only when more than MIN_CLICK_DELAY_TIME
 * milliseconds have passed since the last click it passed on.
 */
package com.ixrerix.familydoctor.person.listener;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener{
    public final static int MIN_CLICK_DELAY_TIME=2000;//2s点击一次
    private long lastClickTime=0;

    @Override
    public void onClick(View v) {
        long currentTime=Calendar.getInstance().getTimeInMillis();
        // Dropped clicks do not reset the timer. For example, after a passed click at t, a click
        // at t+2000 is dropped and a click at t+2001 passes.
        if (currentTime-lastClickTime>MIN_CLICK_DELAY_TIME){
            lastClickTime=currentTime;
            onNoDoubleClick(v);
        }

    }

    protected abstract void onNoDoubleClick(View v);
}
