/*
 * Gson-mapped prepay data. WXPay copies it field by field into a PayReq; the class has only
 * getters.
 */
package com.velvirex.redframe.pay.wxpay;

import com.google.gson.annotations.SerializedName;
import com.velvirex.redframe.pay.IPayInfo;

/**
 * 微信预支付数据(user/recharge/prepay 返回)，字段名与微信 APP 支付参数一致
 */
public class WXPayInfoImpli implements IPayInfo {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the JSON key "package" is mapped onto packageValue.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    /**
     * A String, like PayReq.timeStamp, so WXPay assigns it without conversion.
     */
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
