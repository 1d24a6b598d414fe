/*
 * Extends StepDayVo with public step, cal and distance fields, a target step count kept behind a
 * getter and setter, and a type code of 9.
 */
package com.quavovik.electronic.api.data.vo.preview;

import com.quavovik.electronic.api.data.vo.parse.StepParserImpl;
import com.quavovik.electronic.api.data.vo.step.StepDayVo;

public class PreviewStepVo extends StepDayVo {
    protected StepParserImpl parse = new StepParserImpl();

    private int   targetStep;
    public  int   step;
    public  int   cal;
    public  float distance;

    public int getTargetStep() {
        return targetStep;
    }

    public void setTargetStep(int targetStep) {
        this.targetStep = targetStep;
    }

    @Override
    public byte getType() {
        return 9;
    }
}
