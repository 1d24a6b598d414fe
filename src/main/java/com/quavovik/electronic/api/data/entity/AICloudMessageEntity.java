/*
 * Room entity for the AICloudMessageEntity table: each field maps to a column of the same name,
 * and Room reads and writes them through the getters and setters.
 */
package com.quavovik.electronic.api.data.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "AICloudMessageEntity")
public class AICloudMessageEntity {
    /**
     * With autoGenerate on a primitive long, an id of 0 at insert counts as unset, so SQLite
     * assigns the next AUTOINCREMENT key; a nonzero id writes that exact key.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String uid;
    private String devMac;
    private int role;
    private long time;
    private long revId;
    private int aiCloudState;
    private String text;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDevMac() {
        return devMac;
    }

    public void setDevMac(String devMac) {
        this.devMac = devMac;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getRevId() {
        return revId;
    }

    public void setRevId(long revId) {
        this.revId = revId;
    }

    public int getAiCloudState() {
        return aiCloudState;
    }

    public void setAiCloudState(int aiCloudState) {
        this.aiCloudState = aiCloudState;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
