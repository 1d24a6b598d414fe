package com.quavovik.electronic.ui.bean;

/**
 * The user's goals: daily steps, target weight in kilograms and height in centimetres. A value
 * of 0 means "not given".
 */
public class TargetData {
    private int height;
    private int steps;
    private float weight;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "TargetData{height=" + height + ", steps=" + steps + ", weight=" + weight + "}";
    }
}
