/*
 * Gson fills round and round_show from the rounds route; only status has a setter, so it alone can
 * be changed locally between 0, 1 and 2.
 */
package com.veltatro.shoppingguide.model;

import java.io.Serializable;

/**
 * One flash-sale round. status: 0 ended, 1 running now, 2 not started.
 */
public class RushBuyRoundBean implements Serializable {
    /**
     * Full start time, while round_show is the short label for display.
     */
    private String round;//开始时间 yyyy-MM-dd HH:mm:ss
    private String round_show;//HH:mm
    private int status;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
