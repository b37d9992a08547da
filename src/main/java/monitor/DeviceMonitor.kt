package monitor

import app.account.UserManager

/**
 * The account the device card works for: user id and token of the signed-in user, read from
 * UserManager at each access. isReady is false while nobody is signed in, so the card's polling
 * skips its requests then.
 */
class DeviceMonitor private constructor() {

    val userId: String
        get() = UserManager.getInstance().userId ?: ""

    val userToken: String
        get() = UserManager.getInstance().token ?: ""

    val isReady: Boolean
        get() = userId.isNotEmpty() && userToken.isNotEmpty()

    companion object {
        private val INSTANCE = DeviceMonitor()

        @JvmStatic
        fun getInstance(): DeviceMonitor = INSTANCE
    }
}
