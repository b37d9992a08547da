// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// frame rates of a stream.
package com.ld.cloudsdk.entity;

public class FrameRateStatistic {
    public int recv_fps;
    public int decode_fps;
    public int render_fps;

    @Override
    public String toString() {
        return "FrameRateStatistic{recv=" + recv_fps + ", decode=" + decode_fps + ", render=" + render_fps + "}";
    }
}
