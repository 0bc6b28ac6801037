/*
 * Single no-argument callback a view implements once login succeeds.
 */
package com.velvirex.redframe.view;

/**
 * LoginView
 */
public interface LoginView {
    void loginSuccess();
}
