/*
 * Public-field holder for a reward entry: gamer id, count, time and total.
 */
package com.quavovik.electronic.api.game;

public class RewardBean {
    public RewardBean() {
    }
    public String gamerId;
    public int num;
    public long time;
    public int total;
}
