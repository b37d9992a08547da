package gamemodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ld.game.DefaultGameModelImpl
import com.ld.game.entry.Session
import android.content.pm.PackageManager
import com.ld.game.utils.ApplicationUtils

/**
 * The cloud-phone app's hooks for the game library (SdkManageUtils.initGameLibrary hands it to
 * ApplicationUtils.init): the app's channel ids (manifest meta-data "CHANNEL_ID" and
 * "SUB_CHANNEL_ID", empty when absent), and web links opened in a browser view.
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

    override fun getCurSession(): Session? = null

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
