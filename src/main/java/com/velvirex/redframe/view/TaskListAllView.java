/*
 * Hands the full task list, as AllTaskListItemBean entries, to the implementing view on success.
 */
package com.velvirex.redframe.view;

import com.velvirex.redframe.bean.AllTaskListItemBean;

import java.util.List;

/**
 * taskListAllView
 */
public interface TaskListAllView {
    void getTaskListAllViewSuccess(List<AllTaskListItemBean> taskListAll);
}
