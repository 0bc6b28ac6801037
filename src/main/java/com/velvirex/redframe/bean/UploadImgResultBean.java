/*
 * Read-only holder for the single path string returned after an upload.
 */
package com.velvirex.redframe.bean;

/**
 * 上传图片后返回的存储路径
 */
public class UploadImgResultBean {

    private String path;

    public String getPath() {
        return path;
    }
}
