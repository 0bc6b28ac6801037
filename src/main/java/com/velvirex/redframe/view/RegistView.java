/*
 * Single no-argument callback a view implements once registration succeeds.
 */
package com.velvirex.redframe.view;

/**
 * RegistView
 */
public interface RegistView {
    void registSuccess();
}
