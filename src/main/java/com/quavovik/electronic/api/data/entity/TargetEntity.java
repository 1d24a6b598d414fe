/*
 * Room row holding one int step count per user: uid is the only key, so each user has at most one
 * row, and steps reads 0 if never set.
 */
package com.quavovik.electronic.api.data.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * The user's daily step target.
 */
@Entity(tableName = "TargetEntity", primaryKeys = {"uid"})
public class TargetEntity {
    @NonNull
    private Long uid;
    private int steps;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

}
