/*
 * Builds Retrofit service proxies, choosing each one's base URL from the interface's simple name.
 * Every create call builds a new OkHttpClient, with its timeouts and interceptor chain, and a new
 * Retrofit that can return Flow or LiveData types and parses bodies with Gson. Nothing is cached
 * between calls, so callers that want one shared instance must keep it themselves. Host values
 * come from HostConfig each time a service is created.
 */
package com.ld.phonestore.network

import com.brinonex.ld.net.factory.FlowCallAdapterFactory
import com.ld.phonestore.network.converter.GsonConverterFactory
import com.ld.phonestore.network.hosts.HostConfig
import com.ld.phonestore.network.intercept.AuthInterceptor
import com.ld.phonestore.network.intercept.NetCurTimeInterceptor
import com.ld.phonestore.network.intercept.NetworkInterceptor
import com.ld.phonestore.network.intercept.ReportInterceptor
import com.ld.phonestore.network.intercept.SignInterceptor
import com.ld.phonestore.network.intercept.UserInterceptor
import com.ld.phonestore.network.retrofit.LiveDataCallAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit

object LdqNetApi {

    /**
     * Default for the connect, read and write timeouts, in seconds.
     */
    const val TIME: Long = 15


    /**
     *  @param time 参数为配置网络超时时间 默认为15 单位 秒
     *  @param networkInterceptor 是否添加 NetworkInterceptor 默认 不添加
     */
    fun <T> create(clazz: Class<T>, time: Long = TIME, networkInterceptor: Boolean = false): T {
        // Retrofit tries call adapter factories in the order they are added, and the first one
        // that handles a method's return type wins.
        val mRetrofit = Retrofit.Builder()
            .baseUrl(getBaseUrl(clazz))
            .client(getOkHttpClient(time, networkInterceptor))
            .addCallAdapterFactory(FlowCallAdapterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return mRetrofit.create(clazz)
    }

    /**
     * Overload for callers that can't use Kotlin default arguments: 15-second timeouts and no
     * NetworkInterceptor.
     */
    fun <T> create(clazz: Class<T>): T {
        return create(clazz, TIME)
    }

    /**
     * 为了满足不同域名的接口常量，列入如下
     */
    private fun <T> getBaseUrl(clazz: Class<T>): String
    {
        // Routing goes by simple name only, so a renamed or new interface falls to else and gets
        // the LdqService host. For example, "GameModelApiService" resolves through
        // getGameServiceHost().
        return when (clazz.simpleName)
        {
            "ActivityApiService", "NewActivityApiService" -> "https://activity.store.example/"
            "NewActivityReportApiService" -> "https://odsapi.store.example/"
            "CloudApiService", "LdqService" -> HostConfig.getLdqServiceHost()
            "GameNewService", "GameGameNewService" -> HostConfig.getGameNewServiceHost()
            "IOpenService" -> HostConfig.getOpenHost()
            "MainGameApiService", "NewDefaultApiService" -> HostConfig.getDefaultNewServiceHost()
            "SdkService" -> HostConfig.getSdkServiceHost()
            "HuaWeiCouldApiService" -> HostConfig.getHuaweiYunServiceHost()
            "NewDefault2ApiService" ->  HostConfig.getNewBaseSServiceHost()
            "GameApiService", "GameModelApiService", "SearchApiService" -> HostConfig.getGameServiceHost()
            "AutoClickApiService" ->  HostConfig.getAutoClickHost()
            "MnqStatApiService" ->  HostConfig.getStatisticsHost()
            "MnqPopulApiService" ->  HostConfig.getPopularizeHost()
            "VTApiService" ->  HostConfig.getLdVTHost()
            "LdPcService" -> HostConfig.getPcLdqHost()
            else -> HostConfig.getLdqServiceHost()
        }
    }

    /**
     * @param time 网络请求链接和读写的超时时间 单位 秒
     * @param networkInterceptor 是否添加 NetworkInterceptor 默认不添加 true 添加
     */
    private fun getOkHttpClient(time: Long, networkInterceptor: Boolean)
            : OkHttpClient
    {
        // Application interceptors run in the order added, so each one sees the request as already
        // changed by those before it.
        val mRetrofitBuilder = OkHttpClient.Builder()
            .connectTimeout(time, TimeUnit.SECONDS)
            .readTimeout(time, TimeUnit.SECONDS)
            .writeTimeout(time, TimeUnit.SECONDS)
            .addInterceptor(NetCurTimeInterceptor())
            .addInterceptor(AuthInterceptor())
            .addInterceptor(UserInterceptor())
            .addInterceptor(SignInterceptor())
            .addInterceptor(ReportInterceptor())

        if (networkInterceptor)
        {
            // When enabled, it is appended last as an ordinary application interceptor, not
            // through addNetworkInterceptor.
            mRetrofitBuilder.addInterceptor(NetworkInterceptor())
        }
        // Lets OkHttp silently retry a request after a connectivity failure.
        mRetrofitBuilder.retryOnConnectionFailure(true)
        return mRetrofitBuilder.build()
    }

}
