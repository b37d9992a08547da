// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// the answer to one request (adb command, file transfer, ...). code 0 is success.
package com.ld.cloudsdk.callback;

public interface RequestCallback {
    void onResult(long code, String msg);
}
