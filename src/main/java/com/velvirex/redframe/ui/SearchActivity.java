/*
 * Reads a search keyword and opens SearchResultActivity with it; both the keyboard's search action
 * and the title bar's right button lead to the same search method. An empty or blank keyword stops
 * with a toast instead of opening the results.
 */
package com.velvirex.redframe.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.hjq.base.common.MyActivity;
import com.hjq.base.utlis.StringUtils;
import com.velvirex.redframe.R;
import com.velvirex.redframe.constant.KeyConstant;
import com.velvirex.redframe.ui.fragment.SearchResultActivity;
import com.zhouyou.http.model.HttpParams;

/**
 * 关键字搜索任务；"isLM" 为 true 时搜索地推联盟任务
 */
public class SearchActivity extends MyActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void initView() {
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for any other action leaves
                // it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onRightClick(View view) {
        search();
    }

    private void search() {
        // Trimmed before the empty check, so input of only spaces is refused too.
        String keyWord = mEdtSearch.getText().toString().trim();
        if (StringUtils.isEmpty(keyWord)) {
            toast("请输入关键字");
            return;
        }
        // The keyword goes to the result list as its filter, like the filter drawer's params.
        HttpParams httpParams = new HttpParams();
        httpParams.put(KeyConstant.KEY_WORD, keyWord);
        Intent intent = new Intent(this, SearchResultActivity.class);
        // Passes on the isLM flag this screen was started with, false when absent, so the results
        // follow the same task kind.
        intent.putExtra("isLM", getIntent().getBooleanExtra("isLM", false));
        intent.putExtra("json", httpParams);
        startActivity(intent);
    }
}
