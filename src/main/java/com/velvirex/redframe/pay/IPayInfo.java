/*
 * Empty marker type for payment data, used as the bound on IPayStrategy's type parameter.
 */
package com.velvirex.redframe.pay;

public interface IPayInfo {
}
