/*
 * Provides a screen for viewing and replacing the network hosts held by HostConfig. initData fills
 * each input's hint with the host currently in use and wires two buttons. The toggle button writes
 * a fixed list of hosts in one configHosts call and then redraws the hints. The confirm button
 * builds each host from the typed text, or from the hint when the field is blank, saves them all,
 * and ends the process after two seconds. The companion object keeps the host constants and the
 * start entry point.
 */
package com.ld.phonestore.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.ld.commonlib.base.LdBaseActivity
import com.ld.commonlib.databinding.HideDebugBinding
import com.ld.commonlib.utils.StringUtils
import com.ld.commonlib.utils.ToastUtils
import com.ld.phonestore.network.hosts.HostConfig

/**
 * 调试页面
 */
class HideDebugPage : LdBaseActivity<HideDebugBinding>() {

    /**
     * These views are nullable, but initData dereferences every one with !!, so all of them must
     * be assigned before initData runs or it throws NullPointerException.
     */
    var hostTv: TextView? = null

    var defaultNewServiceEt: EditText? = null

    var newBaseSServiceEt: EditText? = null

    var gameServiceEt: EditText? = null //游戏服务

    var sdkServiceEt: EditText? = null //SDK服务

    var huaweiyunServiceEt: EditText? = null //华为云

    var statisticsEt: EditText? = null //日志服务

    var popularizeEt: EditText? = null //推广

    var loginEt: EditText? = null //登录

    var prizeEt: EditText? = null //抽奖

    var ldqServiceEt: EditText? = null

    var vipEt: EditText? = null //VIP地址

    var gameNewServiceEt: EditText? = null //游戏新版本地址

    var payEt: EditText? = null //支付地址

    var confirmBtn: Button? = null //确定

    var changedReleaseDebugHostBtn: Button? = null //一键切换正式/调试环境

    /**
     * Shows a restart notice, then ends the whole process. The toast and the delayed exit run on
     * the thread that calls this; the click listener calls it on the main thread. The 2000 ms
     * delay leaves time for the toast to appear before System.exit(0) stops everything.
     */
    private fun exitApp() {
        ToastUtils.showToastShortGravity("即将重启")
        Handler().postDelayed({
            System.exit(0)
        }, 2000)
    }

    override fun onInitView(savedInstanceState: Bundle?) {}

    override fun onInitData() {
        finish()
    }

