/*
 * Mutable holder for two int totals, each read and written through its own getter and setter; both
 * start at 0 until set, and nothing checks the values given.
 */
package com.velvirex.redframe.bean;

/**
 * 计算任务信息
 */

public class CalculateTaskMoneyBean {

    private int unitPriceTotal;
    private int paymentTotal;

    public int getUnitPriceTotal() {
        return unitPriceTotal;
    }

    public void setUnitPriceTotal(int unitPriceTotal) {
        this.unitPriceTotal = unitPriceTotal;
    }

    public int getPaymentTotal() {
        return paymentTotal;
    }

    public void setPaymentTotal(int paymentTotal) {
        this.paymentTotal = paymentTotal;
    }
}
