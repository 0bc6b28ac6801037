// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare): shares a text and link through the WeChat app when it is installed.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private String mTitle, mUrl, mText, mPlatform;
    private PlatformActionListener mCallback;

    /** The share goes through the WeChat app itself, never through a web authorisation. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setText(String text) {
        mText = text;
    }

    /** A text share carries no image. */
    public void setImageData(Bitmap imageData) {
    }

    public void setPlatform(String platform) {
        mPlatform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        mCallback = callback;
    }

    public void show(Context context) {
        Platform platform = new Platform(mPlatform);
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WECHAT_PACKAGE).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, mTitle).putExtra(Intent.EXTRA_TEXT, mText + " " + mUrl)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            if (mCallback != null) mCallback.onError(platform, Platform.ACTION_SHARE, new IllegalStateException("WechatClientNotExistException"));
            return;
        }
        context.startActivity(intent);
        if (mCallback != null) mCallback.onComplete(platform, Platform.ACTION_SHARE, new HashMap<>());
    }
}
