/*
 * Shows a popup with batch actions for cloud phones as a four-column grid, along with close, buy
 * and renew buttons. The layout is set in init, and onViewCreated then wires the grid and the
 * buttons through binding. generateFunctionData builds the grid's list once, in a fixed order, and
 * FunctionAdapter displays it. A grid tap hands the tapped FunctionBean to FunctionClickCallBack,
 * the buy and renew buttons call their own callback methods, and only the close button acts inside
 * the popup, by dismissing it.
 */
package com.ld.yunphone.pop

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.lib_base.utils.ResUtils
import com.ld.yunphone.R
import com.ld.yunphone.adapter.FunctionAdapter
import com.ld.yunphone.bean.FunctionBean
import com.ld.yunphone.bean.FunctionType
import com.ld.yunphone.databinding.YunPhonePopBatchOperationBinding

/**
 * The caller supplies functionClickCallBack and decides what each action does, while this popup
 * only reports which one was chosen.
 */
class BatchOperationPopup(context: Context, private val functionClickCallBack: FunctionClickCallBack)
    : ViewBindingBasePopup<YunPhonePopBatchOperationBinding>(context, YunPhonePopBatchOperationBinding::bind) {

    init {
        setContentView(R.layout.yun_phone_pop_batch_operation)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initRecyclerView()
        initListener()
    }


    private fun initRecyclerView() {
        val functionAdapter = FunctionAdapter(generateFunctionData())
        val rcyFunction = binding.rcyFunction
        // With 4 spans, the eight entries from generateFunctionData fill two full rows, and an
        // empty list leaves the grid blank.
        rcyFunction.layoutManager = GridLayoutManager(rcyFunction.context, 4)
        rcyFunction.adapter = functionAdapter
        // The position indexes the adapter's own data, so the bean reported is the one shown in
        // the tapped cell; for example, position 0 is the sync entry.
        functionAdapter.setOnItemClickListener { _, _, position ->
            functionClickCallBack.batchFunction(functionAdapter.data[position])
        }
    }


    private fun initListener() {
        binding.run {
            ivClose.setOnClickListener {
                dismiss()
            }
            tvBuyDevice.setOnClickListener {
                functionClickCallBack.buyDevice()
            }
            tvRenewDevice.setOnClickListener {
                functionClickCallBack.renewDevice()
            }
        }
    }


    private fun generateFunctionData(): MutableList<FunctionBean> {
        val data = mutableListOf<FunctionBean>()
        // Without a context no drawables can be loaded, so an empty list is returned and the grid
        // shows nothing.
        context ?: return data
        /***
         * 同步操作放置第一个
         */
        var drawable: Drawable? = ContextCompat.getDrawable(context, R.mipmap.yun_phone_ic_sync_operation)
        // getDrawable can return null, and FunctionBean takes a nullable Drawable, so an entry is
        // still added without its icon.
        data.add(FunctionBean(drawable, ResUtils.getString(R.string.yun_phone_sync_operation), FunctionType.SYNC_OPERATION))
        /***
         * 上传
         */
        drawable = ContextCompat.getDrawable(context, R.mipmap.yun_phone_ic_cloud_disk_upload)
        data.add(FunctionBean(drawable, ResUtils.getString(R.string.common_upload), FunctionType.UPLOAD))

        /***
         * 重启
         */
        drawable = ContextCompat.getDrawable(context, R.mipmap.yun_phone_ic_restart)
        data.add(FunctionBean(drawable, ResUtils.getString(R.string.common_restart_device), FunctionType.RESTART))

        /***
         * 更换设备
         */
        drawable = ContextCompat.getDrawable(context, R.mipmap.yun_phone_ic_change_device)
        data.add(FunctionBean(drawable, ResUtils.getString(R.string.common_replace), FunctionType.REPLACE))

        /***
         * 授权设备
         */
        drawable = ContextCompat.getDrawable(context, R.mipmap.yun_phone_ic_authorize)
        data.add(FunctionBean(drawable, ResUtils.getString(R.string.common_authorize_device), FunctionType.AUTHORIZE))

        /***
         * 分组管理
         */
        drawable = ContextCompat.getDrawable(context, R.drawable.common_ic_group_manage)
        data.add(FunctionBean(drawable, ResUtils.getString(R.string.common_group_manage), FunctionType.GROUP_MANAGE))

        /***
         * 转让设备
         */
        drawable = ContextCompat.getDrawable(context, R.mipmap.yun_phone_ic_transfer_device1)
        data.add(FunctionBean(drawable, ResUtils.getString(R.string.common_transfer_device), FunctionType.TRANSFER))

        /***
         * 恢复出厂设置
         */
        drawable = ContextCompat.getDrawable(context, R.mipmap.yun_phone_ic_reset)
        data.add(FunctionBean(drawable, ResUtils.getString(R.string.common_factory_reset), FunctionType.RESET))
        // The order of the adds sets the order of the cells in the grid.
        return data
    }


    /**
     * batchFunction receives the tapped entry, whose FunctionType tells which action was chosen.
     */
    interface FunctionClickCallBack {
        fun batchFunction(functionBean: FunctionBean)

        fun buyDevice()

        fun renewDevice()

    }
}
