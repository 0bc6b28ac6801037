/*
 * Bottom sheet with three share targets: WeChat friends, Moments and a link. Each tap passes the
 * tapped view's id to the listener and then closes the sheet.
 */
package com.velvirex.redframe.widget;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvirex.redframe.R;

/**
 * The three targets share one callback, so a receiver tells them apart by comparing the id with
 * R.id.tv_wechat, R.id.tv_friend and R.id.tv_url.
 */
public class ShareDialog extends BottomPopupView {

    ShareOnClickLisener mShareOnClickLisener;

    public ShareDialog(Context context,ShareOnClickLisener shareOnClickLisener) {
        super(context);
        this.mShareOnClickLisener=shareOnClickLisener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share;
    }


    @Override
    public void init() {
        super.init();
        //微信好友
        findViewById(R.id.tv_wechat).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //提供接口回调
                mShareOnClickLisener.click(v.getId());
                // Runs after the callback, so the sheet is still showing while the listener
                // handles the tap.
                dismiss();
            }
        });
        //朋友圈
        findViewById(R.id.tv_friend).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //提供接口回调
                mShareOnClickLisener.click(v.getId());

                dismiss();
            }
        });
        //链接
        findViewById(R.id.tv_url).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //提供接口回调
                mShareOnClickLisener.click(v.getId());

                dismiss();
            }
        });
    }


    //接口
    public interface ShareOnClickLisener{
        /**
         * Takes the id of the tapped share view, not a separate share-type code.
         */
        void click (int id);
    }
}
