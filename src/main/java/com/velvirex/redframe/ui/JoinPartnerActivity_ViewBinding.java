/*
 * Connects JoinPartnerActivity to its layout: each required view is found by id and stored in the
 * matching activity field. The countdown view and the confirm text get debouncing click listeners
 * that call onViewClicked. unbind sets all eight fields to null and detaches both listeners. The
 * instance can be unbound only once, because a second call throws.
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

public class JoinPartnerActivity_ViewBinding implements Unbinder {
    private JoinPartnerActivity target;

    /**
     * Kept apart from the activity's fields so their listeners can still be detached after those
     * fields are set to null.
     */
    private View countdownviewCodeView;
    private View tvConfirmView;

    public JoinPartnerActivity_ViewBinding(JoinPartnerActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public JoinPartnerActivity_ViewBinding(final JoinPartnerActivity target, View source) {
        this.target = target;

        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", ClearEditText.class);
        target.mEdtSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_sms_code, "field 'mEdtSmsCode'", ClearEditText.class);
        // Found as a plain View first so the same reference can be cast for the field and also
        // receive the click listener.
        view = Utils.findRequiredView(source, R.id.countdownview_code, "field 'mCountdownviewCode' and method 'onViewClicked'");
        target.mCountdownviewCode = Utils.castView(view, R.id.countdownview_code, "field 'mCountdownviewCode'", CountdownView.class);
        countdownviewCodeView = view;
        // The debouncing listener drops repeat taps that come too quickly, which limits duplicate
        // code requests to the presenter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEdtZfbName = Utils.findRequiredViewAsType(source, R.id.edt_zfb_name, "field 'mEdtZfbName'", ClearEditText.class);
        target.mEdtZfbAccount = Utils.findRequiredViewAsType(source, R.id.edt_zfb_account, "field 'mEdtZfbAccount'", ClearEditText.class);
        target.mEdtZfbAccountConfirm = Utils.findRequiredViewAsType(source, R.id.edt_zfb_account_confirm, "field 'mEdtZfbAccountConfirm'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", BLTextView.class);
        tvConfirmView = view;
        // Confirm taps go to the same onViewClicked as the countdown view; the method tells them
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JoinPartnerActivity target = this.target;
        // A null target means unbind already ran, so a second call throws here instead of failing
        // on the null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.mEdtPhone = null;
        target.mEdtSmsCode = null;
        target.mCountdownviewCode = null;
        target.mEdtZfbName = null;
        target.mEdtZfbAccount = null;
        target.mEdtZfbAccountConfirm = null;
        target.mTvConfirm = null;

        // Clearing the listeners stops late taps from calling onViewClicked on an activity whose
        // view fields are now null.
        countdownviewCodeView.setOnClickListener(null);
        countdownviewCodeView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
