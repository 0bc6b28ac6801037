/*
 * Shows four RequestFragment pages in a ViewPager under a tab strip, and lets the user delete a
 * middle page from the title bar's right button. initData fills three lists: the fragments, the
 * tab titles and stable item ids. These lists must stay the same length and in the same order,
 * because the tab adapter reads titles by index and the pager adapter reads fragments and ids by
 * index. initIndicator links the tab strip and the pager in both directions. It also sets the
 * right title for each selected page, and onRightClick removes the entry at the current index from
 * all three lists before both adapters are notified.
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

import com.hjq.bar.TitleBar;
import com.hjq.base.common.MyActivity;
import com.velvirex.redframe.R;
import com.velvirex.redframe.ui.fragment.RequestFragment;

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

public class TestActivity extends MyActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.ly_content)
    LinearLayout lyContent;

    /**
     * The pages, indexed by position. MyFragmentPagerAdapter serves getItem, getCount and
     * getItemPosition from this list.
     */
    List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * The tab labels, indexed like mFragmentList. Its size also decides which page counts as the
     * last one.
     */
    List<String> mTitleList = new ArrayList<>();
    /**
     * Stable ids for the pages, kept in step with mFragmentList, so a page keeps its id after an
     * earlier page is removed.
     */
    List<Integer> mItemIdList=new ArrayList<>();

    MyFragmentPagerAdapter mMyFragmentPagerAdapter;

    CommonNavigatorAdapter mCommonNavigatorAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void initView() {
    }


    @Override
    protected void initData() {
        // Each page gets its own Bundle with a "data" string, so every fragment receives a
        // different argument under the same key.
        RequestFragment requestFragment1 = new RequestFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("data", "第一个");
        requestFragment1.setArguments(bundle1);
        mFragmentList.add(requestFragment1);

        RequestFragment requestFragment2 = new RequestFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("data", "第二个");
        requestFragment2.setArguments(bundle2);
        mFragmentList.add(requestFragment2);

        RequestFragment requestFragment3 = new RequestFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("data", "第三个");
        requestFragment3.setArguments(bundle3);
        mFragmentList.add(requestFragment3);

        RequestFragment requestFragment4 = new RequestFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("data", "第4个");
        requestFragment4.setArguments(bundle4);
        mFragmentList.add(requestFragment4);

        mTitleList.add("要求");
        mTitleList.add("单1");
        mTitleList.add("单2");
        mTitleList.add("提交");

        // The titles must be filled before this call, because the tab adapter reads mTitleList
        // when it builds its views.
        initIndicator();


        // The ids 0 to 3 start out equal to the page positions. They only differ once a page is
        // removed: removing index 2 leaves ids [0, 1, 3].
        mItemIdList.add(0);
        mItemIdList.add(1);
        mItemIdList.add(2);
        mItemIdList.add(3);
    }


    public void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the navigator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);

        mCommonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mTitleList, so removing a title and calling
                // notifyDataSetChanged drops one tab.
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
                        // A tap on the tab that is already showing does nothing; any other tab
                        // moves the pager to that index.
                        if (index != mViewPager.getCurrentItem())
                            mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator wrapPagerIndicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline is only as wide as the title text, not the
                // whole tab.
                wrapPagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                wrapPagerIndicator.setColors(ContextCompat.getColor(context, R.color.colorMain));
                return wrapPagerIndicator;
            }
        };
        commonNavigator.setAdapter(mCommonNavigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the tab strip, so the underline and
        // colours follow swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);

        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mMyFragmentPagerAdapter);
        // The limit equals the page count, so all four pages stay alive instead of being destroyed
        // when off screen.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

                // With four titles, page 0 clears the right title, pages 1 and 2 get the
                // middle-page label, and page 3 gets the last-page label.
                if (position == 0) {
                    mTitlebar.setRightTitle("");
                } else if (position > 0 && position != mTitleList.size() - 1) {
                    mTitlebar.setRightTitle("取消订单");
                } else {
                    mTitlebar.setRightTitle("取消任务");
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }


    /**
     * Holds the pager index read on the latest right-button tap.
     */
    int currentPosition;

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        Log.i("tag",mTitleList.size()+"===mTitleList==");
        // With fewer than two titles there is no page to remove. Only a page that is neither first
        // nor last passes the next check.
        if (mTitleList.size() < 2)
            return;
        currentPosition = mViewPager.getCurrentItem();
        Log.i("tag",currentPosition+"===currentPosition==");
        // Example with four titles at index 2: the title, the fragment and id 2 are removed,
        // leaving titles of size 3 and ids [0, 1, 3].
        if (currentPosition > 0 && currentPosition != mTitleList.size() - 1) {
            if (currentPosition < mTitleList.size()) {
                mTitleList.remove(currentPosition);
                mFragmentList.remove(currentPosition);
                mItemIdList.remove(currentPosition);
                mViewPager.removeViewAt(currentPosition);
            }
            // Both adapters must be told about the change: the tab strip rebuilds its titles, and
            // the pager asks getItemPosition about every page.
            mCommonNavigatorAdapter.notifyDataSetChanged();
            mMyFragmentPagerAdapter.notifyDataSetChanged();
            // The pager keeps its index, so no page is selected: the page now there sets the right title.
            mTitlebar.setRightTitle(mViewPager.getCurrentItem() == mTitleList.size() - 1 ? "取消任务" : "取消订单");
        }

    }


    /**
     * The pager adapter reads mFragmentList and mItemIdList, the same lists the activity edits.
     * Fragments are cached by the id that getItemId returns.
     */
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
            // A fragment still in the list reports its new index. A removed fragment reports
            // POSITION_NONE, so the pager destroys its page.
            if (object instanceof Fragment) {
                if (mFragmentList.contains(object)) {
                    return mFragmentList.indexOf(object);
                } else {
                    return POSITION_NONE;
                }
            }
            return super.getItemPosition(object);
        }

        @Override
        public long getItemId(int position) {
            // The fragment is looked up by this id, not by position. After id 2 is removed,
            // position 2 maps to id 3 and reuses the fragment it already had, not the removed one.
            return mItemIdList.get(position);
        }
    }
}
