/*
 * Text view that, when clicked, disables itself and counts down once per second through run(). run
 * reschedules itself with postDelayed until the count reaches zero, then restores the saved text
 * through resetState.
 */
package com.hjq.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 *    desc   : 验证码倒计时：点击后显示 "N秒" 并不可点，60 秒后或 resetState() 时恢复
 */
public final class CountdownView extends AppCompatTextView implements Runnable {

    private static final int TOTAL_SECOND = 60;

    /** 倒计时开始前的文字 */
    private CharSequence mRecordText;

    private int mCurrentSecond;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        // Counting starts before the click listener runs, so the listener can call resetState().
        mRecordText = getText();
        setEnabled(false);
        mCurrentSecond = TOTAL_SECOND;
        // The first run shows "60秒" at once and the last shows "1秒". The tick after that, 60
        // seconds after the click, resets the view.
        run();
        return super.performClick();
    }

    /**
     * 停止倒计时，恢复原来的文字并可点击
     */
    public void resetState() {
        removeCallbacks(this);
        // mRecordText is null until the first click, so an earlier resetState keeps the current
        // text and only re-enables the view.
        if (mRecordText != null) {
            setText(mRecordText);
        }
        setEnabled(true);
    }

    @Override
    public void run() {
        if (mCurrentSecond == 0) {
            resetState();
        } else {
            setText(mCurrentSecond-- + "秒");
            postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing pending ticks stops the countdown from posting to a detached view.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
