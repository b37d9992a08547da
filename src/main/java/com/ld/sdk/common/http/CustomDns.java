package com.ld.sdk.common.http;

import android.content.Context;

import okhttp3.Dns;

/**
 * The name resolver the SDK's HTTP clients use, one shared instance: the system lookup (the
 * HttpDns fallback of OkHttpDns is not part of this build).
 */
public final class CustomDns {

    private static volatile Dns instance;

    private CustomDns() {
    }

    public static Dns getDefault(Context context) {
        if (instance == null) {
            synchronized (CustomDns.class) {
                if (instance == null) {
                    instance = Dns.SYSTEM;
                }
            }
        }
        return instance;
    }
}
