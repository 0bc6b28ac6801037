/*
 * Connects WitdrawActivity's annotated fields to views found by id under a root view, and routes
 * taps on the confirm button to onViewClicked. unbind undoes this once: it nulls the fields and
 * detaches the click listener, and a second call throws.
 */
package com.velvirex.redframe.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.hjq.widget.ClearEditText;
import com.velvirex.redframe.R;

public class WitdrawActivity_ViewBinding implements Unbinder {
  private WitdrawActivity target;

  private View btnConfirmView;

  public WitdrawActivity_ViewBinding(WitdrawActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WitdrawActivity_ViewBinding(final WitdrawActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the
    // message names the field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", ClearEditText.class);
    target.tvZfbAccount = Utils.findRequiredViewAsType(source, R.id.tv_zfb_account, "field 'tvZfbAccount'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // The view is kept so that unbind can remove the listener from the same view.
    btnConfirmView = view;
    // The debouncing listener drops further taps until the main thread has handled the first one,
    // so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.contentLoad = Utils.findRequiredViewAsType(source, R.id.contentLoad, "field 'contentLoad'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WitdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvMoney = null;
    target.edtMoney = null;
    target.tvZfbAccount = null;
    target.tvTotalMoney = null;
    target.btnConfirm = null;
    target.contentLoad = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
