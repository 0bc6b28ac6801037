/*
 * Wires RegisterActivity's twelve view fields from a root view and routes clicks on five views to
 * its single onClick, which tells them apart by view id. The five are the area label, the
 * countdown, the commit button, the notice label and the login link. Each clickable view is kept
 * in its own field so unbind can remove its listener. The login link is only a click target and
 * gets no field on the activity. unbind nulls the fields and listeners once and throws on a second
 * call.
 */
package com.velvirex.redframe.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.ClearEditText;
import com.hjq.widget.CountdownView;
import com.velvirex.redframe.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Views that carry a click listener, kept so unbind can clear each listener.
   */
  private View tvAreaClickView;
  private View countdownClickView;
  private View commitClickView;
  private View noticeClickView;
  private View loginClickView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'mEdtAccount'", ClearEditText.class);
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", ClearEditText.class);
    target.mEdtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pwd, "field 'mEdtConfirmPwd'", ClearEditText.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", ClearEditText.class);
    // findRequiredView throws IllegalStateException with this description if the id is absent.
    // castView then checks the type before the field is set.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onClick'");
    target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
    tvAreaClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it,
    // which filters rapid double taps. doClick passes the clicked view so onClick can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", ClearEditText.class);
    target.mEdtSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_sms_code, "field 'mEdtSmsCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.countdownview_code, "field 'mCountdownviewCode' and method 'onClick'");
    target.mCountdownviewCode = Utils.castView(view, R.id.countdownview_code, "field 'mCountdownviewCode'", CountdownView.class);
    countdownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtRelevanceCode = Utils.findRequiredViewAsType(source, R.id.edt_relevance_code, "field 'mEdtRelevanceCode'", ClearEditText.class);
    target.mEdtInviteCode = Utils.findRequiredViewAsType(source, R.id.edt_invite_code, "field 'mEdtInviteCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_commit, "field 'mBtnRegisterCommit' and method 'onClick'");
    target.mBtnRegisterCommit = Utils.castView(view, R.id.btn_register_commit, "field 'mBtnRegisterCommit'", Button.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice' and method 'onClick'");
    target.mTvNotice = Utils.castView(view, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    noticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_login has no bound field, so only the listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtAccount = null;
    target.mEdtPwd = null;
    target.mEdtConfirmPwd = null;
    target.mEdtName = null;
    target.mTvArea = null;
    target.mEdtPhone = null;
    target.mEdtSmsCode = null;
    target.mCountdownviewCode = null;
    target.mEdtRelevanceCode = null;
    target.mEdtInviteCode = null;
    target.mBtnRegisterCommit = null;
    target.mTvNotice = null;

    // Removing the listeners releases the anonymous listeners, each of which captured the activity
    // as target.
    tvAreaClickView.setOnClickListener(null);
    tvAreaClickView = null;
    countdownClickView.setOnClickListener(null);
    countdownClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    noticeClickView.setOnClickListener(null);
    noticeClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
