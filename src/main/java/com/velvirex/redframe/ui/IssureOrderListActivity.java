/*
 * Shows a searchable, paged list of issue orders, backed by IssureOrderListPresenter and
 * IssureOrderListAdapter. Every fetch goes through loadApiData, which sends the current page and
 * the search box text to the presenter. The presenter answers in getIssureOrderListSuccess, which
 * replaces or appends rows, ends load-more on the last page and switches the action button between
 * search and reset. Pull-to-refresh, onRestart and the action button each set page back to 1,
 * while load-more increases it. Tapping a row opens IssureOrderDetailActivity for that order.
 */
package com.velvirex.redframe.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.BaseApiActivity;
import com.noober.background.view.BLEditText;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.IssureOrderListBean;
import com.velvirex.redframe.presenter.IssureOrderListPresenter;
import com.velvirex.redframe.ui.adapter.IssureOrderListAdapter;
import com.velvirex.redframe.view.IssureOrderListView;

public class IssureOrderListActivity extends BaseApiActivity implements IssureOrderListView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.edt_search)
    BLEditText mEdtSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_action)
    TextView mTvAction;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    IssureOrderListAdapter mAdapter;

    IssureOrderListPresenter mPresenter;

    /**
     * 1-based page sent with each request; only the load-more listener moves it above 1.
     */
    int page = 1;
    /**
     * Current role of the action button, "search" or "reset"; only getIssureOrderListSuccess
     * changes it, based on clickAction.
     */
    String action = "search";//搜索  重置
    @Override
    public void reload() {
        showLoadSirLoading();
        loadApiData();
    }
    @Override
    protected void addPresenter() {
        // mPresenter is assigned only in initData, so if this ran before initData the list would
        // receive null.
        mPresenterList.add(mPresenter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs super.onCreate to have bound mEdtSearch and created mPresenter, because
        // loadApiData reads both.
        showLoadSirLoading();
        loadApiData();//网络获取数据
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new IssureOrderListAdapter(null);
        //设置列表样式--线性
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        //列表加载更多
        mAdapter.setOnLoadMoreListener(() -> {
            // page rises before the request, so the success callback sees page > 1 and appends the
            // rows instead of replacing them.
            page++;
            loadApiData();
        }, mRecyclerView);


        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(IssureOrderListActivity.this,IssureOrderDetailActivity.class);
                // Prefixing an empty string turns the id into a String extra under the key
                // "orderId".
                intent.putExtra("orderId",""+mAdapter.getItem(position).getQuestionOrderId());
                Log.e("tag","===mAdapter.getItem(position).getQuestionOrderId()======="+mAdapter.getItem(position).getQuestionOrderId());
                startActivity(intent);

            }
        });


        // The adapter shows this view whenever it holds no rows, including the time before the
        // first response.
        View view=View.inflate(getActivity(), R.layout.view_emtpty,null);
        mAdapter.setEmptyView(view);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Returning to this screen, for example from the detail screen, shows the refresh spinner
        // and reloads from page 1.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    public void loadApiData() {
        // The filter is read fresh on every call, so load-more and refresh keep whatever is in the
        // box; an empty box sends an empty keyword.
        String keyword = mEdtSearch.getText().toString();
        mPresenter.getIssureOrderList(page, keyword);
    }

    String keyword;

    @Override
    protected void initData() {
        mPresenter = new IssureOrderListPresenter();
    }

    String clickAction = "";

    @Override
    public void getIssureOrderListSuccess(IssureOrderListBean bean) {
        // clickAction keeps its last value, so after a search every later refresh or load-more
        // also leaves the button on reset. Example: type a keyword and tap, and clickAction
        // becomes "search", so the button turns into reset; tap again and the box is cleared, page
        // 1 reloads and the button turns back into search.
        if (clickAction.equals("search")) {
            action = "reset";
            mTvAction.setText("重置");
        } else {
            action = "search";
            mTvAction.setText("搜索");
        }
        if (page > 1) {
            mAdapter.addData(bean.getList());
        } else {
            mAdapter.setNewData(bean.getList());
        }
        // Example: with pageCount 3, page 3 calls loadMoreEnd(true) and page 2 calls
        // loadMoreComplete, which lets the next scroll load page 3.
        if (page >= bean.getPageCount()) {
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.loadMoreComplete();
        }
        // Clears every indicator a refresh, action tap or reload may have started.
        mSwipeRefreshLayout.setRefreshing(false);
        mLoadingDialog.dismiss();
        showLoadSirSuccess();
    }

    @Override
    public void onRefresh() {
        // Only page is reset here; the keyword still comes from the search box.
        page = 1;
        loadApiData();
    }


    @Override
    public View getLoadView() {
        return null;
    }

    @OnClick({R.id.iv_back, R.id.tv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_action:
                // In reset mode the box is cleared before loading, so loadApiData sends an empty
                // keyword.
                if (action.equals("search")) {
                    clickAction = "search";
                } else {
                    clickAction = "reset";
                    keyword = "";
                    mEdtSearch.setText("");
                }
                // a new search or reset always starts from the first page
                page = 1;
                mLoadingDialog.show();
                loadApiData();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issure_order_list;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }
}
