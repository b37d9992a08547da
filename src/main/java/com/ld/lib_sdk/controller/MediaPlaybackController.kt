/*
 * Wraps a DeviceMediaController and gates its start and restart calls on two flags: whether the
 * host has started playback and whether it has been paused. The lifecycle methods update these
 * flags first and then forward to the delegate. Callbacks, view attachment and play-parameter
 * updates pass straight through whatever the flags say.
 */
package com.ld.lib_sdk.controller

import com.ld.cloudsdk.entity.RealPlayParam
import com.ld.cloudsdk.view.AVPlayerView
import com.ld.lib_sdk.log.LdCLoudLog
import com.ld.lib_sdk.media.DeviceMediaController

/**
 * 设备媒体播放控制器，管理视频流的启动/停止/暂停/恢复
 */
class MediaPlaybackController(
    private val delegate: DeviceMediaController,
) {
    private companion object {
        private const val TAG = "MediaPlaybackController"
    }

    /**
     * Set by start, cleared by stop and release; resume and restart both check it.
     */
    private var isHostStarted: Boolean = false
    /**
     * Set by pause and cleared only by resume; while set, start records the host state but does
     * not start the delegate.
     */
    private var isPlaybackPaused: Boolean = false

    fun setCallbacks(callbacks: DeviceMediaCallbacks?) {
        LdCLoudLog.d(TAG, "setCallbacks: present=${callbacks != null}")
        delegate.setCallbacks(callbacks)
    }

    fun attach(playerView: AVPlayerView) {
        LdCLoudLog.d(TAG, "attach player view")
        delegate.attach(playerView)
    }

    fun start() {
        isHostStarted = true
        LdCLoudLog.i(TAG, "start: paused=$isPlaybackPaused")
        if (!isPlaybackPaused) {
            delegate.start()
        } else {
            LdCLoudLog.d(TAG, "start skipped: playback is paused")
        }
    }

    fun stop() {
        isHostStarted = false
        LdCLoudLog.i(TAG, "stop")
        delegate.stop()
    }

    fun restart() {
        LdCLoudLog.i(TAG, "restart: hostStarted=$isHostStarted, paused=$isPlaybackPaused")
        if (isHostStarted && !isPlaybackPaused) {
            delegate.restart()
        } else {
            LdCLoudLog.d(TAG, "restart skipped")
        }
    }

    fun updateRealPlayParam(param: RealPlayParam) {
        LdCLoudLog.i(TAG, "updateRealPlayParam: hostStarted=$isHostStarted, paused=$isPlaybackPaused")
        delegate.updateRealPlayParam(param)
    }

    /**
     * Stops the delegate but keeps isHostStarted, so a later resume can start it again.
     */
    fun pause() {
        isPlaybackPaused = true
        LdCLoudLog.i(TAG, "pause")
        delegate.stop()
    }

    fun resume() {
        isPlaybackPaused = false
        LdCLoudLog.i(TAG, "resume: hostStarted=$isHostStarted")
        if (isHostStarted) {
            delegate.start()
        } else {
            LdCLoudLog.d(TAG, "resume skipped: host is not started")
        }
    }

    /**
     * isPlaybackPaused is left unchanged, so after pause and then release, a new start still waits
     * for resume.
     */
    fun release() {
        isHostStarted = false
        LdCLoudLog.i(TAG, "release")
        delegate.release()
    }
}
