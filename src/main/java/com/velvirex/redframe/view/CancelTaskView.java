/*
 * Separate no-argument callbacks for the task and the order cancellation success.
 */
package com.velvirex.redframe.view;

/**
 * 取消绑定任务/绑定
 */
public interface CancelTaskView {
    void cancelTaskSuccess();

    void cancelOrderSuccess();
}
