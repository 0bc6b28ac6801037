/*
 * Single no-argument callback after the extract account is updated.
 */
package com.velvirex.redframe.view;

public interface UpdateExtractAccountView {
    void updateExtractAccountSuccess();
}
