package com.ld.yunphone.pop

import android.content.Context
import android.view.View
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.utils.CacheUtils
import com.ld.lib_common.utils.DeviceInfoUtils
import com.ld.yunphone.R
import com.ld.yunphone.databinding.YunPhonePopCreateBackupBinding

/**
 * 创建备份: names the backup of the device picked on the device picker. Confirm hands the device
 * and the trimmed name to the listener and closes; a blank name keeps the popup open.
 */
class CreateBackupPopup(
    context: Context,
    private var record: PhoneRsp.RecordsBean,
    private val listener: OnBackupListener
) : ViewBindingBasePopup<YunPhonePopCreateBackupBinding>(context, YunPhonePopCreateBackupBinding::bind) {

    fun interface OnBackupListener {
        fun onBackupResult(record: PhoneRsp.RecordsBean, name: String)
    }

    init {
        setContentView(R.layout.yun_phone_pop_create_backup)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            val name = binding.etInput.text?.toString()?.trim().orEmpty()
            if (name.isEmpty()) return@setOnClickListener
            listener.onBackupResult(record, name)
            dismiss()
        }
        showRecord()
    }

    /** The popup is reused for the next picked device. */
    fun setRecord(record: PhoneRsp.RecordsBean) {
        this.record = record
        showRecord()
    }

    private fun showRecord() {
        val b = binding
        b.tvDeviceType.text = CacheUtils.getCardTypeName(record.cardType)
        b.tvDeviceName.text = DeviceInfoUtils.getDeviceNote(record)
        b.tvDeviceId.text = record.deviceId.toString()
        b.etInput.setText("")
    }
}
