/*
 * File transfer purpose codes: none is 0, download and install is 1, and QR code callback is 2.
 */
package com.ld.cloudsdk.entity;

/**
 * 文件传输类型
 */
public enum TransferType {
    /**
     * 默认无
     */
    kTransferTypeNone(0),
    /**
     * 下载并安装应用
     */
    kInstall(1),
    /**
     * 扫码回调
     */
    kQRCode(2);

    public final int value;

    TransferType(int value) {
        this.value = value;
    }
}
