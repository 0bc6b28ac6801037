/*
 * Lists all receivable tasks and lets the user open a team's task list or claim orders through a
 * quantity dialog. initData requests the full list through TaskListAllPresenter. When the default
 * MMKV store's isLMRole flag is set, the list is held in the list field until
 * LMReciveTaskInfoPresenter returns; a synthetic LM row is then put at index 0 and the combined
 * list is shown. To claim, a child click stores the row in selectPosition and fills the dialog,
 * and the dialog's confirm sends ReciveTaskPresenter.reciveTask for that row. A successful claim
 * opens BindTaskListActivity.
 */
package com.velvirex.redframe.ui;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseApiActivity;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.AllTaskListItemBean;
import com.velvirex.redframe.bean.LMReciveTaskInfoBean;
import com.velvirex.redframe.presenter.LMReciveTaskInfoPresenter;
import com.velvirex.redframe.presenter.ReciveTaskPresenter;
import com.velvirex.redframe.presenter.TaskListAllPresenter;
import com.velvirex.redframe.ui.adapter.ReciveTaskAdapter;
import com.velvirex.redframe.view.LMReciveTaskInfoView;
import com.velvirex.redframe.view.ReciveTaskView;
import com.velvirex.redframe.view.TaskListAllView;
import com.velvirex.redframe.widget.DividerItemDecoration;
import com.velvirex.redframe.widget.ReciveTaskDialog;

import java.util.ArrayList;
import java.util.List;

