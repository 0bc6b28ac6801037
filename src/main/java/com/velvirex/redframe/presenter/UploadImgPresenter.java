/*
 * Compresses local image paths with Luban on an IO thread, then uploads the compressed files in
 * one multipart POST to common/upload and hands the result list to UploadImageView. A compression
 * error is shown as a toast and ends the chain before any upload. Only the outer subscription is
 * registered with RxLifecycleUtils.
 */
package com.velvirex.redframe.presenter;

import android.os.Environment;

import com.google.gson.reflect.TypeToken;
import com.hjq.base.common.MvpPresenter;
import com.hjq.base.common.NoLeakSubscriber;
import com.hjq.base.constant.ViewShowConstant;
import com.hjq.base.utlis.RxLifecycleUtils;
import com.velvirex.redframe.bean.UploadImgResultBean;
import com.velvirex.redframe.view.UploadImageView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;

public class UploadImgPresenter extends MvpPresenter<UploadImageView> {

    boolean isJinmo;

    public UploadImgPresenter() {
    }

    public UploadImgPresenter(boolean isJinmo) {
        this.isJinmo = isJinmo;
    }

    public void uploadImg(List<String> photos) {
        Disposable disposable =
                Flowable.just(photos)
                        .observeOn(Schedulers.io())
                        // Compress the images before uploading them
                        .map(new Function<List<String>, List<File>>() {
                            @Override
                            public List<File> apply(List<String> photos) throws Exception {
                                return Luban.with(EasyHttp.getContext())
                                        .setTargetDir(getPath())
                                        .load(photos)
                                        .get();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The Throwable is wrapped in an ApiException with code 1000 so it
                                // takes the same handleError path as network failures.
                                handleError(new ApiException(throwable, 1000), ViewShowConstant.TOAST);
                            }
                        })
                        .onErrorResumeNext(Flowable.<List<File>>empty())
                        .subscribe(new Consumer<List<File>>() {
                            @Override
                            public void accept(List<File> files) {
                                PostRequest request = EasyHttp.post("common/upload");
                                // Each file gets a part key built from its index, e.g. three files
                                // become avatar0, avatar1 and avatar2, and the file name serves as
                                // its filename; an empty list adds no file parts.
                                for (int i = 0; i < files.size(); i++) {
                                    request.params("avatar" + i, files.get(i), files.get(i).getName(), null);
                                }
                                request
                                        .accessToken(true)
                                        .timeStamp(true)
                                        .execute(new CallClazzProxy<ApiResult<List<UploadImgResultBean>>, List<UploadImgResultBean>>(new TypeToken<List<UploadImgResultBean>>() {
                                        }.getType()) {
                                        })
                                        .subscribe(new NoLeakSubscriber<List<UploadImgResultBean>>() {
                                            @Override
                                            public void onError(ApiException e) {
                                                super.onError(e);
                                                handleError(e, ViewShowConstant.TOAST);
                                            }

                                            @Override
                                            public void onSuccess(List<UploadImgResultBean> uploadImgResultBeans) {
                                                // A null or empty result list is treated as no
                                                // result, and the view is not called.
                                                if (getView() != null && uploadImgResultBeans != null && uploadImgResultBeans.size() > 0) {
                                                    getView().uploadImgSuccess(uploadImgResultBeans);
                                                }
                                            }
                                        });
                            }
                        });
        // The disposable covers the compression stage only; the nested upload is subscribed on its
        // own and is not part of it.
        RxLifecycleUtils.addDisposable(disposable);
    }


    private String getPath() {
        // Compressed files go under external storage in Luban/image/; the return value of mkdirs
        // is not used, so the path is returned whether or not the folders had to be created.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }
}
