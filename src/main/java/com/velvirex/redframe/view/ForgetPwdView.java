/*
 * Single no-argument callback a view implements after a password reset succeeds.
 */
package com.velvirex.redframe.view;

/**
 * ForgetPwdView
 */
public interface ForgetPwdView {
    void resetPwdSuccess();
}
