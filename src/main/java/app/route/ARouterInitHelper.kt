package app.route

import android.app.Application

class ARouterInitHelper {
    companion object {

        /**
         * JvmStatic lets Java call ARouterInitHelper.init(application) without going through
         * Companion.
         */
        @JvmStatic
        fun init(application: Application) {
            RouterApi.init(application)
        }
    }

}
