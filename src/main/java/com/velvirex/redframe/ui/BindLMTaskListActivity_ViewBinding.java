/*
 * Binds a BindLMTaskListActivity to its layout. The constructor finds sixteen required views by id
 * under the source view, casts each to its field's type and stores it on the activity. Four views
 * get debounced click listeners that all call the activity's onViewClicked, and the binder keeps
 * its own reference to each of them. unbind reverses this by nulling the activity's view fields
 * and removing the listeners, and it may succeed only once per binder.
 */
package com.velvirex.redframe.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.velvirex.redframe.R;

public class BindLMTaskListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * caught.
   */
  private BindLMTaskListActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's mIvBack field holds the same
   * view.
   */
  private View ivBackView;

  private View tvSearchView;

  private View ivFilterView;

  /**
   * The calculate view has no activity field, so unbind can reach its listener only through this
   * reference.
   */
  private View tvCalculateView;

  @UiThread
  public BindLMTaskListActivity_ViewBinding(BindLMTaskListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindLMTaskListActivity_ViewBinding(final BindLMTaskListActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is missing, so a layout
    // without this view fails here and not later through a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The anonymous listener captures target. Debouncing drops a repeat click that arrives before
    // the first one has been dispatched, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", BLTextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter' and method 'onViewClicked'");
    target.mIvFilter = Utils.castView(view, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step. A view of the wrong class raises
    // an exception that names the field.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    // Plain View fields need no cast, so only the view's presence is checked.
    target.mViewLine1 = Utils.findRequiredView(source, R.id.viewLine1, "field 'mViewLine1'");
    target.mViewLine2 = Utils.findRequiredView(source, R.id.viewLine2, "field 'mViewLine2'");
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", FrameLayout.class);
    target.mViewLine3 = Utils.findRequiredView(source, R.id.viewLine3, "field 'mViewLine3'");
    target.mViewLine4 = Utils.findRequiredView(source, R.id.viewLine4, "field 'mViewLine4'");
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mViewLine5 = Utils.findRequiredView(source, R.id.viewLine5, "field 'mViewLine5'");
    target.mViewLine6 = Utils.findRequiredView(source, R.id.viewLine6, "field 'mViewLine6'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Found only to attach the click handler; nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_calculate, "method 'onViewClicked'");
    tvCalculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindLMTaskListActivity target = this.target;
    // A repeated call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvSearch = null;
    target.mIvFilter = null;
    target.mDrawerLayout = null;
    target.mTabLayout = null;
    target.mRecyclerView = null;
    target.mTvTotalMoney = null;
    target.mViewLine1 = null;
    target.mViewLine2 = null;
    target.drawerContent = null;
    target.mViewLine3 = null;
    target.mViewLine4 = null;
    target.mTvPayMoney = null;
    target.mViewLine5 = null;
    target.mViewLine6 = null;
    target.mSwipeRefreshLayout = null;

    // Each listener captured the activity, so removing it drops the view's path back to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    tvCalculateView.setOnClickListener(null);
    tvCalculateView = null;
  }
}
