/*
 * Asks the model to search by package name and publishes the result through a state-holding live
 * data that observers watch.
 */
package com.ld.purchase.viewmodel

import androidx.lifecycle.viewModelScope
import com.ld.lib_base.ui.BaseViewModel
import com.ld.network.observer.StateLiveData
import com.ld.purchase.bean.SearchBean
import com.ld.purchase.model.PurchaseModel
import kotlinx.coroutines.launch

class DownloadIOSPermissionViewModel : BaseViewModel<PurchaseModel>() {

    val searchBeanListLiveData = StateLiveData<List<SearchBean>>()


    fun search(packageName: String) {
        viewModelScope.launch {
            // If mModel is null, the safe call passes null to setPendingValue.
            searchBeanListLiveData.setPendingValue(mModel?.searchIOSPermission(packageName))
        }

    }
}
