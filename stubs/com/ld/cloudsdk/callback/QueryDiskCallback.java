// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// the disk usage of a device.
package com.ld.cloudsdk.callback;

import com.ld.cloudsdk.entity.QueryDiskRes;

public interface QueryDiskCallback {
    void onQueryDisk(long code, String msg, QueryDiskRes res);
}
