package com.ld.cloudsdk.entity;

/**
 * SDK 链接传输方式
 */
public enum TransportType {
    /**
     * 自适应
     */
    Default(0),
    /**
     * 强制使用 tcp 传输
     */
    Tcp(1);

    /**
     * 0 lets the transport adapt and 1 forces TCP. DeviceParam defaults to 0.
     */
    public final int value;

    TransportType(int value) {
        this.value = value;
    }
}
