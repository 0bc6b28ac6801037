/*
 * Single no-argument callback a view implements once a password update succeeds.
 */
package com.velvirex.redframe.view;

/** UpdatePwdView
 * */
public interface UpdatePwdView {
    void updatePwdSuccess();
}
