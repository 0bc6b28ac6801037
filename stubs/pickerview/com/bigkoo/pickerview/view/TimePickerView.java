// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view): year..second pickers kept within a date range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener mListener;
    private final Calendar mStart, mEnd;
    private final NumberPicker[] mFieldPickers = new NumberPicker[FIELDS.length];
    private final Calendar mValue = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar start, Calendar end, String[] labels) {
        super(context, "");
        mListener = listener;
        mStart = start;
        mEnd = end;
        if (mValue.before(start)) mValue.setTimeInMillis(start.getTimeInMillis());
        if (mValue.after(end)) mValue.setTimeInMillis(end.getTimeInMillis());
        for (int i = 0; i < FIELDS.length; i++) {
            mFieldPickers[i] = new NumberPicker(context);
            final int field = FIELDS[i];
            // A month shows 1-12; Calendar counts it from 0.
            final int shift = field == Calendar.MONTH ? 1 : 0;
            mFieldPickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                int day = mValue.get(Calendar.DAY_OF_MONTH);
                mValue.set(Calendar.DAY_OF_MONTH, 1);
                mValue.set(field, newVal - shift);
                if (field != Calendar.DAY_OF_MONTH) mValue.set(Calendar.DAY_OF_MONTH, Math.min(day, mValue.getActualMaximum(Calendar.DAY_OF_MONTH)));
                update();
            });
            if (!type[i]) continue;
            mPickers.addView(mFieldPickers[i]);
            TextView label = new TextView(context);
            label.setText(labels[i]);
            mPickers.addView(label);
        }
        update();
    }

    /** Keeps the value in the range and bounds each picker by the range and the fields above it. */
    private void update() {
        if (mValue.before(mStart)) mValue.setTimeInMillis(mStart.getTimeInMillis());
        if (mValue.after(mEnd)) mValue.setTimeInMillis(mEnd.getTimeInMillis());
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int f = FIELDS[i], shift = f == Calendar.MONTH ? 1 : 0;
            int min = atStart ? mStart.get(f) : mValue.getActualMinimum(f);
            int max = atEnd ? mEnd.get(f) : mValue.getActualMaximum(f);
            mFieldPickers[i].setMinValue(min + shift);
            mFieldPickers[i].setMaxValue(max + shift);
            mFieldPickers[i].setValue(mValue.get(f) + shift);
            atStart &= mValue.get(f) == mStart.get(f);
            atEnd &= mValue.get(f) == mEnd.get(f);
        }
    }

    @Override
    void onConfirm(View confirmButton) {
        // The date keeps the milliseconds of the current time, or of the range bound it was
        // clamped to, while Android-PickerView parses its wheels as yyyy-MM-dd HH:mm:ss text, so
        // its date has none.
        mListener.onTimeSelect(mValue.getTime(), confirmButton);
    }
}
