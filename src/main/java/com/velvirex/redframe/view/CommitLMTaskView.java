/*
 * Single no-argument callback a view implements when an LM task commit succeeds.
 */
package com.velvirex.redframe.view;

/**
 * 实物绑定任务
 */
public interface CommitLMTaskView {
    void commLMTaskSuccess();
}
