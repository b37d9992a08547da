/*
 * Detects a login-expired reply by peeking at the start of the response body for "code":-3. It
 * then refreshes the sign synchronously, stores the new token and resends the request once. The
 * resend carries the new token in the X-Token header, the token query parameter and any
 * form-encoded token field. A request that already carries X-Retry-Token is never refreshed. If
 * the refresh returns nothing or the form rewrite throws, the first response is returned as is.
 */
package com.ld.lib_common.net;

import app.account.UserManager;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ld.sdk.account.CZLoginPayMgr;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

/**
 * 拦截登录过期的接口
 */
public class RetryTokenInterceptor implements Interceptor {

    private static final String TAG = RetryTokenInterceptor.class.getSimpleName();
    private static final String RETRY_TOKEN_HEADER = "X-Retry-Token";

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String retryFlag = originalRequest.header(RETRY_TOKEN_HEADER);
        boolean hasRetried = retryFlag != null;
        // hasRetried reflects only the incoming request. The resend below goes to downstream
        // interceptors and the network, not back through this one.
        Response response = chain.proceed(originalRequest);
        if (isTokenExpired(response) && !hasRetried) {
            Log.d(TAG, "登录过期，刷新 token");
            // This call blocks the OkHttp thread until the refresh returns.
            String newToken = CZLoginPayMgr.getInstance().refreshSignSync();
            if (!TextUtils.isEmpty(newToken)) {
                Log.d(TAG, "刷新 token 成功");
                UserManager.getInstance().setToken(newToken);
                // header() replaces rather than appends, so the X-Token that HeaderInterceptor
                // added earlier is overwritten.
                Request.Builder requestBuilder = originalRequest.newBuilder()
                        .header(RETRY_TOKEN_HEADER, "true")
                        .header("X-Token", newToken);

                // 替换 URL 中的 token 参数（如果有）
                HttpUrl originalUrl = originalRequest.url();
                String urlToken = originalUrl.queryParameter("token");
                if (urlToken != null) {
                    HttpUrl newUrl = originalUrl.newBuilder()
                            .setQueryParameter("token", newToken)
                            .build();
                    requestBuilder.url(newUrl);
                }

                // 尝试替换请求体中的 token 参数
                RequestBody body = originalRequest.body();
                // Only a FormBody is rewritten; other bodies, such as JSON, are resent unchanged
                // with the old token.
                if (body instanceof FormBody) {
                    try {
                        FormBody formBody = (FormBody) body;
                        FormBody.Builder newFormBuilder = new FormBody.Builder();
                        Log.d(TAG, "body 解析");
                        for (int i = 0; i < formBody.size(); i++) {
                            String name = formBody.name(i);
                            if ("token".equals(name)) {
                                newFormBuilder.add(name, newToken);
                            } else {
                                newFormBuilder.add(name, formBody.value(i));
                            }
                        }
                        requestBuilder.method(originalRequest.method(), newFormBuilder.build());
                        Log.d(TAG, "body token 替换成功");
                    } catch (Exception e) {
                        Log.d(TAG, "body 解析或替换失败: " + e.getMessage());
                        return response;
                    }
                }
                Request retryRequest = requestBuilder.build();
                // The first response is closed before the resend, because its body is discarded.
                response.close();
                return chain.proceed(retryRequest);
            } else {
                Log.d(TAG, "刷新 token 失败");
            }
        }
        return response;
    }

    private boolean isTokenExpired(Response response) {
        try {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                BufferedSource source = responseBody.source();
                // Reads at most 128 bytes. An unknown length (-1) gives 128, a 50-byte body gives
                // 50 and a 500-byte body gives 128. The count is then clamped to what the buffer
                // actually holds.
                long byteCount = Math.min(128, responseBody.contentLength() > 0 ? responseBody.contentLength() : 128);
                source.request(byteCount);
                byteCount = Math.min(byteCount, source.getBuffer().size());
                // peek leaves the bytes in the buffer, so the caller can still read the whole
                // body. The match is literal, so a space after the colon would not match.
                String responseText = source.peek().readUtf8(byteCount);
                return responseText.contains("\"code\":-3");
            }
        } catch (Exception e) {
            Log.d(TAG, "解析失败: " + e.getMessage());
        }
        return false;
    }

}
