/*
 * Looks up ConfirmRechargeActivity's title bar and order-number field in a view tree, assigns them
 * to the activity, and clears them again on unbind.
 */
package com.velvirex.redframe.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvirex.redframe.R;

public class ConfirmRechargeActivity_ViewBinding implements Unbinder {
  private ConfirmRechargeActivity target;

  public ConfirmRechargeActivity_ViewBinding(ConfirmRechargeActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmRechargeActivity_ViewBinding(ConfirmRechargeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mEditId = Utils.findRequiredViewAsType(source, R.id.edit_id, "field 'mEditId'", EditText.class);
  }

  @Override
  public void unbind() {
    ConfirmRechargeActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mEditId = null;
  }
}
