package com.ld.yunphone.viewmodel

import com.ld.lib_base.ui.BaseModel
import com.ld.lib_base.ui.BaseViewModel

/** The order's device-id page shows only what its extras carry; it loads nothing. */
class RechargeDeviceIdDetailViewModel : BaseViewModel<BaseModel>()
