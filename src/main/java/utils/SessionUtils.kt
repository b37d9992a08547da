package utils

import android.text.TextUtils
import com.ld.sdk.account.entry.info.Session

/** How the signed-in account is held: bound phone, QQ/WeChat (isbindwxqq 1 WeChat, 2 QQ, 3 both: AccountStatusUtils), guest. */
object SessionUtils {
    @JvmStatic
    fun isPhoneBound(session: Session): Boolean = !TextUtils.isEmpty(session.mobile)

    @JvmStatic
    fun isThirdPartyLogin(session: Session): Boolean = session.isbindwxqq in 1..3

    /** Neither a phone nor a QQ/WeChat account behind it. */
    @JvmStatic
    fun isGuestLogin(session: Session): Boolean = !isPhoneBound(session) && !isThirdPartyLogin(session)
}
