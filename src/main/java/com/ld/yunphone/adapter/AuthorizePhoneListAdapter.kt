/*
 * Shows authorization history records, choosing the user column by the request URL the adapter was
 * built with. When that URL equals the base URL plus the lend history path, rows show the
 * borrowing user. Otherwise they show the lender's uid. The start time comes from ctime, and the
 * policies are read the same way as in AuthorizeDevicesAdapter.
 */
package com.ld.yunphone.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_common.bean.Record
import com.ld.lib_common.utils.CacheUtils
import com.ld.yunphone.R

class AuthorizePhoneListAdapter(
    private val requestUrl: String?
) : BaseQuickAdapter<Record, BaseViewHolder>(R.layout.adapter_authorize_phone_list) {

    override fun convert(holder: BaseViewHolder, item: Record) {
        bindItem(holder, item)
    }

    private fun bindItem(holder: BaseViewHolder, item: Record) {
        holder.setText(R.id.tv_device_id, item.deviceId.toString())
        // The URL is rebuilt and compared on every bind, and a null requestUrl always takes the
        // lender branch.
        if (CacheUtils.getBaseUrl() + "api/rest/cph/device/lend/history" == requestUrl) {
            holder.setText(R.id.tv_user_id_title, R.string.common_auth_authorized_user_uid)
            // Type 1 shows the borrower field; every other type shows the borrower's phone.
            if (item.type != 1) {
                holder.setText(
                    R.id.tv_authorized_uid, item.borrowerPhone
                )
            } else {
                holder.setText(
                    R.id.tv_authorized_uid, item.borrower
                )
            }
        } else {
            holder.setText(R.id.tv_user_id_title, R.string.common_auth_authorize_user_uid)
            holder.setText(R.id.tv_authorized_uid, item.lenderUid)
        }
        holder.setText(R.id.tv_auth_start_time, item.ctime)
        holder.setText(R.id.tv_auth_end_time, item.endTime)
        // A null canReplace or canReset counts as supported, through the shared constant in
        // AuthorizeDevicesAdapter.
        holder.setText(
            R.id.tv_auth_replace_policy, context.getString(
                if ((item.canReplace ?: AuthorizeDevicesAdapter.CAN_REPLACE_SUPPORT) == AuthorizeDevicesAdapter.CAN_REPLACE_SUPPORT) R.string.yun_phone_replace_policy_support else R.string.yun_phone_replace_policy_unsupported
            )
        )
        holder.setText(
            R.id.tv_auth_reset_policy, context.getString(
                if ((item.canReset ?: AuthorizeDevicesAdapter.CAN_REPLACE_SUPPORT) == AuthorizeDevicesAdapter.CAN_REPLACE_SUPPORT) R.string.yun_phone_replace_policy_support else R.string.yun_phone_replace_policy_unsupported
            )
        )
    }
}
