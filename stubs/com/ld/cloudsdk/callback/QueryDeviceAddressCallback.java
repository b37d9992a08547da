// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// the address a device id resolves to.
package com.ld.cloudsdk.callback;

public interface QueryDeviceAddressCallback {
    void onDeviceAddress(long code, String msg, String ip, int port);
}
