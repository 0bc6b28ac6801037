/*
 * Centered popup that lists the given BusinessHistoryBean.ListBean records in a vertical
 * RecyclerView. The list is kept from the constructor and only handed to BusinessHistoryAdapter
 * when onCreate builds the content, so it must be filled before the popup is first shown.
 */
package com.velvirex.redframe.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.BusinessHistoryBean;
import com.velvirex.redframe.ui.adapter.BusinessHistoryAdapter;

import java.util.List;

/**
 * @Description 买家在这些店铺的交易记录
 */
public class BusinessHistoryPopup extends CenterPopupView {

    List<BusinessHistoryBean.ListBean> mList;

    public BusinessHistoryPopup(Context context, List<BusinessHistoryBean.ListBean> list) {
        super(context);
        this.mList = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_business_history;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new BusinessHistoryAdapter(mList));
    }
}
