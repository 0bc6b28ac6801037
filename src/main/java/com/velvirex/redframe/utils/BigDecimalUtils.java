/*
 * Divides v1 by v2 exactly as BigDecimal, and format prints the result without an exponent; divide
 * throws ArithmeticException when v2 is zero or the quotient does not terminate.
 */
package com.velvirex.redframe.utils;

import java.math.BigDecimal;

/**
 * 金额换算：分转元，结果不带多余的 0，如 500 -> 5，1250 -> 12.5
 */
public class BigDecimalUtils {

    public static BigDecimal divide(double v1, double v2) {
        BigDecimal result = BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2));
        // 大额时 valueOf 会得到负的 scale，打印成 1E+6 这样的写法
        return result.scale() < 0 ? result.setScale(0) : result;
    }

    public static String format(int v1, int v2) {
        return divide(v1, v2).toPlainString();
    }
}
