/*
 * Holds one row of a time-slot list. The time nodes, order counts, team, lock, reservation and
 * status fields have getters only, while lm and lmItemBean can also be set. LMItemBean is a fully
 * settable nested holder for a current time, an order count and an unfinished count.
 */
package com.velvirex.redframe.bean;

/**
 * 抢单中心的时段列表项；isLm 和 lmItemBean 只在客户端拼出的地推联盟行上设置
 */
public class AllTaskListItemBean {

    /**
     * No setters or constructor are declared for these fields, so no method of this class assigns
     * them.
     */
    private int orderNum;
    private String startTimeNode;
    private String stopTimeNode;
    private int teamId;
    private String teamName;
    private int orLock;
    private boolean reserveFlag;
    private int reserveOrderNum;
    private int taskStatus;
    private boolean lm;
    /**
     * Has no initialiser, so it is null until setLmItemBean or another assignment gives it a
     * value.
     */
    private LMItemBean lmItemBean;

    public int getOrderNum() {
        return orderNum;
    }

    public String getStartTimeNode() {
        return startTimeNode;
    }

    public String getStopTimeNode() {
        return stopTimeNode;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getOrLock() {
        return orLock;
    }

    public boolean isReserveFlag() {
        return reserveFlag;
    }

    public int getReserveOrderNum() {
        return reserveOrderNum;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public boolean isLm() {
        return lm;
    }

    public void setLm(boolean lm) {
        this.lm = lm;
    }

    public LMItemBean getLmItemBean() {
        return lmItemBean;
    }

    public void setLmItemBean(LMItemBean lmItemBean) {
        this.lmItemBean = lmItemBean;
    }

    /**
     * Every field has both a getter and a setter, so an instance can be filled piece by piece in
     * code.
     */
    public static class LMItemBean {

        private String nowTime;
        private int orderNum;
        private int unFinishNum;

        public String getNowTime() {
            return nowTime;
        }

        public void setNowTime(String nowTime) {
            this.nowTime = nowTime;
        }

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
    }
}
