package com.velvirex.redframe.bean;

import java.util.List;

/*
    订单所有图片合并提交
 */
public class OrderUploadImgBean {

    List<UploadImgResultBean> pathList;
    List<UploadImgResultBean> pathCameraList;
    public List<UploadImgResultBean> getPathList() {
        return pathList;
    }

    public void setPathList(List<UploadImgResultBean> pathList) {
        this.pathList = pathList;
    }

    public List<UploadImgResultBean> getPathCameraList() {
        return pathCameraList;
    }

    public void setPathCameraList(List<UploadImgResultBean> pathCameraList) {
        this.pathCameraList = pathCameraList;
    }



    public  OrderUploadImgBean(List<UploadImgResultBean> pathList, List<UploadImgResultBean> pathCameraList) {
        this.pathList = pathList;
        this.pathCameraList = pathCameraList;

    }
}
