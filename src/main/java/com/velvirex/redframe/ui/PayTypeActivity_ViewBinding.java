/*
 * Butter Knife binding for PayTypeActivity. It looks up the title bar, both radio buttons and the
 * radio group by id, stores them in the activity's fields, and clears them again in unbind. It
 * binds no click listeners.
 */
package com.velvirex.redframe.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvirex.redframe.R;

public class PayTypeActivity_ViewBinding implements Unbinder {
  private PayTypeActivity target;

  public PayTypeActivity_ViewBinding(PayTypeActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PayTypeActivity_ViewBinding(PayTypeActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mRadioBtnZfb = Utils.findRequiredViewAsType(source, R.id.radioBtn_zfb, "field 'mRadioBtnZfb'", RadioButton.class);
    target.mRadioBtnWechat = Utils.findRequiredViewAsType(source, R.id.radioBtn_wechat, "field 'mRadioBtnWechat'", RadioButton.class);
    target.mRadioGropPay = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadioGropPay'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    PayTypeActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mRadioBtnZfb = null;
    target.mRadioBtnWechat = null;
    target.mRadioGropPay = null;
  }
}
