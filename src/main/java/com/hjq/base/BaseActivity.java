/*
 * Base activity that runs a fixed setup sequence from onCreate and sends activity results to
 * per-call callbacks. onCreate calls initActivity, which sets the layout, then calls initView,
 * then initData, so subclasses can use their views in initView. The callback overload of
 * startActivityForResult stores the callback under a fresh request code in mActivityCallbacks.
 * onActivityResult looks that code up, removes the entry and only then invokes the callback, so
 * each callback fires at most once.
 */
package com.hjq.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;

/**
 *    desc   : Activity 基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** startActivityForResult 的回调，以生成的请求码为键 */
    private final SparseArray<ActivityCallback> mActivityCallbacks = new SparseArray<>();
    /**
     * Last request code handed out. It starts at 0, so the first call uses 1, and after 65535 the
     * mask wraps it to 0.
     */
    private int mRequestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }

    protected void initActivity() {
        initLayout();
        initView();
        initData();
    }

    protected void initLayout() {
        // A layout id of 0 or less skips setContentView.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }

    protected abstract int getLayoutId();

    protected abstract int getTitleBarId();

    protected abstract void initView();

    protected abstract void initData();

    public Context getContext() {
        return this;
    }

    public BaseActivity getActivity() {
        return this;
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityFinish(Class<? extends Activity> cls) {
        startActivity(cls);
        finish();
    }

    public void startActivityForResult(Class<? extends Activity> cls, ActivityCallback callback) {
        startActivityForResult(new Intent(this, cls), callback);
    }

    public void startActivityForResult(Intent intent, ActivityCallback callback) {
        // 请求码只能用低 16 位
        mRequestCode = (mRequestCode + 1) & 0xffff;
        mActivityCallbacks.put(mRequestCode, callback);
        startActivityForResult(intent, mRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes not issued by the callback overload, such as one passed straight to
        // startActivityForResult(Intent, int), find no entry here and are ignored.
        ActivityCallback callback = mActivityCallbacks.get(requestCode);
        if (callback != null) {
            // The entry is removed before the call, so it is gone even if the callback throws.
            mActivityCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
        }
    }

    public interface ActivityCallback {

        /**
         * @param data 可能为空
         */
        void onActivityResult(int resultCode, Intent data);
    }
}
