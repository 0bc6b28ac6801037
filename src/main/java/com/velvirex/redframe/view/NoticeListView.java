/*
 * Hands the loaded notices, as a list of NoticeListBean entries, to the view.
 */
package com.velvirex.redframe.view;

import com.velvirex.redframe.bean.NoticeListBean;

import java.util.List;

/**
 * NoticeListInterface
 */
public interface NoticeListView {
    void getNoticeListSuccess(List<NoticeListBean> noticeList);
}
