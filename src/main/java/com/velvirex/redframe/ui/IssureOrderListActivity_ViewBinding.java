/*
 * Connects IssureOrderListActivity to its layout by finding each required view by id, storing it
 * in the activity's fields and sending clicks on the back icon and action text to onViewClicked
 * through debouncing listeners. unbind reverses this, and the instance can be unbound only once.
 */
package com.velvirex.redframe.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLEditText;
import com.velvirex.redframe.R;

public class IssureOrderListActivity_ViewBinding implements Unbinder {
    private IssureOrderListActivity target;

    /**
     * The two clickable views are kept here as well, so unbind can detach their listeners after
     * the activity's fields are set to null.
     */
    private View ivBackView;
    private View tvActionView;

    public IssureOrderListActivity_ViewBinding(IssureOrderListActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public IssureOrderListActivity_ViewBinding(final IssureOrderListActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView fails with an error naming the field and method if the layout
        // lacks this id, so layout and annotations must agree.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", BLEditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'onViewClicked'");
        target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
        tvActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        IssureOrderListActivity target = this.target;
        // target doubles as the bound flag; a second unbind call throws instead of failing on the
        // null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mEdtSearch = null;
        target.mRecyclerView = null;
        target.mTvAction = null;
        target.mSwipeRefreshLayout = null;

        // Detaching the listener stops a late click from reaching an activity whose fields are
        // already null.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvActionView.setOnClickListener(null);
        tvActionView = null;
    }
}
