/*
 * Butter Knife binding for UpdateExtractAccountActivity. It assigns ten views to the activity's
 * fields. For the countdown and confirm views it also installs debounced click listeners that call
 * onViewClicked. It keeps those two views so that unbind can remove their listeners as well as
 * null the fields.
 */
package com.velvirex.redframe.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.hjq.widget.ClearEditText;
import com.hjq.widget.CountdownView;
import com.noober.background.view.BLTextView;
import com.velvirex.redframe.R;

public class UpdateExtractAccountActivity_ViewBinding implements Unbinder {
  private UpdateExtractAccountActivity target;

  /**
   * Kept only so that unbind can clear this view's click listener.
   */
  private View countdownviewCodeView;

  private View tvConfirmView;

  public UpdateExtractAccountActivity_ViewBinding(UpdateExtractAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public UpdateExtractAccountActivity_ViewBinding(final UpdateExtractAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", ClearEditText.class);
    target.mEdtSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_sms_code, "field 'mEdtSmsCode'", ClearEditText.class);
    // The lookup and the cast are separate steps here, because the plain View is also needed to
    // attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.countdownview_code, "field 'mCountdownviewCode' and method 'onViewClicked'");
    target.mCountdownviewCode = Utils.castView(view, R.id.countdownview_code, "field 'mCountdownviewCode'", CountdownView.class);
    countdownviewCodeView = view;
    // DebouncingOnClickListener ignores a second click that arrives before handling of the first
    // click is re-enabled on the main thread, so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtZfbNameOld = Utils.findRequiredViewAsType(source, R.id.edt_zfb_name_old, "field 'mEdtZfbNameOld'", ClearEditText.class);
    target.mEdtZfbAccountOld = Utils.findRequiredViewAsType(source, R.id.edt_zfb_account_old, "field 'mEdtZfbAccountOld'", ClearEditText.class);
    target.mEdtZfbNameNew = Utils.findRequiredViewAsType(source, R.id.edt_zfb_name_new, "field 'mEdtZfbNameNew'", ClearEditText.class);
    target.mEdtZfbAccountNew = Utils.findRequiredViewAsType(source, R.id.edt_zfb_account_new, "field 'mEdtZfbAccountNew'", ClearEditText.class);
    target.mEdtZfbAccountConfirm = Utils.findRequiredViewAsType(source, R.id.edt_zfb_account_confirm, "field 'mEdtZfbAccountConfirm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", BLTextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateExtractAccountActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mEdtPhone = null;
    target.mEdtSmsCode = null;
    target.mCountdownviewCode = null;
    target.mEdtZfbNameOld = null;
    target.mEdtZfbAccountOld = null;
    target.mEdtZfbNameNew = null;
    target.mEdtZfbAccountNew = null;
    target.mEdtZfbAccountConfirm = null;
    target.mTvConfirm = null;

    // Removing the listeners drops their captured reference to the activity, which the field
    // nulling above does not reach.
    countdownviewCodeView.setOnClickListener(null);
    countdownviewCodeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
