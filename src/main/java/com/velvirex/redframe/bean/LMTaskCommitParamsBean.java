/*
 * Mutable parameter holder for submitting a task. At the top level it holds a task id, buyer nick,
 * image strings, location and remark, plus a list of per-order entries in TaskOrderReqVoListBean.
 * Every field has a setter. taskId, lat, lng and address have no getter, and neither do orderId
 * and shopName in the nested class, so those values are only written through this class's methods.
 */
package com.velvirex.redframe.bean;

import java.util.List;

/**
 * 地推联盟提交任务参数
 */
public class LMTaskCommitParamsBean {

    private String taskId;
    private String buyerNick;
    /**
     * The image fields are plain strings, and nothing here splits or checks them.
     */
    private String buyerImgs;
    private String cameraBuyerIdImg;
    private String cameraPaymentImg;
    private String cameraStreetImg;
    private String aliPaymentImg;
    /**
     * lat and lng are doubles that stay 0.0 until they are set.
     */
    private double lat;
    private double lng;
    private String address;
    private String employeeRemark;
    /**
     * Null until setTaskOrderReqVoList is called.
     */
    private List<TaskOrderReqVoListBean> taskOrderReqVoList;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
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

    public String getAliPaymentImg() {
        return aliPaymentImg;
    }

    public void setAliPaymentImg(String aliPaymentImg) {
        this.aliPaymentImg = aliPaymentImg;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmployeeRemark() {
        return employeeRemark;
    }

    public void setEmployeeRemark(String employeeRemark) {
        this.employeeRemark = employeeRemark;
    }

    /**
     * Returns the stored list itself, so callers can add entries to it directly.
     */
    public List<TaskOrderReqVoListBean> getTaskOrderReqVoList() {
        return taskOrderReqVoList;
    }

    public void setTaskOrderReqVoList(List<TaskOrderReqVoListBean> taskOrderReqVoList) {
        // Stores the given reference without copying, so later changes to that list show through
        // this object.
        this.taskOrderReqVoList = taskOrderReqVoList;
    }

    /**
     * One order within the submission. Its platform, payment, order number, buyer, image, remark
     * and shop fields are set one at a time.
     */
    public static class TaskOrderReqVoListBean {

        private String orderId;
        private String platform;
        /**
         * An int that stays 0 until setPayment is called.
         */
        private int payment;
        private String orderNo;
        private String buyerName;
        private String buyerPhone;
        /**
         * Shares its name with the outer buyerImgs but is a separate field held per order.
         */
        private String buyerImgs;
        private String comparisonImgs;
        private String shopName;
        /**
         * remark belongs to one order and is separate from the outer employeeRemark.
         */
        private String remark;

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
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

        public String getBuyerImgs() {
            return buyerImgs;
        }

        public void setBuyerImgs(String buyerImgs) {
            this.buyerImgs = buyerImgs;
        }

        public String getComparisonImgs() {
            return comparisonImgs;
        }

        public void setComparisonImgs(String comparisonImgs) {
            this.comparisonImgs = comparisonImgs;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
