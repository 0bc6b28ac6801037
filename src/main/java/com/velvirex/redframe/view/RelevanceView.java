/*
 * Four callbacks: one hands over the RelevanceListBean list, and three signal add,
 * request-handling and delete success.
 */
package com.velvirex.redframe.view;

import com.velvirex.redframe.bean.RelevanceListBean;

import java.util.List;

/**
 * RelevanceView
 */
public interface RelevanceView {
    void getRelevanceListSuccess(List<RelevanceListBean> relevanceUserList);

    void addRelevanceSuccess();

    void dealRelevanceRequestSuccess();

    void deleteRelevanceSucces();
}
