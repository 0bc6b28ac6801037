/*
 * Holds one notice's id, title, body and creation time. Nothing in the class assigns the fields,
 * so they stay 0 and null unless set by reflection.
 */
package com.velvirex.redframe.bean;

/**
 * 公告详情
 */
public class NoticeDetailBean {

    private int noticeId;
    private String noticeTitle;
    private String noticeContent;
    private String createTime;

    public int getNoticeId() {
        return noticeId;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getCreateTime() {
        return createTime;
    }
}
