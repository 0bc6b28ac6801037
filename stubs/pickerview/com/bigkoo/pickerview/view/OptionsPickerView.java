// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view): two linked option lists.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener mListener;
    private final NumberPicker mPicker1, mPicker2;
    private List<? extends List<?>> mOptions2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int textColorCenter, int contentTextSize) {
        super(context, title);
        mListener = listener;
        mPicker1 = new NumberPicker(context);
        mPicker2 = new NumberPicker(context);
        for (NumberPicker picker : new NumberPicker[]{mPicker1, mPicker2}) {
            // NumberPicker has setters for text colour and size only from API 29, so below it the
            // centre colour and text size are dropped here. Android-PickerView's wheels take both
            // on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextColor(textColorCenter);
                picker.setTextSize(contentTextSize * context.getResources().getDisplayMetrics().scaledDensity);
            }
            mPickers.addView(picker);
        }
        mPicker1.setOnValueChangedListener((picker, oldVal, newVal) -> fill(mPicker2, mOptions2 == null || mOptions2.size() <= newVal ? null : mOptions2.get(newVal)));
    }

    /** options2Items.get(i) are the options shown under options1Items.get(i). */
    public void setPicker(List<T> options1Items, List<? extends List<?>> options2Items) {
        mOptions2 = options2Items;
        fill(mPicker1, options1Items);
        fill(mPicker2, options2Items == null || options2Items.isEmpty() ? null : options2Items.get(0));
    }

    private static void fill(NumberPicker picker, List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
    }

    @Override
    void onConfirm(View confirmButton) {
        mListener.onOptionsSelect(mPicker1.getValue(), mPicker2.getValue(), 0, confirmButton);
    }
}
