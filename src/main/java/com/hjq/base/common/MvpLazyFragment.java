/*
 * Fragment counterpart of the presenter-owning activity: initFragment fills mPresenters through
 * addPresenter, then attaches each presenter to this fragment, and onDestroy detaches them.
 */
package com.hjq.base.common;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   :  Presenter封装BaseFragment
 */
public abstract class MvpLazyFragment extends MyLazyFragment{
    public List<MvpPresenter> mPresenters = new ArrayList<>();

    @Override
    protected void initFragment() {
        super.initFragment();
        addPresenter();
        if (mPresenters == null) {
            return;
        }
        for (MvpPresenter presenter : mPresenters) {
            presenter.attach(this);
        }
    }

    /**
     * Runs inside initFragment before the attach loop, so only presenters added here get attached.
     */
    protected abstract void addPresenter();


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenters == null) {
            return;
        }
        for (MvpPresenter presenter : mPresenters) {
            presenter.detach();
        }
    }
}
