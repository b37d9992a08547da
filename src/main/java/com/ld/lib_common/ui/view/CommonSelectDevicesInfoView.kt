/*
 * Shows the selected devices in one inflated layout, in one of three states: an empty prompt, a
 * detailed card for a single device, or a summary row for several. Callers pass a list to
 * updateData, which stores it and picks the state from its size. The click handlers read that
 * stored list later, so they act on whatever was passed last. The change buttons hand the list to
 * an outside callback, while the detail button builds a popup, refreshes it with the current list
 * and shows it.
 */
package com.ld.lib_common.ui.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.ld.lib_base.utils.ResUtils
import com.ld.lib_common.R
import com.ld.lib_common.bean.PhoneRsp.RecordsBean
import com.ld.lib_common.databinding.CommonSelectDevicesInfoBinding
import com.ld.lib_common.ui.popup.DeviceDetailsPopup
import com.ld.lib_common.utils.CacheUtils
import com.ld.lib_common.utils.DeviceInfoUtils
import com.ruffian.library.widget.RRelativeLayout
import me.jessyan.autosize.utils.AutoSizeUtils

class CommonSelectDevicesInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RRelativeLayout(context, attrs, defStyle) {

    /**
     * Holds the list from the last updateData call by reference; it is null until then, and every
     * click handler reads it.
     */
    private var mRecordBeans: MutableList<RecordsBean>? = null

    /**
     * Both change buttons call this with the stored list, which may be null or empty; if it is
     * unset, clicks do nothing.
     */
    var onChangeDeviceClickListener: ((recordsBeans: MutableList<RecordsBean>?) -> Unit)? = null
    private var mBinding: CommonSelectDevicesInfoBinding
    private var deviceDetailsPopup: DeviceDetailsPopup? = null

