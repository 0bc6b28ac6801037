package com.velvirex.redframe.bean;

import java.util.List;

/*
    充值团队头部数据
 */
public class RechargeGroupTotalBean {

    private UserInfoBean userInfoBean;
    private List<RechargeGroupBean> groupList;

    public RechargeGroupTotalBean(UserInfoBean userInfoBean, List<RechargeGroupBean> groupList) {
        this.groupList = groupList;
        this.userInfoBean = userInfoBean;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public List<RechargeGroupBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<RechargeGroupBean> groupList) {
        this.groupList = groupList;
    }
}
