// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): a full-size layer over the activity's content holding the popup.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class BasePopupView extends FrameLayout {

    int mGravity = Gravity.CENTER;
    private boolean mShadowBg = true, mDismissOnTouchOutside = true, mDismissOnBackPressed = true;
    private boolean mCreated;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    /** Settings of the XPopup.Builder that shows this popup. */
    public void setOptions(boolean shadowBg, boolean dismissOnTouchOutside, boolean dismissOnBackPressed, PopupPosition position) {
        mShadowBg = shadowBg;
        mDismissOnTouchOutside = dismissOnTouchOutside;
        mDismissOnBackPressed = dismissOnBackPressed;
        // Only PopupPosition.Right changes the placement here, while the library also places Left,
        // Top and Bottom for its drawer and attach popups.
        if (position == PopupPosition.Right) mGravity = Gravity.END | Gravity.CENTER_VERTICAL;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the layout of getImplLayoutId() is inflated. */
    protected void initPopupContent() {
    }

    /** Runs once, after initPopupContent(). */
    protected void onCreate() {
    }

    /** Runs on every show(). */
    public void init() {
    }

    /**
     * The popup appears at once with no animation, while the library animates it in; dismiss()
     * here likewise removes it at once.
     */
    public BasePopupView show() {
        if (isShow()) return this;
        Context context = getContext();
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        if (!mCreated) {
            mCreated = true;
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this);
            initPopupContent();
            onCreate();
        }
        for (int i = 0; i < getChildCount(); i++) ((LayoutParams) getChildAt(i).getLayoutParams()).gravity = mGravity;
        setBackgroundColor(mShadowBg ? 0x80000000 : 0);
        ((ViewGroup) ((Activity) context).findViewById(android.R.id.content))
                .addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        init();
        return this;
    }

    public void dismiss() {
        if (isShow()) ((ViewGroup) getParent()).removeView(this);
    }

    public boolean isShow() {
        return getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches the content does not take land here; one outside the content dismisses when allowed.
        if (event.getAction() == MotionEvent.ACTION_UP && mDismissOnTouchOutside) {
            View c = getChildAt(0);
            float x = event.getX(), y = event.getY();
            if (c == null || x < c.getLeft() || x > c.getRight() || y < c.getTop() || y > c.getBottom()) dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP && mDismissOnBackPressed) dismiss();
        return true;
    }
}
