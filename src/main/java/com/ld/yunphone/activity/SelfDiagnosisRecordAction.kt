/*
 * Singleton callback that hands one record to PhoneOperationHelper.startRecord with a false flag.
 */
package com.ld.yunphone.activity

import com.ld.lib_common.bean.PhoneRsp
import app.route.PhoneOperationHelper

object SelfDiagnosisRecordAction : (PhoneRsp.RecordsBean) -> Unit {
    override fun invoke(recordsBean: PhoneRsp.RecordsBean) {
        // The record goes into a fresh one-element list because startRecord is passed a list.
        val list = ArrayList<PhoneRsp.RecordsBean>()
        list.add(recordsBean)
        PhoneOperationHelper.startRecord(false, list)
    }
}
