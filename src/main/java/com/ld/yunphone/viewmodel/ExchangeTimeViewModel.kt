/*
 * Backs a time-exchange screen by running three model calls on viewModelScope, each posting its
 * result to its own StateLiveData for observers. It also holds the current selections in mutable
 * fields and builds a fixed list of options.
 */
package com.ld.yunphone.viewmodel

import androidx.lifecycle.viewModelScope
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.ExchangeTimeResultBean
import com.ld.lib_common.bean.PhoneRsp
import com.ld.network.observer.StateLiveData
import com.ld.yunphone.bean.ExchangeRecordBean
import com.ld.yunphone.bean.ExchangeSetMealBean
import com.ld.yunphone.bean.InviteInfoBean
import com.ld.yunphone.model.ExchangeTimeModel
import kotlinx.coroutines.launch

class ExchangeTimeViewModel : BaseViewModel<ExchangeTimeModel>() {

    /**
     * These three fields are only stored here; this class never assigns or reads them, so callers
     * must set them before relying on them.
     */
    var phoneRecord: PhoneRsp.RecordsBean? = null
    var selectExchangeSetMealBean: ExchangeSetMealBean? = null
    var exchangeTimeResultBean: ExchangeTimeResultBean? = null
    val exchangeRecordLiveData = StateLiveData<List<ExchangeRecordBean>>()
    val inviteInfoLiveData = StateLiveData<InviteInfoBean>()
    val exchangeLiveData = StateLiveData<Any?>()
    fun obtainRecordList() {
        viewModelScope.launch {
            // If mModel is null, null is passed to setPendingValue instead of a list.
            exchangeRecordLiveData.setPendingValue(mModel?.obtainRecordList())
        }
    }

    fun inviteInfo() {
        viewModelScope.launch {
            inviteInfoLiveData.setPendingValue(mModel?.inviteInfo())
        }
    }

    /**
     * deviceIds is passed through unchanged as one string.
     */
    fun exchange(deviceIds: String, hours: Int) {
        viewModelScope.launch {
            exchangeLiveData.setPendingValue(mModel?.exchange(deviceIds, hours))
        }
    }

    /**
     * Each call builds a new list with every entry unselected, so selection from an earlier list
     * never carries over.
     */
    fun generateExchangeSetMealList(): MutableList<ExchangeSetMealBean> {
        return mutableListOf(
            ExchangeSetMealBean(8, isSelected = false),
            ExchangeSetMealBean(24, isSelected = false),
            ExchangeSetMealBean(72, isSelected = false),
            ExchangeSetMealBean(120, isSelected = false),
            ExchangeSetMealBean(720, isSelected = false),
            ExchangeSetMealBean(2160, isSelected = false)
        )
    }
}
