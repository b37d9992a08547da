package com.ld.lib_common.bean

/** Event 73: outcome of a QQ/WeChat sign-in or binding. */
data class ThirdLoginListenerBean(val isLoginSuccess: Boolean, val errorMessage: String? = null)
