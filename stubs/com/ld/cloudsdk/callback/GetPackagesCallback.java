// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// the installed packages of a device, answered twice: in msg as a JSON array of {"packageName": ...},
// and in packages as "type|packageName|appName" entries joined by ','.
package com.ld.cloudsdk.callback;

public interface GetPackagesCallback {
    void onPackages(long code, String msg, String packages);
}
