/*
 * Shows a popup listing PhoneRsp.RecordsBean entries in a vertical RecyclerView, with a close icon
 * that dismisses it. The layout, adapter data and listener are all set directly in init, and
 * setNewData later replaces the list shown.
 */
package com.ld.lib_common.ui.popup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.lib_common.R
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.databinding.CommonPopDeviceDetailsBinding
import com.ld.lib_common.ui.adapter.DeviceDetailsAdapter

/**
 * 云机详情列表
 */
class DeviceDetailsPopup(context: Context, private  var recordsBeans: List<PhoneRsp.RecordsBean>) :
    ViewBindingBasePopup<CommonPopDeviceDetailsBinding>(
        context, CommonPopDeviceDetailsBinding::bind
    ) {

    /**
     * Declared above the init block so it is already constructed when init calls initConfig, since
     * Kotlin runs property initializers and init blocks in declaration order.
     */
    private val deviceDetailsAdapter: DeviceDetailsAdapter = DeviceDetailsAdapter()
    init {
         setContentView(R.layout.common_pop_device_details)
        initConfig()
        initListener()
    }

    /**
     * 初始化设置
     */
    private fun initConfig(){
        deviceDetailsAdapter.setList(recordsBeans)
        binding.rcyDeviceDetails.layoutManager= LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        binding.rcyDeviceDetails.adapter=deviceDetailsAdapter
    }

    /**
     * 初始化点击事件
     */
    private fun initListener() {
        binding.ivClose.setOnClickListener { onCloseClick(it) }
    }

    /**
     * 关闭
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * 设置新内容
     */
    fun setNewData(recordsBeans: List<PhoneRsp.RecordsBean>) {
        // The field is kept in step with the list the adapter shows.
        this.recordsBeans=recordsBeans
        deviceDetailsAdapter.setList(recordsBeans)
    }
}
