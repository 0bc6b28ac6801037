/*
 * Hands an LMReciveTaskInfoBean result to the implementing view on success.
 */
package com.velvirex.redframe.view;

import com.velvirex.redframe.bean.LMReciveTaskInfoBean;

/**
 * 领用实物返回信息
 */
public interface LMReciveTaskInfoView {
    void getLMReciveTaskInfoSuccess(LMReciveTaskInfoBean taskInfo);
}
