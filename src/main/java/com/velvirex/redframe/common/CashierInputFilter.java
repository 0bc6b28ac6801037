/*
 * Restricts a money-amount text field as each edit arrives. It rejects an edit by returning an
 * empty string or the replaced text, and accepts it by returning that text plus the typed input.
 * It allows digits with one point, no leading point, no digit after a lone 0, at most two places
 * past the point, and a total up to MAX_VALUE.
 */
package com.velvirex.redframe.common;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 金额输入过滤器
 */
public class CashierInputFilter implements InputFilter {

    Pattern mPattern;
    // 最大数字
    private static final int MAX_VALUE = 99999999;
    // 小数点
    private static final String POINTER = ".";
    // 小数点后的位数
    private static final int POINTER_LENGTH = 2;

    private static final String ZERO = "0";

    public CashierInputFilter() {
        mPattern = Pattern.compile("[0-9]*\\.?[0-9]*");
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        Matcher matcher = mPattern.matcher(source);
        //已经存在小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (sourceText.contains(POINTER)) {  //只能输入一个小数点
                    return "";
                }
            }
            //验证小数点精度，保证小数点后只能输入两位
            int index = destText.indexOf(POINTER);
            // For example, with dest "12.34" and the cursor at its end, index is 2 and length is
            // 5-2=3 > 2, so the digit is refused; at "12.3" length is 2 and the digit is accepted.
            int length = dend - index;

            if (length > POINTER_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            //没有小数点的情况下，只能输入数字和小数点
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {  //首位不能输入小数点
                    return "";
                }
            }

            //如果第一个数字为0，第二个不为点，就不允许输入
            if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {
                return "";
            }
        }

        //验证输入金额的大小
        double sumText = Double.parseDouble(destText + sourceText);
        // The input is appended at the end wherever the cursor is: "99999999" plus "1" exceeds
        // MAX_VALUE and is refused.
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }

        return dest.subSequence(dstart, dend) + sourceText;
    }
}
