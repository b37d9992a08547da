package com.ld.pay.api;

/**
 * The pay host last answered by the pay config service. PaymentThread stores it here and in
 * PayApiUrls, so later requests of the same process go to that host.
 */
public class PayHostConfig {

    private static volatile String payHost;

    public static void setPayHost(String host) {
        payHost = host;
        if (host != null && !host.isEmpty()) {
            PayApiUrls.setBaseUrl(host);
        }
    }

    public static String getPayHost() {
        return payHost;
    }
}
