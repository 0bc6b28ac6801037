// Stand-in for RxEasyHttp (com.zhouyou.http.model.ApiResult): the {code, msg, data} reply envelope.
package com.zhouyou.http.model;

public class ApiResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
