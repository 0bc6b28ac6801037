/*
 * Fills mTitlebar and mEdtId from the source view and sends debounced btn_commit clicks to
 * onViewClicked. unbind nulls both fields and removes the listener, and throws if called twice.
 */
package com.velvirex.redframe.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvirex.redframe.R;

public class LMTaskWriteInfoActivity_ViewBinding implements Unbinder {
  private LMTaskWriteInfoActivity target;

  /**
   * Kept only so unbind can reach the button and remove its listener.
   */
  private View viewCommit;

  public LMTaskWriteInfoActivity_ViewBinding(LMTaskWriteInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listener can capture it.
   */
  public LMTaskWriteInfoActivity_ViewBinding(final LMTaskWriteInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mEdtId = Utils.findRequiredViewAsType(source, R.id.edt_id, "field 'mEdtId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    viewCommit = view;
    // Debounced: further clicks are ignored until the main thread re-enables them, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LMTaskWriteInfoActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mEdtId = null;

    // Removing the listener drops its captured reference to the activity.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
