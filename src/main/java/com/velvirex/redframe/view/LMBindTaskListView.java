/*
 * Hands an LMTaskListBean result to the implementing view on success.
 */
package com.velvirex.redframe.view;

import com.velvirex.redframe.bean.LMTaskListBean;

/**
 * LMBindTaskListView
 */
public interface LMBindTaskListView {
    void getLMBindTaskListSuccess(LMTaskListBean bindTaskList);
}
