/*
 * Shows the login screen. The account and password fields are tied to the login button through
 * InputTextHelper. A commit click checks both strings with RxRegTool, then shows the loading
 * dialog and passes them to LoginPresenter. When the presenter reports success through
 * loginSuccess, MainActivity is opened. The presenter created in initData is registered in
 * addPresenter, so it must exist before that hook runs. The back key and the title bar's left
 * button both go through exit, which needs a second press within 2000 ms before it closes every
 * activity in the stack.
 */
package com.velvirex.redframe.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.base.BaseLoadDialogActivity;
import com.hjq.base.helper.ActivityStackManager;
import com.hjq.base.helper.DoubleClickHelper;
import com.hjq.base.helper.InputTextHelper;
import com.hjq.base.utlis.RxRegTool;
import com.hjq.toast.ToastUtils;
import com.velvirex.redframe.R;
import com.velvirex.redframe.presenter.LoginPresenter;
import com.velvirex.redframe.view.LoginView;

/**
 * @des 登录页面
 */
public class LoginActivity extends BaseLoadDialogActivity implements LoginView {

    @BindView(R.id.et_login_phone)
    EditText mEdtAccount;
    @BindView(R.id.et_login_password)
    EditText mEdtPwd;
    @BindView(R.id.btn_login_commit)
    Button mBtnLogin;

    LoginPresenter mLoginPresenter;

    /**
     * 输入框监听器
     */
    private InputTextHelper mInputTextHelper;


    @Override
    protected void initView() {
        super.initView();
        // The helper is created for the login button and then given both input fields. The same
        // helper is released with removeViews in onDestroy.
        mInputTextHelper = new InputTextHelper(mBtnLogin);
        mInputTextHelper.addViews(mEdtAccount, mEdtPwd);

    }

    @Override
    protected void initData() {
        mLoginPresenter = new LoginPresenter();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the fields handed to the helper in initView, and does so before super.onDestroy
        // runs.
        mInputTextHelper.removeViews();
        super.onDestroy();
    }

    @Override
    protected void addPresenter() {
        // Relies on initData having already created mLoginPresenter; otherwise a null would be
        // added to the base class list.
        mPresenterList.add(mLoginPresenter);
    }

    /**
     * One handler serves all three clickable views, and the view id picks the branch.
     */
    @OnClick({R.id.tv_login_forget, R.id.tv_regist, R.id.btn_login_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_commit:
                String account = mEdtAccount.getText().toString();
                String pwd = mEdtPwd.getText().toString();

                // The account is checked before the password, so input with both wrong only
                // reports the account error. Each failed check returns without calling the
                // presenter.
                if (!RxRegTool.checkAccount(account)) {
                    toast("账号格式错误");
                    return;
                }

                if (!RxRegTool.checkPwd(pwd)) {
                    toast("密码格式错误");
                    return;
                }

                // The dialog is shown only after both checks pass, just before the request goes
                // out.
                mLoadingDialog.show();
                mLoginPresenter.login(account, pwd);
                break;
            case R.id.tv_login_forget:
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.tv_regist:
                startActivity(RegisterActivity.class);
                break;

        }
    }


    @Override
    public void loginSuccess() {
        // Called through LoginView once the presenter reports success, and switches to
        // MainActivity.
        startActivityFinish(MainActivity.class);
    }


    @Override
    public boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public int getBarCar() {
        return R.color.white;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getTitleBarId() {
        // Zero means no title bar view id is supplied for this layout.
        return 0;
    }

    @Override
    public void onLeftClick(View view) {
        exit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first KEYCODE_BACK event of a press is consumed. Repeats from a held
                // key fall through to super.onKeyDown.
                if (event.getRepeatCount() == 0) {
                    // 处理返回事件
                    exit();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // On a first press isOnDoubleClick(2000) is false, so the hint toast appears. A second
        // press that it counts as within 2000 ms finishes every activity in the stack.
        if (!DoubleClickHelper.isOnDoubleClick(2000)) {
            ToastUtils.show("再按一次退出应用程序");
        } else {
            ActivityStackManager.getInstance().finishAllActivities();
        }
    }

}
