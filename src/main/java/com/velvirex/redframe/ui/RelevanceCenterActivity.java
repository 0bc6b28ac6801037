/*
 * Shows a relevance list in a pull-to-refresh list and lets the user add a relevance code, delete
 * an entry, or agree to or refuse an entry through popups. All requests go through one presenter.
 * Each successful add, delete or deal callback dismisses the loading dialog, turns the refresh
 * spinner on and calls onRefresh. getRelevanceListSuccess then replaces the list and stops the
 * spinner. A tapped row's index is kept in a field so the deal popup's agree and refuse callbacks
 * can find the entry after the popup answers.
 */
package com.velvirex.redframe.ui;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseApiActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.RelevanceListBean;
import com.velvirex.redframe.presenter.RelevancePresenter;
import com.velvirex.redframe.ui.adapter.RelevanceCenterAdapter;
import com.velvirex.redframe.view.RelevanceView;
import com.velvirex.redframe.widget.AddRelevanceCodeDialog;
import com.velvirex.redframe.widget.DividerItemDecoration;
import com.velvirex.redframe.widget.RelevanceDealDialog;

import java.util.List;

/**
 * 关联中心
 */
public class RelevanceCenterActivity extends BaseApiActivity implements RelevanceView, SwipeRefreshLayout.OnRefreshListener, RelevanceDealDialog.RelevanceDealListener {


    @Override
    public View getLoadView() {
        // Names the swipe container as the view handed to the base class's load-state handling.
        // reload shows the loading state and fetches again.
        return mSwipeRefreshLayout;
    }

    @Override
    public void reload() {
        showLoadSirLoading();
        loadRelevanceListApi();
    }

    RelevancePresenter mRelevancePresenter;
    RelevanceCenterAdapter mAdapter;

    BasePopupView mRelevanceDealDialog, mAddRelevanceCodeDialog;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Row indices saved when a row's button is tapped. dealPosition is read later by agree and
     * refuse, once the deal popup answers.
     */
    int deletePositon, dealPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relevance_center;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }


    @Override
    protected void initView() {
        super.initView();

        // This activity is passed as the deal popup's listener, so its agree, refuse and
        // getAdapterSize methods answer the popup.
        mRelevanceDealDialog = new XPopup.Builder(this)
                .asCustom(new RelevanceDealDialog(this, this));

        mAddRelevanceCodeDialog = new XPopup.Builder(this)
                .asCustom(new AddRelevanceCodeDialog(this, new AddRelevanceCodeDialog.RelevanceActionListener() {
                    @Override
                    public void confirm(String relevanceCode) {
                        mLoadingDialog.show();
                        mRelevancePresenter.addRelevance(relevanceCode);
                    }
                }));


        // Starts with no data; getRelevanceListSuccess fills it later.
        mAdapter = new RelevanceCenterAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(this, R.drawable.divider_default)));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_delete) {
                    // Guards the lookup: for example, position 3 in a two-item list is ignored and
                    // sends no request.
                    if (position >= 0 && position < mAdapter.getItemCount()) {
                        deletePositon = position;
                        mLoadingDialog.show();
                        mRelevancePresenter.deleteRelevance(mAdapter.getItem(position).getId());
                    }

                } else if (view.getId() == R.id.tv_action) {
                    // Unlike delete, this stores the position unchecked; agree and refuse check it
                    // against the data size before use.
                    dealPosition = position;
                    mRelevanceDealDialog.show();
                }
            }
        });
        // Shown by the adapter when the list has no items.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_emtpty, null));
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }


    @Override
    protected void initData() {

        mRelevancePresenter = new RelevancePresenter();

        showLoadSirLoading();
        loadRelevanceListApi();
    }

    @Override
    protected void addPresenter() {
        mPresenterList.add(mRelevancePresenter);
    }

    private void loadRelevanceListApi() {
        mRelevancePresenter.getRelevanceList();
    }

    @Override
    public void getRelevanceListSuccess(List<RelevanceListBean> datas) {
        // setNewData replaces the whole list rather than appending, so each refresh shows only the
        // latest result.
        mAdapter.setNewData(datas);

        mSwipeRefreshLayout.setRefreshing(false);
        showLoadSirSuccess();
    }

    @Override
    public void addRelevanceSuccess() {
        toast("添加成功");
        mLoadingDialog.dismiss();
        // Turning the spinner on before onRefresh shows a refresh in progress;
        // getRelevanceListSuccess turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        mAddRelevanceCodeDialog.dismiss();
        onRefresh();

    }

    @Override
    public void deleteRelevanceSucces() {
        toast("删除成功");
        mLoadingDialog.dismiss();
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void dealRelevanceRequestSuccess() {
        mLoadingDialog.dismiss();
        toast("处理成功");
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        loadRelevanceListApi();
    }

    @Override
    public void agree() {
        if (dealPosition >= 0 && dealPosition < mAdapter.getData().size()) {
            mLoadingDialog.show();
            // Agree sends deal code 1 and refuse sends 2 for the same stored row.
            mRelevancePresenter.dealRelevanceRequest(mAdapter.getItem(dealPosition).getId(), 1);
        }
    }

    @Override
    public void refuse() {
        if (dealPosition >= 0 && dealPosition < mAdapter.getData().size()) {
            mLoadingDialog.show();
            mRelevancePresenter.dealRelevanceRequest(mAdapter.getItem(dealPosition).getId(), 2);
        }
    }

    @Override
    public int getAdapterSize() {
        return mAdapter.getItemCount();
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        mAddRelevanceCodeDialog.show();
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        Intent intent = new Intent(this,BaseWebActivity.class);
        intent.putExtra("url","http://www.redframe.example/rulesrules-cloud.html");
        startActivity(intent);
    }
}
