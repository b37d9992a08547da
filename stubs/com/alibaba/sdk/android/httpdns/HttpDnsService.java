// Stand-in for Alibaba Cloud HttpDNS's HttpDnsService (com.alibaba.sdk.android.httpdns), not served here.
package com.alibaba.sdk.android.httpdns;

public interface HttpDnsService {
    HTTPDNSResult getHttpDnsResultForHostSync(String host, RequestIpType type);
}
