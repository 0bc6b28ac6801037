package com.velvirex.redframe.bean;

/*
    合伙人信息相关
 */
public class PartnerInfoBean {

    private long userId;
    private String loginName;
    private int currentPrice;
    private String extractAccount;
    private boolean orPartner;
    private int countPrice;
    private int thisMonthExtract;
    private int lastMonthExtract;
    private String thisMonthLevel;
    private String lastMonthLevel;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public int getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(int currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getExtractAccount() {
        return extractAccount;
    }

    public void setExtractAccount(String extractAccount) {
        this.extractAccount = extractAccount;
    }

    public boolean isOrPartner() {
        return orPartner;
    }

    public void setOrPartner(boolean orPartner) {
        this.orPartner = orPartner;
    }

    public int getCountPrice() {
        return countPrice;
    }

    public void setCountPrice(int countPrice) {
        this.countPrice = countPrice;
    }

    public int getThisMonthExtract() {
        return thisMonthExtract;
    }

    public void setThisMonthExtract(int thisMonthExtract) {
        this.thisMonthExtract = thisMonthExtract;
    }

    public int getLastMonthExtract() {
        return lastMonthExtract;
    }

    public void setLastMonthExtract(int lastMonthExtract) {
        this.lastMonthExtract = lastMonthExtract;
    }

    public String getThisMonthLevel() {
        return thisMonthLevel;
    }

    public void setThisMonthLevel(String thisMonthLevel) {
        this.thisMonthLevel = thisMonthLevel;
    }

    public String getLastMonthLevel() {
        return lastMonthLevel;
    }

    public void setLastMonthLevel(String lastMonthLevel) {
        this.lastMonthLevel = lastMonthLevel;
    }
}
