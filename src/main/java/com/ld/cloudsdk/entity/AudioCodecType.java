package com.ld.cloudsdk.entity;

public enum AudioCodecType {
    /**
     * Opus 编码
     */
    kOpus(0),
    /**
     * pcm 编码
     */
    kPcm(1),
    /**
     * AAC 编码
     */
    kAac(2);

    /**
     * Integer code for each codec, 0 to 2, fixed per constant.
     */
    public final int value;

    AudioCodecType(int value) {
        this.value = value;
    }
}
