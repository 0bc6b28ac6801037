/*
 * Passes a list of task image strings to the view once a task is received.
 */
package com.velvirex.redframe.view;

import java.util.List;

/**
 * 领取任务
 */
public interface ReciveTaskView {
    void reciveTaskSuccess(List<String> taskImg);
}