    /**
     * Each hint shows the host HostConfig holds now. The confirm handler falls back to the hint
     * for blank fields, so an untouched field keeps its current host.
     */
    fun initData() {
        initTitle()
        defaultNewServiceEt!!.hint = HostConfig.getDefaultNewServiceHost()
        newBaseSServiceEt!!.hint = HostConfig.getNewBaseSServiceHost()
        gameServiceEt!!.hint = HostConfig.getGameServiceHost()
        sdkServiceEt!!.hint = HostConfig.getSdkServiceHost()
        huaweiyunServiceEt!!.hint = HostConfig.getHuaweiYunServiceHost()
        statisticsEt!!.hint = HostConfig.getStatisticsHost()
        popularizeEt!!.hint = HostConfig.getPopularizeHost()
        loginEt!!.hint = HostConfig.getLoginHost()
        prizeEt!!.hint = HostConfig.getPrizeHost()
        ldqServiceEt!!.hint = HostConfig.getLdqServiceHost()
        vipEt!!.hint = HostConfig.getVipHost()
        gameNewServiceEt!!.hint = HostConfig.getGameNewServiceHost()
        payEt!!.hint = HostConfig.getKeyPayHost()
        // The last two inputs come from the view binding rather than from the nullable fields
        // above, so they need no !!.
        mViewBind.myPrizeEt.hint = HostConfig.getMyPrize()
        mViewBind.ponitMallEt.hint = HostConfig.getPointMall()
        // setOnClickListener replaces any earlier listener, so calling initData again from inside
        // this handler re-wires both buttons without stacking handlers.
        changedReleaseDebugHostBtn!!.setOnClickListener {
            // isDebugEnvironment always returns false, so every press runs this branch and writes
            // the debug list. For pay, a non-empty saved pay host is kept; if it is null or empty,
            // debugPayUrl is used.
            if (!isDebugEnvironment()) {//正式换其他调试
                // configHosts takes 18 values by position, so the order here must match the order
                // used in the other branch and in the confirm handler. Several debug constants
                // equal their release ones (game, SDK, Huawei Cloud, statistics, popularize), so
                // those hosts do not change on a switch.
                HostConfig.configHosts(
                    debugSdkPrizeIp,
                    debugNewBaseSService,
                    debugGameService,
                    debugSdkService,
                    debugHuaweiyunService,
                    debugStatistics,
                    debugPopularize,
                    debugSdkLoginIp,
                    debugSdkPrizeIp,
                    debugLdqService,
                    releaseVipUrl,
                    releaseGameNewService,
                    if (HostConfig.getSavedPayHost().isNullOrEmpty()) debugPayUrl else HostConfig.getSavedPayHost(),
                    debugLdqService,
                    DEBUG_LDQ_PC_SERVICE,
                    HostConfig.getMyPrize(),
                    "http://192.168.65.230/points-mall/#/index?flatStatusBar=1",
                    debugSdkWelfareIp
                )
            } else {//调试换成正式
                // The release list passes an empty pay host and fixed URLs for the prize and
                // points-mall pages, instead of the saved ones.
                HostConfig.configHosts(
                    releaseDefaultNewService,
                    releaseNewBaseSService,
                    releaseGameService,
                    releaseSdkService,
                    releaseHuaweiyunService,
                    releaseStatistics,
                    releasePopularize,
                    releaseSdkLoginIp,
                    releaseSdkPrizeIp,
                    releaseLdqService,
                    releaseVipUrl,
                    releaseGameNewService,
                    "",
                    ONLINE_OPEN_SERVICE,
                    RELEASE_LDQ_PC_SERVICE,
                    "https://points.vendor.example/prize/#/?flatStatusBar=1",
                    "https://points.vendor.example/#/index?flatStatusBar=1",
                    releaseSdkWelfareIp
                )
            }
            initTitle()
            // Re-runs initData so the hints show the hosts just written.
            initData()
        }
        // Saves the entered hosts and then ends the app. No URL format is checked; any non-blank
        // text, after trimming, becomes the host.
        confirmBtn!!.setOnClickListener {
            // Uses the typed text when it is not empty according to StringUtils.isEmpty, and
            // otherwise the hint. For example, if gameServiceEt is left blank while its hint shows
            // the current game host, that same host is passed back unchanged. The same pattern
            // repeats for every field below.
            val defaultNewService = if (StringUtils.isEmpty(defaultNewServiceEt!!.text.toString())) {
                defaultNewServiceEt!!.hint
            } else {
                defaultNewServiceEt!!.text
            }.toString()
            val newBaseSService = if (StringUtils.isEmpty(newBaseSServiceEt!!.text.toString())) {
                newBaseSServiceEt!!.hint
            } else {
                newBaseSServiceEt!!.text
            }.toString()
            val gameService = if (StringUtils.isEmpty(gameServiceEt!!.text.toString())) {
                gameServiceEt!!.hint
            } else {
                gameServiceEt!!.text
            }.toString()
            val sdkService = if (StringUtils.isEmpty(sdkServiceEt!!.text.toString())) {
                sdkServiceEt!!.hint
            } else {
                sdkServiceEt!!.text
            }.toString()
            val huaweiyunService = if (StringUtils.isEmpty(huaweiyunServiceEt!!.text.toString())) {
                huaweiyunServiceEt!!.hint
            } else {
                huaweiyunServiceEt!!.text
            }.toString()
            val statistics = if (StringUtils.isEmpty(statisticsEt!!.text.toString())) {
                statisticsEt!!.hint
            } else {
                statisticsEt!!.text
            }.toString()
            val popularize = if (StringUtils.isEmpty(popularizeEt!!.text.toString())) {
                popularizeEt!!.hint
            } else {
                popularizeEt!!.text
            }.toString()
            val login = if (StringUtils.isEmpty(loginEt!!.text.toString())) {
                loginEt!!.hint
            } else {
                loginEt!!.text
            }.toString()
            val prize = if (StringUtils.isEmpty(prizeEt!!.text.toString())) {
                prizeEt!!.hint
            } else {
                prizeEt!!.text
            }.toString()
            val ldqService = if (StringUtils.isEmpty(ldqServiceEt!!.text.toString())) {
                ldqServiceEt!!.hint
            } else {
                ldqServiceEt!!.text
            }.toString()
            val vip = if (StringUtils.isEmpty(vipEt!!.text.toString())) {
                vipEt!!.hint
            } else {
                vipEt!!.text
            }.toString()
            val gameNewService = if (StringUtils.isEmpty(gameNewServiceEt!!.text.toString())) {
                gameNewServiceEt!!.hint
            } else {
                gameNewServiceEt!!.text
            }.toString()
            val pay = if (StringUtils.isEmpty(payEt!!.text.toString())) {
                payEt!!.hint
            } else {
                payEt!!.text
            }.toString()
            val myPrize = if (StringUtils.isEmpty(mViewBind.myPrizeEt.text.toString())) {
                mViewBind.myPrizeEt.hint
            } else {
                mViewBind.myPrizeEt.text
            }.toString()
            val pointMall = if (StringUtils.isEmpty(mViewBind.ponitMallEt.text.toString())) {
                mViewBind.ponitMallEt.hint
            } else {
                mViewBind.ponitMallEt.text
            }.toString()
            // The open, LDQ PC and welfare hosts have no input field here, so their current saved
            // values are passed through unchanged. The first thirteen values are trimmed before
            // saving.
            HostConfig.configHosts(
                defaultNewService.trim(),
                newBaseSService.trim(),
                gameService.trim(),
                sdkService.trim(),
                huaweiyunService.trim(),
                statistics.trim(),
                popularize.trim(),
                login.trim(),
                prize.trim(),
                ldqService.trim(),
                vip.trim(),
                gameNewService.trim(),
                pay.trim(),
                HostConfig.getSavedOpenHost(),
                HostConfig.getSavedLdqPcHost(),
                myPrize,
                pointMall,
                HostConfig.getWelfareHost()
            )
            initTitle()
            // Exiting after saving means the app runs on the new hosts only once it is relaunched.
            exitApp()
        }
    }

