/*
 * Activity base that ties a list of presenters to its lifecycle. initActivity runs the parent's
 * setup, lets the subclass fill mPresenterList, then attaches each presenter to this activity.
 * onDestroy detaches them all and empties the list.
 */
package com.hjq.base.common;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   :  Presenter封装BaseActivity
 */
public abstract class MvpActivity extends MyActivity{

    protected List<MvpPresenter> mPresenterList = new ArrayList<>();

    @Override
    public void initActivity() {
        super.initActivity();
        addPresenter();
        if (mPresenterList == null) {
            return;
        }
        for (MvpPresenter presenter : mPresenterList) {
            presenter.attach(this);
        }
    }



    /**
     * Must add presenters to mPresenterList; presenters added after initActivity are never
     * attached.
     */
    protected abstract void addPresenter();


    @Override
    protected void initLayout() {
        super.initLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenterList == null) {
            return;
        }
        for (MvpPresenter presenter : mPresenterList) {
            presenter.detach();
        }
        mPresenterList.clear();
    }

}
