/*
 * Shows the user's device groups for one device. The groups are fetched in onViewCreated on a
 * main-thread coroutine scope and drawn by a small adapter, where the selected state marks the
 * device's current group. Taps go to the listener, except taps on that current group. The scope is
 * cancelled in onDismiss, so a fetch still pending no longer fills the list.
 */
package com.ld.yunphone.pop

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.lib_common.bean.GroupRsps
import com.ld.lib_common.bean.PhoneRsp
import com.ld.yunphone.R
import com.ld.yunphone.api.ApiHomeService
import com.ld.yunphone.databinding.YunPhoneDevicesGroupBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import network.DataCloneApiService

/**
 * "Move to group" for one device: lists the user's groups (the device's own group is marked and
 * not offered) and reports the tapped one. The page closes it with dismiss(false) once the move
 * is done.
 */
class DevicesGroupPopup(
    context: Context,
    private val record: PhoneRsp.RecordsBean,
    private val listener: OnGroupSelectedListener
) : ViewBindingBasePopup<YunPhoneDevicesGroupBinding>(context, YunPhoneDevicesGroupBinding::bind) {

    fun interface OnGroupSelectedListener {
        fun onGroupSelected(group: GroupRsps.DataBean)
    }

    /**
     * SupervisorJob means a failing child does not cancel the scope. The Main dispatcher means
     * setGroups touches the views on the main thread after the suspend call returns.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val adapter = GroupAdapter()

    init {
        setContentView(R.layout.yun_phone_devices_group)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.flRootView.setOnClickListener { dismiss() }
        // Example: the device has groupId 5 and the rows have ids 3 and 5. Tapping 3 reports it;
        // tapping 5 does nothing. The popup stays open either way.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.getOrNull(position)?.takeIf { it.id != record.groupId }?.let { listener.onGroupSelected(it) }
        }
        loadGroups()
    }

    /** Shows the groups (the device's current one checked). */
    fun setGroups(groups: List<GroupRsps.DataBean>) {
        // Writes the check flag into the passed beans themselves. The adapter's convert then reads
        // it as the row's selected state.
        groups.forEach { it.check = it.id == record.groupId }
        adapter.setList(groups)
    }

    private fun loadGroups() {
        scope.launch {
            val api = DataCloneApiService.instance.getService(ApiHomeService::class.java)
            // runCatching turns a thrown request error into null. A failed fetch then leaves the
            // list as it was instead of failing the coroutine.
            val response = runCatching {
                api.groupList(UserManager.getInstance().userId, UserManager.getInstance().token, 0, "")
            }.getOrNull()
            if (response != null && response.isSuccess) setGroups(response.data.orEmpty())
        }
    }

    override fun onDismiss() {
        scope.cancel()
        super.onDismiss()
    }

    private class GroupAdapter :
        BaseQuickAdapter<GroupRsps.DataBean, BaseViewHolder>(R.layout.yun_phone_item_group) {
        override fun convert(holder: BaseViewHolder, item: GroupRsps.DataBean) {
            holder.setText(R.id.tv_group_name, item.groupName)
            holder.setText(R.id.tv_group_size, "(" + item.deviceNum + ")")
            holder.itemView.isSelected = item.check
        }
    }
}
