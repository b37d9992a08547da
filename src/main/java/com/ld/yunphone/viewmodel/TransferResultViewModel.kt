package com.ld.yunphone.viewmodel

import com.ld.lib_base.ui.BaseModel
import com.ld.lib_base.ui.BaseViewModel

/** The transfer result page only shows what it is given. */
class TransferResultViewModel : BaseViewModel<BaseModel>()
