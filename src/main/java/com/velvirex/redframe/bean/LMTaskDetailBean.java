package com.velvirex.redframe.bean;

import java.util.List;

/*
任务详情
 */
public class LMTaskDetailBean {

    private String taskId;
    private int taskStatus;
    private int orderNum;
    private String teamRequire;
    private String buyerNick;
    private String buyerImgs;
    private String cameraBuyerIdImg;
    private String cameraPaymentImg;
    private String cameraStreetImg;
    private double lng;
    private double lat;
    private String employeeRemark;
    private List<TaskOrderRespVoListBean> taskOrderRespVoList;

    private String aliPaymentImg;

    public String getAliPaymentImg() {
        return aliPaymentImg;
    }

    public void setAliPaymentImg(String aliPaymentImg) {
        this.aliPaymentImg = aliPaymentImg;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getTeamRequire() {
        return teamRequire;
    }

    public void setTeamRequire(String teamRequire) {
        this.teamRequire = teamRequire;
    }

    public String getBuyerNick() {
        return buyerNick;
    }

    public void setBuyerNick(String buyerNick) {
        this.buyerNick = buyerNick;
    }

    public String getBuyerImgs() {
        return buyerImgs;
    }

    public void setBuyerImgs(String buyerImgs) {
        this.buyerImgs = buyerImgs;
    }

    public String getCameraBuyerIdImg() {
        return cameraBuyerIdImg;
    }

    public void setCameraBuyerIdImg(String cameraBuyerIdImg) {
        this.cameraBuyerIdImg = cameraBuyerIdImg;
    }

    public String getCameraPaymentImg() {
        return cameraPaymentImg;
    }

    public void setCameraPaymentImg(String cameraPaymentImg) {
        this.cameraPaymentImg = cameraPaymentImg;
    }

    public String getCameraStreetImg() {
        return cameraStreetImg;
    }

    public void setCameraStreetImg(String cameraStreetImg) {
        this.cameraStreetImg = cameraStreetImg;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getEmployeeRemark() {
        return employeeRemark;
    }

    public void setEmployeeRemark(String employeeRemark) {
        this.employeeRemark = employeeRemark;
    }

    public List<TaskOrderRespVoListBean> getTaskOrderRespVoList() {
        return taskOrderRespVoList;
    }

    public void setTaskOrderRespVoList(List<TaskOrderRespVoListBean> taskOrderRespVoList) {
        this.taskOrderRespVoList = taskOrderRespVoList;
    }

    public static class TaskOrderRespVoListBean {
        private String comparisonImgs;
        private String buyerName;
        private String buyerPhone;
        private String keywordQrcodeImg;
        private String goodsVolume;
        private String goodsPriceRange;
        private String goodsArea;
        private int orderId;
        private String platform;
        private String shopName;
        private int unitPrice;
        private String keyWordName;
        private String orderRequire;
        private String followRequire;
        private String goodsImg;
        private String teamToManagerRequire;
        private String teamRequire;
        private int payment;
        private String orderNo;
        private String buyerImgs;
        private String remark;
        private int status;
        private String teamToManagerGoodsLink;
        private int hasCollection;
        private int hasCart;
        private int hasCollectionCart;

        public String getComparisonImgs() {
            return comparisonImgs;
        }

        public void setComparisonImgs(String comparisonImgs) {
            this.comparisonImgs = comparisonImgs;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getBuyerPhone() {
            return buyerPhone;
        }

        public void setBuyerPhone(String buyerPhone) {
            this.buyerPhone = buyerPhone;
        }

        public String getKeywordQrcodeImg() {
            return keywordQrcodeImg;
        }

        public void setKeywordQrcodeImg(String keywordQrcodeImg) {
            this.keywordQrcodeImg = keywordQrcodeImg;
        }

        public String getGoodsVolume() {
            return goodsVolume;
        }

        public void setGoodsVolume(String goodsVolume) {
            this.goodsVolume = goodsVolume;
        }

        public String getGoodsPriceRange() {
            return goodsPriceRange;
        }

        public void setGoodsPriceRange(String goodsPriceRange) {
            this.goodsPriceRange = goodsPriceRange;
        }

        public String getGoodsArea() {
            return goodsArea;
        }

        public void setGoodsArea(String goodsArea) {
            this.goodsArea = goodsArea;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(int unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getKeyWordName() {
            return keyWordName;
        }

        public void setKeyWordName(String keyWordName) {
            this.keyWordName = keyWordName;
        }

        public String getOrderRequire() {
            return orderRequire;
        }

        public void setOrderRequire(String orderRequire) {
            this.orderRequire = orderRequire;
        }

        public String getFollowRequire() {
            return followRequire;
        }

        public void setFollowRequire(String followRequire) {
            this.followRequire = followRequire;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getTeamToManagerRequire() {
            return teamToManagerRequire;
        }

        public void setTeamToManagerRequire(String teamToManagerRequire) {
            this.teamToManagerRequire = teamToManagerRequire;
        }

        public String getTeamRequire() {
            return teamRequire;
        }

        public void setTeamRequire(String teamRequire) {
            this.teamRequire = teamRequire;
        }

        public int getPayment() {
            return payment;
        }

        public void setPayment(int payment) {
            this.payment = payment;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getBuyerImgs() {
            return buyerImgs;
        }

        public void setBuyerImgs(String buyerImgs) {
            this.buyerImgs = buyerImgs;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTeamToManagerGoodsLink() {
            return teamToManagerGoodsLink;
        }

        public void setTeamToManagerGoodsLink(String teamToManagerGoodsLink) {
            this.teamToManagerGoodsLink = teamToManagerGoodsLink;
        }

        public int getHasCollection() {
            return hasCollection;
        }

        public void setHasCollection(int hasCollection) {
            this.hasCollection = hasCollection;
        }

        public int getHasCart() {
            return hasCart;
        }

        public void setHasCart(int hasCart) {
            this.hasCart = hasCart;
        }

        public int getHasCollectionCart() {
            return hasCollectionCart;
        }

        public void setHasCollectionCart(int hasCollectionCart) {
            this.hasCollectionCart = hasCollectionCart;
        }
    }

}
