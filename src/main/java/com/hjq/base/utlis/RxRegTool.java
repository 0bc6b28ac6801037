/*
 * Validates input strings against fixed regular expressions and formats doubles without a trailing
 * ".0". Every check returns false for null input before any matching.
 */
package com.hjq.base.utlis;

import java.util.regex.Pattern;

/**
 *    desc   : 输入格式校验
 */
public final class RxRegTool {

    /** 账号：6-20 位字母或数字（手机号也符合） */
    private static final String REGEX_ACCOUNT = "^[A-Za-z0-9]{6,20}$";

    /** 密码：6-20 位字母或数字 */
    private static final String REGEX_PWD = "^[A-Za-z0-9]{6,20}$";

    /** 昵称：2-10 位汉字、字母或数字 */
    private static final String REGEX_NICK_NAME = "^[\\u4e00-\\u9fa5A-Za-z0-9]{2,10}$";

    /** 金额（元）：最多两位小数 */
    private static final String REGEX_MONEY = "^\\d+(\\.\\d{1,2})?$";

    public static boolean checkAccount(String account) {
        return matches(REGEX_ACCOUNT, account);
    }

    public static boolean checkPwd(String pwd) {
        return matches(REGEX_PWD, pwd);
    }

    public static boolean checkNickName(String nickName) {
        return matches(REGEX_NICK_NAME, nickName);
    }

    public static boolean isMoney(String money) {
        return matches(REGEX_MONEY, money);
    }

    /**
     * 整数去掉 ".0"：5.0 -> "5"，12.34 -> "12.34"
     */
    public static String doubleTrans1(double num) {
        // A value equals its long cast only when it has no fractional part. For example, -3.0
        // gives "-3", while 0.5 keeps String.valueOf's form "0.5".
        if (num == (long) num) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }

    private static boolean matches(String regex, String input) {
        // Pattern.matches needs the whole string to match. For example, "abc12" fails the account
        // rule at 5 characters, while "abc123" passes.
        return input != null && Pattern.matches(regex, input);
    }
}
