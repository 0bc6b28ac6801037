/*
 * Holds two int counts and a time string with plain accessors; it does no computing of its own.
 */
package com.velvirex.redframe.bean;

/**
 * 任务发放界面的时间和 任务数
 */

public class LMReciveTaskInfoBean {


    private int orderNum;
    /**
     * Independent of orderNum; the class enforces no relation between the two counts.
     */
    private int unFinishNum;
    /**
     * The time is stored as the String it was set with, not read from a clock here.
     */
    private String nowTime;

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getUnFinishNum() {
        return unFinishNum;
    }

    public void setUnFinishNum(int unFinishNum) {
        this.unFinishNum = unFinishNum;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }
}
