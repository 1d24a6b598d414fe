/*
 * Plain holder for two integer counters, workTimes and steps, with a getter and setter for each
 * and no range checks.
 */
package com.quavovik.electronic.api.game;

public class GameData {
    private int workTimes;

    private int steps;  //目数

    public void setWorkTimes(int workTimes) {
        this.workTimes = workTimes;
    }

    public int getWorkTimes() {
        return workTimes;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getSteps() {
        return steps;
    }

}
