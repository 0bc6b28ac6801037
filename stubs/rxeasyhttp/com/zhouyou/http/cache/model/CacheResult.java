// Stand-in for RxEasyHttp (com.zhouyou.http.cache.model.CacheResult): a reply's data and whether it came from the cache.
package com.zhouyou.http.cache.model;

public class CacheResult<T> {
    public boolean isFromCache;
    public T data;

    public CacheResult(boolean isFromCache, T data) {
        this.isFromCache = isFromCache;
        this.data = data;
    }
}
