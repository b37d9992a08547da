/*
 * Carries the outcome of a device change between screens as a Parcelable. writeToParcel writes
 * code, message and the failed phones in that order, and CREATOR reads them back in the same
 * order, so the two must change together.
 */
package com.ld.lib_common.bean

import android.os.Parcel
import android.os.Parcelable

/** Outcome of a device change (ChangeDeviceResultActivity's "skip_key_data"): code 0 and no failed phones = all changed. */
data class ChangeDeviceResultBean(
    val code: Int,
    val message: String?,
    val failedPhoneList: List<PhoneRsp.RecordsBean>?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(message)
        // A null list is written as a null marker, which createTypedArrayList reads back as null,
        // so a missing list stays null after the trip.
        dest.writeTypedList(failedPhoneList)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChangeDeviceResultBean> {
            override fun createFromParcel(source: Parcel) =
                ChangeDeviceResultBean(source.readInt(), source.readString(), source.createTypedArrayList(PhoneRsp.RecordsBean.CREATOR))
            override fun newArray(size: Int): Array<ChangeDeviceResultBean?> = arrayOfNulls(size)
        }
    }
}
