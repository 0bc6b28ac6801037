/*
 * Binds RelevanceCenterActivity's title bar, list, add label and swipe container from a root view,
 * and sends clicks on the add label to onViewClicked, which takes no view argument. The add label
 * is kept in tvAddClickView so unbind can remove its listener after nulling the four fields. A
 * second unbind throws.
 */
package com.velvirex.redframe.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvirex.redframe.R;

public class RelevanceCenterActivity_ViewBinding implements Unbinder {
  private RelevanceCenterActivity target;

  private View tvAddClickView;

  @UiThread
  public RelevanceCenterActivity_ViewBinding(RelevanceCenterActivity target) {
    // The root is the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelevanceCenterActivity_ViewBinding(RelevanceCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    tvAddClickView = view;
    // Debounced: clicks that arrive before the listener is re-enabled on the main thread are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelevanceCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerView = null;
    target.mTvAdd = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
  }
}
