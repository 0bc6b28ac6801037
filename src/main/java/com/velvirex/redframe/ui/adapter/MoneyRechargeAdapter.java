/*
 * Binds each recharge package to a selectable row showing its price, total coins and a bonus-coin
 * label.
 */
package com.velvirex.redframe.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.RechargeGroupBean;
import com.velvirex.redframe.widget.LableLinearLayout;

import java.util.List;

/**
 * 充值套餐列表
 */

public class MoneyRechargeAdapter extends BaseQuickAdapter<RechargeGroupBean, BaseViewHolder> {

    public MoneyRechargeAdapter(List<RechargeGroupBean> data) {
        super(R.layout.item_recharge_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeGroupBean item) {
        // Registers ly_content for child-click callbacks, so the adapter's item-child click
        // listener receives taps on it.
        helper.addOnClickListener(R.id.ly_content);

        //红包金币
        String redMoney = item.getGiveCoin() + item.getBaseCoin() + "币";
        // The price is divided by 100 before the yuan suffix is added, so 5000 becomes 50. In
        // redMoney, Java evaluates left to right, so numeric give and base coins are summed before
        // the coin suffix is appended.
        helper.setText(R.id.tv_money, item.getPrice() / 100 + "元")
                .setText(R.id.tv_red_money, redMoney);

        // Selection is set in both directions because reused rows would otherwise keep a stale
        // highlight.
        if (item.isSelected()) {
            helper.getView(R.id.ly_content).setSelected(true);
        } else {
            helper.getView(R.id.ly_content).setSelected(false);
        }

        ((LableLinearLayout) helper.getView(R.id.lableLy)).setLabelText("送" + item.getGiveCoin() + "币");

    }
}
