/*
 * Groups an id, remark, role, status, order id and update time with two nested objects, one
 * carrying task-level fields and one carrying order-level fields. The outer class links to the
 * nested objects only by reference, and nothing here copies, validates or keeps overlapping fields
 * in step. Both nested objects stay null until their setters are called, so readers must check
 * before reaching into them.
 */
package com.velvirex.redframe.bean;

/**
 * 提交异常界面的数据
 */

public class IssureOrderDetailBean {


    //异常订单id
    private int questionOrderId;
    /**
     * Null until setUnionTaskRespVo is called; the getter hands back this same instance, so edits
     * made through it change this bean's data.
     */
    private UnionTaskRespVoBean unionTaskRespVo;
    /**
     * Separate from unionTaskRespVo; nothing here ties the two together, so each must be filled on
     * its own.
     */
    private UnionTaskOrderRespVoBean unionTaskOrderRespVo;
    /**
     * The role is kept as free text, and no set of allowed values is enforced here.
     */
    private String questionOrderRole;
    //留言
    private String questionOrderRemark;
    //异常状态
    private int questionOrderStatus;
    /**
     * UnionTaskOrderRespVoBean also has an orderId, but the two are independent fields, so setting
     * one does not update the other.
     */
    private int orderId;
    /**
     * The time is kept as a String rather than a date type, so any ordering or parsing has to be
     * done by the caller.
     */
    private String updateTime;

    public String getQuestionOrderRemark() {
        return questionOrderRemark;
    }

    public void setQuestionOrderRemark(String questionOrderRemark) {
        this.questionOrderRemark = questionOrderRemark;
    }

    public String getQuestionOrderRole() {
        return questionOrderRole;
    }

    public void setQuestionOrderRole(String questionOrderRole) {
        this.questionOrderRole = questionOrderRole;
    }

    public int getQuestionOrderStatus() {
        return questionOrderStatus;
    }

    /**
     * Any int is accepted; no check limits the status to known values.
     */
    public void setQuestionOrderStatus(int questionOrderStatus) {
        this.questionOrderStatus = questionOrderStatus;
    }

    public int getQuestionOrderId() {
        return questionOrderId;
    }

    public void setQuestionOrderId(int questionOrderId) {
        this.questionOrderId = questionOrderId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public UnionTaskOrderRespVoBean getUnionTaskOrderRespVo() {
        return unionTaskOrderRespVo;
    }

    public void setUnionTaskOrderRespVo(UnionTaskOrderRespVoBean unionTaskOrderRespVo) {
        this.unionTaskOrderRespVo = unionTaskOrderRespVo;
    }

    public UnionTaskRespVoBean getUnionTaskRespVo() {
        return unionTaskRespVo;
    }

    public void setUnionTaskRespVo(UnionTaskRespVoBean unionTaskRespVo) {
        this.unionTaskRespVo = unionTaskRespVo;
    }

    /**
     * Static nested, so it can be created without an outer IssureOrderDetailBean; its teamRequire
     * and buyerImgs fields are distinct from the same-named fields in UnionTaskOrderRespVoBean.
     */
    public static class UnionTaskRespVoBean {

        /**
         * The task id is a String here, while the order ids in this file are int, so comparing
         * them needs a conversion.
         */
        private String taskId;
        /**
         * The status is a bare int with no named constants or range check, and it reads 0 when
         * never set.
         */
        private int taskStatus;
        private int orderNum;
        private String teamRequire;
        private String buyerNick;
        /**
         * Kept as one String even though the name is plural; this class does not split it.
         */
        private String buyerImgs;
        /**
         * Each of the three camera fields is an independent String that stays null until it is
         * set.
         */
        private String cameraBuyerIdImg;
        private String cameraPaymentImg;
        private String cameraStreetImg;
        /**
         * Longitude and latitude are primitive doubles, so an unset position reads as 0.0, the
         * same as a genuine zero coordinate.
         */
        private double lng;
        private double lat;
        private String employeeRemark;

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


    }

    /**
     * Static nested holder for order-level fields; the outer bean keeps whatever instance is
     * passed to setUnionTaskOrderRespVo without copying it.
     */
    public static class UnionTaskOrderRespVoBean {

        /**
         * An int id, unlike the String orderNo and unionOrderId below; no link among the three is
         * enforced.
         */
        private int orderId;
        private String platform;
        private String shopName;
        /**
         * unitPrice and payment are whole ints, so fractional amounts cannot be held here, and
         * both default to 0.
         */
        private int unitPrice;
        private String keyWordName;
        private String orderRequire;
        private String followRequire;
        private String goodsImg;
        /**
         * teamToManagerRequire and teamRequire are separate strings, so setting one leaves the
         * other unchanged.
         */
        private String teamToManagerRequire;
        private String teamRequire;
        private int payment;
        /**
         * The order number is a String, distinct from the int orderId above.
         */
        private String orderNo;
        private String buyerImgs;
        private String remark;
        /**
         * A link value stored as a String, with no check on its form.
         */
        private String teamToManagerGoodsLink;
        private String unionOrderId;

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

        public String getTeamToManagerGoodsLink() {
            return teamToManagerGoodsLink;
        }

        public void setTeamToManagerGoodsLink(String teamToManagerGoodsLink) {
            this.teamToManagerGoodsLink = teamToManagerGoodsLink;
        }

        public String getUnionOrderId() {
            return unionOrderId;
        }

        public void setUnionOrderId(String unionOrderId) {
            this.unionOrderId = unionOrderId;
        }
    }
}
