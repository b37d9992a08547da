package com.ld.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserManager
import com.ld.lib_base.ui.BaseViewModel
import com.ld.mine.bean.ExchangeWelfareBean
import com.ld.mine.model.ExchangeWelfareModel
import kotlinx.coroutines.launch

/**
 * 兑换福利码: sends the code with the signed-in user's uid, the time and the session's sign; every
 * answer (a failed call too, as code -1) is published for ExChangeActivity's result popup.
 */
class ExchangeWelfareViewModel : BaseViewModel<ExchangeWelfareModel>() {

    val exchangeWelfareLiveData = MutableLiveData<ExchangeWelfareBean>()

    fun exchange(redemptionCode: String) {
        viewModelScope.launch {
            val user = UserManager.getInstance()
            exchangeWelfareLiveData.value = mModel?.exchangeWelfare(
                redemptionCode, user.userId, System.currentTimeMillis().toString(), user.session?.sign
            ) ?: ExchangeWelfareBean(-1, "出错啦")
        }
    }
}
