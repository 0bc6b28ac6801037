package com.velvirex.redframe.bean;

/*
返回关联团队
 */
public class RelevanceListBean {
    //团队ID
    private long id;
    private int activeApplyApplicant;
    //团队名字
    private String teamName;
    //申请状态
    private int applyRelationStatus;

    private String createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getActiveApplyApplicant() {
        return activeApplyApplicant;
    }

    public void setActiveApplyApplicant(int activeApplyApplicant) {
        this.activeApplyApplicant = activeApplyApplicant;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getApplyRelationStatus() {
        return applyRelationStatus;
    }

    public void setApplyRelationStatus(int applyRelationStatus) {
        this.applyRelationStatus = applyRelationStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
