/*
 * Binds and handles taps on the second-level rows of the app upload list, each showing one APK's
 * name, size, version, icon and selection mark. A tap toggles isSelected on the node's data,
 * capped at five selected apps by the adapter's count, redraws the mark and reports the change to
 * the optional callback. The selected mark's image follows the current drive type.
 */
package drive.upload.provider

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.cloud.sdk.base.base.LDDriveType
import com.ld.lib_common.bean.UploadFileInfo
import com.ld.cloud.sdk.base.bean.section.UploadAppSecondNode
import com.ld.cloud.sdk.base.net.LDApi
import com.ld.cloud.sdk.base.util.StringUtils
import com.ld.cloud.sdk.base.util.ToastUtils2
import com.ld.cloud.sdk.drive.R
import com.ld.cloud.sdk.drive.adapter.node.UploadAppSectionAdapter

class UploadAppSecondNodeProvider(
    private val selectAppChangeCallBack: SelectAppChangeCallBack? = null
) : BaseNodeProvider() {

    /**
     * Identifies this provider's rows among the node types the adapter registers.
     */
    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.drive_upload_app_second_note_provider

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        (item as UploadAppSecondNode).uploadApkInfo?.let {
            helper.setText(R.id.fileName, it.name)
                .setText(R.id.size, it.ssize)
                .setText(R.id.version, it.version)

            context.run {
                Glide.with(this)
                    .load(it.icon)
                    .into(helper.getView<ImageView>(R.id.icon))
            }
            setCheckBox(helper, it.isSelected)
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        // Without an UploadAppSectionAdapter the tap is ignored entirely.
        val selectCount = (getAdapter() as? UploadAppSectionAdapter)?.let { adapter ->
            adapter.getSelectedCount()
        } ?: return
        when (data) {
            is UploadAppSecondNode -> {
                // Deselecting always works; selecting is refused once five are chosen. With a
                // count of 5, tapping a selected row clears it, while tapping an unselected one
                // only shows the toast.
                when {
                    data.uploadApkInfo?.isSelected == true -> data.uploadApkInfo?.isSelected = false
                    selectCount >= 5 -> {
                        // The limit 5 also appears as the message argument, so both must change
                        // together.
                        val error = String.format(
                            StringUtils.getString(context, R.string.drive_toast_upload_application, "5")
                        )
                        ToastUtils2.showToast(error)
                    }

                    else -> data.uploadApkInfo?.isSelected = true
                }
                setCheckBox(helper, data.uploadApkInfo?.isSelected == true)

                // Fires for every tap on this node type, including one refused by the limit; top
                // and height are the tapped view's, with top relative to its parent.
                selectAppChangeCallBack?.selectAppChange(
                    data.uploadApkInfo,
                    view.top,
                    view.height
                )
            }
        }
    }


    private fun setCheckBox(helper: BaseViewHolder, isSelect: Boolean) {
        helper.getView<ImageView>(R.id.check).setImageResource(
            if (isSelect) {
                when (LDApi.getInstance().ldDriveType) {
                    LDDriveType.LD_XD_CLOUD -> R.drawable.radio_sel_xd
                    LDDriveType.LD_CLOUD -> R.drawable.radio_sel_cloud
                    else -> R.drawable.radio_sel_yun_app
                }
            } else {
                R.drawable.radio_nor2_common
            }
        )
    }

    interface SelectAppChangeCallBack {
        fun selectAppChange(uploadFileInfo: UploadFileInfo?, top: Int, selfHeight: Int)
    }
}
