/*
 * Holds the connection and identity settings for one device, with client type and transport type
 * preset to their default codes. Call verify() to check the required strings before the object is
 * used.
 */
package com.ld.cloudsdk.entity;

import android.text.TextUtils;

public class DeviceParam {
    /**
     * 设备 ID
     */
    public String deviceId;
    /**
     * 设备连接地址
     */
    public String address;
    /**
     * 设备端口
     */
    public int port;
    /**
     * 用户唯一标识
     */
    public String uid;
    /**
     * 用户授权 token 信息
     */
    public String token;
    /**
     * 当前客户端类型，默认安卓
     */
    public int clientType = ClientType.KAndroid.value;
    /**
     * 指定传输类型，默认自适应
     */
    public int transportType = TransportType.Default.value;

    /**
     * Throws IllegalArgumentException on the first null or empty field, checked in the order
     * deviceId, address, uid, token. Port, clientType and transportType are not checked, so a port
     * of 0 passes.
     */
    public void verify() throws Exception {
        if (TextUtils.isEmpty(deviceId)) {
            throw new IllegalArgumentException("add device but deviceId was empty!");
        }
        if (TextUtils.isEmpty(address)) {
            throw new IllegalArgumentException("add device but address was empty!");
        }
        if (TextUtils.isEmpty(uid)) {
            throw new IllegalArgumentException("add device but uid was empty!");
        }
        if (TextUtils.isEmpty(token)) {
            throw new IllegalArgumentException("add device but token was empty!");
        }
    }
}
