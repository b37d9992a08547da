// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// what the phone camera should capture for the device.
package com.ld.cloudsdk.capture;

public class CameraData {
    public int cameraType;
    public int cameraWidth;
    public int cameraHeight;
    public int codecId;
    public String codecName;
    public float frameRate;
    public int bitRate;
}
