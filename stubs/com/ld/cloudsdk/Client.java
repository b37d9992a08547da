// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// one engine client. createDevice "connects" to the address in the DeviceParam (no socket is
// opened: the stand-in checks the parameters and answers) and reports ready through the
// DeviceNotifies on the main thread. queryDeviceAddress answers the address the stand-in devices
// live at (DEVICE_HOST, a port per device id).
package com.ld.cloudsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ld.cloudsdk.callback.DeviceNotifies;
import com.ld.cloudsdk.callback.QueryDeviceAddressCallback;
import com.ld.cloudsdk.entity.ClientParam;
import com.ld.cloudsdk.entity.DeviceParam;
import com.ld.cloudsdk.entity.KickOut;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Client {
    /** Error codes the stand-in answers with. */
    public static final long ERR_PARAM = 10003L;
    public static final long ERR_AUTH = 10401L;

    /** Host every stand-in device answers on; a test or start may point it elsewhere. */
    public static volatile String DEVICE_HOST = "127.0.0.1";
    public static final int DEVICE_BASE_PORT = 20000;

    /** The device that streams each device id now, across clients: a second one kicks the first out. */
    private static final Map<String, Device> STREAMING = new ConcurrentHashMap<>();

    private final ClientParam param;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Long, Device> devices = new ConcurrentHashMap<>();

    Client(ClientParam param) {
        this.param = param;
    }

    public ClientParam getParam() {
        return param;
    }

    public Device createDevice(DeviceParam deviceParam, DeviceNotifies notifies) {
        Device device = new Device(this, deviceParam, notifies);
        devices.put(device.getHandle(), device);
        try {
            deviceParam.verify();
        } catch (Exception e) {
            Logger.error("Client", "createDevice: " + e.getMessage());
            main.post(() -> device.fail(ERR_PARAM, e.getMessage()));
            return device;
        }
        Logger.info("Client", "connect " + deviceParam.deviceId + " at " + deviceParam.address + ":" + deviceParam.port);
        main.post(device::connected);
        return device;
    }

    public void queryDeviceAddress(String deviceId, String uid, String token, QueryDeviceAddressCallback callback) {
        main.post(() -> {
            if (TextUtils.isEmpty(deviceId)) {
                callback.onDeviceAddress(ERR_PARAM, "deviceId is empty", "", 0);
            } else if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
                callback.onDeviceAddress(ERR_AUTH, "not authorized", "", 0);
            } else {
                callback.onDeviceAddress(0L, "ok", DEVICE_HOST, portOf(deviceId));
            }
        });
    }

    /** The port a stand-in device listens on: the base port plus the id's last three digits. */
    public static int portOf(String deviceId) {
        int n = 0;
        for (char c : deviceId.toCharArray()) {
            if (Character.isDigit(c)) {
                n = (n * 10 + (c - '0')) % 1000;
            }
        }
        return DEVICE_BASE_PORT + n;
    }

    void remove(Device device) {
        devices.remove(device.getHandle());
        STREAMING.remove(device.getDeviceId(), device);
    }

    /** A device starts streaming: any other session streaming the same id is kicked out (multi-media). */
    static void claimStream(Device device) {
        Device previous = STREAMING.put(device.getDeviceId(), device);
        if (previous != null && previous != device && previous.client != device.client) {
            previous.kickOut(KickOut.kMultiMeida);
        }
    }

    static void releaseStream(Device device) {
        STREAMING.remove(device.getDeviceId(), device);
    }
}
