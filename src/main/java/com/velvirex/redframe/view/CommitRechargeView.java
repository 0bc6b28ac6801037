/*
 * Single no-argument callback a view implements for a successful recharge commit.
 */
package com.velvirex.redframe.view;

/**
 * CommitRechargeView
 */
public interface CommitRechargeView {
    void commintRechargeSuccess();
}
