/*
 * Takes a request strategy and a response-body stream, and returns a stream of query data.
 */
package com.ld.lib_common.cache;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * 查询缓存数据
 */
public interface CacheQuery {
    Observable<QueryData> query(CacheRequest strategy, Observable<ResponseBody> observable);
}
