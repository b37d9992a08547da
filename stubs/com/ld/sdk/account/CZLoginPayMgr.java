/*
 * Stand-in for the LD account SDK's sign-in manager (com.ld.sdk, not served): the last session, and
 * a blocking renewal of the sign (token) against the account server at CacheUtils.getBaseUrl()
 * (api/account/login, loginmode auto: uid + the current token).
 */
package com.ld.sdk.account;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ld.lib_common.utils.CacheUtils;
import com.ld.sdk.account.entry.info.Session;

import java.io.IOException;

import app.account.UserManager;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CZLoginPayMgr {

    private static final CZLoginPayMgr INSTANCE = new CZLoginPayMgr();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static CZLoginPayMgr getInstance() {
        return INSTANCE;
    }

    public Session restoreLastLoginSession() {
        return AccountApiImpl.getInstance().restoreLastLoginSession();
    }

    /**
     * Renews the sign of the signed-in user on the calling thread; the new token, or null when
     * nobody is signed in or the server refuses (the caller keeps its answer then).
     */
    public String refreshSignSync() {
        UserManager user = UserManager.getInstance();
        HttpUrl base = HttpUrl.parse(CacheUtils.getBaseUrl());
        if (base == null || !user.isLoggedIn()) return null;
        Request request = new Request.Builder()
                .url(base.newBuilder().addPathSegments("api/account/login").build())
                .post(new FormBody.Builder().add("loginmode", "auto").add("uid", user.getUserId())
                        .add("auth", user.getToken()).build())
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (response.body() == null) return null;
            JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!json.has("code") || json.get("code").getAsInt() != 0 || !json.has("data") || !json.get("data").isJsonObject()) {
                return null;
            }
            JsonObject data = json.getAsJsonObject("data");
            String token = data.has("token") && !data.get("token").isJsonNull() ? data.get("token").getAsString() : null;
            return TextUtils.isEmpty(token) ? null : token;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
