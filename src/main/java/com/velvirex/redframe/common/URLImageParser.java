/*
 * Supplies images for Html rendering. It logs the source string and its length at error level,
 * then returns null for every source.
 */
package com.velvirex.redframe.common;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;

import com.hjq.base.utlis.StringUtils;

public class URLImageParser implements Html.ImageGetter {

    @Override
    public Drawable getDrawable(String s) {
        int end = s.length();
        Log.e("ccc","======getDrawable==="+s);
        Log.e("ccc","======getDrawable==="+end);
        if (!StringUtils.isEmpty(s) && s.contains(",")){
            if (!s.contains("base64")){//网络图

            }

        }
        return null;
    }
}
