/*
 * Shows a centred popup for accepting tasks: it displays a slot's system order count and a team
 * name, reads how many orders to accept and hands the number to a listener. Callers set the count
 * and name through updateData, which then shows the popup. The confirm button checks the input
 * against that same count before calling back.
 */
package com.velvirex.redframe.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.velvirex.redframe.R;

/**
 * @Description 接取任务需要的dialog
 */
public class ReciveTaskDialog extends CenterPopupView {

    /**
     * Receives the accepted amount. When null, confirm does nothing and the popup stays open.
     */
    ReciveTaskActionListener mReciveTaskActionListener;
    TextView mTvTaskCount,mTvTName;
    /**
     * Upper limit for the typed amount. It is also shown in the count label.
     */
    int count;
    String name;

    public ReciveTaskDialog(Context context,ReciveTaskActionListener reciveTaskActionListener) {
        super(context);
        this.mReciveTaskActionListener = reciveTaskActionListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_recive_task;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        EditText editText = findViewById(R.id.edt_count);
        mTvTaskCount = findViewById(R.id.tv_task_count);
        mTvTName = findViewById(R.id.tv_team_name);

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry shows a toast and keeps the popup open. A number above count is
                // refused the same way: with count 5, typing 6 is rejected, while typing 5
                // dismisses the popup and then calls confirm(5).
                if (mReciveTaskActionListener != null){
                    String value = editText.getText().toString();
                    if(TextUtils.isEmpty(value)){
                        ToastUtils.show("请输入接单数量");
                        return;
                    }

                    if(Integer.parseInt(value) > count){
                        ToastUtils.show("已超出系统订单量的上限");
                        return;
                    }

                    dismiss();
                    mReciveTaskActionListener.confirm(Integer.parseInt(value));
                }

            }
        });

        // Cancel only closes the popup and never calls the listener.
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Both values must be set before show(), because init copies them into the labels.
     */
    public void updateData(int count,String tName){
        this.count = count;
        this.name = tName;
        show();
    }

    @Override
    public void init() {
        super.init();
        // Shows the count field as it stands when init runs.
        mTvTaskCount.setText("该时段系统单量:"+count);
        mTvTName.setText(name);
    }

    public interface ReciveTaskActionListener {
        void confirm(int acceptNum);
    }
}
