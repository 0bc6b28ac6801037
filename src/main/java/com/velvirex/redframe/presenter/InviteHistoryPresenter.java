/*
 * Loads the logged-in user's invitation history with a POST to user/inviteList/ followed by the
 * userId from MMKV; the request has no body fields. CallClazzProxy unwraps the result into an
 * InviteHistoryBean. Errors use the COVERAGE display mode of handleError.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.bean.InviteHistoryBean;
import com.velvirex.redframe.view.InviteHistoryView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

public class InviteHistoryPresenter extends MvpPresenter<InviteHistoryView> {


    public void getInviteHistory() {
        EasyHttp.<ApiResult<InviteHistoryBean>>post("user/inviteList/"+ MMKV.defaultMMKV().decodeLong("userId"))
                .execute(new CallClazzProxy<ApiResult<InviteHistoryBean>, InviteHistoryBean>(InviteHistoryBean.class) {
                })
                .subscribe(new NoLeakSubscriber<InviteHistoryBean>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.COVERAGE);
                    }

                    @Override
                    public void onSuccess(InviteHistoryBean inviteHistoryBean) {
                        // A null payload gets neither a success call nor an error, so the view
                        // keeps what it already shows.
                        if (getView() != null && inviteHistoryBean!=null) {
                            getView().getInviteHistorySuccess(inviteHistoryBean);
                        }
                    }

                });
    }
}
