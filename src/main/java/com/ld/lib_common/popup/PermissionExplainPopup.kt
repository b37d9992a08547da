/*
 * Shows a popup at the top of the screen, shifted down by the status bar height, that explains why
 * the app asks for a given permission. The constructor stores the PopPermission, and onViewCreated
 * passes it through initView to updateData. updateData builds a title and description from the app
 * name and the permission and writes them to the binding's two text views. Outside code can also
 * call updateData to switch the permission, but the views are only updated once ifInit is true.
 */
package com.ld.lib_common.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.lib_base.utils.ChannelUtils2
import com.ld.lib_base.utils.ResUtils
import com.ld.lib_common.R
import com.ld.lib_common.bean.PopPermission
import com.ld.lib_common.databinding.CommonPermissionExplainPopupBinding

/**
 * desc   : 权限申请隐私政策说明
 */
class PermissionExplainPopup(
    context: Context,
    popPermission: PopPermission,
) : ViewBindingBasePopup<CommonPermissionExplainPopupBinding>(context, CommonPermissionExplainPopupBinding::bind) {

    /**
     * These hold the last computed texts and start empty.
     */
    private var titleContent = ""
    private var descriptionContent = ""

    /**
     * The constructor argument is copied here so updateData can replace it, and initView reads it
     * once the view exists.
     */
    private var popPermission = popPermission

    init {
        setContentView(R.layout.common_permission_explain_popup)
        setPopupGravity(Gravity.TOP)
        // Shift the popup down by a height taken from the utility library
        setOffsetY(BarUtils.getStatusBarHeight())
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }

    private fun initView() {
        updateData(popPermission)
    }

    fun updateData(popPermission: PopPermission) {
        this.popPermission = popPermission
        // Huawei channel builds use a separate app name string, and every title and description
        // below starts with that name.
        val appName =  if (ChannelUtils2.isHuawei) ResUtils.getString(R.string.common_app_huawei_name) else ResUtils.getString(R.string.common_app_name)
        popPermission.apply {
            // Only five permissions get text here. Any other value falls into the empty else
            // branch, so the previous title and description stay in place and are shown again.
            when (this) {
                PopPermission.READ_PHONE_STATE -> {
                    titleContent = "$appName" + "需要申请电话权限"
                    descriptionContent = "$appName" + "需要申请电话权限，" +
                        "仅用于识别设备信息和判断当前网络状态，" +
                        "以保障登录环境安全及云手机的网络连接正常, " +
                        "拒绝或取消授权不影响使用其他服务。"
                }
                PopPermission.CAMERA -> {
                    titleContent = "$appName" + "需要申请摄像头权限"
                    descriptionContent = "$appName" + "需要申请摄像头权限，" +
                        "以便你能使用扫一扫、在线客服、云手机摄像头服务," +
                        "拒绝或取消授权不影响使用其他服务。"
                }
                PopPermission.READ_EXTERNAL_STORAGE -> {
                    titleContent = "$appName" + "需要申请存储空间（媒体和文件）权限"
                    descriptionContent = "$appName" + "需要申请存储空间（媒体和文件）权限，" +
                        "用于保存图片、保存截图、在线客服、云盘上传文件服务，" +
                        "拒绝或取消授权不影响使用其他服务。"
                }
                PopPermission.INSTALLED_APPS -> {
                    titleContent = "$appName" + "需要申请应用列表权限"
                    descriptionContent = "$appName" + "需要申请应用列表权限，" +
                        "用于微信支付、支付宝支付、云盘上传安装包服务，" +
                        "拒绝或取消授权不影响使用其他服务。"
                }
                PopPermission.RECORD_AUDIO -> {
                    titleContent = "$appName" + "需要申请麦克风权限"
                    descriptionContent = "$appName" + "需要申请麦克风权限，" +
                        "用于云手机录音服务，" +
                        "拒绝或取消授权不影响使用其他服务。"
                }
                else -> {}
            }

        }

        // Before ifInit is true the texts are only kept in the fields. onViewCreated later calls
        // updateData again through initView, which writes them to the views.
        if (!ifInit) {
            return
        }

        binding.apply {
            tvTitle.text = titleContent
            tvDescription.text = descriptionContent
        }

    }

}
