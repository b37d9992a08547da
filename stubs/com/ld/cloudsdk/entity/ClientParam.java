// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// what a client is created with.
package com.ld.cloudsdk.entity;

public class ClientParam {
    public String app_key;
    public boolean is_oversea;
}
