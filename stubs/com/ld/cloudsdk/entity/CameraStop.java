// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// the device releases the phone camera.
package com.ld.cloudsdk.entity;

public class CameraStop {
    public int CameraType;

    @Override
    public String toString() {
        return "CameraStop{CameraType=" + CameraType + "}";
    }
}
