/*
 * Single no-argument callback a view implements when receiving an LM task succeeds.
 */
package com.velvirex.redframe.view;

/**
 * 实物任务领取信息填写
 */
public interface LMTaskWriteInfoView {
    void reciveLMTaskSuccess();
}
