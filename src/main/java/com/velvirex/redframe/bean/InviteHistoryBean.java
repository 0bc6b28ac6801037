/*
 * Carries three int counters and a list of per-invite rows, each row a DataListBean of three
 * strings; the outer object only stores and returns what it is given, with no counting or summing
 * of its own.
 */
package com.velvirex.redframe.bean;

import java.util.List;

public class InviteHistoryBean {

    private int totalInviteNum;
    private int totalRebateAmount;
    private int monthInviteNum;
    /**
     * Null until setDataList is called; the getter returns the same list object that was set, so
     * changes made through it are seen by every holder of that reference.
     */
    private List<DataListBean> dataList;

    public int getTotalInviteNum() {
        return totalInviteNum;
    }

    public void setTotalInviteNum(int totalInviteNum) {
        this.totalInviteNum = totalInviteNum;
    }

    public int getTotalRebateAmount() {
        return totalRebateAmount;
    }

    public void setTotalRebateAmount(int totalRebateAmount) {
        this.totalRebateAmount = totalRebateAmount;
    }

    public int getMonthInviteNum() {
        return monthInviteNum;
    }

    public void setMonthInviteNum(int monthInviteNum) {
        this.monthInviteNum = monthInviteNum;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Static nested, so rows can be created without an outer instance; its time is kept as a
     * String, with no parsing or format check here.
     */
    public static class DataListBean {

        private String inviteTime;
        private String invitedAccount;
        private String inviterLevel;

        public String getInviteTime() {
            return inviteTime;
        }

        public void setInviteTime(String inviteTime) {
            this.inviteTime = inviteTime;
        }

        public String getInvitedAccount() {
            return invitedAccount;
        }

        public void setInvitedAccount(String invitedAccount) {
            this.invitedAccount = invitedAccount;
        }

        public String getInviterLevel() {
            return inviterLevel;
        }

        public void setInviterLevel(String inviterLevel) {
            this.inviterLevel = inviterLevel;
        }
    }
}
