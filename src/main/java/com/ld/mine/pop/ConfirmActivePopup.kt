/*
 * Shows a confirmation dialog for an activation code. The title depends on isRenewActive, and the
 * rows are filled from a CheckActiveCodeInfo. onViewCreated sets the title, fills the fields
 * through updateView and wires the buttons. updateData can replace the info before or after the
 * view exists. The active button dismisses the dialog and then runs callBack; cancel only
 * dismisses.
 */
package com.ld.mine.pop

import android.content.Context
import android.view.View
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.lib_base.utils.ResUtils
import com.ld.mine.R
import com.ld.mine.bean.CheckActiveCodeInfo
import com.ld.mine.databinding.MineConfirmActiveCodePopBinding

class ConfirmActivePopup(
    context: Context,
    private val isRenewActive: Boolean,
    private var checkActiveCodeInfo: CheckActiveCodeInfo?,
    val callBack: () -> Unit,
) :
    ViewBindingBasePopup<MineConfirmActiveCodePopBinding>(context, MineConfirmActiveCodePopBinding::bind) {
    init {
        setContentView(R.layout.mine_confirm_active_code_pop)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initTitle()
        initData()
    }

    private fun initTitle() {
        getBinding().tvTitle.text = if (!isRenewActive) ResUtils.getString(R.string.mine_confirm_active) else {
            ResUtils.getString(R.string.mine_confirm_renew_info)
        }
        updateView()
    }

    private fun initData() {
        getBinding().tvCancel.setOnClickListener {
            dismiss()
        }
        getBinding().tvActive.setOnClickListener {
            dismiss()
            callBack.invoke()
        }
    }

    private fun updateView() {
        // The device name, device id and remaining-time rows are made visible only when renewing;
        // otherwise they keep the layout's own visibility.
        if (isRenewActive) {
            getBinding().llDeviceName.visibility = View.VISIBLE
            getBinding().llDeviceId.visibility = View.VISIBLE
            getBinding().llRemainTime.visibility = View.VISIBLE
        }
        getBinding().tvDeviceName.text = checkActiveCodeInfo?.alias
        getBinding().tvDeviceId.text = "${checkActiveCodeInfo?.deviceId}"
        getBinding().tvRemainTime.text = getRemainTime(checkActiveCodeInfo?.remainHours)
        getBinding().tvExchangeModel.text = checkActiveCodeInfo?.cardTypeDesc
        getBinding().tvExchangeTime.text = "${checkActiveCodeInfo?.durationHour?.div(24)}${context.getString(R.string.common_day)}"
    }

    // Formats hours as "<h>h" below one day, otherwise as "<d>d<h>h"
    private fun getRemainTime(remainHours: Int?): String {
        // For example, 50 hours gives "2" day "2" hour, 5 gives "5" hour, and null is shown as 0
        // hours.
        return when {
            remainHours == null -> "${0}${ResUtils.getString(R.string.common_hour1)}"
            remainHours < 24 -> "$remainHours${ResUtils.getString(R.string.common_hour1)}"
            else -> {
                "${remainHours / 24}${ResUtils.getString(R.string.common_day)}${remainHours % 24}${ResUtils.getString(R.string.common_hour1)}"
            }
        }
    }

    fun updateData(checkActiveCodeInfo: CheckActiveCodeInfo?) {
        this.checkActiveCodeInfo = checkActiveCodeInfo
        // Before initialisation the info is only stored, and onViewCreated later shows it through
        // initTitle and updateView.
        if (!ifInit) return
        updateView()
    }
}
