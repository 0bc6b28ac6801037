/*
 * Binds each invite record to a row of invite time, invited account and inviter level, copied as
 * given with no formatting. BaseQuickAdapter calls convert once per shown row.
 */
package com.velvirex.redframe.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.InviteHistoryBean;

import java.util.List;

public class InviteHistoryAdapter extends BaseQuickAdapter<InviteHistoryBean.DataListBean, BaseViewHolder> {

    public InviteHistoryAdapter(List<InviteHistoryBean.DataListBean> data) {
        super(R.layout.item_invite_history_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteHistoryBean.DataListBean item) {

        helper.setText(R.id.tv_date,item.getInviteTime())
              .setText(R.id.tv_name,item.getInvitedAccount())
              .setText(R.id.tv_level,item.getInviterLevel());
    }
}
