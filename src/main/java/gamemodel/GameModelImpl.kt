package gamemodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ld.game.DefaultGameModelImpl
import com.ld.game.entry.Session
import android.content.pm.PackageManager
import com.ld.game.utils.ApplicationUtils
import com.ld.phonestore.game.activity.HomeLegendPageMoreActivity
import com.ld.phonestore.game.activity.HomePageMoreActivity
import com.ld.phonestore.game.activity.SearchActivity
import com.ld.sdk.account.AccountApiImpl
import app.route.PhoneOperationHelper

/**
 * The cloud-phone app's hooks for the game library (SdkManageUtils.initGameLibrary hands it to
 * ApplicationUtils.init): the app's channel ids (manifest meta-data "CHANNEL_ID" and
 * "SUB_CHANNEL_ID", empty when absent), the signed-in user (the account SDK's session), the app's
 * sign-in page, the store's 'more' lists, and web links opened in a browser view.
 */
class GameModelImpl : DefaultGameModelImpl() {

    private fun metaData(name: String): String {
        val app = ApplicationUtils.getApplication() ?: return ""
        return runCatching {
            app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                .metaData?.get(name)?.toString()
        }.getOrNull() ?: ""
    }

    override fun getChannelId(): String = metaData("CHANNEL_ID")

    override fun getSunChannelId(): String = metaData("SUB_CHANNEL_ID")

    override fun setReportChannelId(): String = "2"

    override fun isLogin(): Boolean = AccountApiImpl.getInstance().isLogin()

    override fun getUserId(): String = if (isLogin()) AccountApiImpl.getInstance().getUserId() ?: "" else ""

    /** The signed-in user's uid (sessionId) and token (sign); null when signed out. */
    override fun getCurSession(): Session? {
        if (!isLogin()) return null
        val session = AccountApiImpl.getInstance().getCurSession() ?: return null
        return Session(session.sessionId, session.sign, session.nickName, null, session.mobile, session.loginInfo)
    }

    override fun jumpPhoneLoginPage(context: Context?) {
        PhoneOperationHelper.toLogin()
    }

    /** The store's search page (the store's title bar asks the host to open it). */
    override fun startSearchActivity(context: Context) {
        SearchActivity.searchActivity(context)
    }

    override fun jumpMoreGame(context: Context?, pageConfig: Int, vararg pairs: Pair<String, Any?>) {
        HomePageMoreActivity.jump(context, *pairs)
    }

    override fun jumpLegendMoreGame(context: Context?, pageConfig: Int, vararg pairs: Pair<String, Any?>) {
        HomeLegendPageMoreActivity.jump(context, *pairs)
    }

    override fun webActivityJumpWebPage(
        context: Context?,
        title: String?,
        id: Int,
        url: String?,
        cardType: String?,
        useCurrentActivity: Boolean
    ) {
        if (context == null || url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }
}
