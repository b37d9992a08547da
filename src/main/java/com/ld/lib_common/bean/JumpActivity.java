package com.ld.lib_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the device picker does with the chosen devices: hand them back (NO_JUMP) or go on to the
 * named operation. Parcelable so it travels as an intent extra.
 */
public enum JumpActivity implements Parcelable {
    NO_JUMP,
    AUTHORIZE_DEVICE,
    TRANSFER_DEVICE,
    RESTART_DEVICE,
    RESET_DEVICE;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<JumpActivity> CREATOR = new Creator<JumpActivity>() {
        @Override
        public JumpActivity createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public JumpActivity[] newArray(int size) {
            return new JumpActivity[size];
        }
    };
}
