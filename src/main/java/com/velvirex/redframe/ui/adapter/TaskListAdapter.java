/*
 * Adapter for plain string items that inflates the receive-task row layout; convert writes
 * nothing, so each row shows the layout as inflated.
 */
package com.velvirex.redframe.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvirex.redframe.R;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public TaskListAdapter(List<String> data) {
        super(R.layout.item_recive_task, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {


    }
}
