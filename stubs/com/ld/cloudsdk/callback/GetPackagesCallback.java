// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// the installed packages of a device, as JSON in msg.
package com.ld.cloudsdk.callback;

public interface GetPackagesCallback {
    void onPackages(long code, String msg, String deviceId);
}
