/*
 * Shows one task as a set of swipeable pages: a requirements page, one page per order and a final
 * submit page. A tab indicator sits above the pages, and the title bar's title and right-hand
 * action follow the selected page. Loading asks the presenter for the intent's taskId.
 * getLMTaskDetailSuccess then fills three parallel lists (titles, fragments, item ids) that the
 * indicator and the pager adapter both read by index, so the lists must stay aligned. A draft kept
 * in MMKV under the task id is restored into the order and submit pages, and saved again on back
 * press while the task status is 2.
 */
package com.velvirex.redframe.ui;

import android.app.Activity;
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
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.LMTaskCommitParamsBean;
import com.velvirex.redframe.bean.LMTaskDetailBean;
import com.velvirex.redframe.presenter.CancelLMTaskPresenter;
import com.velvirex.redframe.presenter.LMTaskDetailPresenter;
import com.velvirex.redframe.ui.fragment.LMCommitTaskFragment;
import com.velvirex.redframe.ui.fragment.LMTaskOrderDetailFragment;
import com.velvirex.redframe.ui.fragment.RequestFragment;
import com.velvirex.redframe.utils.ACache;
import com.velvirex.redframe.utils.CopyUtil;
import com.velvirex.redframe.view.CancelLMTaskView;
import com.velvirex.redframe.view.LMTaskDetailView;
import com.velvirex.redframe.widget.CancelTaskDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Receives results from both presenters through the LMTaskDetailView and CancelLMTaskView
 * callbacks; mLoadingDialog, mPresenterList and the load-state methods are inherited.
 */
