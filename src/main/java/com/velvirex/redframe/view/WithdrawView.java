/*
 * Single no-argument callback a view implements once a withdrawal succeeds.
 */
package com.velvirex.redframe.view;

/**
 * WithdrawView
 */
public interface WithdrawView {
    void withDrawSuccess();
}