    init {
        // With attachToRoot set to true, inflate adds the layout as a child and returns this view,
        // so the binding looks up its views inside this view.
        mBinding = CommonSelectDevicesInfoBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.common_select_devices_info, this, true)
        )
        // mRecordBeans is still null at this point, so the view always starts in the empty state.
        updateData(mRecordBeans, false, false)
        initListener()
    }

    private fun initListener() {
        mBinding.tvSingleChange.setOnClickListener {
            onChangeDeviceClickListener?.invoke(mRecordBeans)
        }
        mBinding.tvMultiDetail.setOnClickListener {
            // The popup is created only once, from the first non-null list; later clicks refresh
            // it with setNewData. If the list is null on the first click, no popup exists and
            // nothing is shown.
            if (deviceDetailsPopup == null) {
                mRecordBeans?.let {
                    deviceDetailsPopup = DeviceDetailsPopup(context, it)
                }
            } else {
                mRecordBeans?.let {
                    deviceDetailsPopup?.setNewData(it)
                }
            }
            deviceDetailsPopup?.showPopupWindow()
        }
        mBinding.tvMultiChange.setOnClickListener {
            onChangeDeviceClickListener?.invoke(mRecordBeans)
        }
    }

    /**
     * A null flag acts like false, because the code below only checks == true. isSingleCardType
     * matters only for two or more devices, and isHideVersionAndTime only for exactly one.
     */
    fun updateData(
        recordBeans: MutableList<RecordsBean>?,
        isSingleCardType: Boolean? = false,
        isHideVersionAndTime: Boolean? = false
    ) {
        mRecordBeans = recordBeans
        when {
            // isNullOrEmpty smart-casts recordBeans to non-null, so the later branches can read
            // size and index it directly.
            recordBeans.isNullOrEmpty() -> {
                //no device
                updateEmptyDevice()
            }

            (recordBeans.size == 1) -> {
                //one device
                updateSingleDevice(recordBeans, isHideVersionAndTime)
            }

            else -> {//multi device
                updateMultiDevices(recordBeans, isSingleCardType)
            }
        }
    }

    /**
     * Reuses the multi-device row for the empty prompt and hides the detail button, since there is
     * nothing to list.
     */
    private fun updateEmptyDevice() {
        mBinding.apply {
            llSingleDevice.visibility = GONE
            llMultiDevices.visibility = VISIBLE
            tvMultiDevices.text = ResUtils.getString(
                R.string.common_toast_choose_device3
            )
            ivMultiDevices.visibility = VISIBLE
            flMultiLogo.visibility = GONE
            ivMultiDevices.setImageResource(R.drawable.common_ic_no_select_device)
            tvMultiDetail.visibility = GONE
            tvMultiChange.visibility = VISIBLE
        }
    }

    private fun updateSingleDevice(
        list: MutableList<RecordsBean>,
        isHideVersionAndTime: Boolean?
    ) {
        mBinding.apply {
            llSingleDevice.visibility = VISIBLE
            llMultiDevices.visibility = GONE
            val recordsBean = list[0]
            val cardName = CacheUtils.getCardTypeName(recordsBean.cardType)
            CacheUtils.setDeviceIcon(recordsBean, ivDeviceLogo)
            tvDeviceName.text = buildString {
                // A device with a custom icon gets a fixed label instead of its card type name.
                append(if (recordsBean.deviceIcon.isNullOrEmpty()) cardName else "定制机")
                append(" ").append(DeviceInfoUtils.getDeviceNote(recordsBean))
            }

            val spannable = SpannableString(
                context.getString(
                    R.string.common_select_device_remain_time,
                    recordsBean.formatDeviceEndTime ?: ""
                )
            )
            // Colours the text from index 5 to the end, so the first five characters keep the
            // default colour. The formatted string must be at least five characters long, or
            // setSpan throws.
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.common_text_color_normal
                    )
                ), 5, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            tvRemainTime.text = spannable

            // Both branches set every size, so reusing the view with the other flag resets
            // everything. Compact mode uses a 74dp row, a 42dp logo frame with 7dp corners and a
            // 38dp icon; the normal mode uses 90dp, 58dp, 14dp and 36dp.
            if (isHideVersionAndTime == true) {
                // Assigning layoutParams back, not only changing them, makes the view request a
                // new layout.
                llSingleDevice.layoutParams = llSingleDevice.layoutParams.apply {
                    height = AutoSizeUtils.dp2px(context, 74F)
                }
                flLogo.layoutParams = flLogo.layoutParams.apply {
                    width = AutoSizeUtils.dp2px(context, 42F)
                    height = AutoSizeUtils.dp2px(context, 42F)
                }
                flLogo.helper.cornerRadius = AutoSizeUtils.dp2px(context, 7F).toFloat()
                ivDeviceLogo.layoutParams = ivDeviceLogo.layoutParams.apply {
                    width = AutoSizeUtils.dp2px(context, 38F)
                    height = AutoSizeUtils.dp2px(context, 38F)
                }
                // The compact mode shows only the id, without the card type text used in the
                // normal mode.
                tvDeviceId.text =
                    context.getString(R.string.common_select_device_id1, recordsBean.deviceId)
                tvRemainTime.visibility = GONE
            } else {
                llSingleDevice.layoutParams = llSingleDevice.layoutParams.apply {
                    height = AutoSizeUtils.dp2px(context, 90F)
                }
                flLogo.layoutParams = flLogo.layoutParams.apply {
                    width = AutoSizeUtils.dp2px(context, 58F)
                    height = AutoSizeUtils.dp2px(context, 58F)
                }
                flLogo.helper.cornerRadius = AutoSizeUtils.dp2px(context, 14F).toFloat()
                ivDeviceLogo.layoutParams = ivDeviceLogo.layoutParams.apply {
                    width = AutoSizeUtils.dp2px(context, 36F)
                    height = AutoSizeUtils.dp2px(context, 36F)
                }
                tvDeviceId.text = context.getString(
                    R.string.common_select_device_id,
                    recordsBean.deviceId,
                    CacheUtils.getCardTypeText(recordsBean.cardType.toString())
                )
                tvRemainTime.visibility = VISIBLE
            }
        }
    }

    private fun updateMultiDevices(
        list: MutableList<RecordsBean>,
        isSingleCardType: Boolean?
    ) {
        mBinding.apply {
            llSingleDevice.visibility = GONE
            llMultiDevices.visibility = VISIBLE
            tvMultiDevices.text =
                ResUtils.getString(R.string.common_select_yun_phone, list.size)
            // When all devices share one card type, the first device's icon stands for the whole
            // group.
            if (isSingleCardType == true) {
                ivMultiDevices.visibility = GONE
                flMultiLogo.visibility = VISIBLE
                CacheUtils.setDeviceIcon(list[0], ivMultiDeviceLogo)
            } else {
                ivMultiDevices.visibility = VISIBLE
                flMultiLogo.visibility = GONE
                // Exactly two devices get the two-device picture. Three or more share the other
                // one, so five devices still show the three-device image.
                val imageSrc = if (list.size == 2) R.drawable.common_ic_select_devices_2 else
                    R.drawable.common_ic_select_devices_3
                ivMultiDevices.setImageResource(imageSrc)
            }
            tvMultiDetail.visibility = VISIBLE
            tvMultiChange.visibility = VISIBLE
        }
    }

}
