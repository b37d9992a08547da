package com.ld.cloudsdk.entity;

/**
 * 传输文件参数
 */
public class TransferFileParam {
    /**
     * 下载文件地址
     */
    public String url;
    /**
     * 传输类型，参考 TransferType
     */
    public int type;
}
