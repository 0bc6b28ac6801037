/*
 * Read-only session data returned by login: user id, role and token, plus the province, city, id
 * and name of a union team.
 */
package com.velvirex.redframe.bean;

/**
 * 登录返回的会话信息；unionTeamId 为空或 0 表示不是地推联盟成员
 */
public class TokenLoginBean {

    /**
     * long, unlike the int ids used by the other beans.
     */
    private long userId;
    private String role;
    private String token;
    /**
     * Integer rather than int, so a missing value stays null. Check for null before unboxing, or
     * auto-unboxing throws NullPointerException.
     */
    private Integer unionTeamId;
    private String province;
    private String city;
    private String unionTeamName;

    public long getUserId() {
        return userId;
    }

    public String getRole() {
        return role;
    }

    public String getToken() {
        return token;
    }

    public Integer getUnionTeamId() {
        return unionTeamId;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getUnionTeamName() {
        return unionTeamName;
    }
}
