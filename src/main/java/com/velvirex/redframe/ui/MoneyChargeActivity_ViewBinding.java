/*
 * Fills four view fields of MoneyChargeActivity from the source view and installs debounced
 * listeners on btn_commit and tv_offline. Both listeners call onViewClicked with the clicked view.
 * unbind nulls the fields, removes both listeners and throws if called again.
 */
package com.velvirex.redframe.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvirex.redframe.R;

/**
 * Binds the recharge centre; btn_commit and tv_offline both go to onViewClicked.
 */
public class MoneyChargeActivity_ViewBinding implements Unbinder {
  private MoneyChargeActivity target;

  /**
   * Stored because the activity has no fields for these two buttons, and unbind needs them to
   * remove the listeners.
   */
  private View viewCommit;
  private View viewOffline;

  public MoneyChargeActivity_ViewBinding(MoneyChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyChargeActivity_ViewBinding(final MoneyChargeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    // This is the view the activity returns from getLoadView for its loading states.
    target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", LinearLayout.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked switch on its id to choose the online or the offline
        // route.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offline, "method 'onViewClicked'");
    viewOffline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoneyChargeActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mLyContent = null;
    target.mTvBalance = null;
    target.mRecyclerView = null;

    // Removing each listener drops its captured reference to the activity.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewOffline.setOnClickListener(null);
    viewOffline = null;
  }
}
