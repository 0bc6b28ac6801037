/*
 * Passes the response number string from an LM business query on success.
 */
package com.velvirex.redframe.view;

/**
 * LMBussniessQueryView
 */
public interface LMBussniessQueryView {
    void queryLMBussniessSuccess(String responseNo);
}
