// Stand-in for RichText's OnUrlClickListener (com.zzhoujay.richtext.callback): told of a tapped link; true when it handled it.
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {

    boolean urlClicked(String url);
}
