/*
 * Mutable holder for a payment request. The business type and order ids are given at construction,
 * while the family house id and pay password are filled in later through setters.
 */
package com.velvirex.redframe.pay;

import java.util.List;

public class PayEntry {

    private String familyHouseId;
    private String payPwd;
    private String payBusinessType;
    private List<String> orderIds;

    /**
     *
     * @param payBusinessType 业务类型
     * @param orderIds 订单ID
     */
    public PayEntry(String payBusinessType, List<String> orderIds) {
        // Only these two fields are set here, so familyHouseId and payPwd stay null until their
        // setters are called.
        this.payBusinessType = payBusinessType;
        this.orderIds = orderIds;
    }

    public String getFamilyHouseId() {
        return familyHouseId;
    }

    public void setFamilyHouseId(String familyHouseId) {
        this.familyHouseId = familyHouseId;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public String getPayBusinessType() {
        return payBusinessType;
    }

    public void setPayBusinessType(String payBusinessType) {
        this.payBusinessType = payBusinessType;
    }

    public List<String> getOrderIds() {
        // Returns the stored list reference itself, so changes the caller makes to it are visible
        // through this entry.
        return orderIds;
    }

    public void setOrderIds(List<String> orderIds) {
        this.orderIds = orderIds;
    }
}
