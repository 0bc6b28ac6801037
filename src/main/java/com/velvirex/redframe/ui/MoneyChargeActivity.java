/*
 * Recharge screen. onCreate shows a loading state and asks RechargeGroupPresenter for data, and
 * reload repeats the same request. getRechargeGroupSuccess fills the balance and a three-column
 * package grid. Tapping a package marks only that one selected. Commit or offline then looks for
 * the selected package. Commit passes it as JSON to PayTypeActivity; offline passes its id and pay
 * type 1 to ConfirmRechargeActivity.
 */
package com.velvirex.redframe.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseApiActivity;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.RechargeGroupBean;
import com.velvirex.redframe.bean.RechargeGroupTotalBean;
import com.velvirex.redframe.constant.KeyConstant;
import com.velvirex.redframe.presenter.RechargeGroupPresenter;
import com.velvirex.redframe.ui.adapter.MoneyRechargeAdapter;
import com.velvirex.redframe.view.RechargeGroupView;

/**
 * 充值中心：余额与充值套餐，选中一个套餐后在线支付或提交线下转账单号
 */
public class MoneyChargeActivity extends BaseApiActivity implements RechargeGroupView {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.ly_content)
    LinearLayout mLyContent;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    MoneyRechargeAdapter mAdapter;
    RechargeGroupPresenter mRechargeGroupPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mRechargeGroupPresenter is assigned in initData, so this line needs super.onCreate to
        // have run it.
        showLoadSirLoading();
        mRechargeGroupPresenter.getRechargeGroup();
    }

    @Override
    public View getLoadView() {
        // Loading and error states are shown over mLyContent only, not over the title bar.
        return mLyContent;
    }

    @Override
    public void reload() {
        showLoadSirLoading();
        mRechargeGroupPresenter.getRechargeGroup();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_charge;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void initView() {
        super.initView();
        // Starts with null data, which BaseQuickAdapter treats as an empty list until setNewData.
        mAdapter = new MoneyRechargeAdapter(null);
        // Three packages per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one package is selected at a time.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    // Example: with four packages and position 2 tapped, entries 0, 1 and 3 become
                    // false and entry 2 becomes true.
                    mAdapter.getData().get(i).setSelected(i == position);
                }
                // A full refresh, because any row's selection may have changed.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        mRechargeGroupPresenter = new RechargeGroupPresenter();
    }

    @Override
    protected void addPresenter() {
        mPresenterList.add(mRechargeGroupPresenter);
    }

    @Override
    public void getRechargeGroupSuccess(RechargeGroupTotalBean rechargeGroupTotalBean) {
        // Prints the raw amount in fen by concatenating with "", so 1500 displays as 1500 with no
        // decimal point.
        mTvBalance.setText(rechargeGroupTotalBean.getUserInfoBean().getCurrentPrice() + "");
        // The old beans and their selected flags are replaced along with the list.
        mAdapter.setNewData(rechargeGroupTotalBean.getGroupList());
        showLoadSirSuccess();
    }

    @OnClick({R.id.btn_commit, R.id.tv_offline})
    public void onViewClicked(View view) {
        RechargeGroupBean selected = null;
        // No break, so the last selected bean wins. The click handler keeps at most one bean
        // selected anyway.
        for (RechargeGroupBean bean : mAdapter.getData()) {
            if (bean.isSelected()) {
                selected = bean;
            }
        }
        // Also reached when the list is empty, for example before data has loaded.
        if (selected == null) {
            toast("请选择充值套餐");
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_commit:
                intent = new Intent(this, PayTypeActivity.class);
                // Serialized with Gson, so every field goes into the extra, including
                // selected=true.
                intent.putExtra("json", new Gson().toJson(selected));
                startActivity(intent);
                break;
            case R.id.tv_offline:
                // The offline route sends payWay 1 (支付宝); the transfer's order number is audited.
                intent = new Intent(this, ConfirmRechargeActivity.class);
                // Only the package id is passed on this route, not the whole bean.
                intent.putExtra(KeyConstant.RECHARGE_GROUP_ID, selected.getId());
                intent.putExtra(KeyConstant.PAY_TYPE, 1);
                startActivity(intent);
                break;
        }
    }
}
