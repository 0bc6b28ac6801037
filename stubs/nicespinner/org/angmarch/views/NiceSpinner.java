// Stand-in for nice-spinner's NiceSpinner (org.angmarch.views): a text that opens a list of items to pick one; nothing is picked at first.
package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {

    private final List<Object> mItems = new ArrayList<>();
    private int mSelectedIndex = -1;
    private SpinnerTextFormatter mSpinnerTextFormatter = new SimpleSpinnerTextFormatter();
    private SpinnerTextFormatter mSelectedTextFormatter = new SimpleSpinnerTextFormatter();

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (mItems.isEmpty()) return;
            CharSequence[] texts = new CharSequence[mItems.size()];
            for (int i = 0; i < texts.length; i++) texts[i] = mSpinnerTextFormatter.format(mItems.get(i));
            // This stub opens the items in an AlertDialog list, where nice-spinner drops a
            // ListPopupWindow down under the view.
            new AlertDialog.Builder(getContext()).setItems(texts, (dialog, which) -> setSelectedIndex(which)).show();
        });
    }

    public <T> void attachDataSource(List<T> list) {
        mItems.clear();
        mItems.addAll(list);
        // Nothing is picked after attaching here, unlike nice-spinner, which picks the first item
        // and shows its text.
        reset();
    }

    public void setSpinnerTextFormatter(SpinnerTextFormatter textFormatter) {
        mSpinnerTextFormatter = textFormatter;
    }

    public void setSelectedTextFormatter(SpinnerTextFormatter textFormatter) {
        mSelectedTextFormatter = textFormatter;
        if (mSelectedIndex >= 0) setText(textFormatter.format(mItems.get(mSelectedIndex)));
    }

    private void setSelectedIndex(int position) {
        mSelectedIndex = position;
        setText(mSelectedTextFormatter.format(mItems.get(position)));
    }

    /** -1 while nothing is picked. */
    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public Object getSelectedItem(int position) {
        return mItems.get(position);
    }

    /** Back to nothing picked. */
    public void reset() {
        mSelectedIndex = -1;
        setText("");
    }
}
