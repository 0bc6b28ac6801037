/*
 * Read-only page of entries: pageCount and a list of ListBean rows. Each row has a question-order
 * id, an order id, shop and goods names, a creation time string and a questionOrderStatus code.
 */
package com.velvirex.redframe.bean;

import java.util.List;

/**
 * 问题订单分页列表
 */
public class IssureOrderListBean {

    private int pageCount;
    private List<ListBean> list;

    public int getPageCount() {
        return pageCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int questionOrderId;
        private int orderId;
        private String shopName;
        private String goodsName;
        /**
         * createTime is kept as an unparsed string.
         */
        private String createTime;
        private int questionOrderStatus;

        public int getQuestionOrderId() {
            return questionOrderId;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getQuestionOrderStatus() {
            return questionOrderStatus;
        }
    }
}
