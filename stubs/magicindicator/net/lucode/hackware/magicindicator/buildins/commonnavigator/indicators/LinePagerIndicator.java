// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators): a line under the selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Underlines the selected title using only the first colour; the library cycles colours per tab.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line is as wide as the title's text; otherwise as wide as the whole title. */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode;
    private View mSelectedTitle;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setColors(int... colors) {
        mPaint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public void onPageSelected(View selectedTitle) {
        mSelectedTitle = selectedTitle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mSelectedTitle == null) return;
        float left = mSelectedTitle.getLeft(), right = mSelectedTitle.getRight();
        // Other modes span the whole title, unlike the library's fixed-width MODE_EXACTLY.
        if (mMode == MODE_WRAP_CONTENT && mSelectedTitle instanceof TextView) {
            TextView title = (TextView) mSelectedTitle;
            float half = title.getPaint().measureText(title.getText().toString()) / 2, centre = (left + right) / 2;
            left = centre - half;
            right = centre + half;
        }
        canvas.drawRect(left, getHeight() - 3 * getResources().getDisplayMetrics().density, right, getHeight(), mPaint);
    }
}
