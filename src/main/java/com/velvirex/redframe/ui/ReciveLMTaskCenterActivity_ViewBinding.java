/*
 * Connects ReciveLMTaskCenterActivity's view fields to views found by id and routes clicks on the
 * receive-task button to onViewClicked. The button view is also kept in a field, because unbind
 * needs it to remove the click listener after the activity's own fields have been nulled. Every
 * lookup is required, so a missing id or a wrong view class fails during binding.
 */
package com.velvirex.redframe.ui;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvirex.redframe.R;

public class ReciveLMTaskCenterActivity_ViewBinding implements Unbinder {
  private ReciveLMTaskCenterActivity target;

  /**
   * Held only so unbind can detach the listener. The activity's tvReciveTask has already been
   * nulled by then and cannot be used for that.
   */
  private View reciveTaskView;

  public ReciveLMTaskCenterActivity_ViewBinding(ReciveLMTaskCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReciveLMTaskCenterActivity_ViewBinding(final ReciveLMTaskCenterActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvStatusFlag = Utils.findRequiredViewAsType(source, R.id.tv_status_flag, "field 'tvStatusFlag'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Looked up once as a plain View so the same object can be cast into the field, kept for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_recive_task, "field 'tvReciveTask' and method 'onViewClicked'");
    target.tvReciveTask = Utils.castView(view, R.id.tv_recive_task, "field 'tvReciveTask'", TextView.class);
    reciveTaskView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ReciveLMTaskCenterActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mSwipeRefreshLayout = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvFlag = null;
    target.tvOrderCount = null;
    target.tvStatusFlag = null;
    target.tvStatus = null;
    target.tvReciveTask = null;
    target.scrollView = null;

    // Removing the listener releases the anonymous listener, which holds a reference to the
    // activity.
    reciveTaskView.setOnClickListener(null);
    reciveTaskView = null;
  }
}
