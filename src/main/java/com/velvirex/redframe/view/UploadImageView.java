/*
 * Hands upload results, as a list of UploadImgResultBean entries, to the view.
 */
package com.velvirex.redframe.view;

import com.velvirex.redframe.bean.UploadImgResultBean;

import java.util.List;

/**
 * UploadImageView
 */
public interface UploadImageView {
    void uploadImgSuccess(List<UploadImgResultBean> imgList);
}
