package com.hjq.base.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.toast.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 *    desc   : 懒加载 Fragment 基类：第一次可见时才 initLazyLoad
 */
public abstract class MyLazyFragment extends Fragment {

    private Unbinder mButterKnife;

    /** A ViewPager re-creates a page's view when the page comes back: the page keeps the view it set up. */
    private View mRootView;

    /** initLazyLoad 是否已经执行 */
    private boolean mLazyLoaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            mButterKnife = ButterKnife.bind(this, mRootView);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Added directly, the hint stays true; in a ViewPager only the current page has it.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, onActivityCreated picks it up.
        if (isVisibleToUser && getView() != null) {
            lazyLoad();
        }
    }

    /**
     * Also called by a page that its host reads before it was shown, so that the page holds its input.
     */
    protected void lazyLoad() {
        if (!mLazyLoaded) {
            mLazyLoaded = true;
            initLazyLoad();
        }
    }

    /**
     * 第一次可见时调用
     */
    protected void initLazyLoad() {
        initFragment();
    }

    protected void initFragment() {
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract int getTitleBarId();

    protected abstract void initView();

    protected void initData() {
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    /**
     * 关闭所在的 Activity
     */
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mButterKnife != null) {
            mButterKnife.unbind();
        }
    }
}
