/*
 * Hands out Retrofit ApiService instances that all share one OkHttpClient, held by a lazily
 * created singleton. getInstance uses double-checked locking on a volatile field. The constructor
 * builds the client once, so the DNS resolver, the three interceptors and the 30-second timeouts
 * apply to every service. createService maps a service key to a base URL stored in a shared field.
 * It then builds a new Retrofit with RxJava2 call adapters and Gson conversion on each call.
 */
package com.ld.lib_common.net;

import com.ld.lib_common.utils.CacheUtils;
import com.ld.sdk.account.api.AccountMgr;
import com.ld.sdk.common.http.CustomDns;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static final String DEFAULT_SERVICE = "default_service";
    public static final String GAME_SERVICE = "game_service";
    public static final String LDZS_SERVICE = "ldzs_service";
    public static final String SDK_SERVICE = "sdk_service";
    public static final String APP_UPDATE = "app_update";
    public static final String SCAN_CODE = "scan_code";
    public static final String AD_SERVICE = "ad_service";

    private static volatile ApiClient instance;
    private String baseUrl;
    private OkHttpClient httpClient;

    /**
     * 单例模式获取实例
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * 私有构造函数
     */
    private ApiClient() {
        // AccountMgr must already hold a Context, because CustomDns receives it while the client
        // is built on the first getInstance.
        httpClient = createHttpClient();
    }

    /**
     * 创建 OkHttpClient 实例
     */
    private OkHttpClient createHttpClient() {
        // OkHttp runs application interceptors in the order they are added. HeaderInterceptor sets
        // headers first, then AutoLoginInterceptor checks expiry, and RetryTokenInterceptor sees
        // the response last. Its retry therefore goes downstream without passing through the other
        // two again.
        return new OkHttpClient.Builder()
                .dns(CustomDns.getDefault(AccountMgr.getInstance().getContext()))
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new AutoLoginInterceptor())
                .addInterceptor(new RetryTokenInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * 创建 API Service
     */
    public synchronized ApiService createService(String spou) {
        // The method is synchronized because baseUrl is a field shared across calls. A null key
        // makes this switch throw NullPointerException. An unknown key on the very first call
        // leaves baseUrl null, which Retrofit.Builder rejects.
        switch (spou) {
            case DEFAULT_SERVICE:
                baseUrl = CacheUtils.getBaseUrl();
                break;
            // These keys use the backend host too, whose paths ApiService names. Unknown keys
            // leave baseUrl unchanged, so they reuse whatever the previous call set; the field is
            // shared across calls.
            case GAME_SERVICE:
                baseUrl = CacheUtils.getBaseUrl();
                break;
            case LDZS_SERVICE:
                baseUrl = CacheUtils.getBaseUrl();
                break;
            case SDK_SERVICE:
                baseUrl = CacheUtils.getBaseUrl();
                break;
            case APP_UPDATE:
                baseUrl = "https://files.service.example/";

                break;
            case SCAN_CODE:
                baseUrl = "https://qr.service.example";

                break;
            case AD_SERVICE:
                baseUrl = "https://ads.service.example/";
                break;
            default:
                break;
        }


        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(ApiService.class);
    }

}
