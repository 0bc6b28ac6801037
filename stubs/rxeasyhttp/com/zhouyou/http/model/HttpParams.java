// Stand-in for RxEasyHttp (com.zhouyou.http.model.HttpParams): ordered key/value request parameters.
package com.zhouyou.http.model;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class HttpParams implements Serializable {

    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    /**
     * A null argument throws here, whereas RxEasyHttp's HttpParams ignores it.
     */
    public void put(HttpParams params) {
        urlParamsMap.putAll(params.urlParamsMap);
    }

    public void remove(String key) {
        urlParamsMap.remove(key);
    }

    public void clear() {
        urlParamsMap.clear();
    }
}
