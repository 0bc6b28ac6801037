/*
 * Hosts one task-list fragment in fl_content and passes it the search parameters it received. It
 * reads a serialized HttpParams under "json" and a boolean "isLM" from its intent. It then picks
 * LMBindTaskListFragment when the flag is true and BindTaskListFragment otherwise, and hands the
 * parameters on under the same "json" key.
 */
package com.velvirex.redframe.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.hjq.base.common.MyActivity;
import com.velvirex.redframe.R;
import com.zhouyou.http.model.HttpParams;

public class SearchResultActivity extends MyActivity {

    /**
     * Used only inside initView to add the chosen fragment.
     */
    FragmentTransaction mFragmentTransaction;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        // A recreated screen gets its list fragment back from the fragment manager.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) != null) {
            return;
        }
        // If the intent has no "json" extra, this is null and the fragment receives null under
        // that key.
        HttpParams httpParams = (HttpParams) getIntent().getSerializableExtra("json");
        // A missing flag defaults to false, which selects BindTaskListFragment.
        boolean isLM = getIntent().getBooleanExtra("isLM", false);
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment;
        if (isLM) {
            fragment = new LMBindTaskListFragment();
        } else {
            fragment = new BindTaskListFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("json", httpParams);
        fragment.setArguments(bundle);
        // commit schedules the add, so the fragment is not yet attached when initView returns.
        mFragmentTransaction.add(R.id.fl_content, fragment).commit();

    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }
}
