/*
 * Passes the token string to the view after a token login succeeds.
 */
package com.velvirex.redframe.view;

/**
 * token
 */
public interface TokenView {
    void tokenLoginSuccess(String token);
}
