/*
 * Centred popup that asks the user to agree to or refuse a binding link. The choice goes to a
 * listener with one method per choice.
 */
package com.velvirex.redframe.widget;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.velvirex.redframe.R;

/**
 * @Description 绑定关联处理，同意或拒绝
 */
public class RelevanceDealDialog extends CenterPopupView {

    /**
     * When null, neither button reacts, and the popup stays open.
     */
    RelevanceDealListener mRelevanceDealListener;

    public RelevanceDealDialog(Context context,RelevanceDealListener relevanceDealListener) {
        super(context);
        this.mRelevanceDealListener = relevanceDealListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bind_relevance_pwd;
    }


    /**
     * Both handlers dismiss the popup first and then call the listener, so it is already closing
     * when agree or refuse runs.
     */
    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRelevanceDealListener != null){
                    dismiss();
                    mRelevanceDealListener.agree();
                }
            }
        });

        findViewById(R.id.tv_refuse).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRelevanceDealListener != null){
                    dismiss();
                    mRelevanceDealListener.refuse();
                }
            }
        });

    }

    public interface RelevanceDealListener{
        void agree();
        void refuse();
    }

}
