package com.ld.purchase.view

import com.ld.purchase.bean.AndroidVersion

/** One entry of AndroidVersionView's version list and whether it is the chosen one. */
class AndroidVersionBean(private var select: Boolean, val androidVersion: AndroidVersion) {
    fun isSelect(): Boolean = select

    fun setSelect(select: Boolean) {
        this.select = select
    }
}
