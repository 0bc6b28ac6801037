// Stand-in for RichText (com.zzhoujay.richtext): shows HTML in a TextView with clickable links.
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnUrlClickListener;

public class RichText {

    private final String mSource;
    private OnUrlClickListener mOnUrlClickListener;

    private RichText(String source) {
        mSource = source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    /** Fixes the size of images; Html renders no images here, so there is nothing to fix. */
    public RichText autoFix(boolean autoFix) {
        return this;
    }

    public RichText urlClick(OnUrlClickListener onUrlClickListener) {
        mOnUrlClickListener = onUrlClickListener;
        return this;
    }

    /** A tapped link goes to the listener; one it leaves unhandled opens as a plain link would. */
    public void into(TextView textView) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(mSource));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span), end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void onClick(View widget) {
                    if (mOnUrlClickListener == null || !mOnUrlClickListener.urlClicked(getURL())) super.onClick(widget);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