public class ReciveTaskCenterActivity extends BaseApiActivity implements SwipeRefreshLayout.OnRefreshListener, TaskListAllView, ReciveTaskView, LMReciveTaskInfoView {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    ReciveTaskAdapter mAdapter;
    TaskListAllPresenter mTaskListAllPresenter;
    ReciveTaskPresenter mReciveTaskPresenter;
    ReciveTaskDialog mReciveTaskDialog;
    LMReciveTaskInfoPresenter mLMReciveTaskInfoPresenter;
    /**
     * Row index from the last child click. The dialog's confirm reads it later, so it must still
     * point at the intended row when the user confirms.
     */
    int selectPosition;
    /**
     * In LM mode this holds the task list between the two requests. Each new task-list response
     * replaces it.
     */
    List<AllTaskListItemBean> list;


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
        mAdapter = new ReciveTaskAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(getContext(), R.drawable.divider_main)));
        mRecyclerView.setAdapter(mAdapter);
        View empty = View.inflate(this, R.layout.view_emtpty, null);
        mAdapter.setEmptyView(empty);
        mAdapter.addHeaderView(new View(this));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mReciveTaskDialog = (ReciveTaskDialog) new XPopup.Builder(this)
                .asCustom(new ReciveTaskDialog(this, new ReciveTaskDialog.ReciveTaskActionListener() {
                    @Override
                    public void confirm(int num) {
                        // Bounds are checked again because a refresh can replace the data between
                        // the tap and the confirm.
                        if (selectPosition >= 0 && selectPosition < mAdapter.getData().size()) {
                            AllTaskListItemBean allTaskListItemBean = mAdapter.getItem(selectPosition);
                            // Rows with live orders (orderNum above 0) are sent with type
                            // "realTime "; all other rows are sent as "reserve".
                            String type = "reserve";
                            if (allTaskListItemBean.getOrderNum() > 0) {
                                type = "realTime ";
                            }
                            // This loading dialog is dismissed in reciveTaskSuccess.
                            mLoadingDialog.show();
                            mReciveTaskPresenter.reciveTask(type, allTaskListItemBean.getStartTimeNode(), allTaskListItemBean.getStopTimeNode(), allTaskListItemBean.getTeamId(), num, allTaskListItemBean.getOrLock());
                        }
                    }
                }));

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the bounds check, so a tap outside the data still changes it;
                // confirm checks the range again.
                selectPosition = position;
                if (position >= mAdapter.getData().size()) {
                    return;
                }
                // LM rows skip the quantity dialog and go straight to the LM info form.
                if (mAdapter.getItem(position).isLm()) {
                    startActivity(LMTaskWriteInfoActivity.class);
                } else {
                    int realNum = mAdapter.getItem(position).getOrderNum();
                    String teamName = mAdapter.getItem(position).getTeamName();
                    // The quantity comes from live orders first: orderNum 5 fills the dialog with
                    // 5. Otherwise reserveOrderNum is used when the row is flagged for reserve.
                    // With neither, the dialog is not updated.
                    if (realNum > 0) {
                        mReciveTaskDialog.updateData(realNum, teamName);
                    } else if (mAdapter.getItem(position).isReserveFlag()) {
                        realNum = mAdapter.getItem(position).getReserveOrderNum();
                        mReciveTaskDialog.updateData(realNum, teamName);
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row opens its team's bound-task screen, using the LM variant for the LM
                // row. teamId is passed as a string built with "" +, so an id of 42 becomes "42".
                if (position < mAdapter.getItemCount()) {
                    Intent intent;
                    if (mAdapter.getItem(position).isLm()) {
                        intent = new Intent(ReciveTaskCenterActivity.this, BindLMTaskListActivity.class);
                    }else{
                        intent = new Intent(ReciveTaskCenterActivity.this, BindTaskListActivity.class);
                    }
                    intent.putExtra("teamId", "" + mAdapter.getItem(position).getTeamId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Calling onRefresh directly does not show the spinner, so it is switched on first; the
        // list then reloads whenever the user returns to this screen.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        mTaskListAllPresenter = new TaskListAllPresenter();
        mReciveTaskPresenter = new ReciveTaskPresenter();
        mLMReciveTaskInfoPresenter = new LMReciveTaskInfoPresenter();
        showLoadSirLoading();
        loadTaskListAllApi();
    }

    @Override
    protected void addPresenter() {
        mPresenterList.add(mTaskListAllPresenter);
        mPresenterList.add(mReciveTaskPresenter);
        // The LM presenter is registered only for LM-role users. That is the same check that
        // decides whether getTaskListAllViewSuccess calls it.
        if (MMKV.defaultMMKV().decodeBool("isLMRole")) {
            mPresenterList.add(mLMReciveTaskInfoPresenter);
        }
    }

    public void loadTaskListAllApi() {
        mTaskListAllPresenter.getTaskListAll();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recive_task;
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
    public void getTaskListAllViewSuccess(List<AllTaskListItemBean> allTaskListItemBeanList) {
        // In LM mode the spinner and loading state stay on until the second response arrives,
        // because only getLMReciveTaskInfoSuccess clears them on that path.
        if (MMKV.defaultMMKV().decodeBool("isLMRole")) {
            this.list = allTaskListItemBeanList;
            mLMReciveTaskInfoPresenter.getLMReciveTaskInfo();
        } else {
            mAdapter.setNewData(allTaskListItemBeanList);
            mSwipeRefreshLayout.setRefreshing(false);
            showLoadSirSuccess();
        }
    }

    @Override
    public void reciveTaskSuccess(List<String> idsList) {
        toast("抢单成功");
        mLoadingDialog.dismiss();
        startActivity(BindTaskListActivity.class);
    }

    @Override
    public void getLMReciveTaskInfoSuccess(LMReciveTaskInfoBean lmReciveTaskInfoBean) {
        Log.e("tag", "===getLMReciveTaskInfoSuccess====");
        // Builds a row marked isLm that carries the LM summary. Inserting it at index 0 of the
        // held list makes it the first task on screen, and the insert changes the response list
        // object itself.
        AllTaskListItemBean allTaskListItemBean = new AllTaskListItemBean();
        allTaskListItemBean.setLm(true);
        AllTaskListItemBean.LMItemBean lmItemBean = new AllTaskListItemBean.LMItemBean();
        lmItemBean.setNowTime(lmReciveTaskInfoBean.getNowTime());
        lmItemBean.setOrderNum(lmReciveTaskInfoBean.getOrderNum());
        lmItemBean.setUnFinishNum(lmReciveTaskInfoBean.getUnFinishNum());
        allTaskListItemBean.setLmItemBean(lmItemBean);
        list.add(0, allTaskListItemBean);
        mAdapter.setNewData(list);
        mSwipeRefreshLayout.setRefreshing(false);
        showLoadSirSuccess();
    }
}
