// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// engine constants the client reads.
package com.ld.cloudsdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Constants {
    private Constants() {
    }

    /**
     * Camera bitrate (kbps) by the shorter side of the picture, largest side first, so the first
     * key not above the shorter side is the tier to use.
     */
    public static final Map<Integer, Integer> VIDEO_BITRATE;

    static {
        LinkedHashMap<Integer, Integer> map = new LinkedHashMap<>();
        map.put(1080, 4096);
        map.put(720, 2048);
        map.put(480, 1024);
        map.put(360, 768);
        VIDEO_BITRATE = Collections.unmodifiableMap(map);
    }
}
