/*
 * Shows a paged list of bound tasks under two tabs (type 1 and type 2), with pull-to-refresh,
 * load-more, a filter drawer and a button that fetches money totals for the current type. Every
 * list load goes through loadBindTaskListApi, which writes page and type into the shared
 * mFilterParams and passes them to BindTaskListPresenter. getBindTaskListSuccess then either
 * replaces the list or appends to it, depending on page. Refresh, tab change and an OK return from
 * the detail screen reset page to 1, while load-more increments it. getTaskTotalMoneySuccess
 * caches totals per type, so switching tabs can show them again without a new request.
 */
package com.velvirex.redframe.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.velvirex.redframe.bean.BindTaskListBean;
import com.velvirex.redframe.bean.CalculateTaskMoneyBean;
import com.velvirex.redframe.presenter.BindTaskListPresenter;
import com.velvirex.redframe.presenter.GetTaskTotalMoneyPresenter;
import com.velvirex.redframe.ui.adapter.BindTaskListAdapter;
import com.velvirex.redframe.ui.fragment.FilterFragment;
import com.velvirex.redframe.ui.fragment.SearchResultActivity;
import com.velvirex.redframe.utils.BigDecimalUtils;
import com.velvirex.redframe.view.BindTaskListView;
import com.velvirex.redframe.view.TaskTotalMoneyView;
import com.velvirex.redframe.widget.DividerItemDecoration;
import com.zhouyou.http.model.HttpParams;

