/*
 * Callback contract through which a view receives a loaded BindTaskListBean.
 */
package com.velvirex.redframe.view;

import com.velvirex.redframe.bean.BindTaskListBean;

/**
 * BindTaskListView
 */
public interface BindTaskListView {
    void getBindTaskListSuccess(BindTaskListBean bindTaskList);
}