    private fun initTitle() {}

    companion object {

        /**
         * 接口是否是debug模式，当前始终返回 false
         */
        fun isDebugEnvironment(): Boolean {
            // The comparison result is discarded; the method returns false whatever the login host
            // is.
            releaseSdkLoginIp == HostConfig.getLoginHost()
            return false
        }

        //默认
        const val debugDefaultNewService = "http://test-api.vendor.example/"

        const val releaseDefaultNewService = "https://api.vendor.example/"

        const val debugNewBaseSService = "https://test-user-service.vendor.example/"

        const val releaseNewBaseSService = "https://user-service.vendor.example/"

        //游戏
        const val debugGameService = "https://appstore.vendor.example/"

        const val releaseGameService = "https://appstore.vendor.example/"

        //SDK
        const val debugSdkService = "https://sdkuser.vendor.example/"

        const val releaseSdkService = "https://sdkuser.vendor.example/"

        //华为云
        const val debugHuaweiyunService = "https://res.vendor.example/"

        const val releaseHuaweiyunService = "https://res.vendor.example/"

        //日志
        const val debugStatistics = "https://log.vendor.example/"

        const val releaseStatistics = "https://log.vendor.example/"

        /**
         * These are URLs for each service in the debug and release environments. The toggle button
         * applies one set or the other, depending on the branch it takes.
         */
        const val releaseReportUrl = "https://odsapi.vendor.example/"

        const val debugLdqService = "http://192.168.65.230:12050/"

        const val releaseLdqService = "https://community-service.vendor.example/"

        //登录
        const val releaseSdkLoginIp = "https://cz-platform.vendor.example/"

        const val debugSdkLoginIp = "https://test-cn-usercenter.vendor.example/"

        //VIP
        const val releaseVipUrl = "https://h5sdk.vendor.example/h5_vip/#/vip-protrait/center"

        //游戏
        const val releaseGameNewService = "https://game-service.vendor.example/"

        //活动
        const val releaseActivityUrl = "https://activity.vendor.example/"

        //抽奖
        const val debugSdkPrizeIp = "http://test-api.vendor.example/"

        const val releaseSdkPrizeIp = "https://api.vendor.example/"

        //支付
        const val debugPayUrl = "http://192.168.65.230:12101/"

        //开放服务
        const val ONLINE_OPEN_SERVICE = "https://open-service.vendor.example/"

        /**
         * Used as the LDQ PC host in the debug and release lists of the toggle button.
         */
        const val DEBUG_LDQ_PC_SERVICE = "http://test-community-pc-service.pcvendor.example/"
        const val RELEASE_LDQ_PC_SERVICE = "https://community-pc-service.pcvendor.example/"

        //推广
        const val debugPopularize = "https://ad.vendor.example/"

        const val releasePopularize = "https://ad.vendor.example/"

        /**
         * The welfare host passed last to configHosts when the toggle button switches
         * environments.
         */
        const val debugSdkWelfareIp = "https://test-user-service.vendor.example/"

        const val releaseSdkWelfareIp = "https://user-service.vendor.example/"

        /**
         * 启动页面
         */
        fun start(context: Context?) {
            // The safe call makes a null context do nothing. Otherwise this opens the page with a
            // plain explicit Intent that carries no extras or flags.
            context?.startActivity(Intent(context, HideDebugPage::class.java))
        }
    }
}
