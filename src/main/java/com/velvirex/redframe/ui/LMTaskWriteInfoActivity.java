/*
 * Collects claim details for a task. onCreate shows the loading dialog and asks
 * GetIsLimitUserWritePresenter whether a buyer ID is required. The answer sets isLimitUserWrite
 * and shows or hides the edit box. Commit validates the input and builds a map from the MMKV
 * userId and province, plus buyerNick when required, then calls reciveTask. On success it
 * dismisses the dialog, toasts and starts BindLMTaskListActivity.
 */
package com.velvirex.redframe.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseLoadDialogActivity;
import com.hjq.base.utlis.StringUtils;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.R;
import com.velvirex.redframe.presenter.GetIsLimitUserWritePresenter;
import com.velvirex.redframe.presenter.LMTaskWriteInfoPresenter;
import com.velvirex.redframe.view.GetIsLimitUserWriteView;
import com.velvirex.redframe.view.LMTaskWriteInfoView;

import java.util.HashMap;
import java.util.Map;

/**
 * 实物任务领取信息填写：买家ID开关打开(1)时必须填写买家ID
 */
public class LMTaskWriteInfoActivity extends BaseLoadDialogActivity implements LMTaskWriteInfoView, GetIsLimitUserWriteView {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.edt_id)
    EditText mEdtId;

    LMTaskWriteInfoPresenter mLMTaskWriteInfoPresenter;
    GetIsLimitUserWritePresenter mGetIsLimitUserWritePresenter;
    //是否必须填写买家ID
    boolean isLimitUserWrite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mGetIsLimitUserWritePresenter is assigned in initData, so this call needs super.onCreate
        // to have run it.
        mLoadingDialog.show();
        mGetIsLimitUserWritePresenter.getIsLimitUserWrite();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lm_task_write_info;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void initData() {
        // Both presenters are created here and registered in addPresenter.
        mLMTaskWriteInfoPresenter = new LMTaskWriteInfoPresenter();
        mGetIsLimitUserWritePresenter = new GetIsLimitUserWritePresenter();
    }

    @Override
    protected void addPresenter() {
        mPresenterList.add(mLMTaskWriteInfoPresenter);
        mPresenterList.add(mGetIsLimitUserWritePresenter);
    }

    @Override
    public void getIsLimitUserWriteSuccess(int result) {
        mLoadingDialog.dismiss();
        // Any result other than 1, including 0 or negative values, makes the ID optional.
        isLimitUserWrite = result == 1;
        // GONE also removes the box's space from the layout.
        mEdtId.setVisibility(isLimitUserWrite ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Trimmed, so a whitespace-only entry counts as empty.
        String buyerNick = mEdtId.getText().toString().trim();
        if (isLimitUserWrite && StringUtils.isEmpty(buyerNick)) {
            toast("请填写买家ID");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // MMKV's decodeLong returns 0 when no userId was stored, and that 0 is sent as is.
        map.put("userId", MMKV.defaultMMKV().decodeLong("userId"));
        map.put("province", MMKV.defaultMMKV().decodeString("province"));
        // When the ID is optional, buyerNick is left out of the map entirely rather than sent
        // empty.
        if (isLimitUserWrite) {
            map.put("buyerNick", buyerNick);
        }
        // reciveLMTaskSuccess dismisses this dialog.
        mLoadingDialog.show();
        mLMTaskWriteInfoPresenter.reciveTask(map);
    }

    @Override
    public void reciveLMTaskSuccess() {
        mLoadingDialog.dismiss();
        toast("领取成功");
        startActivityFinish(BindLMTaskListActivity.class);
    }
}
