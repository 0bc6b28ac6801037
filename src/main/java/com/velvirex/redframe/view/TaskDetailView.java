/*
 * Hands a TaskDetailBean result to the implementing view on success.
 */
package com.velvirex.redframe.view;

import com.velvirex.redframe.bean.TaskDetailBean;

/**
 *___ 查询任务详情
 */
public interface TaskDetailView {
    void getTaskDetailSuccess(TaskDetailBean taskDetail);
}
