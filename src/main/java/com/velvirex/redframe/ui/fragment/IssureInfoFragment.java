/*
 * Dialog that shows an issue order's remark and its last change, and lets the user send the remark
 * back with one of two status values. The detail bean comes from updateData, which refreshes the
 * views at once if they are bound and otherwise leaves initView to apply it. A save or update tap
 * records the status, shows the loading dialog and calls the presenter. On success,
 * updateIssureOrderStatusSuccess closes the dialog and shows a toast.
 */
package com.velvirex.redframe.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hjq.base.BaseLoadDialogFragment;
import com.hjq.toast.ToastUtils;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.IssureOrderDetailBean;
import com.velvirex.redframe.presenter.IssureOrderRemarkPresenter;
import com.velvirex.redframe.view.IssureOrderRemarkView;

public class IssureInfoFragment extends BaseLoadDialogFragment implements IssureOrderRemarkView{

    Unbinder unbinder;
    @BindView(R.id.edt_remark)
    BLEditText mEdtRemark;

    /**
     * Null until updateData runs; initView fills no view while it is null.
     */
    IssureOrderDetailBean mIssureOrderDetailBean;
    IssureOrderRemarkPresenter mPresenter;

    @BindView(R.id.tv_save)
    BLTextView mTvSave;
    @BindView(R.id.tv_update)
    BLTextView mTvUpdate;

    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ly_action)
    LinearLayout mLyAction;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_issure;
    }

    @Override
    protected void initView() {
        super.initView();

        if (mIssureOrderDetailBean == null)
            return;

        int status = mIssureOrderDetailBean.getQuestionOrderStatus();
        Log.e("tag", "===status=======" + status);

        // Status 1 hides the save/update row and any other value shows it. Unlike updateData, this
        // path leaves the remark field's enabled state as the layout sets it.
        if (status == 1) {
            mLyAction.setVisibility(View.GONE);
        } else {
            mLyAction.setVisibility(View.VISIBLE);
        }

        mEdtRemark.setText(mIssureOrderDetailBean.getQuestionOrderRemark());
        mTvTime.setText("最后一次修改的时间: " + mIssureOrderDetailBean.getUpdateTime());
        mTvShopName.setText("最后一次修改的角色：: " + mIssureOrderDetailBean.getQuestionOrderRole());
    }

    public void updateData(IssureOrderDetailBean bean) {
        mIssureOrderDetailBean = bean;

        // A non-null mEdtRemark is used as the sign that views are bound. Before binding, the bean
        // is only stored, and initView applies it later.
        if (mEdtRemark != null) {
            int status = mIssureOrderDetailBean.getQuestionOrderStatus();
            Log.e("tag", "===status=======" + status);

            if (status == 1) {
                mLyAction.setVisibility(View.GONE);
                mEdtRemark.setEnabled(false);
            } else {
                mLyAction.setVisibility(View.VISIBLE);
                mEdtRemark.setEnabled(true);
            }

            mEdtRemark.setText(bean.getQuestionOrderRemark());
            mTvTime.setText("最后一次修改的时间: " + bean.getUpdateTime());
            mTvShopName.setText("最后一次修改的角色：: " + bean.getQuestionOrderRole());
        }
    }


    /**
     * Holds the last chosen status, which is sent with the next request. It keeps its value
     * between taps.
     */
    int status = 1;//-1未处理 1被处理

    @OnClick({R.id.tv_save, R.id.tv_update})
    public void onViewClicked(View view) {
        // The remark is read before the switch, so both buttons send the current text.
        String remark = mEdtRemark.getText().toString();
        switch (view.getId()) {
            case R.id.tv_save:
                status = -1;
                break;
            case R.id.tv_update:
                status = 1;
                break;
        }

        loadApi(remark);
    }

    private void loadApi(String remark) {
        // Requires initData to have created mPresenter and updateData to have set the bean.
        mLoadingDialog.show();
        mPresenter.updateIssureOrderStatus(mIssureOrderDetailBean.getQuestionOrderId(), remark, status);
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new IssureOrderRemarkPresenter();
    }

    @Override
    protected void addPresenter() {
        // Relies on initData having run first; otherwise a null presenter is registered.
        mPresenters.add(mPresenter);
    }

    @Override
    public void updateIssureOrderStatusSuccess() {
        // Closes the dialog first, then shows the success toast.
        finish();
        ToastUtils.show("修改成功");
    }
}
