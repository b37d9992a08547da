package com.ld.purchase.bean

/** Android versions a cloud phone plan can run; androidVersion is the version's API level. */
enum class AndroidVersion(val androidVersion: Int) {
    ANDROID_7_1(25),
    ANDROID_8_1(27),
    ANDROID_9(28),
    ANDROID_10(29),
}
