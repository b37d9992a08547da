/*
 * Declares the hooks the game module calls on its host app for navigation, login state, reporting,
 * dialogs, sharing, comments and theming, on top of IGameLibInterface. Nearly every member has a
 * default body, so a host overrides only what it supports. The one abstract member is the
 * single-argument addLoginListener. Most defaults do nothing or return false, null, zero or an
 * empty string. Two fragment getters throw, and a few defaults forward straight to LdReportManager
 * or DeviceUtils. Callers must treat null, false and empty results as a host that does not provide
 * the feature.
 */
package com.ld.game.interfacewrap

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.brinonex.ld.net.bean.NetResponse
import com.ld.commonlib.interfacewrap.IGameLibInterface
import com.ld.commonlib.utils.DeviceUtils
import com.ld.game.entry.DownloadReportBody
import com.ld.game.entry.GameInfoBean
import com.ld.game.entry.PcGamePriceBean
import com.ld.game.entry.Session
import com.ld.game.manager.LdReportManager
import com.ld.game.utils.ApplicationUtils
import com.ld.gamemodel.R
import com.ld.phonestore.network.api.ResultDataCallback
import com.ld.phonestore.network.entry.ApiResponse
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.flow.Flow

interface IGameModelInterface : IGameLibInterface {

    fun articleDetailsActivityJump(activity: Context, articleId: String, title: String?) {}

    fun articleDetailsActivityJump(
        activity: Activity,
        articleId: String,
        title: String?,
        slideToComment: Boolean?
    ) {
    }

    //打开攻略详情
    fun specialSubjectFragmentJumpDetailsActivity(context: Context?, aboutId: String?, Id: Int) {
    }

    //空页面
    fun getEmptyFragment(): Fragment {
        // With no override this throws, so a host whose pages reach this call must supply its own
        // fragment.
        throw IllegalStateException()
    }

    //游戏评论列表(回复)
    fun getGameCommentFragment(): Fragment {
        // Like getEmptyFragment, this throws unless it is overridden.
        throw IllegalStateException()
    }

    //拼接渠道符以及微端子渠道
    fun getGameChannel(): String {
        // Joins channelId and sunChannelId with a hyphen through %s formatting; for example, 10
        // and 3 give "10-3". A null value would be written as the text null.
        return String.format("%s-%s", channelId, sunChannelId)
    }

    fun addPreinstallation(
        deviceId: Int,
        packageName: String,
        downloadUrl: String,
        clearHistory: Boolean
    ) {
    }

    /*
     ** 打开链接
     */
    fun jump(context: Context?, linkType: Int, url: String?) {}

    /*
     ** 打开链接
     */
    fun jump(context: Context?, linkType: Int, url: String?, title: String?) {}

    /*
    ** oaId
     */
    fun getOaid(): String? {
        // The default reads the OAID from DeviceUtils, and the return type is nullable.
        return DeviceUtils.getOAID()
    }

    /*
    ** 打开链接
     */
    fun jump(context: Context?, linkType: Int, url: String?, title: String?, cartType: String?) {}

    /*
     ** 跳转至绑定手机界面
     */
    fun jumpBindPhone() {}

    /*
     ** 添加登录监听
     */
    fun addLoginListener(runnable: Runnable)

    /**
     * This overload does nothing by default, unlike the abstract single-argument form that every
     * host must implement. Its runnable is never stored or run unless a host overrides it.
     */
    fun addLoginListener(gameId: String, runnable: Runnable) {}

    fun nav(context: Context?, uri: String?): Boolean {
        // Returns false by default, so callers see the uri as not handled by the host.
        return false
    }

    fun cloudFunc() {}

    fun setDeviceId(): String? {
        // Returns null by default, so callers must handle a missing device id.
        return null
    }

    fun getUserId(): String {
        return ""
    }

    fun postDetailsActivityStartActivity(context: Context?, postId: Int) {}

    /*
     ** 跳转至登录界面
     */
    fun jumpPhoneLoginPage(context: Context?) {
    }

