/*
 * Hands a list of TeamListItemBean entries to the implementing view on success.
 */
package com.velvirex.redframe.view;

import com.velvirex.redframe.bean.TeamListItemBean;

import java.util.List;

/**
 * 获取团队列表
 */
public interface GetTeamListView {
    void getTeamListSuccess(List<TeamListItemBean> teamList);
}
