/*
 * Connects BindTaskListFragment's bound fields to views found in the source layout and sends taps
 * on the calculate view to onViewClicked through a debouncing listener, which drops rapid repeat
 * taps. unbind reverses this by clearing the fields and the listener, and it may be called only
 * once.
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

public class BindTaskListFragment_ViewBinding implements Unbinder {
  private BindTaskListFragment target;

  private View tvCalculateView;

  public BindTaskListFragment_ViewBinding(final BindTaskListFragment target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing or the view has the wrong type, so the
    // layout must contain every bound view.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewLine1 = Utils.findRequiredView(source, R.id.viewLine1, "field 'mViewLine1'");
    target.mViewLine2 = Utils.findRequiredView(source, R.id.viewLine2, "field 'mViewLine2'");
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_calculate, "field 'mTvCalculate' and method 'onViewClicked'");
    target.mTvCalculate = Utils.castView(view, R.id.tv_calculate, "field 'mTvCalculate'", BLTextView.class);
    // Kept separately from the target so that unbind can still detach the listener after the
    // target's fields are cleared.
    tvCalculateView = view;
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
    BindTaskListFragment target = this.target;
    // A second unbind fails fast instead of touching a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mViewLine1 = null;
    target.mViewLine2 = null;
    target.mTvTotalMoney = null;
    target.mTvCalculate = null;
    target.mTvPayMoney = null;

    // Removing the listener drops the click callback's reference to the fragment held by the view.
    tvCalculateView.setOnClickListener(null);
    tvCalculateView = null;
  }
}
