// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// feeds the phone microphone to the device. The stand-in records nothing: it keeps what it was
// asked for, so the client's start/stop flow runs.
package com.ld.cloudsdk.capture;

import android.content.Context;

import com.ld.cloudsdk.entity.StreamAudioInfo;

public final class VirtualAudioRecorder {
    private static final VirtualAudioRecorder INSTANCE = new VirtualAudioRecorder();
    private volatile boolean running;
    private volatile long handle;
    private volatile StreamAudioInfo info;

    private VirtualAudioRecorder() {
    }

    public static VirtualAudioRecorder getInstance() {
        return INSTANCE;
    }

    public void start(Context context, long deviceHandle, StreamAudioInfo audioInfo) {
        handle = deviceHandle;
        info = audioInfo;
        running = true;
    }

    public void stop() {
        running = false;
        handle = 0;
        info = null;
    }

    public boolean isRunning() {
        return running;
    }
}
