// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// feeds the phone camera to the device. The stand-in opens no camera: it keeps what it was asked
// for, so the client's start/stop flow runs.
package com.ld.cloudsdk.capture;

import android.app.Activity;

public final class VirtualCamera {
    private static final VirtualCamera INSTANCE = new VirtualCamera();
    private volatile CameraData running;
    private volatile long handle;

    private VirtualCamera() {
    }

    public static VirtualCamera getInstance() {
        return INSTANCE;
    }

    public void start(Activity activity, long deviceHandle, CameraData data) {
        handle = deviceHandle;
        running = data;
    }

    public void stop() {
        running = null;
        handle = 0;
    }

    public boolean isRunning() {
        return running != null;
    }

    public CameraData getRunning() {
        return running;
    }
}
