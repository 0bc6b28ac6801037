/*
 * Binds each business history entry to a row showing its shop name and its refer time cut down to
 * a date.
 */
package com.velvirex.redframe.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.base.utlis.RxTimeTool;
import com.hjq.base.utlis.StringUtils;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.BusinessHistoryBean;

import java.util.List;

public class BusinessHistoryAdapter extends BaseQuickAdapter<BusinessHistoryBean.ListBean, BaseViewHolder> {

    public BusinessHistoryAdapter(List<BusinessHistoryBean.ListBean> data) {
        super(R.layout.item_business_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessHistoryBean.ListBean item) {
        helper.setText(R.id.tv_shopname, item.getShopName());

        if (!StringUtils.isEmpty(item.getReferTime())) {
            // Rewrites the time from the full date-time pattern to a slash-separated date, which
            // drops the time of day.
            helper.setText(R.id.tv_time, RxTimeTool.formatDateString(item.getReferTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd"));
        } else {
            // Clears the field so that a reused row does not keep an earlier entry's date.
            helper.setText(R.id.tv_time, "");
        }
    }
}
