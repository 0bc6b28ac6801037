/*
 * Chinese user-facing tip texts for a system error and for no network.
 */
package com.hjq.base.constant;

public class AppConstant {

    public static final String TIPS_ERROR = "系统出错";

    public static final  String TIPS_NO_NETWORK ="网络出错,休息一下";
}
