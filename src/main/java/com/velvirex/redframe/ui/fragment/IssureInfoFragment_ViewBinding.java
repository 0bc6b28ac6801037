/*
 * Binds the issue dialog's remark field, labels and action row, and routes taps on the save and
 * update buttons to onViewClicked. unbind clears all of these once and throws if it is called
 * again.
 */
package com.velvirex.redframe.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.velvirex.redframe.R;

public class IssureInfoFragment_ViewBinding implements Unbinder {
  private IssureInfoFragment target;

  /**
   * Kept so that unbind can detach the click listeners after the fragment's fields are nulled.
   */
  private View viewSave;

  private View viewUpdate;

  public IssureInfoFragment_ViewBinding(final IssureInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type.
    target.mEdtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'mEdtRemark'", BLEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", BLTextView.class);
    viewSave = view;
    // Both buttons share onViewClicked, which tells them apart by view id. The debouncing listener
    // ignores a tap that arrives before an earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'mTvUpdate' and method 'onViewClicked'");
    target.mTvUpdate = Utils.castView(view, R.id.tv_update, "field 'mTvUpdate'", BLTextView.class);
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLyAction = Utils.findRequiredViewAsType(source, R.id.ly_action, "field 'mLyAction'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IssureInfoFragment target = this.target;
    // A second unbind fails here rather than on the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtRemark = null;
    target.mTvSave = null;
    target.mTvUpdate = null;
    target.mTvShopName = null;
    target.mTvTime = null;
    target.mLyAction = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
  }
}
