// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// the device releases the phone microphone.
package com.ld.cloudsdk.entity;

public class RecordStop {
    public int reason;

    @Override
    public String toString() {
        return "RecordStop{reason=" + reason + "}";
    }
}
