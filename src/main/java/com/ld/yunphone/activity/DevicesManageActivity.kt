/*
 * Lists the user's trusted login devices and lets the user delete any device except the current
 * one. Loading and deletion both go through the view model. Its callbacks return the full list,
 * which replaces the adapter's contents. Deletion errors appear as a toast.
 */
package com.ld.yunphone.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.R
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.yunphone.adapter.DevicesManageAdapter
import com.ld.yunphone.bean.TrustDeviceItemBean
import com.ld.yunphone.databinding.ActDevicesManageBinding
import com.ld.yunphone.viewmodel.DevicesManageViewModel

/**
 * Device Manage
 */
class DevicesManageActivity :
    ViewBindingActivity<DevicesManageViewModel, ActDevicesManageBinding>(ActDevicesManageBinding::inflate) {

    /**
     * Starts with no data; initData fills the list, and each successful deletion replaces it.
     */
    private val devicesManageAdapter: DevicesManageAdapter by lazy { DevicesManageAdapter(null) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.deviceList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.deviceList.adapter = devicesManageAdapter
        devicesManageAdapter.setOnItemClickListener { adapter, view, position ->
            val trustDeviceItemBean = devicesManageAdapter.data[position]
            // Clicks on the current device are ignored, so it cannot be deleted from this screen.
            trustDeviceItemBean?.let {
                if (!mModel.isCurrentDevice(trustDeviceItemBean.trustDeviceBean)) {
                    showDeleteTrustDevicesDialog(trustDeviceItemBean)
                }
            }
        }
        // The adapter shows this view whenever its list is empty.
        devicesManageAdapter.setEmptyView(createEmptyView(R.mipmap.common_ic_empty_device))
    }

    /**
     * 信任设备删除弹窗
     */
    private fun showDeleteTrustDevicesDialog(trustDeviceItemBean: TrustDeviceItemBean) {
        // The message warns that logging in again on a deleted device will require login security
        // verification.
        val dialog = SelectDialog(true, true)
        dialog.setMessage("删除后，在该设备登录时，则需要登录安全验证")
        dialog.setTitle("删除登录设备")
        dialog.setCancelText("取消")
        dialog.setConfirmText("删除")
        dialog.setConfirmListener {
            // The dialog closes before the request is sent, so any failure is reported by a toast.
            dialog.dismiss()
            mModel.deleteTrustDevice(trustDeviceItemBean, {
                devicesManageAdapter.setList(it)
            }) {
                showToast(it)
            }
        }
        dialog.show(supportFragmentManager)
    }

    override fun initViewObservable() {

    }

    override fun initData() {
        mModel.getTrustList {
            devicesManageAdapter.setList(it)
        }
    }
}
