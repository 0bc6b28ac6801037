/*
 * Read-only team entry with an id, a display name and an avatar string. No field has a setter.
 */
package com.velvirex.redframe.bean;

/**
 * 首页我的团队
 */
public class TeamListItemBean {

    private int teamId;
    private String teamName;
    private String avatar;

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getAvatar() {
        return avatar;
    }
}
