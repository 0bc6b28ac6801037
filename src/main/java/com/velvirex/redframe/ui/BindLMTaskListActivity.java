/*
 * Lists bound tasks in two tabs, today and history, with paging, pull-to-refresh, a right-side
 * filter drawer and a money summary. Every list load goes through loadBindTaskListApi, which
 * writes teamId, page and type into the shared mFilterParams and hands them to
 * LMBindTaskListPresenter. Results come back in getLMBindTaskListSuccess. The calculate button
 * asks GetLMTaskMoneyPresenter for the totals of the current type. getLMTaskTotalMoneySuccess
 * caches those totals per tab so that switching tabs can show them again.
 */
package com.velvirex.redframe.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.BaseActivity;
import com.hjq.base.BaseApiActivity;
import com.hjq.base.utlis.StringUtils;
import com.noober.background.view.BLTextView;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.LMClculateTaskMoneyBean;
import com.velvirex.redframe.bean.LMTaskListBean;
import com.velvirex.redframe.presenter.GetLMTaskMoneyPresenter;
import com.velvirex.redframe.presenter.LMBindTaskListPresenter;
import com.velvirex.redframe.ui.adapter.LMBindTaskListAdapter;
import com.velvirex.redframe.ui.fragment.FilterFragment;
import com.velvirex.redframe.ui.fragment.SearchResultActivity;
import com.velvirex.redframe.utils.BigDecimalUtils;
import com.velvirex.redframe.view.LMBindTaskListView;
import com.velvirex.redframe.view.LMTaskTotalMoneyView;
import com.velvirex.redframe.widget.DividerItemDecoration;
import com.zhouyou.http.model.HttpParams;

