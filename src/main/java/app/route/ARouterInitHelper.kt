package app.route

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter as RouterApi

class ARouterInitHelper {
    companion object {

        /**
         * JvmStatic lets Java call ARouterInitHelper.init(application) without going through
         * Companion.
         */
        @JvmStatic
        fun init(application: Application) {
            RouterApi.init(application)
            RouteTable.register()
        }
    }

}
