/*
 * Binds each question order to a row with shop name, order id, goods name and creation time. It
 * then sets a status label whose text and color follow the question order status.
 */
package com.velvirex.redframe.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.IssureOrderListBean;

import java.util.List;

public class IssureOrderListAdapter extends BaseQuickAdapter<IssureOrderListBean.ListBean, BaseViewHolder> {
    public IssureOrderListAdapter(List<IssureOrderListBean.ListBean> data) {
        super(R.layout.item_issure_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IssureOrderListBean.ListBean item) {
        // Concatenation turns the order id into a string before it is set on the view.
        helper.setText(R.id.tv_shop_name, item.getShopName())
                .setText(R.id.tv_id, item.getOrderId() + "")
                .setText(R.id.tv_product_nickname, item.getGoodsName())
                .setText(R.id.tv_time, item.getCreateTime());

        //问题订单状态	0-待解决；1-已纠正
        if (item.getQuestionOrderStatus() == 0) {
            // Only 0 counts as unresolved and gets the highlight color; every other value shows as
            // corrected in grey. Both branches set text and color because rows are reused.
            helper.setText(R.id.tv_status, "问题待解决");
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3B14));
        } else {
            helper.setText(R.id.tv_status, "问题已纠正");
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(ContextCompat.getColor(mContext, R.color.colorAAAAAA));
        }
    }
}
