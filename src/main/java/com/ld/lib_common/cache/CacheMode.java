package com.ld.lib_common.cache;

/**
 * Where a list request may answer from: the last cached page first, or only the network.
 */
public enum CacheMode {
    CACHE_THEN_NETWORK,
    NETWORK_ONLY
}
