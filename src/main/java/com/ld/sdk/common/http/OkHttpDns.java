/*
 * An OkHttp Dns resolver that tries the system resolver first. It falls back to HTTPDNS only when
 * that gives no addresses and HttpDnsManager reports the feature as enabled. The fallback reuses
 * addresses cached in HttpDnsManager for the host, or else queries the Alibaba HTTPDNS service
 * synchronously and caches any addresses it returns. If neither path yields addresses and the
 * first system lookup threw, the system lookup is run once more and its result or exception goes
 * to the caller.
 */
package com.ld.sdk.common.http;

import android.util.Log;

import com.alibaba.sdk.android.httpdns.HTTPDNSResult;
import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.RequestIpType;
import com.ld.sdk.account.api.AccountMgr;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class OkHttpDns implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        boolean flag = false;
        List<InetAddress> lookup = null;
        try {
            lookup = SYSTEM.lookup(hostname);
        } catch (Exception e) {
            Log.d("LdHttpDns", "Dns Analysis Exception : " + e.getMessage());
            // Records that the system lookup threw rather than returning empty, so a failed
            // fallback knows to retry it at the end.
            flag = true;
        }
        HttpDnsManager httpDnsManager = HttpDnsManager.getInstance();
        // 解析失败 1.开启HttpDns开关 2.自己完成兜底策略
        if ((lookup == null || lookup.isEmpty()) && httpDnsManager.isOpenHttpDns()) {
            Log.d("LdHttpDns", "lookup host = " + hostname);
            List<InetAddress> tempList = HttpDnsManager.getInstance().getHostMap(hostname);
            if (tempList != null && !tempList.isEmpty()) {
                return tempList;
            } else {
                Log.d("LdHttpDns", "analysis host = " + hostname);
                // RequestIpType.both asks for IPv4 and IPv6 addresses. The call blocks the thread
                // OkHttp resolves on.
                HTTPDNSResult result = HttpDns.getService(AccountMgr.getInstance().getContext(), "YOUR_ACCOUNT_ID", "YOUR_SECRET_KEY")
                        .getHttpDnsResultForHostSync(hostname, RequestIpType.both);
                //处理返回的结果
                List<InetAddress> list = new ArrayList<>();
                try {
                    if (result.getIps() != null) {
                        for (String ip : result.getIps()) {
                            // Each entry is an IP literal, so getByName parses it without another
                            // DNS query. An exception stops the loop, but addresses already added
                            // are still used.
                            InetAddress inetAddress = InetAddress.getByName(ip);
                            list.add(inetAddress);
                        }
                    }
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
                if (!list.isEmpty()) {
                    Log.d("LdHttpDns", "ip list = " + list.size());
                    // Caching the list lets later lookups of this host return through getHostMap
                    // without a new HTTPDNS request.
                    HttpDnsManager.getInstance().putHostMap(hostname, list);
                    return list;
                }else {
                    Log.d("LdHttpDns", "analysis fail");
                }
            }
        }
        // The retry happens only after an exception. An empty system result that did not throw is
        // returned unchanged.
        if (flag) {
            lookup = SYSTEM.lookup(hostname);
        }

        return lookup;
    }
}
