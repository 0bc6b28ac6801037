// Stand-in for RxEasyHttp (com.zhouyou.http.cache.model.CacheMode): the cache modes the app uses.
package com.zhouyou.http.cache.model;

public enum CacheMode {
    /** The cached reply (if any) first, then the network reply. */
    CACHEANDREMOTE,
    /** As CACHEANDREMOTE, but a network reply equal to the cached one is not delivered again. */
    CACHEANDREMOTEDISTINCT
}
