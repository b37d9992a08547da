package router

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.ld.login.ui.activity.BindPhoneActivity
import com.ld.login.ui.activity.ChangeBindOneActivity
import com.ld.login.ui.activity.ChangeNickNameActivity
import com.ld.login.ui.activity.ModifyLoginPwdActivity

/** Opens the account screens from the user centre (on top of the current activity). */
object LoginRouter {
    /** Bind a phone; [fromLogin]: the bind finishes a sign-in (third-party account without phone). */
    @JvmStatic
    fun toBindPhone(fromLogin: Boolean) {
        start(Intent().setClass(ActivityUtils.getTopActivity(), BindPhoneActivity::class.java)
            .putExtra("key_is_from_login", fromLogin)
            .putExtra("key_is_launcher_home", fromLogin))
    }

    /** Change the sign-in password of [mobile]; [fromLogin] as in toBindPhone. */
    @JvmStatic
    fun toChangePassword(mobile: String?, fromLogin: Boolean) {
        start(Intent().setClass(ActivityUtils.getTopActivity(), ModifyLoginPwdActivity::class.java)
            .putExtra("key_login_phone_number", mobile)
            .putExtra("key_is_from_login", fromLogin))
    }

    @JvmStatic
    fun toChangePhone() {
        start(Intent().setClass(ActivityUtils.getTopActivity(), ChangeBindOneActivity::class.java))
    }

    @JvmStatic
    fun toNicknamePage() {
        start(Intent().setClass(ActivityUtils.getTopActivity(), ChangeNickNameActivity::class.java))
    }

    private fun start(intent: Intent) {
        ActivityUtils.startActivity(intent)
    }
}
