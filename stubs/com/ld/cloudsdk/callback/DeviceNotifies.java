// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// the device events a session reports. Same members as the engine's interface.
package com.ld.cloudsdk.callback;

import com.ld.cloudsdk.entity.CameraStart;
import com.ld.cloudsdk.entity.CameraStop;
import com.ld.cloudsdk.entity.ClipData;
import com.ld.cloudsdk.entity.IMEStatus;
import com.ld.cloudsdk.entity.KickOut;
import com.ld.cloudsdk.entity.RecordStart;
import com.ld.cloudsdk.entity.RecordStop;
import com.ld.cloudsdk.entity.Size;

public interface DeviceNotifies {
    void onKickOut(long deviceHandle, KickOut kick);

    void onImeStatus(long deviceHandle, IMEStatus imeStatus);

    void onCameraStart(long deviceHandle, CameraStart start);

    void onCameraStop(long deviceHandle, CameraStop stop);

    void onRecordStart(long deviceHandle, RecordStart start);

    void onRecordStop(long deviceHandle, RecordStop stop);

    void onCLipData(long deviceHandle, ClipData clipData);

    void onDeviceReady(long deviceHandle);

    void onOrientationChange(long deviceHandle, int rotation);

    void onScreenChange(long deviceHandle, Size screen);

    void onDeviceStatus(long deviceHandle, long status, String statusMsg);

    void onServerPushMsg(long deviceHandle, String msg);

    void onDeviceError(long deviceHandle, long code, String msg);
}
