/*
 * Holds one page of recharge records: the total page count and a list of entries, each with price,
 * base coins, bonus coins and creation time.
 */
package com.velvirex.redframe.bean;

import java.util.List;

/**
 * 充值记录分页列表
 */
public class RechargeHistoryBean {

    private int pageCount;
    private List<ListBean> list;

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Returns the field directly, so it is null if it was never filled.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Static, so an entry needs no enclosing RechargeHistoryBean instance.
     */
    public static class ListBean {

        private int price;
        private int baseCoin;
        private int giveCoin;
        private String createTime;

        public int getPrice() {
            return price;
        }

        public int getBaseCoin() {
            return baseCoin;
        }

        public int getGiveCoin() {
            return giveCoin;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
