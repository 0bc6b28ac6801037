/*
 * Holds three int totals, one more than CalculateTaskMoneyBean, each with its own getter and
 * setter; the class does not compute them, and they stay 0 until set.
 */
package com.velvirex.redframe.bean;

/**
 * 计算任务信息
 */

public class LMClculateTaskMoneyBean {


    private int unitPriceTotal;
    private int paymentTotal;
    /**
     * The extra total is independent of the other two, and nothing here keeps it consistent with
     * them.
     */
    private int taskEmployeeCommissionPriceTotal;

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

    public int getTaskEmployeeCommissionPriceTotal() {
        return taskEmployeeCommissionPriceTotal;
    }

    public void setTaskEmployeeCommissionPriceTotal(int taskEmployeeCommissionPriceTotal) {
        this.taskEmployeeCommissionPriceTotal = taskEmployeeCommissionPriceTotal;
    }

}
