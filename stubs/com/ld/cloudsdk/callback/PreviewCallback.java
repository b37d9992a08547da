// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// one screenshot of the device.
package com.ld.cloudsdk.callback;

import com.ld.cloudsdk.entity.PreviewData;

public interface PreviewCallback {
    void onPreview(long code, String msg, PreviewData data);
}