public class BindLMTaskListActivity extends BaseApiActivity implements LMBindTaskListView, LMTaskTotalMoneyView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_search)
    BLTextView mTvSearch;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewLine1)
    View mViewLine1;
    @BindView(R.id.viewLine2)
    View mViewLine2;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.viewLine3)
    View mViewLine3;
    @BindView(R.id.viewLine4)
    View mViewLine4;
    @BindView(R.id.viewLine5)
    View mViewLine5;
    @BindView(R.id.viewLine6)
    View mViewLine6;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.drawer_content)
    FrameLayout drawerContent;

    /**
     * Tab titles in tab order: position 0 is today, sent as type 1, and position 1 is history,
     * sent as type 2.
     */
    String[] mTitleArray = new String[]{"今日任务", "历史任务"};

    LMBindTaskListAdapter mAdapter;
    GetLMTaskMoneyPresenter mGetTaskTotalMoneyPresenter;
    LMBindTaskListPresenter mBindTaskListPresenter;

    FilterFragment mFilterFragment;
    //筛选的参数
    HttpParams mFilterParams;


    FragmentTransaction mFragmentTransaction;

    /**
     * page starts at 1. Refresh, reload and tab changes reset it to 1, and load-more increments it
     * before requesting.
     */
    int page = 1;
    /**
     * Current tab's type: 1 for today and 2 for history. It is sent with both the list request and
     * the totals request.
     */
    int type = 1;
    //总金额
    int totalHistoryMoney = -1;
    /**
     * Totals are kept as the server returns them and shown divided by 100 with a 元 suffix. A value
     * of -1 marks a tab whose totals have not been fetched yet.
     */
    int totalTodayMoney = -1;

    int totalTodayYJMoney = -1;
    //已付款项
    int todayPayMoney = -1;

    int historyPayMoney = -1;

    int historyYJMoney = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lm_task_list;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter starts with no data, so the empty view set below shows until the first page
        // arrives.
        mAdapter = new LMBindTaskListAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                ContextCompat.getDrawable(getContext(), R.drawable.divider_default)));
        mRecyclerView.setAdapter(mAdapter);
        View view = View.inflate(this, R.layout.view_emtpty, null);
        mAdapter.setEmptyView(view);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions outside the current data, for example a click that lands after
                // a tab change has cleared the list.
                if (position < 0 || position >= mAdapter.getData().size()) return;
                Intent intent = new Intent(BindLMTaskListActivity.this, LMTaskDetailActivity.class);
                intent.putExtra("taskId", mAdapter.getItem(position).getTaskId());
                startActivityForResult(intent, new BaseActivity.ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // When the detail screen finishes with RESULT_OK, the current tab reloads
                        // from page 1 with the refresh spinner showing.
                        if (resultCode == RESULT_OK) {
                            mSwipeRefreshLayout.setRefreshing(true);
                            onRefresh();
                        }
                    }
                });
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request. getLMBindTaskListSuccess uses it to choose
                // between appending and replacing, and to decide whether more pages exist.
                page++;
                loadBindTaskListApi();
            }
        }, mRecyclerView);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        initFragment();


        // Tabs are added before the selection listener exists, so selecting tab 0 at startup
        // triggers no load. initData makes the first request instead.
        addTab();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //先清空,再重置数据
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                // Totals are restored from the per-tab cache, or blanked when that tab's pay total
                // is still -1. For example, a cached todayPayMoney of 1250 is shown as 1250
                // divided by 100, followed by 元.
                if (tab.getPosition() == 0) {

                    if (todayPayMoney < 0) {
                        mTvPayMoney.setText("");
                        mTvTotalMoney.setText("");

                    } else {
                        mTvTotalMoney.setText(BigDecimalUtils.divide(totalTodayMoney, 100.0) + "元");
                        mTvPayMoney.setText(BigDecimalUtils.divide(todayPayMoney, 100.0) + "元");

                    }


                    type = 1;
                    mFilterParams.put("type", "1");
                } else {
                    if (historyPayMoney < 0) {
                        mTvPayMoney.setText("");
                        mTvTotalMoney.setText("");

                    } else {
                        mTvTotalMoney.setText(BigDecimalUtils.divide(totalHistoryMoney, 100.0) + "元");
                        mTvPayMoney.setText(BigDecimalUtils.divide(historyPayMoney, 100.0) + "元");

                    }

                    type = 2;
                    mFilterParams.put("type", "2");


                }
                // The dialog is dismissed in getLMBindTaskListSuccess once the first page of the
                // new tab arrives.
                mLoadingDialog.show();
                loadBindTaskListApi();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void addTab() {
        for (int i = 0; i < mTitleArray.length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(mTitleArray[i]);
            mTabLayout.addTab(tab);
        }
    }

    public void initIndicator() {

    }

    @Override
    public void onRefresh() {
        // Restarts the current tab at page 1 with the same filter parameters. It is used both by
        // pull-to-refresh and after returning from a detail screen.
        page = 1;
        loadBindTaskListApi();
    }

    @Override
    protected void initData() {
        // addPresenter reads these two fields, so it only registers real presenters if it runs
        // after this method.
        mBindTaskListPresenter = new LMBindTaskListPresenter();
        mGetTaskTotalMoneyPresenter = new GetLMTaskMoneyPresenter();

        mFilterParams = new HttpParams();

        showLoadSirLoading();
        loadBindTaskListApi();
    }

    public void loadBindTaskListApi() {
        // teamId from the launching intent is added only when non-empty and then stays in the
        // shared map. pageNum and type are overwritten on every call.
        String teamId = getIntent().getStringExtra("teamId");
        if (!StringUtils.isEmpty(teamId))
            mFilterParams.put("teamId", teamId);
        mFilterParams.put("pageNum", page + "");
        mFilterParams.put("type", type + "");
        mBindTaskListPresenter.getBindTaskList(mFilterParams);
    }

    @OnClick({R.id.iv_back, R.id.iv_filter, R.id.tv_search, R.id.tv_calculate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_filter:
                //展开右侧筛选
                mDrawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.tv_search:
                Intent intent = new Intent(BindLMTaskListActivity.this, SearchActivity.class);
                intent.putExtra("isLM", true);
                startActivity(intent);
                break;
            case R.id.tv_calculate:
                //计算,拿到统计结果
                mLoadingDialog.show();
                // The totals request sends only the current type, without teamId or any filter
                // parameters.
                HttpParams params = new HttpParams();
                params.put("type", type + "");
                mGetTaskTotalMoneyPresenter.getTaskTotalMoney(params);
                break;
        }
    }

    public void initFragment() {

        initFilterFragment();
    }

    private void initFilterFragment() {
        if (mFilterFragment == null) {
            mFilterFragment = new FilterFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isLM", true);
            mFilterFragment.setArguments(bundle);
        }
        // Adds the filter fragment to the drawer container. commit runs asynchronously, but the
        // listener is set directly on the instance, so it does not wait for the transaction.
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();

        mFragmentTransaction.add(R.id.drawer_content, mFilterFragment).commit();

        mFilterFragment.setFilterCompleteListener(new FilterFragment.FilterCompleteListener() {
            @Override
            public void filterComplete(HttpParams httpParams) {
                // A filter with at least one URL parameter opens a separate results screen and
                // passes the parameters as the json extra. An empty filter only closes the drawer.
                if (httpParams.urlParamsMap != null && httpParams.urlParamsMap.size() > 0) {
                    Intent intent = new Intent(BindLMTaskListActivity.this, SearchResultActivity.class);
                    intent.putExtra("isLM", true);
                    intent.putExtra("json", httpParams);
                    startActivity(intent);
                }
                mDrawerLayout.closeDrawer(Gravity.END);
            }
        });
    }

    @Override
    public void reload() {
        // Retry from the load-state page restarts at page 1 and shows the loading state again
        // until the list arrives.
        page = 1;
        showLoadSirLoading();
        loadBindTaskListApi();
    }

    @Override
    public View getLoadView() {
        return null;
    }

    @Override
    protected void addPresenter() {
        mPresenterList.add(mBindTaskListPresenter);
        mPresenterList.add(mGetTaskTotalMoneyPresenter);
    }

    @Override
    public void getLMBindTaskListSuccess(LMTaskListBean lmTaskListBean) {
        // Load-more ends with a no-more-data toast once page reaches pageCount. For example, page
        // 3 of 3 ends it, while page 2 of 3 allows another request.
        if (page >= lmTaskListBean.getPageCount()) {
            toast("没有更多数据了");
            mAdapter.loadMoreEnd(true);

        } else {
            mAdapter.loadMoreComplete();
        }
        // Page 1 replaces the list, as after a refresh, tab change or reload, and turns off
        // load-more when that page does not fill the screen. Later pages are appended.
        if (page == 1) {
            mAdapter.setNewData(lmTaskListBean.getList());
            mAdapter.disableLoadMoreIfNotFullPage();

        } else {
            mAdapter.addData(lmTaskListBean.getList());

        }
        // Clears all three loading indicators, whichever one started this request.
        mLoadingDialog.dismiss();
        mSwipeRefreshLayout.setRefreshing(false);
        showLoadSirSuccess();
    }

    @Override
    public void getLMTaskTotalMoneySuccess(LMClculateTaskMoneyBean bean, String type) {
        if (type.equals("2")) {
            totalHistoryMoney = bean.getUnitPriceTotal();
            historyPayMoney = bean.getPaymentTotal();
            historyYJMoney = bean.getTaskEmployeeCommissionPriceTotal();
        } else {
            totalTodayMoney = bean.getUnitPriceTotal();
            todayPayMoney = bean.getPaymentTotal();
            totalTodayYJMoney = bean.getTaskEmployeeCommissionPriceTotal();
        }
        mTvTotalMoney.setText(BigDecimalUtils.divide(bean.getUnitPriceTotal(), 100.0) + "元");

        mTvPayMoney.setText(BigDecimalUtils.divide(bean.getPaymentTotal(), 100.0) + "元");
        mLoadingDialog.dismiss();

    }

}
