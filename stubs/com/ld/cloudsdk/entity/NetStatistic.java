// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// network figures of a stream.
package com.ld.cloudsdk.entity;

public class NetStatistic {
    /** Round trip in milliseconds. */
    public int rtt;
    /** Percent of packets the peer lost. */
    public float peer_loss_rate;
    public float local_loss_rate;
    public long recv_bitrate;

    @Override
    public String toString() {
        return "NetStatistic{rtt=" + rtt + ", peer_loss_rate=" + peer_loss_rate + "}";
    }
}
