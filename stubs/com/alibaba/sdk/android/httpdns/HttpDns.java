// Stand-in for Alibaba Cloud HttpDNS (com.alibaba.sdk.android.httpdns), not served here. The
// HttpDNS servers are out of reach, so every lookup answers with no addresses (the caller's
// "resolution failed" path).
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public final class HttpDns {
    private HttpDns() {
    }

    public static HttpDnsService getService(Context context, String accountId, String secretKey) {
        return (host, type) -> new HTTPDNSResult(host, new String[0], new String[0]);
    }
}
