/*
 * Declares a presenter bound to AddressParseView with no behaviour of its own.
 */
package com.velvirex.redframe.presenter;

import com.hjq.base.common.MvpPresenter;
import com.velvirex.redframe.view.AddressParseView;

public class TestP extends MvpPresenter<AddressParseView> {
}
