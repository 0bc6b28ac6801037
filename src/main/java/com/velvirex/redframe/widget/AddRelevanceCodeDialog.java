/*
 * Centered popup that asks for a relevance code: confirm hands the typed text to the listener
 * given at construction, and cancel dismisses the popup. The EditText is looked up once in
 * onCreate and captured by the confirm handler.
 */
package com.velvirex.redframe.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.velvirex.redframe.R;

/**
 * @Description 输入关联码添加关联
 */
public class AddRelevanceCodeDialog extends CenterPopupView {

    RelevanceActionListener mRelevanceActionListener;

    public AddRelevanceCodeDialog(Context context, RelevanceActionListener relevanceActionListener) {
        super(context);
        this.mRelevanceActionListener = relevanceActionListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_relevance_code;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText editText = findViewById(R.id.edt_code);

        // The dialog stays open after confirm; the caller dismisses it once the code is added.
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the click does nothing at all, not even the empty check.
                if (mRelevanceActionListener != null) {
                    String code = editText.getText().toString();
                    // Only a zero-length text is refused; the text is not trimmed, so a code made
                    // only of spaces still reaches the listener.
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.show("请输入关联码");
                        return;
                    }
                    mRelevanceActionListener.confirm(code);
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

    public interface RelevanceActionListener {
        void confirm(String relevanceCode);
    }
}
