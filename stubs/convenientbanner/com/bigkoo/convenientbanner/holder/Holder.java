// Stand-in for ConvenientBanner's Holder (com.bigkoo.convenientbanner.holder): binds one page's data to its view.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
