/*
 * Callback interface a view implements to receive start and end code strings.
 */
package com.velvirex.redframe.view;

/**
 * addressParseView
 */
public interface AddressParseView {
    void selectAddressCallBack(String startCodeStr, String endCodeStr);
}
