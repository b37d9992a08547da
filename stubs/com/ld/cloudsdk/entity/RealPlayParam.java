// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// what one real play asks for: capture size, codec, bitrate, fps, timeouts, mute, and the stream listener.
package com.ld.cloudsdk.entity;

import com.ld.cloudsdk.callback.StreamNotifies;

public class RealPlayParam {
    public Size capture_size = new Size(720, 1280);
    public int video_codec_id = VideoCodecType.kH265.value;
    public int bit_rate = 2048;
    public int fps = 30;
    public boolean forceSoftDecode;
    public boolean isMute;
    /** Milliseconds without input before onNoOperation; 0 turns the check off. */
    public long noOperationTimeoutMs;
    /** Milliseconds without video before onStreamError; 0 turns the check off. */
    public long videoStreamTimeoutMs;
    public StreamNotifies streamNotifies;

    /**
     * Quality levels 0 (smooth) .. 3 (ultra): larger capture size, bitrate and fps as the level rises.
     * Levels out of range are held to the nearest one.
     */
    public static RealPlayParam getByQuality(int quality) {
        int level = Math.max(0, Math.min(3, quality));
        RealPlayParam param = new RealPlayParam();
        int[][] table = {{360, 640, 1024, 25}, {540, 960, 1536, 30}, {720, 1280, 2048, 30}, {1080, 1920, 4096, 60}};
        param.capture_size = new Size(table[level][0], table[level][1]);
        param.bit_rate = table[level][2];
        param.fps = table[level][3];
        return param;
    }
}
