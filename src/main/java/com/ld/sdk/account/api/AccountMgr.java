/*
 * Holds the application-wide coupon client: one eagerly created instance, a lazily built
 * OkHttpClient and a Handler on the main looper. getMyCoupon builds the request URL from the
 * cached base URL and the signed-in session, then enqueues the call. The response's {code, data}
 * wrapper is checked and data is parsed with Gson. Every outcome, including the early exits,
 * reaches the caller through deliver, so the callback always runs later on the main thread.
 */
package com.ld.sdk.account.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ld.lib_common.utils.CacheUtils;
import com.ld.sdk.account.api.result.CouponResultInfo;
import com.ld.sdk.account.listener.CouponCallback;
import com.ld.sdk.common.http.CustomDns;

import java.io.IOException;

import app.account.UserManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The account service's entry: the application context and the signed-in user's coupons
 * (GET api/rest/cph/coupon/list with the session's uid and token; answer {code, data: CouponResultInfo}).
 */
public final class AccountMgr {

    /**
     * The constructor is private, so every caller shares this instance and its single HTTP client.
     */
    private static final AccountMgr INSTANCE = new AccountMgr();

    /**
     * OkHttp calls onFailure and onResponse on its own worker threads; posting through this
     * handler moves the callback onto the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient client;

    private AccountMgr() {
    }

    public static AccountMgr getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return Utils.getApp();
    }

    /** The game (app) id the account service knows this client by. */
    public String getGameId() {
        return com.ld.sdk.account.AccountApiImpl.getInstance().getGameId();
    }

    /**
     * The method is synchronized so that two first calls racing from different threads still build
     * only one client. That client resolves names through CustomDns.
     */
    private synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().dns(CustomDns.getDefault(getContext())).build();
        }
        return client;
    }

    /** The user's usable coupons; the callback gets null when the query fails or nobody is signed in. */
    public void getMyCoupon(CouponCallback listener) {
        UserManager user = UserManager.getInstance();
        // HttpUrl.parse gives null for a malformed cached base URL. In that case, or when nobody
        // is signed in, no request is made and the callback gets null.
        HttpUrl base = HttpUrl.parse(CacheUtils.getBaseUrl());
        if (base == null || !user.isLoggedIn()) {
            deliver(listener, null);
            return;
        }
        // The builder URL-encodes uid and token as query parameters and appends the path to the
        // base URL's path.
        HttpUrl url = base.newBuilder().addPathSegments("api/rest/cph/coupon/list")
                .addQueryParameter("uid", user.getUserId())
                .addQueryParameter("token", user.getToken())
                .build();
        client().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                CouponResultInfo info = null;
                try {
                    // A missing body throws, and so does text that is not JSON; both are caught
                    // below and turn into a null result.
                    JsonObject body = new Gson().fromJson(response.body().string(), JsonObject.class);
                    // Only code 0 with a data field counts as success. For example,
                    // {"code":1,"data":{}} gives null. A non-numeric code makes getAsInt throw,
                    // which is also caught.
                    if (body != null && body.has("code") && body.get("code").getAsInt() == 0 && body.has("data")) {
                        info = new Gson().fromJson(body.get("data"), CouponResultInfo.class);
                    }
                } catch (RuntimeException | IOException e) {
                    info = null;
                } finally {
                    // Closing in finally releases the connection whether parsing worked or not.
                    response.close();
                }
                deliver(listener, info);
            }
        });
    }

    /**
     * A null listener is dropped silently.
     */
    private void deliver(CouponCallback listener, CouponResultInfo info) {
        if (listener != null) {
            mainHandler.post(() -> listener.callback(info));
        }
    }
}
