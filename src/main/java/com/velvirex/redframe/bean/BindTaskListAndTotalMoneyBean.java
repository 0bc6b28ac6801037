/*
 * Holds a BindTaskListBean together with an int total so both can be passed around as one object;
 * the fields are package-private, so code in the same package can read or change them without the
 * accessors.
 */
package com.velvirex.redframe.bean;

public class BindTaskListAndTotalMoneyBean {

    BindTaskListBean bindTaskListBean;
    int taskTotalMoney;

    public BindTaskListBean getBindTaskListBean() {
        return bindTaskListBean;
    }

    public void setBindTaskListBean(BindTaskListBean bindTaskListBean) {
        this.bindTaskListBean = bindTaskListBean;
    }

    public int getTaskTotalMoney() {
        return taskTotalMoney;
    }

    public void setTaskTotalMoney(int taskTotalMoney) {
        this.taskTotalMoney = taskTotalMoney;
    }

    /**
     * Because this is the only constructor, there is no no-argument one, so every instance must be
     * built with both values supplied.
     */
    public BindTaskListAndTotalMoneyBean(BindTaskListBean bindTaskListBean, int taskTotalMoney) {
        this.bindTaskListBean = bindTaskListBean;
        this.taskTotalMoney = taskTotalMoney;
    }
}
