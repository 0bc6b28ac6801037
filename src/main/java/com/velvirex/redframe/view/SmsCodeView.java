/*
 * Single no-argument callback a view implements once an SMS code is sent.
 */
package com.velvirex.redframe.view;

/**SmsCodeView
 * */
public interface SmsCodeView {
    void sendSmsCodeSuccess();
}
