/*
 * Centered popup that collects a cancellation remark. onCreate binds the title view, the remark
 * field and the two buttons; setTitle and setConfirmListener only store values, and the title
 * reaches the screen in init, after the base popup's own init has run. Confirm passes the remark
 * to the listener and cancel dismisses the popup.
 */
package com.velvirex.redframe.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.velvirex.redframe.R;

/**
 * @Description 取消任务/订单，填写取消原因
 */
public class CancelTaskDialog extends CenterPopupView {

    ConfirmListener mConfirmListener;
    TextView mTvTitle;
    EditText mEdtRemark;
    String title;

    public CancelTaskDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_cancel_task;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvTitle = findViewById(R.id.tv_title);
        mEdtRemark = findViewById(R.id.edt_remark);

        // The dialog stays open after confirm; the caller dismisses it once the cancel succeeds.
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener confirm is ignored; the remark is passed exactly as typed, so
                // an empty string can reach the listener.
                if (mConfirmListener != null) {
                    mConfirmListener.confirm(mEdtRemark.getText().toString());
                }
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Stored here and shown by init(), so it may be called before the first show().
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.mConfirmListener = confirmListener;
    }

    @Override
    public void init() {
        super.init();
        // A null title keeps whatever text the layout gives tv_title.
        if (title != null) {
            mTvTitle.setText(title);
        }
    }

    public interface ConfirmListener {
        void confirm(String remark);
    }
}
