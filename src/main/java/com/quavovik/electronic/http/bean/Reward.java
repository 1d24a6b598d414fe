/*
 * Read-only totals for one gamer; both counts are Integer, so a missing total reads as null, not
 * zero.
 */
package com.quavovik.electronic.http.bean;

/**
 * 勇者奖励总数
 */
public class Reward {
    private String gamerId;
    private Integer fibreTotal;
    private Integer capTotal;

    public String getGamerId() {
        return gamerId;
    }

    public Integer getFibreTotal() {
        return fibreTotal;
    }

    public Integer getCapTotal() {
        return capTotal;
    }
}
