/*
 * Builds the network library's configuration once at startup and hands it to NetworkErrorHandler
 * along with the application. The base URL comes from CacheUtils, and the caller's interceptor is
 * registered before the auto-login and token-retry ones. An invalid-token response clears the user
 * session and closes every activity.
 */
package com.ld.lib_common.network

import app.account.UserManager
import android.app.Application
import com.ld.lib_common.net.AutoLoginInterceptor
import com.ld.lib_common.net.RetryTokenInterceptor
import com.ld.lib_common.utils.CacheUtils
import com.ld.network.NetworkErrorHandler
import com.ld.sdk.account.api.AccountMgr
import com.ld.sdk.common.http.CustomDns
import netconfig.NetConfig
import okhttp3.Interceptor
import kotlin.jvm.JvmStatic

class NetworkInitHelper {
    companion object {
        /**
         * Module-wide flag that becomes true on the first invalid-token callback. Nothing here
         * resets it, so every later callback in the same process takes the null branch.
         */
        internal var isAutoLogin = false

        /**
         * 网络库初始化
         */
        @JvmStatic
        fun init(application: Application, interceptor: Interceptor) {
            val netConfig = NetConfig.Builder()
                .baseUrl(CacheUtils.getBaseUrl()) //服务端地址
                .exceptionCode(-3) //未知异常错误号
                .connectTimeout(10) //连接超时
                .succeedCode(0) // 网络请求验证成功code
                .tokenInvalidCode(-100) //token失效
                .dns(CustomDns.getDefault(AccountMgr.getInstance().context)) //自定义域名解析
                .addInterceptor(interceptor) //第一步添加传入的拦截器
                .addInterceptor(AutoLoginInterceptor())//添加auto_login
                .addInterceptor(RetryTokenInterceptor())//自动重试
                .tokenInvalidAction {
                    // only the first invalid-token callback passes "-3"
                    if (!isAutoLogin) {
                        isAutoLogin = true
                        UserManager.getInstance().clearSession(application, "-3")
                    } else {
                        UserManager.getInstance().clearSession(application, null)
                    }
                    // Runs after either branch, so every invalid-token callback also finishes all
                    // activities.
                    com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
                }.build()
            NetworkErrorHandler.holder.init(
                application, netConfig
            )
        }
    }
}
