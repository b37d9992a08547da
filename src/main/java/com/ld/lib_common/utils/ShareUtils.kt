/*
 * Shares a web link with a title and summary to QQ or WeChat through the Tencent SDKs. Each method
 * first checks that a matching client app is installed, and if not it shows a short toast and
 * returns. Otherwise it builds the SDK request (a Bundle for QQ, a SendMessageToWX.Req for WeChat)
 * and hands it off. No state is kept between calls.
 */
package com.ld.lib_common.utils

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.constants.AppConstants
import com.ld.lib_base.utils.ToastUtils2
import com.ld.lib_common.R
import com.tencent.connect.share.QQShare
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent

object ShareUtils {
    /**
     * The caller supplies the Tencent instance and the listener; this method only forwards them,
     * with activity passed on even if null.
     */
    fun shareToQQ(
        mTencent: Tencent,
        activity: Activity?,
        title: String?,
        url: String?,
        description: String?,
        listener: IUiListener,
    ) {
        // TIM is only checked when QQ is not installed
        if (!AppUtils.isAppInstalled(AppConstants.QQ_PACKAGE_NAME) &&
            !AppUtils.isAppInstalled(AppConstants.TIM_PACKAGE_NAME)
        ) {
            ToastUtils2.showShort("未安装QQ")
            return
        }

        //shareToQQ分享类型
        val bundle = Bundle().apply {
            putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
            //分享标题，
            putString(QQShare.SHARE_TO_QQ_TITLE, title)
            //分享简介
            putString(QQShare.SHARE_TO_QQ_SUMMARY, description)
            //点击打开的链接
            putString(QQShare.SHARE_TO_QQ_TARGET_URL, url)
            //分享图片链接
            putString(
                QQShare.SHARE_TO_QQ_IMAGE_URL,
                "https://res.example/common_ic_share_logo.png"
            )
        }
        // The share outcome reaches the caller through listener callbacks, not through this
        // method.
        mTencent.shareToQQ(activity, bundle, listener)
    }

    /**
     * @param flag SendMessageToWX.Req.WXSceneTimeline 朋友圈 ; SendMessageToWX.Req.WXSceneSession 微信会话
     */
    fun shareWeiChat(flag: Int, title: String?, url: String?, description: String?) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        val context = BaseApplication.context
        // The WeChat API is created and registered on every call, before the install check, so
        // registration runs even when WeChat is missing.
        val api: IWXAPI? = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false)
        api?.registerApp("YOUR_WX_APP_ID")
        // Returning here on null also lets api be used as non-null in sendReq below.
        if (api == null || !api.isWXAppInstalled) {
            ToastUtils2.showShort("未安装微信")
            return
        }
        //创建网页对象，填写网页链接
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url

        //用WXWebpageObject对象初始化一个WXMediaMessage对象，填写标题、描述
        val msg = WXMediaMessage(webpage)
        // The bundled share logo is decoded into a new Bitmap on each call, then converted to
        // bytes for thumbData.
        val thumbBmp =
            BitmapFactory.decodeResource(BaseApplication.context.resources, R.mipmap.common_ic_share_logo)
        msg.thumbData = ConvertUtils.bitmap2Bytes(thumbBmp)
        msg.title = title
        msg.description = description

        //构建一个请求对象
        val req = SendMessageToWX.Req()
        //用于唯一标识一个请求
        req.transaction = System.currentTimeMillis().toString()
        //发送的消息对象
        req.message = msg
        //发送到聊天界面 —— WXSceneSession; 发送到朋友圈 —— WXSceneTimeline; 添加到微信收藏 —— WXSceneFavorite
        req.scene = if (flag == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        // The scene comes from flag: 0 sends to a chat, and any other value (for example 1) posts
        // to the timeline.
        api.sendReq(req)
    }
}
