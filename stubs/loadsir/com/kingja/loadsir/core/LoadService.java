// Stand-in for LoadSir (com.kingja.loadsir.core.LoadService): shows a wrapped page or one of its load states over it.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps a page in a frame and switches visibility between the page and state views, each inflated
 * on first use and kept, one per state class.
 */
public class LoadService {

    private final Map<Class<? extends Callback>, Callback> mCallbacks;
    private final Map<Class<? extends Callback>, View> mViews = new HashMap<>();
    private final Callback.OnReloadListener mListener;
    private final FrameLayout mLayout;
    private final View mContent;

    /** Puts a frame holding content where content was in parent. */
    LoadService(Map<Class<? extends Callback>, Callback> callbacks, ViewGroup parent, View content,
                Callback.OnReloadListener listener) {
        mCallbacks = callbacks;
        mListener = listener;
        mContent = content;
        mLayout = new FrameLayout(parent.getContext());
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeView(content);
        mLayout.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(mLayout, index, params);
    }

    public void showSuccess() {
        show(null);
    }

    public void showCallback(Class<? extends Callback> callback) {
        if (!mViews.containsKey(callback)) {
            Callback state = mCallbacks.get(callback);
            if (state == null) {
                throw new IllegalArgumentException(callback.getName() + " was not added to LoadSir");
            }
            View view = state.createView(mLayout);
            // Any click on a state view reloads; a LoadSir Callback can first consume the click in
            // onReloadEvent.
            view.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onReload(v);
                }
            });
            mLayout.addView(view);
            mViews.put(callback, view);
        }
        show(mViews.get(callback));
    }

    private void show(View state) {
        mContent.setVisibility(state == null ? View.VISIBLE : View.INVISIBLE);
        for (View view : mViews.values()) {
            view.setVisibility(view == state ? View.VISIBLE : View.GONE);
        }
    }
}
