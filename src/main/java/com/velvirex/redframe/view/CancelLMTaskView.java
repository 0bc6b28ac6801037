/*
 * Two separate no-argument success callbacks, one for the task case and one for the order case.
 */
package com.velvirex.redframe.view;

/**
 * 实物取消绑定
 */
public interface CancelLMTaskView {
    void cancelLMTaskSuccess();
    void cancelLMOrderSuccess();
}
