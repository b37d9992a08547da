package com.ld.lib_common.bean

/** Phone and password of an account sign-in. */
data class LoginPhoneBean(val phone: String?, val password: String?)
