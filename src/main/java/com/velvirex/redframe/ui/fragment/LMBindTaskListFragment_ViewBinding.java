/*
 * Connects LMBindTaskListFragment's annotated fields to the views of its inflated layout and
 * routes clicks on tv_calculate to onViewClicked. unbind reverses this so the fragment no longer
 * holds the views.
 */
package com.velvirex.redframe.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.velvirex.redframe.R;

public class LMBindTaskListFragment_ViewBinding implements Unbinder {
  private LMBindTaskListFragment target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View tvCalculateView;

  public LMBindTaskListFragment_ViewBinding(final LMBindTaskListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, and uses the quoted text to name
    // the field in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewLine1 = Utils.findRequiredView(source, R.id.viewLine1, "field 'mViewLine1'");
    target.mViewLine2 = Utils.findRequiredView(source, R.id.viewLine2, "field 'mViewLine2'");
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_calculate, "field 'mTvCalculate' and method 'onViewClicked'");
    target.mTvCalculate = Utils.castView(view, R.id.tv_calculate, "field 'mTvCalculate'", BLTextView.class);
    tvCalculateView = view;
    // Repeated taps that arrive before the first one is handled are dropped, so a double tap does
    // not start two totals requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    LMBindTaskListFragment target = this.target;
    // Because target is cleared first, a second unbind fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mViewLine1 = null;
    target.mViewLine2 = null;
    target.mTvTotalMoney = null;
    target.mTvCalculate = null;
    target.mTvPayMoney = null;

    tvCalculateView.setOnClickListener(null);
    tvCalculateView = null;
  }
}
