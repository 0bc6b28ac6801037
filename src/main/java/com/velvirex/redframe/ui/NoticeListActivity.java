/*
 * Fetches a list of notices into a RecyclerView and, when a row is tapped, fetches that notice's
 * detail and shows it in an alert dialog. The activity is the view of both presenters:
 * getNoticeListSuccess fills the adapter and ends the loading state, and getNoticeDetailSuccess
 * closes the loading dialog and builds the popup. initData creates the presenters, initView builds
 * the adapter, and onCreate and reload start the list request.
 */
package com.velvirex.redframe.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseApiActivity;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.NoticeDetailBean;
import com.velvirex.redframe.bean.NoticeListBean;
import com.velvirex.redframe.presenter.NoticeDetailPresenter;
import com.velvirex.redframe.presenter.NoticeListPresenter;
import com.velvirex.redframe.ui.adapter.NoticeAdapter;
import com.velvirex.redframe.view.NoticeDetailView;
import com.velvirex.redframe.view.NoticeListView;
import com.velvirex.redframe.widget.DividerItemDecoration;

import java.util.List;

/**
 * 公告列表；点击一条公告弹出它的详情
 */
public class NoticeListActivity extends BaseApiActivity implements NoticeListView, NoticeDetailView {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    NoticeAdapter mAdapter;
    NoticeListPresenter mNoticeListPresenter;
    NoticeDetailPresenter mNoticeDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoadSirLoading();
        // Relies on initData having run inside super.onCreate; otherwise mNoticeListPresenter
        // would still be null here.
        mNoticeListPresenter.getNoticeList(true);
    }

    @Override
    public View getLoadView() {
        return mRecyclerView;
    }

    @Override
    public void reload() {
        showLoadSirLoading();
        mNoticeListPresenter.getNoticeList(true);
    }

    @Override
    public int getAdapterSize() {
        return mAdapter.getData().size();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new NoticeAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(this, R.drawable.divider_default)));
        mRecyclerView.setAdapter(mAdapter);
        // BaseQuickAdapter shows this layout in place of rows while its data list is empty, for
        // example when the server returns no notices.
        mAdapter.setEmptyView(View.inflate(this, R.layout.view_emtpty, null));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a position inside the data list is used, so getItem below cannot run past
                // the end; a tap at or beyond size() does nothing.
                if (mAdapter.getData().size() > position) {
                    // The dialog stays up until getNoticeDetailSuccess dismisses it.
                    mLoadingDialog.show();
                    // The id becomes text by concatenation with an empty string, since
                    // getNoticeDetail is passed a String.
                    mNoticeDetailPresenter.getNoticeDetail(mAdapter.getItem(position).getNoticeId() + "");
                }
            }
        });
    }

    @Override
    protected void initData() {
        mNoticeListPresenter = new NoticeListPresenter();
        mNoticeDetailPresenter = new NoticeDetailPresenter();
    }

    @Override
    protected void addPresenter() {
        mPresenterList.add(mNoticeListPresenter);
        mPresenterList.add(mNoticeDetailPresenter);
    }

    @Override
    public void getNoticeListSuccess(List<NoticeListBean> noticeList) {
        mAdapter.setNewData(noticeList);
        showLoadSirSuccess();
    }

    @Override
    public void getNoticeDetailSuccess(NoticeDetailBean noticeDetail) {
        // Dismissed before the null check, so a null detail still closes the loading dialog and
        // then shows nothing.
        mLoadingDialog.dismiss();
        if (noticeDetail == null) return;
        // The message is the creation time, a blank line, then the body; the button has no
        // listener and only closes the popup.
        new AlertDialog.Builder(this)
                .setTitle(noticeDetail.getNoticeTitle())
                .setMessage(noticeDetail.getCreateTime() + "\n\n" + noticeDetail.getNoticeContent())
                .setPositiveButton("确定", null)
                .show();
    }
}
