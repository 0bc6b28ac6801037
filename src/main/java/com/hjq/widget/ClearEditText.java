/*
 * EditText that shows a clear icon as its right compound drawable while it is focused and not
 * empty, and clears the text when that icon is tapped. Text changes and focus changes both call
 * updateClearIcon, which swaps only the right drawable and keeps the other three. onTouchEvent
 * treats touches in the icon's strip at the right edge as presses on the icon.
 */
package com.hjq.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 *    desc   : 带清除按钮的 EditText：获得焦点且有内容时右边显示清除图标，点击清空
 */
public final class ClearEditText extends AppCompatEditText {

    private final Drawable mClearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        // Square bounds equal to the text size in pixels. setCompoundDrawables draws with the
        // bounds already set on the drawable, so they must be set here.
        mClearIcon.setBounds(0, 0, size, size);
    }

    private void updateClearIcon() {
        // Called from the super constructor too, before mClearIcon is set.
        if (mClearIcon == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], hasFocus() && length() > 0 ? mClearIcon : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area begins the icon's width plus the right padding in from the right edge. For
        // example, width 600, padding 20 and icon 48 give x ≥ 532. Down and move events there are
        // consumed too, and only the up event clears the text.
        if (getCompoundDrawables()[2] == mClearIcon
                && event.getX() >= getWidth() - getPaddingRight() - mClearIcon.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
