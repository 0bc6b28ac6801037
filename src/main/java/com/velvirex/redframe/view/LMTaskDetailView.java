/*
 * Hands an LMTaskDetailBean result to the implementing view on success.
 */
package com.velvirex.redframe.view;

import com.velvirex.redframe.bean.LMTaskDetailBean;

/**
 * 实物任务详情
 */
public interface LMTaskDetailView {
    void getLMTaskDetailSuccess(LMTaskDetailBean taskDetail);
}
