/*
 * LinearLayout that creates its own hidden TextView label in the constructor and shows it when
 * setLabelText is called.
 */
package com.velvirex.redframe.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 右上角带小标签的 LinearLayout，标签文字由 setLabelText 设置
 */
public class LableLinearLayout extends LinearLayout {

    private final TextView mTvLabel;

    public LableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTvLabel = new TextView(context);
        mTvLabel.setTextSize(10);
        mTvLabel.setTextColor(Color.WHITE);
        mTvLabel.setBackgroundColor(0xFFFF8F00);
        // Converts 4 dp to pixels; at density 2.0 this gives 8 px of padding on each side.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        mTvLabel.setPadding(padding, 0, padding, 0);
        mTvLabel.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // END gravity moves the label to the end edge only where the cross axis is horizontal, as
        // in a vertical layout.
        params.gravity = Gravity.END;
        // Added before the children from XML, so it sits first: at the top in a vertical layout.
        addView(mTvLabel, params);
    }

    public void setLabelText(String text) {
        // Any call makes the label visible, even with empty text, and no method here hides it
        // again.
        mTvLabel.setText(text);
        mTvLabel.setVisibility(VISIBLE);
    }
}
