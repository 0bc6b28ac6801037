/*
 * Holds one task's detail as a plain data object: a task-level block of ids, status, buyer info
 * and coordinates, plus a list of per-order records in the nested TaskOrderRespVoListBean. Every
 * field is private and is reached only through a matching getter and setter pair, with no logic,
 * validation or defaults beyond Java's own. A caller fills an instance, for example from a parsed
 * JSON response, and reads it back. The outer object reaches order rows only through
 * taskOrderRespVoList, and no state is shared between instances.
 */
package com.velvirex.redframe.bean;

import java.util.List;

/**
 * The key list below matches the field names one for one and gives sample values;
 * taskOrderRespVoList is the one field it leaves out. There are no serialized-name annotations, so
 * a reflection-based mapper such as Gson binds each JSON key only to a field of exactly the same
 * name. Renaming a field therefore silently drops that key.
 */
public class TaskDetailBean {
    /**
     * cameraImgs : string
     * taskId : string
     * taskStatus : 0
     * orderNum : 0
     * teamRequire : string
     * buyerNick : string
     * buyerImgs : string
     * lng : 0
     * lat : 0
     * employeeRemark : string
     */
    private String cameraImgs;
    private String taskId;
    /**
     * Primitive, so an absent value leaves 0 rather than null, and a missing status cannot be told
     * apart from a real status of 0; orderNum behaves the same way.
     */
    private int taskStatus;
    private int orderNum;
    private String teamRequire;
    private String buyerNick;
    private String buyerImgs;
    /**
     * lng and lat are doubles that default to 0.0, so an unset position reads as 0.0, 0.0 with
     * nothing to mark it as unset.
     */
    private double lng;
    private double lat;
    private String employeeRemark;
    /**
     * Null until set, and absent from the key list above; the outer object reaches every order row
     * only through this list.
     */
    private List<TaskOrderRespVoListBean> taskOrderRespVoList;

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

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this bean's
     * contents; it may be null.
     */
    public List<TaskOrderRespVoListBean> getTaskOrderRespVoList() {
        return taskOrderRespVoList;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show through this
     * bean; passing null clears it.
     */
    public void setTaskOrderRespVoList(List<TaskOrderRespVoListBean> taskOrderRespVoList) {
        this.taskOrderRespVoList = taskOrderRespVoList;
    }

    /**
     * One order row of the task. It is declared static, so a list element can be created on its
     * own without an enclosing TaskDetailBean; like the outer class it has only fields and
     * accessors.
     */
    public static class TaskOrderRespVoListBean {
        private String teamToManagerGoodsLink;
        private String keywordQrcodeImg;
        private int assembleWay;
        private String regimentalCommander;
        /**
         * orderId and orderNo are two separate strings; nothing here ties one to the other or
         * checks that both are set.
         */
        private String orderId;
        private String platform;
        private String goShopWay;
        private String shopName;
        private String followRequire;
        /**
         * Stored as an int, so only whole numbers fit and an unset value reads as 0; assembleWay,
         * question and payment behave the same way.
         */
        private int unitPrice;
        private String keyWordName;
        private String orderRequire;
        private String goodsImg;
        private String teamToManagerRequire;
        private int question;
        private String mainVideo;
        private String mainBrowse;
        private String detailVideo;
        private String detailBrowse;
        private String evaluateBrowse;
        private int payment;
        private String orderNo;
        /**
         * Has the same name as the outer bean's buyerImgs but is held per order, so the two values
         * are set and read independently.
         */
        private String buyerImgs;//买手旺旺图

        /**
         * The five Answer fields share their stems with mainVideo, mainBrowse, detailVideo,
         * detailBrowse and evaluateBrowse above. Like them they are plain nullable strings, and no
         * link between the fields of each pair is enforced.
         */
        private String mainVideoAnswer;//主图视频
        private String mainBrowseAnswer;//主图浏览
        private String detailVideoAnswer;//商详视频
        private String detailBrowseAnswer;//浏览
        private String evaluateBrowseAnswer;//看评论
        private String remark;

        public String getTeamToManagerGoodsLink() {
            return teamToManagerGoodsLink;
        }

        public void setTeamToManagerGoodsLink(String teamToManagerGoodsLink) {
            this.teamToManagerGoodsLink = teamToManagerGoodsLink;
        }
        public String getKeywordQrcodeImg() {
            return keywordQrcodeImg;
        }

        public void setKeywordQrcodeImg(String keywordQrcodeImg) {
            this.keywordQrcodeImg = keywordQrcodeImg;
        }
        public int getAssembleWay() {
            return assembleWay;
        }

        public void setAssembleWay(int assembleWay) {
            this.assembleWay = assembleWay;
        }

        public String getRegimentalCommander() {
            return regimentalCommander;
        }

        public void setRegimentalCommander(String regimentalCommander) {
            this.regimentalCommander = regimentalCommander;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getGoShopWay() {
            return goShopWay;
        }

        public void setGoShopWay(String goShopWay) {
            this.goShopWay = goShopWay;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getFollowRequire() {
            return followRequire;
        }

        public void setFollowRequire(String followRequire) {
            this.followRequire = followRequire;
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

        public int getQuestion() {
            return question;
        }

        public void setQuestion(int question) {
            this.question = question;
        }

        public String getMainVideo() {
            return mainVideo;
        }

        public void setMainVideo(String mainVideo) {
            this.mainVideo = mainVideo;
        }

        public String getMainBrowse() {
            return mainBrowse;
        }

        public void setMainBrowse(String mainBrowse) {
            this.mainBrowse = mainBrowse;
        }

        public String getDetailVideo() {
            return detailVideo;
        }

        public void setDetailVideo(String detailVideo) {
            this.detailVideo = detailVideo;
        }

        public String getDetailBrowse() {
            return detailBrowse;
        }

        public void setDetailBrowse(String detailBrowse) {
            this.detailBrowse = detailBrowse;
        }

        public String getEvaluateBrowse() {
            return evaluateBrowse;
        }

        public void setEvaluateBrowse(String evaluateBrowse) {
            this.evaluateBrowse = evaluateBrowse;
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
