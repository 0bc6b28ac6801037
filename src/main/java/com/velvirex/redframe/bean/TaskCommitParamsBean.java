package com.velvirex.redframe.bean;

import java.io.Serializable;
import java.util.List;

/*
    员工提交任务参数
 */
public class TaskCommitParamsBean implements Serializable {

    private String taskId;
    private String buyerNick;
    private String buyerImgs;
    private String cameraImgs;
    private double lng;
    private double lat;
    private String employeeRemark;
    private List<TaskOrderReqVoListBean> taskOrderReqVoList;

    public String getCameraImgs() {
        return cameraImgs;
    }

    public void setCameraImgs(String cameraImgs) {
        this.cameraImgs = cameraImgs;
    }

    public String getTaskId() {
        return taskId;
    }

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

    public List<TaskOrderReqVoListBean> getTaskOrderReqVoList() {
        return taskOrderReqVoList;
    }

    public void setTaskOrderReqVoList(List<TaskOrderReqVoListBean> taskOrderReqVoList) {
        this.taskOrderReqVoList = taskOrderReqVoList;
    }

    public static class TaskOrderReqVoListBean implements Serializable {

        private String orderId;
        private int question;
        private int payment;
        private String orderNo;
        private String buyerImgs;
        private String mainVideoAnswer;
        private String mainBrowseAnswer;
        private String detailVideoAnswer;
        private String detailBrowseAnswer;
        private String evaluateBrowseAnswer;
        private String remark;
        private String shopName;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getQuestion() {
            return question;
        }

        public void setQuestion(int question) {
            this.question = question;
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

        public String getMainVideoAnswer() {
            return mainVideoAnswer;
        }

        public void setMainVideoAnswer(String mainVideoAnswer) {
            this.mainVideoAnswer = mainVideoAnswer;
        }

        public String getMainBrowseAnswer() {
            return mainBrowseAnswer;
        }

        public void setMainBrowseAnswer(String mainBrowseAnswer) {
            this.mainBrowseAnswer = mainBrowseAnswer;
        }

        public String getDetailVideoAnswer() {
            return detailVideoAnswer;
        }

        public void setDetailVideoAnswer(String detailVideoAnswer) {
            this.detailVideoAnswer = detailVideoAnswer;
        }

        public String getDetailBrowseAnswer() {
            return detailBrowseAnswer;
        }

        public void setDetailBrowseAnswer(String detailBrowseAnswer) {
            this.detailBrowseAnswer = detailBrowseAnswer;
        }

        public String getEvaluateBrowseAnswer() {
            return evaluateBrowseAnswer;
        }

        public void setEvaluateBrowseAnswer(String evaluateBrowseAnswer) {
            this.evaluateBrowseAnswer = evaluateBrowseAnswer;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
