// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model.device.health;

/** Today's steps, distance (metres) and calories (kcal). */
public class SportsSteps extends HealthData {
    private final int stepNum;
    private final int distance;
    private final int calorie;

    public SportsSteps(int stepNum, int distance, int calorie) {
        super(TYPE_SPORTS_STEPS);
        this.stepNum = stepNum;
        this.distance = distance;
        this.calorie = calorie;
    }

    public int getStepNum() {
        return stepNum;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalorie() {
        return calorie;
    }

    @Override
    public String toString() {
        return "SportsSteps{steps=" + stepNum + ", distance=" + distance + ", calorie=" + calorie + '}';
    }
}
