/*
 * Binds each product type to a popup list row whose name view is marked selected when the item is
 * checked.
 */
package com.velvirex.redframe.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.TypeItemBean;

import java.util.List;

public class ProductTypeListAdapter extends BaseQuickAdapter<TypeItemBean, BaseViewHolder> {

    public ProductTypeListAdapter(List<TypeItemBean> data) {
        super(R.layout.item_popup_product_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeItemBean item) {
        // Both states are set explicitly because a reused row would otherwise keep its previous
        // selection.
        if (item.isChecked()) {
            helper.getView(R.id.tv_name).setSelected(true);
        } else {
            helper.getView(R.id.tv_name).setSelected(false);
        }
        helper.setText(R.id.tv_name, item.getName());
    }
}
