/*
 * Read-only user profile: names, phone, avatar, user number, invitation url, withdrawal account,
 * sex code, region and two amounts held in fen.
 */
package com.velvirex.redframe.bean;

/**
 * 用户信息；金额以分为单位
 */
public class UserInfoBean {

    private String avatar;
    private String userName;
    private String loginName;
    private String phoneNumber;
    /**
     * Balance in fen. MoneyChargeActivity prints this number unchanged, so 1234 appears as 1234,
     * not 12.34.
     */
    private int currentPrice;
    /**
     * Also in fen, following the note on the class.
     */
    private int invitationRebate;
    private String mothPartnerGrade;
    private String userNum;
    private String invitationUrl;
    private String extractAccount;
    /**
     * Plain int code; this class does not define which values map to which sex.
     */
    private int sex;
    private String province;
    private String city;

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getCurrentPrice() {
        return currentPrice;
    }

    public int getInvitationRebate() {
        return invitationRebate;
    }

    public String getMothPartnerGrade() {
        return mothPartnerGrade;
    }

    public String getUserNum() {
        return userNum;
    }

    public String getInvitationUrl() {
        return invitationUrl;
    }

    public String getExtractAccount() {
        return extractAccount;
    }

    public int getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
