/*
 * Plain holder for a gender code, a step target, distance, calories and a step count. It has no
 * logic, and every field stays zero until its setter is called.
 */
package com.quavovik.electronic.ui.pet.adapter;

public class ThemeHeaderItem {
    private int gender ;
    private int targetSteps ;
    private float distance ;
    private int kcal ;
    private int steps ;
    public void setGender(int gender){
        this.gender = gender;
    }
    public int getGender(){
        return gender;
    }
    public void setTargetSteps(int targetSteps){
        this.targetSteps = targetSteps;
    }
    public int getTargetSteps(){
        return targetSteps;
    }
    public void setDistance(float distance){
        this.distance = distance;
    }
    public float getDistance(){
        return distance;
    }
    public void setKcal(int kcal){
        this.kcal = kcal;
    }
    public int getKcal(){
        return this.kcal;
    }
    public void setSteps(int steps){
        this.steps = steps;
    }
    public int getSteps(){
        return this.steps;
    }
   }
