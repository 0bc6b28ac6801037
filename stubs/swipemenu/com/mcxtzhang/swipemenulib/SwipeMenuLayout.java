// Stand-in for SwipeDelMenuLayout's SwipeMenuLayout (com.mcxtzhang.swipemenulib): a row whose first child is the content and the rest a menu revealed by a swipe.
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class SwipeMenuLayout extends LinearLayout {

    private final int mTouchSlop;
    private boolean mIos = true, mLeftSwipe = true;
    private float mDownX, mLastX;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** In iOS style a touch on the content of an open row closes the menu instead of reaching the content. */
    public SwipeMenuLayout setIos(boolean ios) {
        mIos = ios;
        return this;
    }

    /** true: a left swipe reveals the menu at the right; false: a right swipe reveals it at the left. */
    public SwipeMenuLayout setLeftSwipe(boolean leftSwipe) {
        mLeftSwipe = leftSwipe;
        requestLayout();
        return this;
    }

    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) width += getChildAt(i).getMeasuredWidth();
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content takes the row's whole width; the menu lies beyond it.
        View content = getChildAt(0);
        if (content != null) content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        for (int i = 1; i < getChildCount(); i++) getChildAt(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), b - t);
            left += child.getMeasuredWidth();
        }
        if (!mLeftSwipe) {
            // The menu goes before the content.
            int shift = menuWidth();
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).offsetLeftAndRight(i == 0 ? 0 : -shift - getChildAt(0).getMeasuredWidth());
        }
    }

    private void scrollToOpen(float x) {
        int max = menuWidth();
        scrollTo(mLeftSwipe ? (int) Math.max(0, Math.min(max, x)) : (int) Math.max(-max, Math.min(0, -x)), 0);
    }

    private boolean isOpen() {
        return getScrollX() != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                // The content is at x < width - scrollX when open to the left, past -scrollX when open to the right.
                if (mIos && isOpen() && (mLeftSwipe ? ev.getX() < getWidth() - getScrollX() : ev.getX() > -getScrollX())) {
                    scrollTo(0, 0);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float opened = mLeftSwipe ? getScrollX() : -getScrollX();
                scrollToOpen(opened + (mLeftSwipe ? mLastX - ev.getX() : ev.getX() - mLastX));
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half of the menu it opens fully, otherwise it closes.
                scrollToOpen(Math.abs(getScrollX()) > menuWidth() / 2 ? menuWidth() : 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
