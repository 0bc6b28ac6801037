/*
 * Looks up ForgetPwdActivity's four text fields, countdown view and confirm button in a view tree.
 * Clicks on the countdown view and the confirm button go to the activity's onClick through
 * DebouncingOnClickListener. Those two views are also kept in fields of this class, so unbind can
 * detach their listeners after nulling the activity's references.
 */
package com.velvirex.redframe.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.CountdownView;
import com.velvirex.redframe.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * These fields are kept only so that unbind can remove the listeners after the activity's own
   * fields have been nulled.
   */
  private View countdownClickView;
  private View confirmClickView;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_sms_code, "field 'mEdtSmsCode'", EditText.class);
    // findRequiredView throws, naming both the field and the method, if the id is missing.
    // castView then checks that the view is a CountdownView.
    view = Utils.findRequiredView(source, R.id.countdownView, "field 'mCountdownView' and method 'onClick'");
    target.mCountdownView = Utils.castView(view, R.id.countdownView, "field 'mCountdownView'", CountdownView.class);
    countdownClickView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to onClick. As a
    // result, one quick double tap cannot send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The countdown view and the confirm button share this handler, which tells them apart by
        // view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password fields are bound after the click views, but order does not matter here because
    // nothing reads them during binding.
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
    target.mEdtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pwd, "field 'mEdtConfirmPwd'", EditText.class);
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtSmsCode = null;
    target.mCountdownView = null;
    target.mBtnConfirm = null;
    target.mEdtPwd = null;
    target.mEdtConfirmPwd = null;

    // Removing the listeners matters because each anonymous listener captures the final target, so
    // leaving them attached keeps the activity reachable from its views.
    countdownClickView.setOnClickListener(null);
    countdownClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
