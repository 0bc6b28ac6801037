/*
 * Single no-argument callback a view implements for a successful task commit.
 */
package com.velvirex.redframe.view;

/**
 * 提交任务执行
 */
public interface CommitTaskView {
    void commitTaskSuccess();
}
