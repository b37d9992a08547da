package app.route

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

class ARouterInitHelper {
    companion object {

        /**
         * JvmStatic lets Java call ARouterInitHelper.init(application) without going through
         * Companion.
         */
        @JvmStatic
        fun init(application: Application) {
            ARouter.init(application)
            RouteTable.register()
            // ARouter finds its own services (interceptor, autowired) by scanning the dex, which
            // finds nothing here: add their generated group and redo its after-init step, which
            // looks the interceptor service up (activity navigation needs it).
            ARouter.getInstance().addRouteGroup(
                Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$arouter")
                    .getDeclaredConstructor().newInstance() as com.alibaba.android.arouter.facade.template.IRouteGroup
            )
            Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
                .apply { isAccessible = true }.invoke(null)
        }
    }

}
