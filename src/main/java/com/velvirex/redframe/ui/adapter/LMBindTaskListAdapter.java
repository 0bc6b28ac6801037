/*
 * Binds each entry of the LMTaskListBean list to a task row: task id, order count and task amount
 * divided by 100. It adds a status label, a color and a time chosen by task status. It follows
 * BindTaskListAdapter's logic but uses its own layout and shows no team name.
 */
package com.velvirex.redframe.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.LMTaskListBean;
import com.velvirex.redframe.utils.BigDecimalUtils;

import java.util.List;

public class LMBindTaskListAdapter extends BaseQuickAdapter<LMTaskListBean.ListBean, BaseViewHolder> {
    public LMBindTaskListAdapter(List<LMTaskListBean.ListBean> data) {
        super(R.layout.item_lm_task_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LMTaskListBean.ListBean item) {
        // tv_yj_money is blanked on every row rather than filled from the item.
        helper.setText(R.id.tv_yj_money, "")
                .setText(R.id.tv_id, "编号 :" + item.getTaskId())
                .setText(R.id.tv_count, "数量 :" + item.getOrderNum())
                .setText(R.id.tv_price, "" + BigDecimalUtils.divide(item.getTaskCorpus(), 100.00));

        // Status 2 is pending, shown in red with the receipt time. Status 3 is cancelling, shown
        // in grey with the receipt time. Any other value is shown as completed with the completion
        // time.
        if (item.getTaskStatus() == 2) {
            // Each branch sets text, color and time, so a reused row never keeps another task's
            // state.
            helper.setText(R.id.tv_status, "待完成");
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(ContextCompat.getColor(mContext, R.color.colorEF5E5E));
            helper.setText(R.id.tv_time, item.getReceiptTime());
        } else if (item.getTaskStatus() == 3) {
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(ContextCompat.getColor(mContext, R.color.colorAAAAAA));
            helper.setText(R.id.tv_status, "取消中");
            helper.setText(R.id.tv_time, item.getReceiptTime());
        } else {
            helper.setText(R.id.tv_status, "已完成");
            helper.setText(R.id.tv_time, item.getCompletionTime());
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(ContextCompat.getColor(mContext, R.color.colorAAAAAA));
        }


    }
}