    /*
    ** ldq 获取电脑游戏价格
    */
    fun getLdqNetApi(map: MutableMap<String, Any?>): Flow<NetResponse<MutableList<PcGamePriceBean>?>>? {
        // Returns null by default rather than an empty flow, so callers must null-check before
        // collecting PC game prices.
        return null
    }

    /*
    ** 电脑游戏下载弹窗
    */
    fun getPcGameDownloadDialog(context: Context?, title: String?, content: String?){

    }

    /**
     * performClick defaults to false, and the default body ignores every argument.
     */
    fun jumpToPcGame(context: Context?, gameId: Int, performClick: Boolean = false) {

    }


    fun setReportChannelId(): String {
        // Returns the fixed report channel value "2" unless a host overrides it.
        return "2"
    }

    fun onAdGamePvUa(
        event: String?,
        packageName: String?,
        gameId: String?,
        downloadUlr: String? = null
    ) {
        // Forwards unchanged to LdReportManager; downloadUlr defaults to null when the caller has
        // no download link.
        LdReportManager.onAdGamePvUa(event, packageName, gameId, downloadUlr)
    }

    /**
     * The default getter always returns false, like isLdApp below, so only an overriding host
     * reports true.
     */
    val isLdC: Boolean get() = false

    //是否是LD
    fun isLdApp(): Boolean = false

    fun jumpMoreGame(context: Context?, pageConfig: Int, vararg pairs: Pair<String, Any?>) {}

    fun jumpLegendMoreGame(context: Context?, pageConfig: Int, vararg pairs: Pair<String, Any?>) {}

    //客服QQ
    fun getDefaultQQ(): MutableMap<String, Any?> {
        return mutableMapOf()
    }

    //跳转QQ群
    fun jumpQQGroup(context: Context?, key: String?) {
    }

    fun setDownloadButtonStyle(): IntArray {
        // A theme color of zero yields an empty array. Any other value yields two entries: the
        // theme color, then the progress color. With the defaults that is the resolved C_3CCFFD
        // color followed by 0. setThemeColor is called twice, so an override should return the
        // same value on each call.
        return if (setThemeColor() == 0) {
            intArrayOf()
        } else {
            intArrayOf(setThemeColor(), setProgressColor())
        }
    }

    fun setThemeColor(): Int {
        // Resolves the color through the application from ApplicationUtils, so that application
        // must be available before this is called.
        return ContextCompat.getColor(ApplicationUtils.getApplication(), R.color.C_3CCFFD)
    }

    fun setProgressColor(): Int {
        // This zero still goes into the style array whenever the theme color is nonzero.
        return 0
    }

    fun setBannerSelectIcon(): Int {
        return 0
    }

    fun setBannerNormalIcon(): Int {
        return 0
    }

    fun getHotPlanListView(clickSchemeIntList: List<Int>?, context: Context? = null) {

    }

    fun getRecommendBg(): Int {
        return 0
    }

    fun autoClickFunc() {}

    fun recordFunc() {}

    fun syncFunc() {}

    fun reportLdStatistics(appId: Int) {}

    fun jump3(context: Context, targetType: String, value: String?, title: String, fid: Int = 0) {}

    fun fragmentContainerActivityJumpPage(
        context: Context?,
        pageConfig: Int,
        vararg pairs: Pair<String, Any?>
    ) {
    }

    fun showDestroyDialog() {}

    /** Opens the host's comment input for a game; hosts without comments ignore it. */
    fun showInputComment(
        activity: Activity,
        appContext: String,
        gameName: String?,
        gameId: String,
        gameSltUrl: String?,
        result: Boolean
    ) {
    }

    fun registerAccountReceiver(context: Context?) {}

    fun unRegisterReceiver(context: Context?) {}

    fun getGameGiftAdapter(): RecyclerView.Adapter<*>? {
        return null
    }

    fun openWebGame(): Boolean {
        return false
    }

    fun getCurSession(): Session? {
        // Returns no session by default, so callers get null until a host tracks one.
        return null
    }

    fun canNavScheme(url: String?): Boolean {
        return false
    }

    fun writeChannel(deviceId: String?, packetName: String?) {}
    fun isInstalled(deviceId: Int, packageName: String): Boolean {
        // Returns false by default, whatever the device id and package.
        return false
    }

