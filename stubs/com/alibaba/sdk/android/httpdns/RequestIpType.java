// Stand-in for Alibaba Cloud HttpDNS's RequestIpType (com.alibaba.sdk.android.httpdns), not served here.
package com.alibaba.sdk.android.httpdns;

public enum RequestIpType {
    v4, v6, both, auto
}
