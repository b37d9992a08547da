// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// the device clipboard text.
package com.ld.cloudsdk.entity;

public class ClipData {
    public String content;

    @Override
    public String toString() {
        return "ClipData{content='" + content + "'}";
    }
}
