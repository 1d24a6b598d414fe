/*
 * Extends PeriodData with reminder settings: an hour and minute, two flags that switch reminders
 * in the app and on the watch, and two day counts, daysOne and daysTwo. Setters store values as
 * given, so nothing checks that hour and minute lie in clock ranges.
 */
package com.quavovik.electronic.ui.bean;

public class PeriodReminderData extends PeriodData{

    private int minute;
    public void setMinute(int minute){
        this.minute = minute;
    }
    public int getMinute(){
        return this.minute;
    }

    private int hour;
    public void setHour(int hour){
        this.hour = hour;
    }
    public int getHour(){
        return this.hour;
    }

    /**
     * Both flags start false, so a fresh object has reminders off on app and watch.
     */
    private boolean appReminder;

    public void setAppReminder(boolean appReminder){
        this.appReminder = appReminder;
    }
    public boolean getAppReminder(){
        return this.appReminder;
    }

    private boolean watchReminder;

    public void setWatchReminder(boolean watchReminder){
        this.watchReminder = watchReminder;
    }
    public boolean getWatchReminder(){
        return this.watchReminder;
    }

    private int daysOne;
    public void setDaysOne(int daysOne){
        this.daysOne = daysOne;
    }
    public int getDaysOne(){
        return this.daysOne;
    }

    private int daysTwo;
    public void setDaysTwo(int daysTwo){
        this.daysTwo = daysTwo;
    }
    public int getDaysTwo(){
        return this.daysTwo;
    }

}
