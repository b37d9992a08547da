// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// the stream events of one real play.
package com.ld.cloudsdk.callback;

import com.ld.cloudsdk.entity.FrameRateStatistic;
import com.ld.cloudsdk.entity.NetStatistic;
import com.ld.cloudsdk.entity.StreamVideoInfo;

public interface StreamNotifies {
    void onNetStatistic(NetStatistic statistic);

    void onFirstVideoFrame();

    void onNetworkStuck();

    void onStreamError(long code, String message);

    void onStreamStatus(long code, String message);

    void onNoOperation();

    void onStreamReady();

    void onFrameRate(FrameRateStatistic statistic);

    void onVideoInfoChange(StreamVideoInfo info);
}
