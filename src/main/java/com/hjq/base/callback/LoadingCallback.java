package com.hjq.base.callback;

import com.hjq.base.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Load state whose view is inflated from layout_loading.
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }
}
