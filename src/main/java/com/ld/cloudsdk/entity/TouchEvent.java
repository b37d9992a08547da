package com.ld.cloudsdk.entity;

public class TouchEvent {
    // Key status
    public int keyStatus;
    // Event occurrence time (timestamp)
    public long timeStamp;

    /**
     * kKeyAuto is 0, so an unset keyStatus field matches it.
     */
    public enum KeyStatus {
        kKeyAuto(0),//自动(Default)
        kKeyDown(1),//按下
        kKeyUp(2);//抬起

        public final int value;

        KeyStatus(int value) {
            this.value = value;
        }
    }
}
