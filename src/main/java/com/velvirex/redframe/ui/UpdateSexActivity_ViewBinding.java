/*
 * Binds UpdateSexActivity's five view fields by id and type from a root view, with no listeners
 * attached. unbind sets those fields back to null so the activity no longer holds the views.
 */
package com.velvirex.redframe.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvirex.redframe.R;

public class UpdateSexActivity_ViewBinding implements Unbinder {
  private UpdateSexActivity target;

  public UpdateSexActivity_ViewBinding(UpdateSexActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateSexActivity_ViewBinding(UpdateSexActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is of another type, and the
    // quoted text names the field in that error.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRadioBtnMan = Utils.findRequiredViewAsType(source, R.id.radioBtn_man, "field 'mRadioBtnMan'", RadioButton.class);
    target.mRadioBtnWoman = Utils.findRequiredViewAsType(source, R.id.radioBtn_woman, "field 'mRadioBtnWoman'", RadioButton.class);
    target.mRadioBtnSecrecy = Utils.findRequiredViewAsType(source, R.id.radioBtn_secrecy, "field 'mRadioBtnSecrecy'", RadioButton.class);
    target.mRadiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadiogroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    UpdateSexActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than silently
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRadioBtnMan = null;
    target.mRadioBtnWoman = null;
    target.mRadioBtnSecrecy = null;
    target.mRadiogroup = null;
  }
}
