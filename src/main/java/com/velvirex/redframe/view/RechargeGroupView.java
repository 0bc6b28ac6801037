/*
 * Hands a RechargeGroupTotalBean result to the implementing view on success.
 */
package com.velvirex.redframe.view;

import com.velvirex.redframe.bean.RechargeGroupTotalBean;

/**
 * RechargeGroupView
 */
public interface RechargeGroupView {
    void getRechargeGroupSuccess(RechargeGroupTotalBean rechargeGroupTotalBean);
}
