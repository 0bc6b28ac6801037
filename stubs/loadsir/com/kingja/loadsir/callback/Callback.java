// Stand-in for LoadSir (com.kingja.loadsir.callback.Callback): a load state whose view is inflated from the layout onCreateView returns.
package com.kingja.loadsir.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    protected abstract int onCreateView();

    /** The state's view for one wrapped page. */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
