// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// the device's function keys.
package com.ld.cloudsdk.entity;

public enum FunctionKey {
    kHome(1), kBack(2), kMenu(3), kTask(4), kVolumeUp(5), kVolumeDown(6), kPower(7), kBackspace(8), kEnter(9);

    public final int value;

    FunctionKey(int value) {
        this.value = value;
    }
}
