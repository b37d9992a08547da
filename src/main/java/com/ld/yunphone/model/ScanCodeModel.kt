package com.ld.yunphone.model

import com.ld.yunphone.base.BaseHomeModel

/** The QR-code sign-in approval goes through the account SDK (AccountApiImpl); no backend call of its own. */
class ScanCodeModel : BaseHomeModel()
