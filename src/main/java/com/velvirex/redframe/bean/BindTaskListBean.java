/*
 * Holds one page of a paged task list: pageCount plus a list of ListBean entries. Each entry
 * carries a team name, task id, order count, task corpus, status, and receipt and completion time
 * strings, all read through getters only.
 */
package com.velvirex.redframe.bean;

import java.util.List;

/**
 * 已接任务分页列表
 */
public class BindTaskListBean {

    private int pageCount;
    /**
     * list has no initialiser, so it is null until it is given a value.
     */
    private List<ListBean> list;

    public int getPageCount() {
        return pageCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String teamName;
        private String taskId;
        private int orderNum;
        private int taskCorpus;
        private int taskStatus;
        private String receiptTime;
        private String completionTime;

        public String getTeamName() {
            return teamName;
        }

        public String getTaskId() {
            return taskId;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public int getTaskCorpus() {
            return taskCorpus;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public String getReceiptTime() {
            return receiptTime;
        }

        public String getCompletionTime() {
            return completionTime;
        }
    }
}
