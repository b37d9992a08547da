// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// the installed packages of a device, in msg as "type|packageName|appName" entries joined by ',',
// with the device's id.
package com.ld.cloudsdk.callback;

public interface GetPackagesCallback {
    void onPackages(long code, String msg, String deviceId);
}
