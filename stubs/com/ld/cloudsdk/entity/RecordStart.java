// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// the device asks for the phone microphone.
package com.ld.cloudsdk.entity;

public class RecordStart {
    public StreamAudioInfo info;

    @Override
    public String toString() {
        return "RecordStart{info=" + info + "}";
    }
}
