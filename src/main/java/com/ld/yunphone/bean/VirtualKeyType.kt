package com.ld.yunphone.bean

/**
 * 云机页虚拟按键（设置页可调整顺序，按 code 存储）
 */
enum class VirtualKeyType(val code: String) {
    SWITCH("switch"),
    BACK("back"),
    HOME("home"),
    TASK("task"),
    EXIT("exit");

    companion object {
        /** Null for an unknown code. */
        @JvmStatic
        fun fromCode(code: String?): VirtualKeyType? = values().firstOrNull { it.code == code }
    }
}
