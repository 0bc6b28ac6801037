/*
 * Binds each recharge record to a row showing the price divided by 100, the total coins and the
 * creation time.
 */
package com.velvirex.redframe.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.RechargeHistoryBean;

import java.util.List;

public class RechargeHistoryAdapter extends BaseQuickAdapter<RechargeHistoryBean.ListBean, BaseViewHolder> {

    public RechargeHistoryAdapter(List<RechargeHistoryBean.ListBean> data) {
        super(R.layout.item_recharge_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeHistoryBean.ListBean item) {
        // The parentheses make numeric base and give coins add before becoming text, so 100 and 20
        // show as 120.
        helper.setText(R.id.tv_price, item.getPrice() / 100 + "元")
                .setText(R.id.tv_red_money, (item.getBaseCoin() + item.getGiveCoin()) + "")
                .setText(R.id.tv_date, item.getCreateTime());
    }
}
