/*
 * Wires LoginActivity's views by id. The constructor finds the account and password EditTexts and
 * the commit button, then stores them in the activity's fields. It attaches a
 * DebouncingOnClickListener to the commit, forgot-password and register views, and each one
 * forwards to LoginActivity.onClick. The three clickable views are kept in fields so unbind can
 * remove their listeners. unbind clears the target first, then nulls the activity's view fields
 * and the listeners. A second call throws.
 */
package com.velvirex.redframe.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvirex.redframe.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View viewLoginCommit;
    private View viewLoginForget;
    private View viewRegist;

    public LoginActivity_ViewBinding(LoginActivity activity) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity window.
        this(activity, activity.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // These are required lookups: a missing id or a wrong view type fails here, and the quoted
        // field name is used in the error message.
        target.mEdtAccount = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEdtAccount'", EditText.class);
        target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEdtPwd'", EditText.class);
        View view;
        // A single lookup serves both the mBtnLogin field and the click binding. The same view is
        // cast, stored and given the listener.
        view = Utils.findRequiredView(source, R.id.btn_login_commit, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_login_commit, "field 'mBtnLogin'", Button.class);
        viewLoginCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_forget, "method 'onClick'");
        viewLoginForget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_regist, "method 'onClick'");
        viewRegist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Guards against a second unbind. The target is cleared before anything else, so a repeat
        // call always reaches this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtAccount = null;
        target.mEdtPwd = null;
        target.mBtnLogin = null;

        viewLoginCommit.setOnClickListener(null);
        viewLoginCommit = null;
        viewLoginForget.setOnClickListener(null);
        viewLoginForget = null;
        viewRegist.setOnClickListener(null);
        viewRegist = null;
    }
}
