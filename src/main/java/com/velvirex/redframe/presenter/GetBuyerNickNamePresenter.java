/*
 * Asks order/analysisBuyerNick to extract a buyer nickname from the URL the caller passes as
 * beforeUrl. The response is taken as a raw String and parsed here instead of through
 * CallClazzProxy, so onSuccess itself tells success, server errors and bad JSON apart. Every
 * failure path ends in onError, which calls getBuyerNickNameFail. There is no handleError call, so
 * any message display is left to the view.
 */
package com.velvirex.redframe.presenter;

import android.util.Log;

import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.velvirex.redframe.view.GetBuyerNickNameView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class GetBuyerNickNamePresenter extends MvpPresenter<GetBuyerNickNameView> {

    public void getBuyerNickName(String beforeUrl) {
        EasyHttp.post("order/analysisBuyerNick")
                .params("beforeUrl", beforeUrl)
                .execute(String.class)
                .subscribe(new NoLeakSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e("tag", "==onSuccess==s===" + s);
                        // The view check comes before parsing, so when there is no view the
                        // response is logged and dropped without reaching onError.
                        if (getView() == null) {
                            Log.e("tag", "getView() == null");
                            return;
                        } else {
                            Log.e("tag", "getView() != null");
                        }

                        // The raw response is parsed by hand: code 0 carries the nickname in "data"
                        try {
                            JSONObject baseBeanJson = new JSONObject(s);
                            // optInt yields 0 when "code" is absent, so a body without a code
                            // takes the success branch.
                            int code = baseBeanJson.optInt("code");
                            String msg = baseBeanJson.optString("msg");
                            if (code == 0) {
                                String data = baseBeanJson.optString("data");
                                getView().getBuyerNickName(data);
                            } else {
                                // onError is called directly, so a non-zero code follows the same
                                // path as a network failure and carries the server's msg and code.
                                onError(new ApiException(new Exception(msg), code));
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is logged and reported to the view as a failure.
                            e.printStackTrace();
                            onError(new ApiException(e, 1000));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (getView() != null) {
                            getView().getBuyerNickNameFail();
                        }
                    }
                });
    }
}
