/*
 * Shows one order, identified by the orderId intent extra, across three swipeable fragment pages
 * with a MagicIndicator tab strip. initData builds the presenter, the three fragments, the pager
 * adapter and the indicator. onCreate then requests the detail. getIssureOrderDetailSuccess stores
 * the bean, hands it to every fragment and clears the loading state. Page changes read that stored
 * bean to retitle the title bar.
 */
package com.velvirex.redframe.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseApiActivity;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.IssureOrderDetailBean;
import com.velvirex.redframe.presenter.IssureOderDetailPresenter;
import com.velvirex.redframe.ui.fragment.IssureCommitTaskFragment;
import com.velvirex.redframe.ui.fragment.IssureInfoFragment;
import com.velvirex.redframe.ui.fragment.IssureOrderDetailFragment;
import com.velvirex.redframe.view.IssureOrderDetailView;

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

public class IssureOrderDetailActivity extends BaseApiActivity implements IssureOrderDetailView {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    @BindView(R.id.ly_content)
    LinearLayout mLyContent;

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    MyFragmentPagerAdapter mMyFragmentPagerAdapter;

    List<Fragment>mFragmentList;

    CommonNavigatorAdapter mCommonNavigatorAdapter;

    /**
     * Tab labels, one per page, in the same order as mFragmentList: index 0 is the info page, 1
     * the order-detail page, 2 the commit page.
     */
    String[]titleArray = {"问题备注","订单","提交"};

    IssureInfoFragment mIssureInfoFragment;

    IssureCommitTaskFragment mCommitFragment;
    IssureOrderDetailFragment mOrderDetailFragment;

    IssureOderDetailPresenter mPresenter;

    /**
     * Assigned only in getIssureOrderDetailSuccess, and read by onPageSelected.
     */
    IssureOrderDetailBean orderDetailBean;

    @Override
    public View getLoadView() {
        // The loading and success states cover only the content layout, not the title bar.
        return mLyContent;
    }

    @Override
    public void reload() {

    }

    @Override
    protected void addPresenter() {
        mPresenterList.add(mPresenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issure_order_detail;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getStringExtra yields null when the extra is missing, and that null is passed on to the
        // presenter unchanged.
        String orderId = getIntent().getStringExtra("orderId");

        showLoadSirLoading();
        mPresenter.getIssureOrderDetail(orderId);

    }

    @Override
    protected void initData() {
        mPresenter = new IssureOderDetailPresenter();
        mFragmentList = new ArrayList<>();
        mIssureInfoFragment = new IssureInfoFragment();
        mCommitFragment = new IssureCommitTaskFragment();
        mOrderDetailFragment = new IssureOrderDetailFragment();
        // The order of these adds fixes the page positions. It must match titleArray and the
        // position checks in onPageSelected.
        mFragmentList.add(mIssureInfoFragment);
        mFragmentList.add(mOrderDetailFragment);
        mFragmentList.add(mCommitFragment);

        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mMyFragmentPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Page 0 shows the bean's own order id, page 1 the order id of its
                // UnionTaskOrderRespVo, and any other page (with three fragments, only page 2) the
                // task id of its UnionTaskRespVo. The empty-string prefix on the first two turns
                // the ids into text.
                if (position==0){
                    mTitlebar.setTitle(""+orderDetailBean.getOrderId());
                }else if (position==1){
                    mTitlebar.setTitle(""+orderDetailBean.getUnionTaskOrderRespVo().getOrderId());
                }else {
                    mTitlebar.setTitle(orderDetailBean.getUnionTaskRespVo().getTaskId());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tabs are built here, after the pager already has its adapter, so ViewPagerHelper can
        // bind the two.
        initIndicator(false);
    }
    public void initIndicator(boolean needScroll) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With needScroll false, adjust mode is on and the tabs are spread over the full width;
        // with true, they scroll instead.
        commonNavigator.setAdjustMode(!needScroll);
        mCommonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One tab per label, which equals the fragment count only while both lists have
                // three entries.
                return titleArray.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context,R.color.colorAAAAAA));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context,R.color.colorMain));
                colorTransitionPagerTitleView.setText(titleArray[index]);
                colorTransitionPagerTitleView.setTextSize(12);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the already selected tab does nothing. Otherwise the pager moves
                        // to that page, which also fires onPageSelected and retitles the bar.
                        if (index != mViewPager.getCurrentItem()){
                            mViewPager.setCurrentItem(index);
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title text rather than the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.colorMain));
                return indicator;
            }
        };
        commonNavigator.setAdapter(mCommonNavigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // This forwards the pager's scroll and selection events to the indicator, so the tabs
        // follow swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }


    /**
     * Serves the fragments straight from mFragmentList, so the page count and order follow that
     * list.
     */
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
    }

    @Override
    public void getIssureOrderDetailSuccess(IssureOrderDetailBean issureOrderDetailBean) {
        // The bean is stored first so that later page changes can read it for the title.
        this.orderDetailBean = issureOrderDetailBean;
        // Each of the three fragments receives the same bean, including pages not yet shown.
        mIssureInfoFragment.updateData(orderDetailBean);
        mOrderDetailFragment.updateData(orderDetailBean);
        mCommitFragment.updateData(orderDetailBean);
        showLoadSirSuccess();
    }

}
