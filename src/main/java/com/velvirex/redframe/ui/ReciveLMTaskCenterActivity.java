/*
 * Shows one task-center card for the user's team: the team name from the default MMKV store, the
 * order count, the time and whether unfinished tasks remain. The card has a button that leads to
 * LMTaskWriteInfoActivity. Loading starts in initData, and again on reload, pull-to-refresh and
 * onRestart. Each path ends in LMReciveTaskInfoPresenter.getLMReciveTaskInfo, and the single
 * success callback fills the card and clears both the refresh spinner and the loading state.
 */
package com.velvirex.redframe.ui;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseApiActivity;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.LMReciveTaskInfoBean;
import com.velvirex.redframe.presenter.LMReciveTaskInfoPresenter;
import com.velvirex.redframe.view.LMReciveTaskInfoView;

public class ReciveLMTaskCenterActivity extends BaseApiActivity implements SwipeRefreshLayout.OnRefreshListener, LMReciveTaskInfoView {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_status_flag)
    TextView tvStatusFlag;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_recive_task)
    TextView tvReciveTask;
    /**
     * Bound to the view with id recyclerView, which this layout provides as a NestedScrollView.
     */
    @BindView(R.id.recyclerView)
    NestedScrollView scrollView;
    LMReciveTaskInfoPresenter mPresenter;

    @Override
    public View getLoadView() {
        return mSwipeRefreshLayout;
    }

    @Override
    public void reload() {
        showLoadSirLoading();
        loadTaskListAllApi();
    }

    @Override
    protected void initView() {
        super.initView();
        mSwipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The spinner is shown explicitly because onRefresh is called directly here, not by a
        // swipe. As a result the card is reloaded whenever the user comes back to this screen.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    protected void initData() {
        mPresenter = new LMReciveTaskInfoPresenter();
        showLoadSirLoading();
        loadTaskListAllApi();
    }

    @Override
    protected void addPresenter() {
        mPresenterList.add(mPresenter);
    }

    public void loadTaskListAllApi() {
        mPresenter.getLMReciveTaskInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recive_lm_task;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    public void onRefresh() {
        loadTaskListAllApi();
    }

    @Override
    public void getLMReciveTaskInfoSuccess(LMReciveTaskInfoBean lmReciveTaskInfoBean) {
        tvName.setText(MMKV.defaultMMKV().decodeString("teamName"));
        // Counts above 50 are capped in the display: 73 shows as ">50", while 50 shows as "50".
        if (lmReciveTaskInfoBean.getOrderNum() > 50) {
            tvOrderCount.setText(">50");
        } else {
            tvOrderCount.setText("" + lmReciveTaskInfoBean.getOrderNum());
        }
        tvTime.setText(lmReciveTaskInfoBean.getNowTime());
        // Any unfinished task, for example 2, gives red status text and an enabled red button. A
        // count of 0 gives the other colour and a gray button, and disables the button so
        // onViewClicked cannot be reached by tapping it.
        if(lmReciveTaskInfoBean.getUnFinishNum() > 0){
            tvStatus.setText("待完成");
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFF3B14));
            tvReciveTask.setBackgroundResource(R.drawable.bg_recive_task_redsvg);
            tvReciveTask.setEnabled(true);
        }else{
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.colorff78c6c2));
            tvStatus.setText("已完成");
            tvReciveTask.setEnabled(false);
            tvReciveTask.setBackgroundResource(R.drawable.bg_recive_task_graysvg);
        }

        // Every load path reaches this line, so the swipe spinner is cleared even when loading was
        // not started by a swipe.
        mSwipeRefreshLayout.setRefreshing(false);
        showLoadSirSuccess();
    }

    @OnClick(R.id.tv_recive_task)
    public void onViewClicked() {
        startActivity(LMTaskWriteInfoActivity.class);
    }
}
