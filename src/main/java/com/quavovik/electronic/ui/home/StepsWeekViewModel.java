/*
 * Week variant of the step view model; it adds nothing and passes the step record straight up.
 */
package com.quavovik.electronic.ui.home;

import com.quavovik.electronic.api.data.vo.step.StepBaseVo;

/**
 * 计步---周数据试图模型
 */
public class StepsWeekViewModel extends StepsViewModel {
    public StepsWeekViewModel(StepBaseVo step) {
        super(step);
    }
}
