/*
 * Read-only holder of orRecord and a list of entries, each pairing a shop name with a refer time
 * string.
 */
package com.velvirex.redframe.bean;

import java.util.List;

/**
 * 买家在这些店铺的交易记录；orRecord 为 0 表示没有记录
 */
public class BusinessHistoryBean {

    private int orRecord;
    private List<ListBean> list;

    public int getOrRecord() {
        return orRecord;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String shopName;
        private String referTime;

        public String getShopName() {
            return shopName;
        }

        public String getReferTime() {
            return referTime;
        }
    }
}
