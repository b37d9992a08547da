/*
 * Image format codes, read through value; WebP is the only entry, with code 1.
 */
package com.ld.cloudsdk.entity;

public enum ImageFormat {
    /**
     * WebP
     */
    kWebp(1);
    public final int value;

    ImageFormat(int value) {
        this.value = value;
    }
}
