/*
 * Builds the list of trusted devices for the account and marks and promotes the device this app
 * runs on. This device's id, brand and model are read once, when the view model is created, and
 * isCurrentDevice compares each fetched entry against them. getTrustList turns the keyed map into
 * a deduplicated list. deleteTrustDevice removes one entry, then reloads that list through the
 * same callback.
 */
package com.ld.yunphone.viewmodel

import android.text.TextUtils
import com.google.gson.internal.LinkedTreeMap
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.utils.DeviceUtil
import com.ld.sdk.account.AccountApiImpl
import com.ld.sdk.account.api.result.TrustDeviceBean
import com.ld.yunphone.bean.TrustDeviceItemBean
import com.ld.yunphone.model.DevicesManageModel

class DevicesManageViewModel: BaseViewModel<DevicesManageModel>() {
    private val currentDeviceId = getDeviceId()
    private val currentDeviceBrand = DeviceUtil.getDeviceBrand()
    private val currentDeviceModel = DeviceUtil.getDeviceModel()
    private fun getDeviceId() : String{
        val mAccountApiImpl = AccountApiImpl.getInstance()
        if(mAccountApiImpl != null && !TextUtils.isEmpty(mAccountApiImpl.newDeviceId)){
            // The id is comma-separated. With at least four parts the fourth is used, so "a,b,c,d"
            // gives "d", while three or fewer parts fall back to DeviceUtil's id.
            val deviceIds = mAccountApiImpl.newDeviceId.split(",").toTypedArray()
            return if (deviceIds.size > 3){
                deviceIds[3]
            }else{
                DeviceUtil.getDeviceId()
            }
        }
        return DeviceUtil.getDeviceId()
    }


    fun deleteTrustDevice(item: TrustDeviceItemBean, trustListCallBack:(trustList: List<TrustDeviceItemBean>)->Unit,msgCallBack:(msg: String?)->Unit){
        // Result code 1000 means success, and only then is the list fetched again and passed to
        // trustListCallBack. On failure the message shows the text the call returned.
        AccountApiImpl.getInstance().delTrustDevice(item.md5) { code: Int, msg: String ->
            if(code == 1000){
                //删除成功
                msgCallBack.invoke("删除成功")
                getTrustList(trustListCallBack)
            }else{
                msgCallBack.invoke("删除失败:$msg")
            }
        }
    }
    fun getTrustList(trustListCallBack:(trustList: List<TrustDeviceItemBean>)->Unit){
        AccountApiImpl.getInstance().getTrustDevice { devicesByKey: LinkedTreeMap<String, TrustDeviceBean>? ->
            val result = arrayListOf<TrustDeviceItemBean>()
            // A null or empty map still invokes the callback, with an empty list.
            if (devicesByKey != null && devicesByKey.size > 0) {
                for (key in devicesByKey.keys) {
                    val trustDevice: TrustDeviceBean? = devicesByKey[key]
                    // An entry whose id, brand and model match one already in result is dropped,
                    // so only the first of them is kept.
                    if (trustDevice != null && !isContainItem(result, trustDevice)){
                        val isCurrent = isCurrentDevice(trustDevice)
                        val item = TrustDeviceItemBean(trustDevice,key,isCurrent)
                        // The current device is inserted at index 0 so it shows first, and the
                        // others keep the map's iteration order.
                        if(isCurrent){
                            result.add(0,item)
                        }else if(!result.contains(item)){
                            result.add(item)
                        }
                    }

                }
            }
            trustListCallBack.invoke(result)
        }
    }

    private fun isContainItem(trustDeviceBeans: List<TrustDeviceItemBean>,item: TrustDeviceBean?):Boolean{
        if(item != null){
            for (trustDeviceItemBean in trustDeviceBeans) {
                if(trustDeviceItemBean.trustDeviceBean.deviceId == item.deviceId
                    && trustDeviceItemBean.trustDeviceBean.deviceBrand == item.deviceBrand
                    && trustDeviceItemBean.trustDeviceBean.deviceModel == item.deviceModel){
                    return true
                }
            }
        }
        return false
    }

    private fun checkIsNotContain(trustDeviceBean: TrustDeviceBean,property:String): Boolean{
        return property != trustDeviceBean.deviceBrand && property != trustDeviceBean.deviceModel
    }


    fun isCurrentDevice(item: TrustDeviceBean?): Boolean{
        // All three of id, brand and model must match, and a null brand or model on this device
        // means no entry counts as current.
        return item != null && currentDeviceId == item.deviceId
                && currentDeviceBrand != null && currentDeviceBrand == item.deviceBrand
                && currentDeviceModel != null && currentDeviceModel == item.deviceModel
    }
}
