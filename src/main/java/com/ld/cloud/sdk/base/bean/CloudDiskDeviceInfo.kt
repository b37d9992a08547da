/*
 * Lets the target cloud phone's fields travel between screens as a Parcelable: writeToParcel
 * flattens them, and the Parcel constructor, reached through CREATOR, rebuilds them in the same
 * order.
 */
package com.ld.cloud.sdk.base.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The cloud phone the drive was opened for: pushes and installs go to it.
 */
class CloudDiskDeviceInfo() : Parcelable {
    var phoneId: String? = null
    var deviceId: String? = null
    var ip: String? = null
    var accessPort: String? = null
    var cardType: Int = 0
    var note: String? = null
    var alias: String? = null
    var enterGroupId: Int = 0
    var useStatus: Int = 0
    var endTime: String? = null
    var osSdkVersion: Int? = null

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field on one side only makes every later read pick up the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        phoneId = parcel.readString()
        deviceId = parcel.readString()
        ip = parcel.readString()
        accessPort = parcel.readString()
        cardType = parcel.readInt()
        note = parcel.readString()
        alias = parcel.readString()
        enterGroupId = parcel.readInt()
        useStatus = parcel.readInt()
        endTime = parcel.readString()
        // -1 stands for an unknown version.
        osSdkVersion = parcel.readInt().takeIf { it != -1 }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneId)
        parcel.writeString(deviceId)
        parcel.writeString(ip)
        parcel.writeString(accessPort)
        parcel.writeInt(cardType)
        parcel.writeString(note)
        parcel.writeString(alias)
        parcel.writeInt(enterGroupId)
        parcel.writeInt(useStatus)
        parcel.writeString(endTime)
        // A null version is written as -1, so a real version of -1 would also come back as null.
        parcel.writeInt(osSdkVersion ?: -1)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CloudDiskDeviceInfo> {
        override fun createFromParcel(parcel: Parcel): CloudDiskDeviceInfo = CloudDiskDeviceInfo(parcel)
        override fun newArray(size: Int): Array<CloudDiskDeviceInfo?> = arrayOfNulls(size)
    }
}
