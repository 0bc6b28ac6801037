/*
 * Read-only summary of one notice: its id, title and creation time. No setters exist, so values
 * arrive only through reflection.
 */
package com.velvirex.redframe.bean;

/**
 * 公告列表项；跑马灯显示 toString()，即标题
 */
public class NoticeListBean {

    private int noticeId;
    private String noticeTitle;
    private String createTime;

    public int getNoticeId() {
        return noticeId;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns the field unchanged, so a notice without a title gives null rather than an empty
     * string.
     */
    @Override
    public String toString() {
        return noticeTitle;
    }
}
