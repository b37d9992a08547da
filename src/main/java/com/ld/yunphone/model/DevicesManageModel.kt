package com.ld.yunphone.model

import com.ld.yunphone.base.BaseHomeModel

/** The trusted-device screen asks the account SDK (AccountApiImpl) directly; no backend call of its own. */
class DevicesManageModel : BaseHomeModel()
