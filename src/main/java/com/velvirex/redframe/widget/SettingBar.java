/*
 * Horizontal bar built in code: a left TextView shows the android:text attribute from XML and is
 * stretched by weight 1, and a right TextView is filled by setRightText, which pushes that text to
 * the end edge.
 */
package com.velvirex.redframe.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 设置条：左边是 android:text 给出的名称，右边是 setRightText 设置的文字
 */
public class SettingBar extends LinearLayout {

    private final TextView mTvRight;

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        // Replaces the left and right padding with 15 dp but keeps the top and bottom padding from
        // XML.
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());

        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView left = new TextView(context);
        left.setText(array.getText(0));
        // Recycled right after the single value is read; index 0 matches the one-element attribute
        // array.
        array.recycle();
        left.setTextSize(15);
        left.setTextColor(0xFF333333);
        addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mTvRight = new TextView(context);
        mTvRight.setTextSize(14);
        mTvRight.setTextColor(0xFF999999);
        addView(mTvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
    }
}
