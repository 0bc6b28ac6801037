/*
 * Shows each string of the list as one row of item_product_desc, setting it as the text of
 * tv_desc; the base adapter calls convert once for each row it binds.
 */
package com.velvirex.redframe.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvirex.redframe.R;

import java.util.List;

/**
 * 选中类型的说明，一行一条
 */
public class ProductDescAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ProductDescAdapter(List<String> data) {
        super(R.layout.item_product_desc, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_desc, item);
    }
}
