/*
 * Screen where the user types an order number and submits it to CommitRechargePresenter, together
 * with a pay type and a package id taken from the launching intent. The title bar's right action
 * triggers the submit. A loading dialog covers the request, and commintRechargeSuccess dismisses
 * it before opening MainActivity.
 */
package com.velvirex.redframe.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseLoadDialogActivity;
import com.hjq.base.utlis.StringUtils;
import com.velvirex.redframe.R;
import com.velvirex.redframe.presenter.CommitRechargePresenter;
import com.velvirex.redframe.view.CommitRechargeView;

public class ConfirmRechargeActivity extends BaseLoadDialogActivity implements CommitRechargeView {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    @BindView(R.id.edit_id)
    EditText mEditId;
    //支付方式
    int payType;
    //套餐类别id
    int groupId;

    CommitRechargePresenter mCommitRechargePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_recharge;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        mCommitRechargePresenter = new CommitRechargePresenter();
        // Both extras default to -1 when absent, and that -1 is sent unchanged with the request.
        groupId = getIntent().getIntExtra("packageTemplateId", -1);
        payType = getIntent().getIntExtra("payWay", -1);

    }

    public void loadCommitRechargeApi(){
        String orderId = mEditId.getText().toString();
        // When the field is empty, only a toast is shown: no loading dialog appears and no request
        // is sent.
        if (StringUtils.isEmpty(orderId)){
            toast("请输入订单编号");
            return;
        }
        // The dialog stays open until commintRechargeSuccess dismisses it.
        mLoadingDialog.show();
        mCommitRechargePresenter.commitRecharge(orderId,payType,groupId);
    }

    @Override
    public void onRightClick(View view) {
        loadCommitRechargeApi();
    }

    @Override
    protected void addPresenter() {
        mPresenterList.add(mCommitRechargePresenter);
    }

    @Override
    public void commintRechargeSuccess() {
        toast("充值成功");
        mLoadingDialog.dismiss();
        startActivity(MainActivity.class);
    }
}
