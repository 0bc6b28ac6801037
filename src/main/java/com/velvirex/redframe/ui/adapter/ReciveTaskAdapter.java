/*
 * Binds each task item into one row in one of two modes: an alliance item (isLm true), whose
 * counts come from the nested LM bean, and a time-slot item, whose counts come from the item
 * itself. In both modes the order count is shown as ">50" above fifty and as "=n" otherwise. The
 * status label uses one of two colours for pending or completed. The receive button is enabled,
 * given the red background and registered for clicks only when there is something to take. Rows
 * are recycled, so each branch sets the background, enabled state and visibility of the time and
 * button views itself.
 */
package com.velvirex.redframe.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.AllTaskListItemBean;

import java.util.List;

public class ReciveTaskAdapter extends BaseQuickAdapter<AllTaskListItemBean, BaseViewHolder> {

    public ReciveTaskAdapter(List<AllTaskListItemBean> data) {
        super(R.layout.item_recive_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllTaskListItemBean item) {

        // Reset to visible first because a recycled row may have been hidden in an earlier bind;
        // the branches below hide it again when there is nothing to receive.
        helper.setVisible(R.id.tv_time, true);

        if (item.isLm()) {

            helper.setText(R.id.tv_flag,"地区订单量: ");

            helper.setText(R.id.tv_name, "地推联盟").setText(R.id.tv_order_count, item.getLmItemBean()
                    .getOrderNum() + "");

            int orderNum = item.getLmItemBean().getOrderNum();


            // Overwrites the raw count set just above: 73 shows as ">50", 12 as "=12" and 0 as
            // "=0".
            if (orderNum > 50) {
                helper.setText(R.id.tv_order_count, ">50");
            } else {
                helper.setText(R.id.tv_order_count, "=" + orderNum);
            }

            TextView tvStatus = helper.getView(R.id.tv_status);
            TextView tvReciveTask = helper.getView(R.id.tv_recive_task);

            // In alliance mode the status follows the unfinished count, not a task status: any
            // unfinished order means pending.
            if (item.getLmItemBean().getUnFinishNum() > 0) {
                //待完成
                tvStatus.setText("待完成");
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3B14));
            } else {
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorff78c6c2));
                tvStatus.setText("已完成");
            }

            // Only a positive regional order count registers the click and enables the button with
            // the current time shown; at zero the button is greyed and disabled and the time label
            // is hidden.
            if (orderNum > 0) {
                helper.getView(R.id.tv_time).setBackgroundResource(R.drawable.bg_recive_task_green);
                helper.addOnClickListener(R.id.tv_recive_task);
                tvReciveTask.setBackgroundResource(R.drawable.bg_recive_task_redsvg);
                helper.setText(R.id.tv_time, item.getLmItemBean().getNowTime());
                helper.getView(R.id.tv_recive_task).setEnabled(true);
                helper.setVisible(R.id.tv_time, true);
            }else {
                tvReciveTask.setBackgroundResource(R.drawable.bg_recive_task_graysvg);
                helper.getView(R.id.tv_recive_task).setEnabled(false);
                helper.setVisible(R.id.tv_time, false);
            }

        } else {

            helper.setText(R.id.tv_flag,"时段订单量: ");

            int orderNum;

            // Three cases in priority order: open orders in this slot; otherwise a reserve task,
            // which shows the reserve count and a fixed label in place of the time span; otherwise
            // a greyed, disabled row. For example, orderNum 0 with reserveFlag true shows the
            // reserve count and stays clickable.
            if (item.getOrderNum() > 0) {
                orderNum = item.getOrderNum();
                helper.getView(R.id.tv_time).setBackgroundResource(R.drawable.bg_recive_task_green);
                helper.setText(R.id.tv_time, item.getStartTimeNode() + "-" + item.getStopTimeNode());
                helper.getView(R.id.tv_recive_task).setBackgroundResource(R.drawable.bg_recive_task_redsvg);
                helper.addOnClickListener(R.id.tv_recive_task);
                helper.getView(R.id.tv_recive_task).setEnabled(true);
            } else if (item.isReserveFlag()) {
                orderNum = item.getReserveOrderNum();
                helper.getView(R.id.tv_time).setBackgroundResource(R.drawable.bg_recive_task_green);
                helper.setText(R.id.tv_time, "储备任务");
                helper.getView(R.id.tv_recive_task).setBackgroundResource(R.drawable.bg_recive_task_redsvg);
                helper.addOnClickListener(R.id.tv_recive_task);
                helper.getView(R.id.tv_recive_task).setEnabled(true);
            } else {
                helper.getView(R.id.tv_recive_task).setEnabled(false);
                orderNum = item.getOrderNum();
                helper.setVisible(R.id.tv_time, false);
                helper.getView(R.id.tv_time).setBackgroundResource(R.drawable.bg_recive_task_gray);
                helper.setText(R.id.tv_time, item.getStartTimeNode() + "-" + item.getStopTimeNode());
                helper.getView(R.id.tv_recive_task).setBackgroundResource(R.drawable.bg_recive_task_graysvg);
            }

            // In time-slot mode the status comes from taskStatus: only the value 2 counts as
            // completed, and every other value shows pending.
            if (item.getTaskStatus() == 2) {
                helper.setText(R.id.tv_status, "已完成");
                ((TextView) helper.getView(R.id.tv_status)).setTextColor(ContextCompat.getColor(mContext, R.color.colorff78c6c2));
            } else {
                helper.setText(R.id.tv_status, "待完成");
                ((TextView) helper.getView(R.id.tv_status)).setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3B14));
            }

            // orderNum holds the slot count or the reserve count, depending on the branch above,
            // and is capped in the display the same way as in alliance mode.
            if (orderNum > 50) {
                helper.setText(R.id.tv_order_count, ">50");
            } else {
                helper.setText(R.id.tv_order_count, "=" + orderNum);
            }
            helper.setText(R.id.tv_name, item.getTeamName());
        }
    }

}
