/*
 * Carries a pending third-party sign-in across screens as a Parcelable. The Parcel constructor
 * reads the three strings in the order writeToParcel writes them, so both must change together.
 */
package com.ld.lib_common.bean

import android.os.Parcel
import android.os.Parcelable

/** A third-party (QQ/WeChat) sign-in waiting for a bound phone: its type, openId and name. */
class PLoginBean(val loginType: String?, val openId: String?, val nickName: String?) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(loginType)
        dest.writeString(openId)
        dest.writeString(nickName)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<PLoginBean> {
        override fun createFromParcel(parcel: Parcel) = PLoginBean(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PLoginBean>(size)
    }
}