    fun isBindPhone(): Boolean {
        return false
    }

    fun handleFirstPlay(gameId: String?) {}

    fun jumpMiniGame(context: Context?, id: String) {}

    /**
     * Returns false by default, and getLoginLiveData below returns null. A host without login
     * support therefore never reports a logged-in user.
     */
    fun isLogin(): Boolean = false

    fun handleBespeak() {}

    fun getLoginLiveData(): MutableLiveData<String>? {
        return null
    }

    fun jumpUtils(
        context: Context,
        targetType: Any,
        id: Int,
        url: String?,
        title: String,
        fid: Int = 0
    ) {
    }

    fun getTypeface(): Typeface? {
        return null
    }

    fun getCouponDialog(
        fragment: Fragment,
        coupons: List<GameInfoBean.Coupon>?,
        gameId: Int,
        gameName: String
    ): BasePopupView {
        // The default ignores the coupons and ids and returns an empty bottom popup.
        // requireContext throws IllegalStateException if the fragment is not attached, so call
        // this only while the fragment is attached.
        return BottomPopupView(fragment.requireContext())
    }

    //加入预约
    fun onBespeak(
        gameId: String?,
        onSuccess: Runnable? = null,
        onFailed: Runnable? = null
    ) {
    }

    //是否预约
    fun isBespeak(gameId: Int): Boolean {
        return false
    }

    //游戏下载点击事件
    fun onDownload(
        gameId: String?,
        gameName: String?,
        packageName: String?,
        downloadUlr: String?
    ) {
    }

    /** Opens the host's comment input below [inputView] (the page's comment bar); block runs once a comment is posted. */
    fun onComment(
        context: Context?,
        inputView: android.view.View?,
        appId: Int,
        gameName: String?,
        parentCommentId: Int,
        targetCommentId: Int,
        targetUserId: String?,
        block: () -> Unit
    ) {
    }

    fun onComment(
        context: Context?,
        hint: String,
        showImage: Boolean,
        appId: Int,
        gameName: String?,
        parentCommentId: String?,
        targetCommentId: String?,
        targetUserId: String?,
        block: () -> Unit
    ) {
    }

    fun getThumbGameCommendResult(
        owner: LifecycleOwner?,
        relateId: String?,
        status: Int,
        callback: ResultDataCallback<ApiResponse<String?>?>?
    ) {

    }

    /**
     * The default never invokes callback, so a caller waiting on it receives nothing unless a host
     * overrides this.
     */
    fun downloadReport(body: DownloadReportBody, callback: ResultDataCallback<Int>?) {

    }

    //分享
    fun showShareDialog(
        context: Context?,
        appContext: String?,
        gameName: String?,
        idString: String?,
        gameSltUrl: String?,
        result: Boolean
    ) {

    }

    /* 微信小游戏上报登陆结果 */
    fun reportLoginForWechatMiniGame() {
    }

    //跳转微信小程序
    fun jumpWeChatMiniGame(
        context: Context?,
        game: String?,
        userName: String?,
        reportType: Int = 0,
        gameName: String? = null
    ) {
    }

    /**
     * id defaults to 0, cardType to null and useCurrentActivity to false; the default body ignores
     * all of them.
     */
    fun webActivityJumpWebPage(
        context: Context?,
        title: String?,
        id: Int = 0,
        url: String?,
        cardType: String? = null,
        useCurrentActivity: Boolean = false
    ) {
    }

    /*
    ** 广告上报
    */
    fun requestAdEventReport(
        gameId: String,
        event: Int,
        installUrl: String,
        packageName: String,
        channel: String?
    ) {
        // Passes all five arguments unchanged to LdReportManager, as onAdGamePvUa does for its own
        // event.
        LdReportManager.requestAdEventReport(gameId, event, installUrl, packageName, channel)
    }

    /**
     * Unlike requestAdEventReport, this has no default forwarding and does nothing unless it is
     * overridden.
     */
    fun requestYunAdEventReport(
        deviceId: String?,
        packetName: String?,
        gameId: String?,
        downloadUlr: String?
    ) {
    }
}
