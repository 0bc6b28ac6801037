// Stand-in for LoadSir (com.kingja.loadsir.core.LoadSir): the known load states, and wrapping of a page so they can cover it.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadSir {

    private static LoadSir sDefault = new LoadSir(new Builder());

    private final Map<Class<? extends Callback>, Callback> mCallbacks;

    private LoadSir(Builder builder) {
        mCallbacks = builder.mCallbacks;
    }

    public static LoadSir getDefault() {
        return sDefault;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * target: an Activity (its content view is wrapped) or a View with a parent (wrapped in
     * place). The page itself shows until a state is asked for.
     */
    public LoadService register(Object target, Callback.OnReloadListener listener) {
        ViewGroup parent;
        View content;
        if (target instanceof Activity) {
            parent = ((Activity) target).findViewById(android.R.id.content);
            content = parent.getChildAt(0);
        } else {
            content = (View) target;
            parent = (ViewGroup) content.getParent();
        }
        return new LoadService(mCallbacks, parent, content, listener);
    }

    public static class Builder {

        private final Map<Class<? extends Callback>, Callback> mCallbacks = new LinkedHashMap<>();

        public Builder addCallback(Callback callback) {
            mCallbacks.put(callback.getClass(), callback);
            return this;
        }

        public void commit() {
            sDefault = new LoadSir(this);
        }
    }
}
