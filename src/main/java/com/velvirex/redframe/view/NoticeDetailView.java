/*
 * Hands a NoticeDetailBean result to the implementing view on success.
 */
package com.velvirex.redframe.view;

import com.velvirex.redframe.bean.NoticeDetailBean;

/**
 * 公告详情
 */
public interface NoticeDetailView {
    void getNoticeDetailSuccess(NoticeDetailBean noticeDetail);
}
