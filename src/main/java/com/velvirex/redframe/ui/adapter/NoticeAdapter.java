/*
 * Binds each notice to a row showing its title and creation time exactly as the bean holds them.
 */
package com.velvirex.redframe.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.NoticeListBean;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeListBean,BaseViewHolder> {

    public NoticeAdapter(List<NoticeListBean> data) {
        super(R.layout.item_notice,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean item) {
        helper.setText(R.id.tv_title,item.getNoticeTitle())
                .setText(R.id.tv_date,item.getCreateTime());

    }
}
