/*
 * State of one image cell: a url string and two independent flags, complete and hasImg, all set
 * from outside.
 */
package com.velvirex.redframe.bean;

/**
 * 图片格子里的一张图
 */
public class UploadImgBean {

    private String imgUrl;
    /**
     * Independent of imgUrl; setting one never changes the other.
     */
    private boolean complete;
    private boolean hasImg;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setHasImg(boolean hasImg) {
        this.hasImg = hasImg;
    }
}