public class LMTaskDetailActivity extends BaseApiActivity implements LMTaskDetailView, CancelLMTaskView {


    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    @BindView(R.id.ly_content)
    LinearLayout mLyContent;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    /**
     * Kept so cancelLMOrderSuccess can refresh the tab strip after a page is removed.
     */
    CommonNavigatorAdapter mCommonNavigatorAdapter;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    MyFragmentPagerAdapter mMyFragmentPagerAdapter;
    FragmentContainerHelper mFragmentContainerHelper;
    /**
     * Pages in pager order: index 0 is requirements, 1..n are the order pages and the last index
     * is submit; mTitleList and mItemIdList hold the matching title and id at the same index.
     */
    List<Fragment> mFragmentList = new ArrayList<>();
    List<String> mTitleList = new ArrayList<>();
    /**
     * Pager item ids are assigned 0..size-1 once, when the pages are built; after an order page is
     * removed, the remaining pages keep their original ids.
     */
    List<Integer> mItemIdList = new ArrayList<>();
    LMTaskDetailPresenter mTaskDetailPresenter;
    LMTaskDetailBean mTaskDetailBean;
    CancelLMTaskPresenter mCancelTaskPresenter;
    CancelTaskDialog mCancelOrderDialog;
    CancelTaskDialog mCancelTaskDialog;
    /**
     * Draft restored from MMKV in initData; null when nothing was stored for this task id.
     */
    LMTaskCommitParamsBean taskCommitParamsBean;
    /**
     * Page index captured in onRightClick when a cancel dialog opens, so the confirm listener and
     * cancelLMOrderSuccess act on that page.
     */
    int currentPosition;
    /**
     * True when the loaded task status is anything other than 2; tab navigation is then
     * unrestricted and the right action is hidden.
     */
    boolean isComplete;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_detail;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadTaskDetailApi();
    }
    @Override
    protected void initView() {
        super.initView();
        // Attaches an indicator while mTitleList is still empty; getLMTaskDetailSuccess replaces
        // it once the page count is known.
        initIndicator(false);

        mCancelOrderDialog = (CancelTaskDialog) new XPopup.Builder(this)
                .asCustom(new CancelTaskDialog(this));
        mCancelTaskDialog = (CancelTaskDialog) new XPopup.Builder(this)
                .asCustom(new CancelTaskDialog(this));

        mCancelTaskDialog.setTitle("取消任务");
        // The adapter reads mFragmentList directly, so pages added later appear after
        // notifyDataSetChanged.
        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mMyFragmentPagerAdapter);
        mCancelOrderDialog.setConfirmListener(new CancelTaskDialog.ConfirmListener() {
            @Override
            public void confirm(String remark) {
                mLoadingDialog.show();
                // Order pages start at pager index 1, so order list index is currentPosition - 1;
                // for example, the second order tab (index 2) cancels list entry 1.
                mCancelTaskPresenter.cancelOrder(mTaskDetailBean.getTaskOrderRespVoList().get(currentPosition - 1).getOrderId() + "", remark);
            }
        });
        mCancelTaskDialog.setConfirmListener(new CancelTaskDialog.ConfirmListener() {
            @Override
            public void confirm(String remark) {
                mLoadingDialog.show();
                mCancelTaskPresenter.cancelTask(mTaskDetailBean.getTaskId(), remark);
            }
        });
    }

    @Override
    public void reload() {
        loadTaskDetailApi();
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
    protected void initData() {
        mTaskDetailPresenter = new LMTaskDetailPresenter();
        mCancelTaskPresenter = new CancelLMTaskPresenter();
        // Reads the draft JSON stored under the intent's task id; save writes it under the loaded
        // task's id.
        String saveData = MMKV.defaultMMKV().decodeString(getIntent().getStringExtra("taskId"));
        // Gson yields null when no string was stored, which the check below relies on.
        taskCommitParamsBean = new Gson().fromJson(saveData, LMTaskCommitParamsBean.class);
        if (taskCommitParamsBean != null) {
            Log.e("tag", "===缓存的数据=========" + new Gson().toJson(taskCommitParamsBean));
        }
    }

    @Override
    protected void addPresenter() {
        mPresenterList.add(mTaskDetailPresenter);
        mPresenterList.add(mCancelTaskPresenter);
    }

    public void loadTaskDetailApi() {
        showLoadSirLoading();
        // The answer arrives in getLMTaskDetailSuccess, which builds every page.
        mTaskDetailPresenter.getLMTaskDetail(getIntent().getStringExtra("taskId"));
    }


    public void initIndicator(boolean isScrollaBale) {
        CommonNavigator commonNavigator =
                new CommonNavigator(this);
        // Adjust mode spreads the tabs across the width; turning it off lets many tabs scroll.
        commonNavigator.setAdjustMode(!isScrollaBale);
        mCommonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.colorAAAAAA));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorMain));
                colorTransitionPagerTitleView.setText(mTitleList.get(index));
                colorTransitionPagerTitleView.setTextSize(12);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (index == mViewPager.getCurrentItem()) return;
                        // Once isComplete, any tab can be selected directly.
                        if (isComplete) {
                            updateCurrentItem(index);
                            mViewPager.setCurrentItem(index);
                            return;
                        }
                        // Requirements and the first order are always reachable, and moving back
                        // is always allowed. Moving forward needs the page just before the target
                        // to be committed: with requirements, three orders and submit, a tap on
                        // index 3 from index 1 calls isCanChange(1), which checks the page at
                        // index 2.
                        if (index == 0 || index == 1) {
                            updateCurrentItem(index);
                            mViewPager.setCurrentItem(index);
                        } else {
                            if (index < mViewPager.getCurrentItem()) {
                                updateCurrentItem(index);
                                mViewPager.setCurrentItem(index);
                            }
                            // Evaluated after the branch above; if that branch moved the pager,
                            // index now equals the current item and this is skipped.
                            if (index > mViewPager.getCurrentItem()) {
                                if (isCanChange(index - 2)) {
                                    updateCurrentItem(index);
                                    mViewPager.setCurrentItem(index);
                                }
                            }

                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.colorMain));
                return linePagerIndicator;
            }
        };

        commonNavigator.setAdapter(mCommonNavigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // The indicator's selection changes only through the handlePageSelected calls in
        // updateCurrentItem.
        mFragmentContainerHelper = new FragmentContainerHelper();
        mFragmentContainerHelper.attachMagicIndicator(mMagicIndicator);


    }

    public void updateCurrentItem(int position) {
        // Then sets the title bar: requirements and submit pages show the task id with
        // cancel-task, and an order page shows its order id with cancel-order. For example, with 2
        // orders (4 pages), position 2 shows order list entry 1.
        mFragmentContainerHelper.handlePageSelected(position);

        if (position == 0) {//要求
            mTitlebar.setTitle(mTaskDetailBean.getTaskId());
            mTitlebar.setRightTitle("取消任务");

        } else if (position > 0 && position != mTitleList.size() - 1) {
            mTitlebar.setRightTitle("取消订单");
            mTitlebar.setTitle(mTaskDetailBean.getTaskOrderRespVoList().get(position - 1).getOrderId() + "");

        } else {// 0 && 最后一页 都属于取消任务
            mTitlebar.setTitle(mTaskDetailBean.getTaskId());
            mTitlebar.setRightTitle("取消任务");
        }
    }

    public void scrollNext() {
        // Advances only when not on the last page, and unlike a tab tap it does not check whether
        // the current order is committed.
        if (mViewPager.getCurrentItem() < mFragmentList.size() - 1) {
            int position = mViewPager.getCurrentItem() + 1;
            updateCurrentItem(position);
            mViewPager.setCurrentItem(position);
        }
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {


        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public int getItemPosition(Object object) {

            // Fragments still in the list report their current index, so later pages shift left
            // after a removal; removed ones return POSITION_NONE so notifyDataSetChanged drops
            // them.
            if (object instanceof Fragment) {
                if (mFragmentList.contains(object)) {
                    return mFragmentList.indexOf(object);
                }
                return POSITION_NONE;
            }


            return super.getItemPosition(object);
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags each fragment by this id; returning the stored id rather
            // than the position keeps a shifted page matched to its own fragment.
            return mItemIdList.get(position);
        }
    }

    public boolean isCanChange(int currentPager) {

        // currentPager counts orders from 0, and its page sits at currentPager + 1; the toast
        // numbers from 1, so currentPager 1 checks pager index 2 and reports order 2.
        boolean commit = ((LMTaskOrderDetailFragment) mFragmentList.get(currentPager + 1)).isCommit();
        if (!commit) {

            ToastUtils.show("订单" + (currentPager + 1) + "未提交");
        }
        return commit;
    }

    @Override
    public void cancelLMTaskSuccess() {
        mLoadingDialog.dismiss();
        mCancelTaskDialog.dismiss();
        // Removes the ACache entry for this task before returning RESULT_OK to the caller.
        ACache.get(this).remove(mTaskDetailBean.getTaskId());
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void cancelLMOrderSuccess() {
        mLoadingDialog.dismiss();
        // Removes the page at the same index from all three parallel lists and the order from the
        // bean so they stay aligned. The guard skips removal when currentPosition is past the end.
        if (currentPosition < mTitleList.size()) {
            Log.i("tag", currentPosition + "===currentPosition==");
            mTitleList.remove(currentPosition);
            mFragmentList.remove(currentPosition);
            mItemIdList.remove(currentPosition);
            // The order list has no requirements entry, so its index is one less than the page
            // index.
            mTaskDetailBean.getTaskOrderRespVoList().remove(currentPosition - 1);
            mViewPager.removeViewAt(currentPosition);
        }
        mCancelOrderDialog.dismiss();
        // Both adapters are notified so the tab strip and the pager reflect the shortened lists.
        mCommonNavigatorAdapter.notifyDataSetChanged();
        mMyFragmentPagerAdapter.notifyDataSetChanged();
        // The pager keeps its index, so no page is selected: the page now there sets the titles.
        updateCurrentItem(mViewPager.getCurrentItem());
    }

    public void initFragment(List<LMTaskDetailBean.TaskOrderRespVoListBean> taskOrderRespVoList, boolean isComplete) {
        // With no order list, no order pages are added and the submit page follows requirements
        // directly.
        if (taskOrderRespVoList == null) return;

        List<LMTaskCommitParamsBean.TaskOrderReqVoListBean> taskOrderReqVoList = null;
        if (taskCommitParamsBean != null) {
            taskOrderReqVoList = taskCommitParamsBean.getTaskOrderReqVoList();
        }
        for (int i = 0; i < taskOrderRespVoList.size(); i++) {
            Bundle bundle = new Bundle();
            // Draft entries match orders by position; orders beyond the saved list get no
            // restoreData.
            if (taskOrderReqVoList != null && taskOrderReqVoList.size() > i) {
                Log.e("tag", "==1233445======");
                bundle.putString("restoreData", new Gson().toJson(taskOrderReqVoList.get(i)));
            }
            bundle.putBoolean("isComplete", isComplete);
            LMTaskOrderDetailFragment mFragmentOrderDetail = new LMTaskOrderDetailFragment();
            mFragmentOrderDetail.setApiInfo(taskOrderRespVoList.get(i));
            mFragmentOrderDetail.setArguments(bundle);
            mFragmentList.add(mFragmentOrderDetail);
            // Order titles are numbered from 1.
            mTitleList.add("单" + (i + 1));
        }
    }

    public List<LMTaskCommitParamsBean.TaskOrderReqVoListBean> getCommitOrderInfos() {

        // Fewer than three pages means there is no order page between requirements and submit.
        if (mFragmentList.size() < 3) return null;

        List<LMTaskCommitParamsBean.TaskOrderReqVoListBean> taskOrderReqVoListBeans = new ArrayList<>();
        // Skips the first and last pages; with 5 pages, fragments 1 to 3 are read.
        for (int i = 0; i < mFragmentList.size() - 2; i++) {

            taskOrderReqVoListBeans.add(((LMTaskOrderDetailFragment) mFragmentList.get(i + 1)).getCommitInfo());
        }
        return taskOrderReqVoListBeans;
    }

    public List<LMTaskDetailBean.TaskOrderRespVoListBean> getOrderBeanList() {
        if (mTaskDetailBean != null) {
            return mTaskDetailBean.getTaskOrderRespVoList();
        }
        return null;
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // Before the detail loads the lists are empty, so clicks are ignored.
        if (mTitleList.size() < 2) return;
        currentPosition = mViewPager.getCurrentItem();
        if (currentPosition == 0) {
            mCancelTaskDialog.show();
        } else if (currentPosition > 0 && currentPosition != mTitleList.size() - 1 && mTitleList.size() > 3) {
            mCancelOrderDialog.show();
        } else if (currentPosition != 0 && currentPosition == mTitleList.size() - 1) {
            mCancelTaskDialog.show();
        } else if (mTitleList.size() == 3 && currentPosition == 1) {//订单只有一个样子  要求+提交+ 单1
            mCancelTaskDialog.show();
        }


    }

    @Override
    public void onTitleClick(View v) {
        super.onTitleClick(v);
        // Copies the current title, which updateCurrentItem sets to the task or order id.
        CopyUtil.copyText(getContext(), mTitlebar.getTitleView().getText().toString());
        toast("已复制");
    }

    @Override
    public void onBackPressed() {
        // Only a task with status 2 has its draft saved.
        if (mTaskDetailBean!=null&&mTaskDetailBean.getTaskStatus()==2){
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

    public void save() {
        if (mFragmentList != null && mFragmentList.size() > 1) {
            // The last page is cast to the submit fragment, as getLMTaskDetailSuccess appends it
            // last; the size check ensures pages have been built.
            LMCommitTaskFragment fragment = ((LMCommitTaskFragment) mFragmentList.get(mFragmentList.size() - 1));
            Log.e("tag", "==22222====" + mFragmentList.size());
            Log.e("tag", "==333333====" + mFragmentList.size());
            LMTaskCommitParamsBean paramsBean = fragment.collectCommitInfo();
            // Stored under the task id so a later open of the same task can restore it in
            // initData.
            MMKV.defaultMMKV().encode(mTaskDetailBean.getTaskId(), new Gson().toJson(paramsBean));
            Log.e("tag", "==保存的数据====" + new Gson().toJson(paramsBean));
            Log.e("tag", "==数据大小====" + MMKV.defaultMMKV().allKeys().length);
        }
    }

    @Override
    public void getLMTaskDetailSuccess(LMTaskDetailBean taskDetailBean) {
        isComplete = taskDetailBean.getTaskStatus() != 2;

        mTaskDetailBean = taskDetailBean;
        // A null order list becomes empty so later size calls, lookups and removals have a list to
        // work on.
        if (taskDetailBean.getTaskOrderRespVoList() == null) {
            taskDetailBean.setTaskOrderRespVoList(new ArrayList<>());
        }
        if (isComplete) {
            // INVISIBLE hides the right action but keeps its space in the title bar.
            mTitlebar.getRightView().setVisibility(View.INVISIBLE);
        }
        mTitlebar.setRightTitle("取消任务");
        mTitleList.add("要求");
        RequestFragment requestFragment = new RequestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", taskDetailBean.getTeamRequire());
        requestFragment.setArguments(bundle);
        mFragmentList.add(requestFragment);

        initFragment(taskDetailBean.getTaskOrderRespVoList(), taskDetailBean.getTaskStatus() != 2);


        mTitleList.add("提交");
        LMCommitTaskFragment commitFragment = new LMCommitTaskFragment();
        // The submit page gets the same draft bean that the order pages draw restoreData from.
        commitFragment.setApiInfo(taskCommitParamsBean);
        Bundle commitBundle = new Bundle();
        commitBundle.putBoolean("isComplete", taskDetailBean.getTaskStatus() != 2);
        commitBundle.putDouble("lat", taskDetailBean.getLat());
        commitBundle.putDouble("lng", taskDetailBean.getLng());
        commitBundle.putString("remark", taskDetailBean.getEmployeeRemark());
        commitBundle.putString("buyId", taskDetailBean.getBuyerNick());
        commitBundle.putString("imgUrls", taskDetailBean.getBuyerImgs());
        commitBundle.putString("cameraBuyerIdImg", taskDetailBean.getCameraBuyerIdImg());
        commitBundle.putString("cameraPaymentImg", taskDetailBean.getCameraPaymentImg());
        commitBundle.putString("cameraStreetImg", taskDetailBean.getCameraStreetImg());
        commitBundle.putString("cameraZfbImg", taskDetailBean.getAliPaymentImg());
        commitBundle.putString("taskId", taskDetailBean.getTaskId());
        commitFragment.setArguments(commitBundle);
        mFragmentList.add(commitFragment);

        // One id per page, in the same order as mTitleList and mFragmentList.
        for (int i = 0; i < mTitleList.size(); i++) {
            mItemIdList.add(i);
        }

        Log.e("tag", "==taskDetailBean.getTaskOrderRespVoList()==" + taskDetailBean.getTaskOrderRespVoList().size());

        // more than 5 orders: scrollable indicator
        initIndicator(mTaskDetailBean.getTaskOrderRespVoList().size() > 5);
        mMyFragmentPagerAdapter.notifyDataSetChanged();
        // A limit equal to the page count keeps every page attached instead of releasing
        // off-screen ones.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        // Starts on requirements, matching the cancel-task right title set above.
        mViewPager.setCurrentItem(0);
        showLoadSirSuccess();
    }

}
