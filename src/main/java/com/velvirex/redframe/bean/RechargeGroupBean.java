/*
 * Describes one recharge package: id, price, base and bonus coin counts. It also carries a
 * selected flag, the only field that app code can change.
 */
package com.velvirex.redframe.bean;

/**
 * 充值套餐；price 以分为单位，selected 只是界面选中状态
 */
public class RechargeGroupBean {

    private int id;
    private int price;
    private int baseCoin;
    private int giveCoin;
    /**
     * The recharge screen's click handler sets this so that only the tapped package is true.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public int getBaseCoin() {
        return baseCoin;
    }

    public int getGiveCoin() {
        return giveCoin;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
