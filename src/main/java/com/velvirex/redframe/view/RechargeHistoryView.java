/*
 * Hands a RechargeHistoryBean result to the implementing view on success.
 */
package com.velvirex.redframe.view;

import com.velvirex.redframe.bean.RechargeHistoryBean;

/**
 * 处理充值历史数据
 */
public interface RechargeHistoryView {
    void getRechargeHistorySuccess(RechargeHistoryBean rechargeHistoryList);
}
