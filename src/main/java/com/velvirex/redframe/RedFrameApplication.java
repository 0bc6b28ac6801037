/*
 * Application setup. It initialises MMKV, configures EasyHttp with a base URL and two request
 * interceptors, and registers the error, timeout and loading states with LoadSir. It then
 * initialises ToastUtils and registers ActivityStackManager for lifecycle callbacks, so that it
 * tracks every activity created afterwards.
 */
package com.velvirex.redframe;

import com.hjq.base.callback.ErrorCallback;
import com.hjq.base.callback.LoadingCallback;
import com.hjq.base.callback.TimeoutCallback;
import com.hjq.base.common.UIApplication;
import com.hjq.base.helper.ActivityStackManager;
import com.hjq.toast.ToastUtils;
import com.kingja.loadsir.core.LoadSir;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.common.HeaderInterceptor;
import com.velvirex.redframe.common.TokenInterceptor;
import com.velvirex.redframe.constant.UrlConstant;
import com.zhouyou.http.EasyHttp;

public class RedFrameApplication extends UIApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);

        // The base URL can be set with -Dredframe.base.url; UrlConstant.BASE_URL is only the default.
        EasyHttp.init(this);
        EasyHttp.getInstance().setBaseUrl(System.getProperty("redframe.base.url", UrlConstant.BASE_URL))
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new TokenInterceptor());

        // commit installs these three callbacks as LoadSir's global states.
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new TimeoutCallback())
                .addCallback(new LoadingCallback())
                .commit();

        ToastUtils.init(this);

        // Registered last, so only activities created after this call are tracked.
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
    }
}
