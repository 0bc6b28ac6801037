/*
 * Builds an InputFilter that drops every character for which Character.isWhitespace is true, which
 * covers spaces, tabs, line feeds and carriage returns.
 */
package com.velvirex.redframe.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤
 */
public class CharFilter {

    /**
     * 买家ID 不允许空格、换行、回车：这些字符在输入或粘贴时被去掉
     */
    public static InputFilter wnrCharFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Pasting "ab c" gives start 0, end 4 and kept "abc"; its length 3 differs from 4,
                // so "abc" replaces the pasted text.
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (!Character.isWhitespace(c)) {
                        kept.append(c);
                    }
                }
                // null keeps the input as it is
                return kept.length() == end - start ? null : kept;
            }
        };
    }
}
