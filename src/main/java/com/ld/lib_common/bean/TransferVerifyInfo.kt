package com.ld.lib_common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * What the backend answers when a device transfer needs SMS verification: the seller sends
 * contentUp by SMS from the account's phone to targetPhone, then asks for the result of
 * verifyTaskId. deviceIds (comma-separated) and buyer are the transfer's; deviceId and brand are
 * added by the transfer page.
 */
data class TransferVerifyInfo(
    val verifyTaskId: String? = null,
    val targetPhone: String? = null,
    val contentUp: String? = null,
    val deviceIds: String? = null,
    val buyer: String? = null,
    val deviceId: String? = null,
    val brand: String? = null,
) : Parcelable {

    /** The answer can start a verification: a task, a number to text and the text. */
    fun isVerifyDataValid(): Boolean =
        !verifyTaskId.isNullOrEmpty() && !targetPhone.isNullOrEmpty() && !contentUp.isNullOrEmpty()

    /** What the verify page needs to run (the transfer's devices as well). */
    fun isRouteDataValid(): Boolean = isVerifyDataValid() && !deviceIds.isNullOrEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(verifyTaskId)
        dest.writeString(targetPhone)
        dest.writeString(contentUp)
        dest.writeString(deviceIds)
        dest.writeString(buyer)
        dest.writeString(deviceId)
        dest.writeString(brand)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransferVerifyInfo> {
            override fun createFromParcel(source: Parcel) = TransferVerifyInfo(
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString()
            )

            override fun newArray(size: Int): Array<TransferVerifyInfo?> = arrayOfNulls(size)
        }
    }
}
