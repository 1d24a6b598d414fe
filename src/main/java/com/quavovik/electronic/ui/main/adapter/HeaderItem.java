/*
 * Mutable holder for the home header figures: steps, target steps, distance as a float, kcal and a
 * gender code, each 0 until set. HeaderAdapter reads steps, target steps, distance and kcal from
 * it.
 */
package com.quavovik.electronic.ui.main.adapter;

public class HeaderItem {

    private int steps;
    private int targetSteps;
    private float distance;
    private int kcal;
    private int gender;

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGender() {
        return gender;
    }

    public void setTargetSteps(int targetSteps) {
        this.targetSteps = targetSteps;
    }

    public int getTargetSteps() {
        return targetSteps;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getDistance() {
        return distance;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }

    public int getKcal() {
        return kcal;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getSteps() {
        return steps;
    }
}
