/*
 * Maps each known AndroidVersion constant to its display name; any other value logs an error and
 * yields an empty string.
 */
package com.ld.purchase.bean

import android.util.Log

fun getAndroidVersionName(android: AndroidVersion): String {
   return when(android){
       AndroidVersion.ANDROID_7_1 -> {
           "Android 7.1"
       }
       AndroidVersion.ANDROID_8_1 -> {
           "Android 8.1"
       }
       AndroidVersion.ANDROID_9 -> {
           "Android 9"
       }
       AndroidVersion.ANDROID_10 -> {
           "Android 10"
       }
       else -> {
           Log.e("AndroidVersion", "未知安卓版本，请补充")
           ""
       }
   }
}
