/*
 * Shows the user's invitation history: a header with the total invite count and rebate amount,
 * above a list of entries supplied by InviteHistoryPresenter. onCreate starts the first load once
 * super.onCreate returns, and reload repeats it. Each load shows a loading state over the
 * RecyclerView. getInviteHistorySuccess then fills the header and the list, and switches to the
 * success state.
 */
package com.velvirex.redframe.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseApiActivity;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.InviteHistoryBean;
import com.velvirex.redframe.presenter.InviteHistoryPresenter;
import com.velvirex.redframe.ui.adapter.InviteHistoryAdapter;
import com.velvirex.redframe.utils.BigDecimalUtils;
import com.velvirex.redframe.view.InviteHistoryView;

public class InviteHistoryActivity extends BaseApiActivity implements InviteHistoryView {

    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    InviteHistoryAdapter mAdapter;

    TextView mTvInviteCount;
    TextView mTvInviteMoney;

    InviteHistoryPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_history;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadApi();
    }

    @Override
    protected void initView() {
        super.initView();

        // The adapter is created with no rows; setNewData later supplies the list.
        mAdapter = new InviteHistoryAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // The header is inflated without a parent and added through the adapter, so it scrolls
        // with the rows. Its two TextViews are kept for the totals.
        View headView = LayoutInflater.from(this).inflate(R.layout.headerview_invite_history, null);
        mTvInviteCount = headView.findViewById(R.id.tv_invite_count);
        mTvInviteMoney = headView.findViewById(R.id.tv_invite_money);
        mAdapter.addHeaderView(headView);
        mRecyclerView.setAdapter(mAdapter);
        // The empty view is inflated without a parent and handed to the adapter for the case of no
        // rows.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_emtpty, null));
    }



    @Override
    public View getLoadView() {
        // The loading and success states are drawn over the RecyclerView, not over the whole
        // screen.
        return mRecyclerView;
    }

    @Override
    public void reload() {
        loadApi();
    }

    @Override
    protected void addPresenter() {
        mPresenterList.add(mPresenter);
    }

    @Override
    protected void initData() {
        mPresenter = new InviteHistoryPresenter();
    }

    /**
     * Shows the loading state first; getInviteHistorySuccess replaces it when data arrives.
     */
    private void loadApi(){
        showLoadSirLoading();
        mPresenter.getInviteHistory();
    }

    @Override
    public void getInviteHistorySuccess(InviteHistoryBean inviteHistoryBean) {
        // The rebate total is divided by 100.0 before display; for example, 1250 becomes 12.5. The
        // empty-string prefix turns the result into text for setText.
        mTvInviteMoney.setText(""+BigDecimalUtils.divide(inviteHistoryBean.getTotalRebateAmount(),100.0));
        // Concatenating with an empty string passes setText text rather than a number.
        mTvInviteCount.setText(""+inviteHistoryBean.getTotalInviteNum());

        mAdapter.setNewData(inviteHistoryBean.getDataList());
        showLoadSirSuccess();
    }
}
