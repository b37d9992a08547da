package com.ld.lib_common.bean

/** Posted as event 60 after a password was set or changed, so the sign-in can be redone. */
data class AlterPasswordBean(val phone: String?, val password: String?)
