/*
 * Pairs one RunningRealData with an Integer type tag. The STYLE_0 to STYLE_6 constants hold
 * candidate tag values 0 to 6.
 */
package com.quavovik.electronic.ui.sports.adapter;

import com.quavovik.electronic.api.sports.model.RunningRealData;

public class RunningRealDataItem {
    public static Integer STYLE_0 = 0;
    public static Integer STYLE_1 = 1;
    public static Integer STYLE_2 = 2;
    public static Integer STYLE_3 = 3;
    public static Integer STYLE_4 = 4;
    public static Integer STYLE_5 = 5;
    public static Integer STYLE_6 = 6;

    private RunningRealData runningRealData;
    /**
     * Stays null until setType is called, since it is a boxed Integer.
     */
    private Integer type;

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }

    public void setRunningRealData(RunningRealData runningRealData) {
        this.runningRealData = runningRealData;
    }

    public RunningRealData getRunningRealData() {
        return runningRealData;
    }
}
