/*
 * Mutable holder for one friend entry: a selection flag, a numeric id, nickname, avatar and level
 * image URLs, a step count and a level. Each field has a plain getter and setter with no checks,
 * so unset fields keep Java defaults of false, zero or null.
 */
package com.quavovik.electronic.ui.bean;

public class Friend {
    /**
     * Starts false, so a new instance is unselected until setChecked(true) is called.
     */
    private boolean checked;
    public void setChecked(boolean checked){
        this.checked = checked;
    }
    public boolean isChecked(){
        return this.checked;
    }

    private long friendId;
    public void setFriendId(long friendId){
        this.friendId = friendId;
    }
    public long getFriendId(){
        return this.friendId;
    }

    private String nickName;
    public void setNickName(String nickName){
        this.nickName = nickName;
    }
    public String getNickName(){
        return this.nickName;
    }

    private String avatarUrl;
    public void setAvatarUrl(String avatarUrl){
        this.avatarUrl = avatarUrl;
    }
    public String getAvatarUrl(){
        return this.avatarUrl;
    }

    private String levelUrl;
    public void setLevelUrl(String levelUrl){
        this.levelUrl = levelUrl;
    }
    public String getLevelUrl(){
        return this.levelUrl;
    }

    private int step;
    public void setStep(int step){
        this.step = step;
    }
    public int getStep(){
        return this.step;
    }

    private int level;
    public void setLevel(int level){
        this.level = level;
    }
    public int getLevel(){
        return this.level;
    }
}
