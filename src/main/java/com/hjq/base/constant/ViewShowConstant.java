/*
 * Display modes passed to IMvpView methods to choose how a state is shown.
 */
package com.hjq.base.constant;

public enum  ViewShowConstant {
    COVERAGE,
    TOAST
}
