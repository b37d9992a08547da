/*
 * Registers a fixed path-to-class-name table with ARouter, one route group per first path segment.
 * register builds one group loader per segment. When ARouter runs a loader, it resolves each class
 * name by reflection, logs and skips names that cannot be loaded, and files each class as an
 * activity or fragment route under its full path. Navigation to these paths finds routes only
 * after register has run.
 */
package app.route

import android.app.Activity
import android.util.Log
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The route table ARouter's annotation processor would generate (it is not run in this build):
 * path -> class name, registered group by group with ARouter.addRouteGroup. A class that is not
 * in the build is left out, so navigating to its path finds no route.
 */
object RouteTable {
    /**
     * Insertion-ordered map from route path to class name. Each key starts with '/', so register's
     * split puts the group at index 1. The group comes from the path, not the package: the last
     * entry's group is module_discovery although its class sits among the yunphone activities.
     */
    val routes = linkedMapOf(
        "/module_main_home/home" to "com.ld.yunphone.fragment.HomeFragment",
        "/module_purchase/purchase_pay" to "com.ld.purchase.ui.fragment.PurchasePayFragment",
        "/module_purchase/pay" to "com.ld.purchase.ui.activity.PurchasePayActivity",
        "/module_purchase/meal" to "com.ld.purchase.ui.activity.MealActivity",
        "/module_mine/mine" to "com.ld.mine.ui.fragment.MineFragment",
        "/module_login/login" to "com.ld.login.ui.activity.LoginActivity",
        "/module_login/user_center" to "com.ld.login.ui.activity.UserCenterActivity",
        "/module_mine/message_center" to "com.ld.mine.ui.activity.MessageCenterActivity",
        "/module_mine/cloud_message_manager" to "com.ld.mine.ui.activity.CloudMessageManagerActivity",
        "/module_mine/article_details" to "com.ld.mine.ui.activity.ArticleDetailsActivity",
        "/module_yun_phone/sync_operation" to "com.ld.yunphone.activity.SyncOperationActivity",
        "/module_yun_phone/app_setting" to "com.ld.yunphone.activity.SettingActivity",
        "/module_yun_phone/yun_phone_pay" to "com.ld.yunphone.activity.YunPhonePayActivity",
        "/module_yun_phone/push_my_files" to "com.ld.yunphone.activity.PushFilesActivity",
        "/module_yun_phone/initiate" to "com.ld.yunphone.activity.InitiateActivity",
        "/module_yun_phone/change_device_detail" to "com.ld.yunphone.activity.RechargeDeviceIdDetailActivity",
        "/module_yun_phone/device_clone" to "com.ld.yunphone.activity.DeviceCloneActivity",
        "/module_yun_phone/device_transfer" to "com.ld.yunphone.activity.DeviceTransferActivity",
        "/module_yun_phone/transfer_verify" to "com.ld.yunphone.activity.TransferVerifyActivity",
        "/module_yun_phone/transfer_history" to "com.ld.yunphone.activity.TransferHistoryActivity",
        "/module_yun_phone/transfer_result" to "com.ld.yunphone.activity.TransferResultActivity",
        "/module_yun_phone/security_pwd" to "com.ld.yunphone.activity.SecurityPwdActivity",
        "/module_yun_phone/devices_manage" to "com.ld.yunphone.activity.DevicesManageActivity",
        "/module_yun_phone/my_scan_code" to "com.ld.yunphone.activity.MyScanCodeActivity",
        "/module_yun_phone/authorize_manage" to "com.ld.yunphone.activity.AuthorizeManageActivity",
        "/module_yun_phone/my_coupon" to "com.ld.yunphone.activity.MyCouponActivity",
        "/module_discovery/change_result" to "com.ld.yunphone.activity.ChangeDeviceResultActivity",
    )

    fun register() {
        // Splitting "/module_login/login" gives ["", "module_login", "login"], so index 1 is the
        // group. Each group's entries keep table order.
        routes.entries.groupBy { it.key.split('/')[1] }.forEach { (group, entries) ->
            ARouter.getInstance().addRouteGroup { atlas ->
                for ((path, className) in entries) {
                    // Class.forName also initialises the class. Only ClassNotFoundException is
                    // caught, so one missing class is logged and skipped while the group's other
                    // routes still register.
                    val target = try {
                        Class.forName(className)
                    } catch (e: ClassNotFoundException) {
                        Log.w("RouteTable", "no class for $path: $className")
                        continue
                    }
                    // Any class not assignable to Activity is registered as a fragment route.
                    val type = if (Activity::class.java.isAssignableFrom(target)) RouteType.ACTIVITY else RouteType.FRAGMENT
                    atlas[path] = RouteMeta.build(type, target, path, group, 0, Int.MIN_VALUE)
                }
            }
        }
    }
}
