/*
 * Shows one task as a tabbed pager. Once TaskDetailPresenter returns the task,
 * getTaskDetailSuccess builds a requirement page, one page per order and a commit page. These are
 * kept in parallel title, fragment and id lists that both the tab indicator and the pager adapter
 * read. A draft cached under the task id is read in initData and handed to the order pages and the
 * commit page, and save() writes it back when leaving a status-2 task. The title bar shows the id
 * for the current page; its right action opens a cancel dialog whose success either finishes the
 * activity or removes one order page.
 */
package com.velvirex.redframe.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseApiActivity;
import com.lxj.xpopup.XPopup;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.TaskCommitParamsBean;
import com.velvirex.redframe.bean.TaskDetailBean;
import com.velvirex.redframe.presenter.CancelTaskPresenter;
import com.velvirex.redframe.presenter.TaskDetailPresenter;
import com.velvirex.redframe.ui.fragment.CommitTaskFragment;
import com.velvirex.redframe.ui.fragment.RequestFragment;
import com.velvirex.redframe.ui.fragment.TaskOrderDetailFragment;
import com.velvirex.redframe.utils.ACache;
import com.velvirex.redframe.utils.CopyUtil;
import com.velvirex.redframe.view.CancelTaskView;
import com.velvirex.redframe.view.TaskDetailView;
import com.velvirex.redframe.widget.CancelTaskDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class TaskDetailActivity extends BaseApiActivity implements TaskDetailView, CancelTaskView {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.ly_content)
    LinearLayout mLyContent;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Page layout: index 0 is the requirement page, 1..n are order pages and the last index is the
     * commit page. mTitleList and mItemIdList hold entries at the same indices.
     */
    List<Fragment> mFragmentList = new ArrayList<>();
    List<String> mTitleList = new ArrayList<>();

    TaskDetailPresenter mTaskDetailPresenter;
    TaskDetailBean mTaskDetailBean;
    CommonNavigatorAdapter mCommonNavigatorAdapter;
    MyFragmentPagerAdapter mMyFragmentPagerAdapter;

    CancelTaskPresenter mCancelTaskPresenter;
    CancelTaskDialog mCancelOrderDialog;
    CancelTaskDialog mCancelTaskDialog;
    /**
     * Draft decoded from the cache in initData; null when nothing is cached under this task id.
     */
    TaskCommitParamsBean taskCommitParamsBean;

    /**
     * Ids returned by getItemId. They are assigned 0..size-1 once and never renumbered, so after a
     * removal each shifted page keeps its own FragmentPagerAdapter id and fragment.
     */
    List<Integer> mItemIdList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs mTaskDetailPresenter, which initData assigns.
        loadTaskDetailApi();
    }

    @Override
    protected void initView() {
        super.initView();
        // Built over the still-empty title list; getTaskDetailSuccess rebuilds it once titles
        // exist.
        initIndicator(false);
        // Two instances of the same dialog class: the order dialog keeps its default title and the
        // task dialog is retitled below.
        mCancelOrderDialog = (CancelTaskDialog) new XPopup.Builder(this)
                .asCustom(new CancelTaskDialog(this));
        mCancelTaskDialog = (CancelTaskDialog) new XPopup.Builder(this)
                .asCustom(new CancelTaskDialog(this));
        mCancelTaskDialog.setTitle("取消任务");
        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mMyFragmentPagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    mTitlebar.setTitle(mTaskDetailBean.getTaskId());
                    mTitlebar.setRightTitle("");
                } else if (position > 0 && position != mTitleList.size() - 1) {
                    mTitlebar.setRightTitle("取消订单");
                    mTitlebar.setTitle(mTaskDetailBean.getTaskOrderRespVoList().get(position - 1).getOrderId());
                } else {
                    mTitlebar.setTitle(mTaskDetailBean.getTaskId());
                    mTitlebar.setRightTitle("取消任务");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mCancelOrderDialog.setConfirmListener(new CancelTaskDialog.ConfirmListener() {
            @Override
            public void confirm(String data) {
                mLoadingDialog.show();
                // Uses currentPosition captured by onRightClick when the dialog opened, not the
                // page showing at confirm time.
                mCancelTaskPresenter.cancelOrder(mTaskDetailBean.getTaskOrderRespVoList().get(currentPosition - 1).getOrderId(), data);
            }
        });
        mCancelTaskDialog.setConfirmListener(new CancelTaskDialog.ConfirmListener() {
            @Override
            public void confirm(String data) {
                mLoadingDialog.show();
                mCancelTaskPresenter.cancelTask(mTaskDetailBean.getTaskId(), data);
            }
        });
    }

    public void initIndicator(boolean isScroll) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads tabs across the width; scroll mode lets many tabs overflow.
        commonNavigator.setAdjustMode(!isScroll);
        mCommonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {

                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.colorAAAAAA));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorMain));
                simplePagerTitleView.setText(mTitleList.get(index));
                simplePagerTitleView.setTextSize(12);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the already selected tab does nothing.
                        if (index != mViewPager.getCurrentItem()) {
                            mViewPager.setCurrentItem(index);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.colorMain));
                return indicator;
            }
        };
        commonNavigator.setAdapter(mCommonNavigatorAdapter);

        mMagicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with pager swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    protected void initData() {
        mTaskDetailPresenter = new TaskDetailPresenter();
        mCancelTaskPresenter = new CancelTaskPresenter();
        // The cache key is the taskId extra, the same key save() writes and cancelTaskSuccess
        // removes. With no entry, Gson yields null here.
        String saveData = ACache.get(getContext()).getAsString(getIntent().getStringExtra("taskId"));
        taskCommitParamsBean = new Gson().fromJson(saveData, TaskCommitParamsBean.class);
        if (taskCommitParamsBean != null) {
            Log.e("tag", "===缓存的数据=========" + new Gson().toJson(taskCommitParamsBean));
        }

    }

    @Override
    public void reload() {
        loadTaskDetailApi();
    }

    @Override
    protected void addPresenter() {
        mPresenterList.add(mTaskDetailPresenter);
        mPresenterList.add(mCancelTaskPresenter);
    }

    public void loadTaskDetailApi() {
        showLoadSirLoading();
        mTaskDetailPresenter.getTaskDetail(getIntent().getStringExtra("taskId"));
    }

    @Override
    public void getTaskDetailSuccess(TaskDetailBean taskDetailBean) {
        mTaskDetailBean = taskDetailBean;
        if (taskDetailBean.getTaskOrderRespVoList() == null) {
            // An empty list lets the size checks and removals below work on a task without orders.
            taskDetailBean.setTaskOrderRespVoList(new ArrayList<>());
        }
        mTitleList.add("要求");
        RequestFragment requestFragment = new RequestFragment();
        Bundle requestData = new Bundle();
        requestData.putString("data", taskDetailBean.getTeamRequire());
        requestFragment.setArguments(requestData);
        mFragmentList.add(requestFragment);
        List<TaskDetailBean.TaskOrderRespVoListBean> mOrderBeans = taskDetailBean.getTaskOrderRespVoList();
        // isComplete is status != 2 for every order page and the commit page. Status 2 is also the
        // only status for which onBackPressed saves a draft.
        initFragment(mOrderBeans, taskDetailBean.getTaskStatus() != 2);
        mTitleList.add("提交");
        CommitTaskFragment fragment = new CommitTaskFragment();
        fragment.setApiInfo(taskCommitParamsBean);
        Bundle taskData = new Bundle();
        taskData.putBoolean("isComplete", taskDetailBean.getTaskStatus() != 2);
        taskData.putDouble("lat", taskDetailBean.getLat());
        taskData.putDouble("lng", taskDetailBean.getLng());
        taskData.putString("remark", taskDetailBean.getEmployeeRemark());
        taskData.putString("buyId", taskDetailBean.getBuyerNick());
        taskData.putString("imgUrls",taskDetailBean.getBuyerImgs());
        taskData.putString("camerImgUrls",taskDetailBean.getCameraImgs());
        taskData.putString("taskId", taskDetailBean.getTaskId());
        fragment.setArguments(taskData);
        mFragmentList.add(fragment);
        // Ids 0..size-1 are set once, after every page exists.
        for (int i=0;i<mTitleList.size();i++){
            mItemIdList.add(i);
        }
        Log.e("tag","==taskDetailBean.getTaskOrderRespVoList()=="+taskDetailBean.getTaskOrderRespVoList().size());
        // Scrolling tabs once there are more than five orders, that is, more than seven tabs.
        initIndicator(mTaskDetailBean.getTaskOrderRespVoList().size() > 5);
        mMyFragmentPagerAdapter.notifyDataSetChanged();
        // The limit covers every page so all fragments stay alive, because getCommitOrderInfos and
        // save read from the fragment instances directly.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setCurrentItem(0);
        showLoadSirSuccess();
    }

    @Override
    public void cancelTaskSuccess() {
        mLoadingDialog.dismiss();
        mCancelTaskDialog.dismiss();
        // The canceled task's draft is dropped, and RESULT_OK tells the caller the task is gone.
        ACache.get(this).remove(mTaskDetailBean.getTaskId());
        setResult(RESULT_OK);
        finish();


    }

    @Override
    public void cancelOrderSuccess() {
        mLoadingDialog.dismiss();
        // Removes the same index from all three parallel lists and the order from the bean, so
        // titles, pages, ids and order ids stay aligned. Both adapters are then notified.
        if (currentPosition<mTitleList.size()) {
            Log.i("tag", currentPosition+"===currentPosition==");
            mTitleList.remove(currentPosition);
            mFragmentList.remove(currentPosition);
            mItemIdList.remove(currentPosition);
            // Minus one because order pages start at pager index 1.
            mTaskDetailBean.getTaskOrderRespVoList().remove(currentPosition - 1);

            mViewPager.removeViewAt(currentPosition);
        }
        mCancelOrderDialog.dismiss();
        mCommonNavigatorAdapter.notifyDataSetChanged();
        mMyFragmentPagerAdapter.notifyDataSetChanged();
        // The pager keeps its index, so no page is selected: the page now there sets the titles.
        int position = mViewPager.getCurrentItem();
        // Example: canceling the order on page 2 of 5 leaves [要求, 单1, 单3, 提交]. The pager stays on
        // index 2, which is below 3, so the title becomes order entry 1. Tab labels are not
        // renumbered.
        boolean isOrder = position < mTitleList.size() - 1;
        mTitlebar.setTitle(isOrder ? mTaskDetailBean.getTaskOrderRespVoList().get(position - 1).getOrderId() : mTaskDetailBean.getTaskId());
        mTitlebar.setRightTitle(isOrder ? "取消订单" : "取消任务");


    }


    public void initFragment(List<TaskDetailBean.TaskOrderRespVoListBean> orderRespVoListBeans, boolean isComplete) {
        if (orderRespVoListBeans == null) return;
        // Draft orders are matched to server orders by index only.
        List<TaskCommitParamsBean.TaskOrderReqVoListBean> restoreBeans = null;
        if (taskCommitParamsBean != null) {
            restoreBeans = taskCommitParamsBean.getTaskOrderReqVoList();
        }
        for (int i = 0; i < orderRespVoListBeans.size(); i++) {
            Bundle restoreData = new Bundle();
            // Extra draft entries are ignored. If there are fewer drafts than orders, the later
            // orders get no restoreData.
            if (restoreBeans != null && restoreBeans.size() > i) {
                Log.e("tag", "==1233445======");
                restoreData.putString("restoreData", new Gson().toJson(restoreBeans.get(i)));
            }
            restoreData.putBoolean("isComplete", isComplete);
            TaskOrderDetailFragment taskOrderDetailFragment = new TaskOrderDetailFragment();
            taskOrderDetailFragment.setApiInfo(orderRespVoListBeans.get(i));
            taskOrderDetailFragment.setArguments(restoreData);
            mFragmentList.add(taskOrderDetailFragment);
            // Tab labels count from 1 while order pages sit at indices 1..n.
            mTitleList.add("单" + (i + 1));
        }

    }


    public List<TaskCommitParamsBean.TaskOrderReqVoListBean> getCommitOrderInfos() {
        // Fewer than three pages means no order pages, and null is returned rather than an empty
        // list.
        if (mFragmentList.size() < 3) return null;
        List<TaskCommitParamsBean.TaskOrderReqVoListBean> beans = new ArrayList<>();
        // With 5 pages, i runs 0..2 and reads pages 1..3, so the first and last pages are skipped.
        for (int i = 0; i < mFragmentList.size() - 2; i++) {
            TaskOrderDetailFragment taskOrderDetailFragment = (TaskOrderDetailFragment) mFragmentList.get(i + 1);
            beans.add(taskOrderDetailFragment.getCommitInfo());
        }
        return beans;
    }

    public List<TaskDetailBean.TaskOrderRespVoListBean> getOrderBeanList() {
        if (mTaskDetailBean != null) {
            return mTaskDetailBean.getTaskOrderRespVoList();
        }
        return null;
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // removed fragments report POSITION_NONE so the pager drops them
            if (object instanceof Fragment) {
                // A kept fragment reports its current index, which shifts down after an earlier
                // page is removed.
                if (mFragmentList.contains(object)) return mFragmentList.indexOf(object);
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }
        @Override
        public long getItemId(int position) {
            return mItemIdList .get(position);
        }

    }

    /**
     * Set by onRightClick and read later by the order dialog's confirm and by cancelOrderSuccess.
     */
    int currentPosition;

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // Fewer than two titles means the task has not loaded yet.
        if (mTitleList.size() < 2) return;
        currentPosition = mViewPager.getCurrentItem();
        // Canceling an order needs more than one order. With exactly one order there are 3 titles,
        // and page 1 fails the first test but matches the second, so the task dialog opens
        // instead. Page 0 opens nothing.
        if (currentPosition > 0 && currentPosition != mTitleList.size() - 1 && mTitleList.size() > 3) {
            mCancelOrderDialog.show();
        } else if ((currentPosition != 0 && currentPosition == mTitleList.size() - 1) || (mTitleList.size() == 3 && currentPosition == 1)) {
            mCancelTaskDialog.show();
        }

    }

    @Override
    public void onTitleClick(View view) {
        super.onTitleClick(view);
        // Copies whatever id the title currently shows, either the task's or an order's.
        CopyUtil.copyText(getContext(), mTitlebar.getTitleView().getText().toString());
        toast("已复制");
    }

    @Override
    public View getLoadView() {
        return null;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }



    @Override
    public void onBackPressed() {
        // A draft is saved only for status 2; other tasks leave the cache unchanged.
        if(mTaskDetailBean!=null&&mTaskDetailBean.getTaskStatus()==2){
            save();
        }
        super.onBackPressed();

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("tag","==onStop====");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("tag","==onDestroy====");
    }

    public void save(){
        // The last page is cast to CommitTaskFragment, which relies on the page layout built in
        // getTaskDetailSuccess.
        if(mFragmentList!=null&&mFragmentList.size()>1){
            CommitTaskFragment fragment=(CommitTaskFragment)mFragmentList.get(mFragmentList.size()-1);
            Log.e("tag", "==22222===="+mFragmentList.size());

            Log.e("tag", "==333333===="+mFragmentList.size());

            TaskCommitParamsBean bean=fragment.collectCommitInfo();
            // Stored under the task id, where initData reads it back the next time this task
            // opens.
            ACache.get(TaskDetailActivity.this).put(mTaskDetailBean.getTaskId(), new Gson().toJson(bean));
            Log.e("tag","==保存的数据===="+new Gson().toJson(bean));
        }
    }


}
