/*
 * Adds client type, app version and channel ids as headers to each outgoing request, plus the
 * user's uid and token when they are present.
 */
package com.ld.lib_common.net;

import app.account.UserManager;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ld.lib_base.utils.ChannelUtils2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // addHeader appends, so a request that already carries one of these names is sent with
        // both values.
        builder.addHeader("X-Client-Type", "ANDROID");
        builder.addHeader("X-Client-Version", com.blankj.utilcode.util.AppUtils.getAppVersionName());
        // Values are read from UserManager on every request, so a changed login or token applies
        // from the next call. An empty uid or token skips that header.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            builder.addHeader("X-Uid", UserManager.getInstance().getUserId());
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            builder.addHeader("X-Token", UserManager.getInstance().getToken());
        }
        builder.addHeader("X-Channel-Id", String.valueOf(ChannelUtils2.getChannelId()));
        builder.addHeader("X-Sub-Channel-Id", String.valueOf(ChannelUtils2.getSubChannelId()));
        return chain.proceed(builder.build());
    }
}
