/*
 * Loads the current user's team with a GET to user/teamList/ followed by the userId stored in
 * MMKV, optionally going through EasyHttp's cache. The caller picks the mode with isUseCache. Both
 * modes share one subscriber, which hands the list to getTeamListSuccess or sends errors to
 * handleError as a toast. A Gson TypeToken supplies the full List<TeamListItemBean> type, which a
 * plain class literal cannot express.
 */
package com.velvirex.redframe.presenter;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.bean.TeamListItemBean;
import com.velvirex.redframe.view.GetTeamListView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.request.GetRequest;

import java.lang.reflect.Type;
import java.util.List;

public class GetTeamListPresenter extends MvpPresenter<GetTeamListView> {


    public void getTeamList(boolean isUseCache) {
        // Generic type arguments are erased at runtime, so the anonymous TypeToken subclass is
        // what records List<TeamListItemBean> for the JSON conversion.
        Type token = new TypeToken<List<TeamListItemBean>>() {
        }.getType();
        GetRequest request;
        if (isUseCache) {
            // The cache key contains the userId, so another account never gets this one's list.
            request = EasyHttp.get("user/teamList/" + MMKV.defaultMMKV().decodeLong("userId")).cacheKey("teamList" + MMKV.defaultMMKV().decodeLong("userId"))
                    .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT);
        } else {
            // In this branch no cache key or cache mode is set, so the request uses the client's
            // defaults.
            request = EasyHttp.get("user/teamList/" + MMKV.defaultMMKV().decodeLong("userId"));
        }

        request
                .execute(new CallClazzProxy<ApiResult<List<TeamListItemBean>>, List<TeamListItemBean>>(token) {
                })
                .subscribe(new NoLeakSubscriber<List<TeamListItemBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, ViewShowConstant.TOAST);
                    }

                    @Override
                    public void onSuccess(List<TeamListItemBean> teamListItemBeans) {
                        Log.i("tag", "---getView----" + (getView() == null));
                        if (getView() != null) {
                            getView().getTeamListSuccess(teamListItemBeans);
                        }
                    }
                });
    }
}
