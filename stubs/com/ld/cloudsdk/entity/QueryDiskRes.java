// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// disk usage of a device; alarm is set when free space is low.
package com.ld.cloudsdk.entity;

public class QueryDiskRes {
    public long total;
    public long free;
    public Boolean alarm;
}
