package com.ld.yunphone.activity

import com.ld.lib_common.bean.PhoneRsp

// Maps a device record to its device id as text.
internal object DeviceIdFormatter : (PhoneRsp.RecordsBean) -> CharSequence {
    /**
     * toString turns deviceId, whatever its type, into the CharSequence this mapping must return.
     */
    override fun invoke(record: PhoneRsp.RecordsBean) = record.deviceId.toString()
}
