/*
 * Puts the given string on the system clipboard as a plain-text clip, replacing the current
 * primary clip.
 */
package com.velvirex.redframe.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CopyUtil {

    /**
     * copy文本
     * @param context 上下文
     * @param copyinfo 需要粘贴的内容
     */
    public static void copyText(Context context, String copyinfo) {

        ClipboardManager cmb = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
        // The label is null, so the clip carries no description, only the text.
        ClipData clip = ClipData.newPlainText(null, copyinfo);
        cmb.setPrimaryClip(clip);
    }
}
