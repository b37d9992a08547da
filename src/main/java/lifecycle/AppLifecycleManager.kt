package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.ld.lib_base.utils.LogUtils

/**
 * Follows the app's activities from the start: logs when the app goes to the background (no
 * started activity left) and comes back to the front.
 */
object AppLifecycleManager {
    private const val TAG = "AppLifecycleManager"
    private var started = 0

    @JvmStatic
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                if (started++ == 0) LogUtils.info(TAG, "foreground: ${activity.javaClass.simpleName}")
            }

            override fun onActivityStopped(activity: Activity) {
                if (--started == 0) LogUtils.info(TAG, "background")
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }
}
