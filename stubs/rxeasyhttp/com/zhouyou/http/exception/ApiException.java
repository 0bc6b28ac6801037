// Stand-in for RxEasyHttp (com.zhouyou.http.exception.ApiException): every request failure, with a code (server code, HTTP status, 1005 no network, 1000 other).
package com.zhouyou.http.exception;

import java.io.IOException;

public class ApiException extends Exception {

    private final int code;

    public ApiException(Throwable throwable, int code) {
        super(throwable.getMessage(), throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ApiException handle(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        return new ApiException(e, e instanceof IOException ? 1005 : 1000);
    }
}
