/*
 * Loads the message list for the UI. getMsgList launches a coroutine in viewModelScope and assigns
 * the model's result straight to msgListStateLiveData, with no mapping.
 */
package com.ld.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.MessageInfo
import com.ld.mine.model.MineModel
import com.ld.network.observer.StateLiveData3
import kotlinx.coroutines.launch

class MineViewModel : BaseViewModel<MineModel>() {

    val msgListStateLiveData = StateLiveData3<List<MessageInfo>?>()

    fun getMsgList() {
        viewModelScope.launch {
            // If mModel is null, the safe call sets the value to null.
            msgListStateLiveData.value = mModel?.getMsgList()
        }
    }

}
