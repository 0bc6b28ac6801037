/*
 * Binds the activity's title bar, recycler list and swipe-refresh container to its fields from a
 * root view, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as that root, so the content view must already be set. Each lookup throws
 * IllegalStateException naming the field if the id is missing or the view has another type.
 */
package com.velvirex.redframe.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvirex.redframe.R;

public class ReciveTaskCenterActivity_ViewBinding implements Unbinder {
  private ReciveTaskCenterActivity target;

  @UiThread
  public ReciveTaskCenterActivity_ViewBinding(ReciveTaskCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReciveTaskCenterActivity_ViewBinding(ReciveTaskCenterActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReciveTaskCenterActivity target = this.target;
    // A second unbind fails here, because target is nulled just below, before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
