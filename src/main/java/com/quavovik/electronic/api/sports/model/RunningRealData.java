/*
 * Plain mutable holder of real-time running values, with public fields and a toString() that
 * prints each field for logging.
 */
package com.quavovik.electronic.api.sports.model;

public class RunningRealData extends BaseRealData{

    //运动状态
    public int sportsStatus;
    //步数
    public int step;
    //距离
    public float distance;
    public int duration;
    //速度
    public float speed;
    //配速
    public float pace;
    //消耗卡路里
    public float kcal;
    //步频
    public int stepFreq;
    //步幅
    public float stride;
    //运动心率
    public int heartRate;

    @Override
    public String toString() {
        // Lists all ten fields; a new field appears in logs only if it is added here by hand.
        return "RunningRealData{" +
                "sportsStatus=" + sportsStatus +
                ", step=" + step +
                ", distance=" + distance +
                ", duration=" + duration +
                ", speed=" + speed +
                ", pace=" + pace +
                ", kcal=" + kcal +
                ", stepFreq=" + stepFreq +
                ", stride=" + stride +
                ", heartRate=" + heartRate +
                '}';
    }
}
