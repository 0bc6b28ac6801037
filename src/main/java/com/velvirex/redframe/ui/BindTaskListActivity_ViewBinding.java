/*
 * Connects a BindTaskListActivity to its layout views. The constructor looks up fourteen required
 * views by id under the source view, casts them and assigns them to the activity's fields. The
 * back, search, filter and calculate views get debounced click listeners that all call the same
 * onViewClicked. The binder keeps references to these four views so that unbind can detach them
 * after nulling the fields, and a second unbind throws.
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

public class BindTaskListActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which lets unbind reject a repeated call.
   */
  private BindTaskListActivity target;

  /**
   * Second reference to the back view, used only to remove its listener during unbind.
   */
  private View ivBackView;

  private View tvSearchView;

  private View ivFilterView;

  /**
   * The only reference to the calculate view, since the activity declares no field for it.
   */
  private View tvCalculateView;

  @UiThread
  public BindTaskListActivity_ViewBinding(BindTaskListActivity target) {
    // Searches the activity's whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindTaskListActivity_ViewBinding(final BindTaskListActivity target, View source) {
    this.target = target;

    View view;
    // If the id is not in the layout, this throws with the description in its message, so a
    // missing view is reported at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Rapid repeated taps are debounced into one onViewClicked call. The listener holds the final
    // target captured from the constructor.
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
    // Lookup and cast in one call; a view of the wrong class fails here with the field named.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    // Declared as plain View, so no cast is checked.
    target.mViewLine1 = Utils.findRequiredView(source, R.id.viewLine1, "field 'mViewLine1'");
    target.mViewLine2 = Utils.findRequiredView(source, R.id.viewLine2, "field 'mViewLine2'");
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", FrameLayout.class);
    target.mViewLine3 = Utils.findRequiredView(source, R.id.viewLine3, "field 'mViewLine3'");
    target.mViewLine4 = Utils.findRequiredView(source, R.id.viewLine4, "field 'mViewLine4'");
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Only the click handler is attached; no activity field receives this view.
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
    BindTaskListActivity target = this.target;
    // Throws on a second call instead of nulling again.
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
    target.mSwipeRefreshLayout = null;

    // Detaching each listener removes the captured activity reference from the view.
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
