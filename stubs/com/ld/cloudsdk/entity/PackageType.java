// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// which packages getPackages lists.
package com.ld.cloudsdk.entity;

public enum PackageType {
    kAll(0), kResolveInfo(1);

    public final int value;

    PackageType(int value) {
        this.value = value;
    }
}
