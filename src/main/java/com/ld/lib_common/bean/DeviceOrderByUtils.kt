/*
 * Translates a DeviceOrderBy choice into three forms: a signed numeric sort code string, a list of
 * DeviceOrder sort specs, and a Chinese display label. Each function compares the enum value case
 * by case and returns on the first match. For the first two functions, null, ORDER_BY_DEFAULT and
 * any unlisted value give null. The label function gives an empty string for these instead.
 */
package com.ld.lib_common.bean

import kotlin.collections.listOf
import kotlin.jvm.JvmStatic

object DeviceOrderByUtils {

    /**
     * The sign follows the direction and the digit picks the field: 2 for device time, 1 for name,
     * so ORDER_BY_DEVICE_NAME_DESC gives "-1". Type and buy-time orders have no code here and
     * return null.
     */
    @JvmStatic
    fun getDeviceOrderBy(orderBy: DeviceOrderBy?): String? {
        if (orderBy == null) {
            return null
        }
        if (orderBy == DeviceOrderBy.ORDER_BY_DEFAULT) {
            return null
        }
        if (orderBy == DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC) {
            return "2"
        }
        if (orderBy == DeviceOrderBy.ORDER_BY_DEVICE_TIME_DESC) {
            return "-2"
        }
        if (orderBy == DeviceOrderBy.ORDER_BY_DEVICE_NAME_ASC) {
            return "1"
        }
        if (orderBy == DeviceOrderBy.ORDER_BY_DEVICE_NAME_DESC) {
            return "-1"
        }
        return null
    }

    /**
     * Each spec pairs a Boolean with a field name, and the Boolean is true for the _ASC values.
     * For example, ORDER_BY_DEVICE_TIME_DESC becomes a single DeviceOrder(false, "endTime"), and
     * the buy-time orders use "startTime".
     */
    @JvmStatic
    fun getDeviceOrderByNewVersion(orderBy: DeviceOrderBy?): List<DeviceOrder>? {
        if (orderBy == null) {
            return null
        }
        if (orderBy == DeviceOrderBy.ORDER_BY_DEFAULT) {
            return null
        }
        if (orderBy == DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC) {
            return listOf(DeviceOrder(true,"endTime"))
        }
        if (orderBy == DeviceOrderBy.ORDER_BY_DEVICE_TIME_DESC) {
            return listOf(DeviceOrder(false,"endTime"))
        }
        if (orderBy == DeviceOrderBy.ORDER_BY_DEVICE_NAME_ASC) {
            return listOf(DeviceOrder(true,"note"))
        }
        if (orderBy == DeviceOrderBy.ORDER_BY_DEVICE_NAME_DESC) {
            return listOf(DeviceOrder(false,"note"))
        }
        if (orderBy == DeviceOrderBy.ORDER_BY_DEVICE_TYPE_ASC) {
            return listOf(DeviceOrder(true,"cardType"))
        }
        if (orderBy == DeviceOrderBy.ORDER_BY_DEVICE_TYPE_DESC) {
            return listOf(DeviceOrder(false,"cardType"))
        }
        if (orderBy == DeviceOrderBy.ORDER_BY_DEVICE_BUY_TIME_ASC) {
            return listOf(DeviceOrder(true,"startTime"))
        }
        if (orderBy == DeviceOrderBy.ORDER_BY_DEVICE_BUY_TIME_DESC) {
            return listOf(DeviceOrder(false,"startTime"))
        }
        return null
    }

    /**
     * Takes only non-null input. ORDER_BY_DEFAULT and any other unlisted value fall through to an
     * empty string, so the caller gets no label.
     */
    @JvmStatic
    fun getDeviceOrderByDesc(orderBy: DeviceOrderBy): String {
        if (orderBy == DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC) {
            return "从少到多"
        }
        if (orderBy == DeviceOrderBy.ORDER_BY_DEVICE_TIME_DESC) {
            return "从多到少"
        }
        if (orderBy == DeviceOrderBy.ORDER_BY_DEVICE_NAME_ASC) {
            return "从A到Z"
        }
        if (orderBy == DeviceOrderBy.ORDER_BY_DEVICE_NAME_DESC) {
            return "从Z到A"
        }
        if (orderBy == DeviceOrderBy.ORDER_BY_DEVICE_TYPE_ASC) {
            return "从低到高"
        }
        if (orderBy == DeviceOrderBy.ORDER_BY_DEVICE_TYPE_DESC) {
            return "从高到低"
        }
        if (orderBy == DeviceOrderBy.ORDER_BY_DEVICE_BUY_TIME_ASC) {
            return "从旧到新"
        }
        if (orderBy == DeviceOrderBy.ORDER_BY_DEVICE_BUY_TIME_DESC) {
            return "从新到旧"
        }

        return ""
    }

}
