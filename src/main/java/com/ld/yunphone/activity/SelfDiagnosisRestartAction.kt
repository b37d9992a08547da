/*
 * Callback bound to a SelfDiagnosisActivity that passes one record to
 * ActivityNavigator.openMultiOperation with the RESTART operation.
 */
package com.ld.yunphone.activity

import com.ld.lib_common.bean.PhoneRsp
import com.ld.yunphone.bean.YunPhoneOperate
import com.ld.yunphone.utils.ActivityNavigator

class SelfDiagnosisRestartAction(private val activity: SelfDiagnosisActivity) : (PhoneRsp.RecordsBean) -> Unit {
    override fun invoke(recordsBean: PhoneRsp.RecordsBean) {
        // A new one-element list is built because openMultiOperation takes a list of records.
        val list = ArrayList<PhoneRsp.RecordsBean>()
        list.add(recordsBean)
        ActivityNavigator.openMultiOperation(activity, YunPhoneOperate.RESTART, list)
    }
}