public class BindTaskListActivity extends BaseApiActivity implements BindTaskListView, TaskTotalMoneyView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_search)
    BLTextView mTvSearch;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Tab titles in display order. onTabSelected maps position 0 to type 1 and every other
     * position to type 2.
     */
    String[] mTitleArray = {"今日任务", "历史任务"};
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.viewLine1)
    View mViewLine1;
    @BindView(R.id.viewLine2)
    View mViewLine2;
    @BindView(R.id.drawer_content)
    FrameLayout drawerContent;
    @BindView(R.id.viewLine3)
    View mViewLine3;
    @BindView(R.id.viewLine4)
    View mViewLine4;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;

    BindTaskListPresenter mBindTaskListPresenter;
    GetTaskTotalMoneyPresenter mGetTaskTotalMoneyPresenter;
    BindTaskListAdapter mAdapter;
    FilterFragment mFilterFragment;
    FragmentTransaction mFragmentTransaction;
    /**
     * Created in initData and reused for every list request. The same map carries teamId, pageNum
     * and type on each call, and each call writes them again.
     */
    HttpParams mFilterParams;

    /**
     * page is shared by refresh, tab switch and load-more, and type is 1 or 2. The four money
     * fields hold amounts from the totals response, shown divided by 100.0 with 元 appended. A
     * value of -1 means no total has been fetched yet for that tab.
     */
    int page = 1, type = 1, totalHistoryMoney = -1, totalTodayMoney = -1, todayPayMoney = -1, historyPayMoney = -1;


    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        // Starts with no data; the first page arrives through setNewData.
        mAdapter = new BindTaskListAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(BindTaskListActivity.this.getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(BindTaskListActivity.this.getContext(), LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(BindTaskListActivity.this.getContext(), R.drawable.divider_default)));
        mRecyclerView.setAdapter(mAdapter);

        // The adapter shows this view while its data list is empty.
        View view = View.inflate(this, R.layout.view_emtpty, null);
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position that no longer exists after the list was cleared or
                // replaced.
                if (position >= 0 && position < mAdapter.getData().size()) {
                    Intent intent = new Intent(BindTaskListActivity.this, TaskDetailActivity.class);
                    intent.putExtra("taskId", mAdapter.getItem(position).getTaskId());
                    startActivityForResult(intent, new BaseActivity.ActivityCallback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            // Only RESULT_OK from the detail screen reloads. The refresh spinner
                            // is shown and the list is fetched again from page 1.
                            if (resultCode == Activity.RESULT_OK) {
                                mSwipeRefreshLayout.setRefreshing(true);
                                onRefresh();
                            }
                        }
                    });
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so the response is handled with the new page.
                // For example, going from 1 to 2 makes getBindTaskListSuccess append rather than
                // replace.
                page++;
                loadBindTaskListApi();
            }
        }, mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initFragment();
        // The tabs are added before the selection listener is registered. So the automatic
        // selection of the first tab, when it is added, does not trigger a load.
        addTab();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clearing the list and resetting page makes the new tab's first response replace
                // the data instead of being appended to the other tab's items.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                if (tab.getPosition() == 0) {
                    // Only the pay amount is tested, because getTaskTotalMoneySuccess always sets
                    // both amounts of a type together. While it is still -1, both labels stay
                    // blank until the calculate button fetches totals.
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
                // Dismissed in getBindTaskListSuccess.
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

    public void initIndicator() {
    }


    private void addTab() {
        for (int i = 0; i < mTitleArray.length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(mTitleArray[i]);
            mTabLayout.addTab(tab);
        }
    }

    @Override
    public void onRefresh() {
        // Also used after an OK return from the detail screen. With page at 1, the response
        // replaces the whole list.
        page = 1;
        loadBindTaskListApi();
    }

    @Override
    protected void initData() {
        mBindTaskListPresenter = new BindTaskListPresenter();
        mGetTaskTotalMoneyPresenter = new GetTaskTotalMoneyPresenter();
        mFilterParams = new HttpParams();
        showLoadSirLoading();
        loadBindTaskListApi();

    }

    public void loadBindTaskListApi() {
        // Read from the launching intent on each load. When it is absent or empty, no teamId key
        // is written.
        String teamId = getIntent().getStringExtra("teamId");
        if (!StringUtils.isEmpty(teamId)) {
            mFilterParams.put("teamId", teamId);
        }
        mFilterParams.put("pageNum", page + "");
        mFilterParams.put("type", type + "");
        mBindTaskListPresenter.getBindTaskList(mFilterParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_filter, R.id.tv_calculate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                startActivity(SearchActivity.class);
                break;
            case R.id.iv_filter:
                // Opens the drawer that holds FilterFragment, added in initFilterFragment.
                mDrawerLayout.openDrawer(GravityCompat.END);//打开右边的布局（右划出来）
                break;
            case R.id.tv_calculate:
                // The request carries only the current type. getTaskTotalMoneySuccess dismisses
                // the dialog.
                mLoadingDialog.show();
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
        // Reuses the fragment instance if one already exists.
        if (mFilterFragment == null) {
            mFilterFragment = new FilterFragment();
        }
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Placed inside the drawer's content frame, so the filter UI is what the end-edge drawer
        // shows.
        mFragmentTransaction.add(R.id.drawer_content, mFilterFragment).commit();
        mFilterFragment.setFilterCompleteListener(new FilterFragment.FilterCompleteListener() {

            @Override
            public void filterComplete(HttpParams httpParams) {
                // A filter with at least one URL parameter opens a separate result screen and
                // passes the params under "json". An empty filter only closes the drawer and
                // leaves this list unchanged.
                if (httpParams.urlParamsMap != null && httpParams.urlParamsMap.size() > 0) {
                    Intent intent = new Intent(BindTaskListActivity.this, SearchResultActivity.class);
                    intent.putExtra("json", httpParams);
                    startActivity(intent);
                }
                mDrawerLayout.closeDrawer(GravityCompat.END);
            }
        });
    }




    @Override
    public void reload() {
        // Reloads with the current page value, not page 1.
        showLoadSirLoading();
        loadBindTaskListApi();
    }

    @Override
    public View getLoadView() {
        return null;
    }

    @Override
    protected void addPresenter() {
        // Both presenters are created in initData, so this list holds them only if initData has
        // already run.
        mPresenterList.add(mBindTaskListPresenter);
        mPresenterList.add(mGetTaskTotalMoneyPresenter);
    }

    @Override
    public void getBindTaskListSuccess(BindTaskListBean bean) {
        // A page at or past the page count ends load-more, which also covers an empty result whose
        // count is 0. With a pageCount of 3, pages 1 and 2 call loadMoreComplete, and page 3 shows
        // the toast and ends paging.
        if (page >= bean.getPageCount()) {
            toast("没有更多数据了");
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.loadMoreComplete();
        }
        // Page 1 replaces the list; any later page appends to it.
        if (page == 1) {
            mAdapter.setNewData(bean.getList());
        } else {
            mAdapter.addData(bean.getList());
        }
        // Clears each loading indicator that may have started the request: the dialog, the refresh
        // spinner and the LoadSir loading state.
        mLoadingDialog.dismiss();
        mSwipeRefreshLayout.setRefreshing(false);
        showLoadSirSuccess();
    }

    @Override
    public void getTaskTotalMoneySuccess(CalculateTaskMoneyBean bean, String type) {
        // type echoes the requested type. "2" fills the history cache, and any other value fills
        // today's.
        if (type.equals("2")) {
            totalHistoryMoney = bean.getUnitPriceTotal();
            historyPayMoney = bean.getPaymentTotal();
        } else {
            totalTodayMoney = bean.getUnitPriceTotal();
            todayPayMoney = bean.getPaymentTotal();
        }

        // The labels are set from this response directly, whichever tab is selected when it
        // arrives.
        mTvTotalMoney.setText(BigDecimalUtils.divide(bean.getUnitPriceTotal(), 100.0) + "元");
        mTvPayMoney.setText(BigDecimalUtils.divide(bean.getPaymentTotal(), 100.0) + "元");
        mLoadingDialog.dismiss();
    }

}
