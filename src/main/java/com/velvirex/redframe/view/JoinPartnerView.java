/*
 * Single no-argument callback a view implements when joining as a partner succeeds.
 */
package com.velvirex.redframe.view;

/**
 * joinPartnerView
 */
public interface JoinPartnerView {
    void joinPartnerSuccess();
}
