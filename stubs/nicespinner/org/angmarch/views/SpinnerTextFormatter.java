// Stand-in for nice-spinner's SpinnerTextFormatter (org.angmarch.views): turns an item into the text shown for it.
package org.angmarch.views;

import android.text.Spannable;

public interface SpinnerTextFormatter {

    Spannable format(Object item);
}
