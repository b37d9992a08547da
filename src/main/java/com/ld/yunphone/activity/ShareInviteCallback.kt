/*
 * Maps the tapped invite-popup button to a share target, sending shareBean's title, url and desc
 * to WeChat Moments, WeChat friends or QQ. An id matching none of the three buttons does nothing.
 */
package com.ld.yunphone.activity

import android.view.View
import com.ld.lib_common.R
import com.ld.lib_common.bean.ShareBean
import com.ld.lib_common.popup.InvitePopup
import com.ld.lib_common.utils.ShareUtils
import com.tencent.tauth.Tencent

// 邀请弹窗的分享回调：朋友圈、微信好友、QQ 好友
class ShareInviteCallback internal constructor(
    private val shareBean: ShareBean,
    private val activity: WebViewActivity
) : InvitePopup.InviteCallBack {

    override fun invite(view: View) {
        val id = view.id
        if (id == R.id.rt_wechat_moments) {
            // The Moments and friends branches differ only in the first argument, 1 versus 0.
            ShareUtils.shareWeiChat(1, shareBean.title, shareBean.url, shareBean.desc)
            return
        }
        if (id == R.id.rt_wechat_friends) {
            ShareUtils.shareWeiChat(0, shareBean.title, shareBean.url, shareBean.desc)
            return
        }
        if (id == R.id.rt_qq_friends) {
            // 首次分享到 QQ 时再创建 Tencent 实例
            if (activity.tencent == null) {
                activity.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.application)
            }
            // The instance lives on the activity, so later QQ shares reuse the one created above.
            val tencent = activity.tencent
            ShareUtils.shareToQQ(tencent!!, activity, shareBean.title, shareBean.url, shareBean.desc, activity)
        }
    }
}
