/*
 * Hands an InviteHistoryBean result to the implementing view on success.
 */
package com.velvirex.redframe.view;

import com.velvirex.redframe.bean.InviteHistoryBean;

/**
 * InviteHistoryView
 */
public interface InviteHistoryView {
    void getInviteHistorySuccess(InviteHistoryBean inviteHistoryList);
}
