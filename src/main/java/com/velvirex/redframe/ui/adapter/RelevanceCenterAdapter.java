/*
 * Binds relation records into rows that swipe left to reveal a delete button, showing the team
 * name, the creation time, and either a status label or an action view. Which of the two appears
 * depends on who started the request (activeApplyApplicant) and on its state (applyRelationStatus:
 * 0 applying, 1 linked, any other value refused).
 */
package com.velvirex.redframe.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.RelevanceListBean;

import java.util.List;

public class RelevanceCenterAdapter extends BaseQuickAdapter<RelevanceListBean, BaseViewHolder> {

    public RelevanceCenterAdapter(List<RelevanceListBean> data) {
        super(R.layout.item_relevance_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelevanceListBean item) {


        SwipeMenuLayout swipeMenuLayout = ((SwipeMenuLayout) helper.itemView);
        swipeMenuLayout.setIos(false).setLeftSwipe(true);

        // Taps on both the delete button and the action view go to the adapter's child-click
        // listener, which the host screen has to set.
        helper.addOnClickListener(R.id.btn_delete, R.id.tv_action);

        helper
                .setText(R.id.tv_name, item.getTeamName())
                .setText(R.id.tv_date, item.getCreateTime());

        // Applicant value 2: only the status text is shown, and the action view is always hidden.
        if (item.getActiveApplyApplicant() == 2) {
            helper.getView(R.id.tv_action).setVisibility(View.GONE);
            if (item.getApplyRelationStatus() == 0) {
                helper.setText(R.id.tv_status, "申请中");
            } else if (item.getApplyRelationStatus() == 1) {
                helper.setText(R.id.tv_status, "已关联");
            } else {
                helper.setText(R.id.tv_status, "已拒绝");
            }
            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
        } else if (item.getActiveApplyApplicant() == 1) {

            // Applicant value 1: the status is visible by default, but a pending request (status
            // 0) swaps in the action view in its place.
            helper.getView(R.id.tv_action).setVisibility(View.GONE);
            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);

            if (item.getApplyRelationStatus() == 0) {
               helper.getView(R.id.tv_action).setVisibility(View.VISIBLE);
               helper.getView(R.id.tv_status).setVisibility(View.GONE);
            } else if (item.getApplyRelationStatus() == 1) {
                helper.setText(R.id.tv_status, "已关联");
            } else {
                helper.setText(R.id.tv_status, "已拒绝");
            }
        }
    }
}
