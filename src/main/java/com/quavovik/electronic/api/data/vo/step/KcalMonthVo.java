package com.quavovik.electronic.api.data.vo.step;

/**
 * One bar of kcal per day of the month: KcalWeekVo's days placed as StepMonthVo places them.
 */
public class KcalMonthVo extends KcalWeekVo {
    private final StepMonthVo month = new StepMonthVo();

    @Override
    protected int getDayOfPosition(long time) {
        return month.getDayOfPosition(time);
    }

    @Override
    protected int getDataAllCount(long time) {
        return month.getDataAllCount(time);
    }
}
