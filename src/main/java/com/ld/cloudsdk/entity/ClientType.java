/*
 * Fixed int codes for client kinds, read through value; the codes are 1 and 4, not consecutive
 * ordinals.
 */
package com.ld.cloudsdk.entity;

/**
 * 客户端类型
 */
public enum ClientType {
    /**
     * 安卓移动端
     */
    KAndroid(1),
    /**
     * 模拟器
     */
    kSimulator(4);

    public final int value;

    ClientType(int value) {
        this.value = value;
    }
}
