/*
 * Shows the signed-in account's name and balance above a paged recharge history list. onCreate
 * starts two requests: one for history page `page` through RechargeHistoryPresenter and one for
 * user info through UserInfoPresenter. Their results come back through the RechargeHistoryView and
 * UserInfoView callbacks. The shared page counter starts at 1 and is raised by the adapter's
 * load-more callback. In getRechargeHistorySuccess it decides whether a response replaces or
 * extends the list. Both presenters are created in initData and must exist before onCreate's
 * requests and addPresenter use them.
 */
package com.velvirex.redframe.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseApiActivity;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.RechargeHistoryBean;
import com.velvirex.redframe.bean.UserInfoBean;
import com.velvirex.redframe.presenter.RechargeHistoryPresenter;
import com.velvirex.redframe.presenter.UserInfoPresenter;
import com.velvirex.redframe.ui.adapter.RechargeHistoryAdapter;
import com.velvirex.redframe.utils.BigDecimalUtils;
import com.velvirex.redframe.view.RechargeHistoryView;
import com.velvirex.redframe.view.UserInfoView;
import com.velvirex.redframe.widget.DividerItemDecoration;

public class RechargeHistoryActivity extends BaseApiActivity implements RechargeHistoryView, UserInfoView {
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    RechargeHistoryAdapter mAdapter;
    RechargeHistoryPresenter mRechargeHistoryPresenter;
    UserInfoPresenter mUserInfoPresenter;
    /**
     * Page most recently requested. A value of 1 makes the next response replace the list; higher
     * values make it append.
     */
    int page = 1;

    @Override
    public View getLoadView() {
        return mScrollView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoadSirLoading();
        // mUserInfoPresenter is only assigned in initData, so that must have run by this point.
        // User info is requested here only, not again on reload.
        loadRechargeHistoryApi();
        mUserInfoPresenter.getUserInfo();
    }

    @Override
    public void reload() {
        showLoadSirLoading();
        loadRechargeHistoryApi();
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new RechargeHistoryAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(this, R.drawable.divider_default)));
        mRecyclerView.setAdapter(mAdapter);
        View emptyView = View.inflate(this, R.layout.view_emtpty, null);
        mAdapter.setEmptyView(emptyView);
        showLoadSirSuccess();
        // The adapter fires this when the list is scrolled to its end. page is raised before the
        // request, so the matching response is treated as an append.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadRechargeHistoryApi();
            }
        }, mRecyclerView);
    }

    @Override
    protected void initData() {
        mUserInfoPresenter = new UserInfoPresenter();
        mRechargeHistoryPresenter = new RechargeHistoryPresenter();
    }

    @Override
    protected void addPresenter() {
        // Both presenters must be non-null here, which holds only if initData has already created
        // them.
        mPresenterList.add(mRechargeHistoryPresenter);
        mPresenterList.add(mUserInfoPresenter);
    }

    private void loadRechargeHistoryApi() {
        mRechargeHistoryPresenter.getRechargeHistory(page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_history;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    public void getRechargeHistorySuccess(RechargeHistoryBean rechargeHistoryBean) {
        // Page 1 swaps in the new list and drops the old rows; later pages add their rows after
        // the existing ones.
        if (page == 1) {
            mAdapter.setNewData(rechargeHistoryBean.getList());
        } else {
            mAdapter.addData(rechargeHistoryBean.getList());
        }
        // Example with pageCount 3: pages 1 and 2 call loadMoreComplete, so scrolling can request
        // more. Page 3 calls loadMoreEnd(true), which stops further load-more requests, and shows
        // the no-more-data toast.
        if(page == rechargeHistoryBean.getPageCount()){
            mAdapter.loadMoreEnd(true);
            toast("没有更多数据了");
        } else {
            mAdapter.loadMoreComplete();
        }
        showLoadSirSuccess();
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        mTvAccount.setText("账户: " + userInfoBean.getLoginName());
        mTvBalance.setText("账户余额: " + BigDecimalUtils.format(userInfoBean.getCurrentPrice(), 100));
    }

    @Override
    public void upDateInfoSuccess() {

    }

    @Override
    public void getUserInfoFail() {

    }
}
