/*
 * Shows one web page. initView builds a JavaScript-enabled WebView, routes the page title to the
 * title bar and adds the view to ly_content. initData loads the "url" extra. onDestroy detaches
 * the view and destroys it.
 */
package com.velvirex.redframe.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.hjq.base.common.MyActivity;
import com.velvirex.redframe.R;

/**
 * 网页：加载 "url"，标题取网页标题
 */
public class BaseWebActivity extends MyActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.ly_content)
    LinearLayout mLyContent;

    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void initView() {
        // Built in code and added to mLyContent below, so onDestroy can detach it again.
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of leaving for a browser.
        mWebView.setWebViewClient(new WebViewClient());
        // Every title the page reports replaces the title bar text, so navigating to another page
        // updates it too.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTitlebar.setTitle(title);
            }
        });
        // Fills ly_content in both directions.
        mLyContent.addView(mWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initData() {
        // Uses mWebView, so initView must have run before this method.
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        // Before super, which unbinds mLyContent.
        mLyContent.removeView(mWebView);
        // Removed from its parent first, because WebView.destroy expects a detached view. The view
        // must not be used after this call.
        mWebView.destroy();
        super.onDestroy();
    }
}
