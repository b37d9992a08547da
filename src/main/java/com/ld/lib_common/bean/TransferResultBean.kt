/*
 * Carries a transfer's outcome between screens as a Parcelable. writeToParcel writes code then
 * msg, and CREATOR reads them back in that order, so the two must stay aligned.
 */
package com.ld.lib_common.bean

import android.os.Parcel
import android.os.Parcelable

/** Outcome of a device transfer: code 0 = transferred, else msg says why not. */
data class TransferResultBean(val code: Int, val msg: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(msg)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransferResultBean> {
            override fun createFromParcel(source: Parcel) = TransferResultBean(source.readInt(), source.readString())
            override fun newArray(size: Int): Array<TransferResultBean?> = arrayOfNulls(size)
        }
    }
}
