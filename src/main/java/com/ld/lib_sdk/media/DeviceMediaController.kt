/*
 * Plays a device's live stream into an AVPlayerView, with all public calls made on the main
 * thread. start sets startRequested. The attached view's onReady sets viewReady. startIfReady
 * begins playback only when both hold, binding the view and calling startRealPlay through the
 * operations object. SDK stream events pass through a wrapper swapped into the play parameters,
 * which forwards each event to the notifies it replaced and to the host callbacks on the main
 * thread. The flags playbackAttempted and playing decide whether stop work is needed, and once
 * released most public calls throw.
 */
package com.ld.lib_sdk.media

import android.os.Handler
import android.os.Looper
import com.ld.cloudsdk.Device
import com.ld.cloudsdk.callback.StreamNotifies
import com.ld.cloudsdk.entity.FrameRateStatistic
import com.ld.cloudsdk.entity.NetStatistic
import com.ld.cloudsdk.entity.RealPlayParam
import com.ld.cloudsdk.entity.StreamVideoInfo
import com.ld.cloudsdk.view.AVPlayerView
import com.ld.lib_sdk.controller.DeviceMediaCallbacks
import com.ld.lib_sdk.log.LdCLoudLog

/**
 * The primary constructor takes the operations object directly. realPlayParam is a var because
 * updateRealPlayParam replaces it.
 */
class DeviceMediaController internal constructor(
    private val mediaOperations: DeviceMediaOperations,
    private var realPlayParam: RealPlayParam = defaultRealPlayParam()
) {

    /**
     * Wraps the Device in SdkDeviceMediaOperations, so all playback calls go through the same
     * operations interface.
     */
    constructor(
        device: Device,
        realPlayParam: RealPlayParam = defaultRealPlayParam()
    ) : this(SdkDeviceMediaOperations(device), realPlayParam)

    private val mainHandler = Handler(Looper.getMainLooper())
    private var callbacks: DeviceMediaCallbacks? = null
    private var playerView: AVPlayerView? = null
    /**
     * True only between the current view's onReady and its destroy, detach or replacement.
     */
    private var viewReady = false
    /**
     * Set by start and cleared by stop and detach. restart and updateRealPlayParam only replay
     * when it is true.
     */
    private var startRequested = false
    /**
     * Set before every startPlayback call, so stopPlayback still calls stopRealPlay after a start
     * that returned an error.
     */
    private var playbackAttempted = false
    private var playing = false
    private var released = false
    /**
     * Holds the notifies the play parameters had before the wrapper replaced them. It is restored
     * and cleared by restoreStreamNotifies.
     */
    private var originalStreamNotifies: StreamNotifies? = null

    /**
     * The SDK may call these on any thread. Each event goes to the original notifies
     * synchronously, and to the host callbacks on the main thread.
     */
    private val streamNotifies = object : StreamNotifies {
        override fun onNetStatistic(statistic: NetStatistic) {
            dispatchStreamEvent(
                original = { it.onNetStatistic(statistic) },
                host = { it.onNetStatistic(statistic) }
            )
        }

        override fun onFirstVideoFrame() {
            LdCLoudLog.i(TAG, "stream event: onFirstVideoFrame")
            dispatchStreamEvent(
                original = { it.onFirstVideoFrame() },
                host = { it.onFirstVideoFrame() }
            )
        }

        override fun onNetworkStuck() {
            dispatchStreamEvent(
                original = { it.onNetworkStuck() },
                host = { it.onNetworkStuck() }
            )
        }

        override fun onStreamError(code: Long, message: String?) {
            LdCLoudLog.e(TAG, "stream event: onStreamError, code=$code, message=$message")
            dispatchStreamEvent(
                original = { it.onStreamError(code, message) },
                host = { it.onStreamError(code, message) }
            )
        }

        override fun onStreamStatus(code: Long, message: String?) {
            LdCLoudLog.i(TAG, "stream event: onStreamStatus, code=$code, message=$message")
            dispatchStreamEvent(
                original = { it.onStreamStatus(code, message) },
                host = { it.onStreamStatus(code, message) }
            )
        }

        override fun onNoOperation() {
            dispatchStreamEvent(
                original = { it.onNoOperation() },
                host = { it.onNoOperation() }
            )
        }

        override fun onStreamReady() {
            LdCLoudLog.i(TAG, "stream event: onStreamReady")
            dispatchStreamEvent(
                original = { it.onStreamReady() },
                host = { it.onStreamReady() }
            )
        }

        override fun onFrameRate(statistic: FrameRateStatistic) {
            dispatchStreamEvent(
                original = { it.onFrameRate(statistic) },
                host = { it.onFrameRate(statistic) }
            )
        }

        override fun onVideoInfoChange(info: StreamVideoInfo) {
            LdCLoudLog.i(TAG, "stream event: onVideoInfoChange, info=$info")
            dispatchStreamEvent(
                original = { it.onVideoInfoChange(info) },
                host = { it.onVideoInfoChange(info) }
            )
        }
    }

    /**
     * Each callback hops to the main thread before touching state. Late events from a view that
     * was replaced or detached are then dropped by the identity checks.
     */
    private val viewLifeCallback = object : AVPlayerView.OnViewLifeCallback {
        override fun onReady(view: AVPlayerView, width: Int, height: Int) {
            LdCLoudLog.i(TAG, "player view ready: width=$width, height=$height")
            postToMain {
                // If attach(B) runs after A's onReady was posted, then A !== playerView when the
                // post runs, so A's readiness is ignored.
                if (released || view !== playerView) {
                    LdCLoudLog.d(
                        TAG,
                        "player view ready ignored: released=$released, isCurrent=${view === playerView}"
                    )
                    return@postToMain
                }
                viewReady = true
                startIfReady()
            }
        }

        override fun onDestroy(view: AVPlayerView) {
            LdCLoudLog.i(TAG, "player view destroyed: isCurrent=${view === playerView}")
            postToMain {
                if (view !== playerView) return@postToMain
                viewReady = false
                // stop clears startRequested, so playback does not resume on a later onReady until
                // start is called again.
                stop()
            }
        }

        override fun onError(exception: Exception) {
            LdCLoudLog.e(TAG, "player view error: message=${exception.message}")
            postToMain {
                // Skips the released and identity checks. After release, callbacks is null, so
                // nothing is delivered.
                callbacks?.onStreamError(-1L, exception.message)
            }
        }
    }

    fun setCallbacks(callbacks: DeviceMediaCallbacks?) {
        assertMainThread()
        check(!released) { "DeviceMediaController is already released" }
        this.callbacks = callbacks
        LdCLoudLog.d(TAG, "setCallbacks: present=${callbacks != null}")
    }

    fun attach(playerView: AVPlayerView) {
        assertMainThread()
        check(!released) { "DeviceMediaController is already released" }
        // Re-attaching the same view keeps viewReady and any running playback.
        if (this.playerView === playerView) {
            LdCLoudLog.d(TAG, "attach skipped: same player view")
            return
        }
        LdCLoudLog.i(TAG, "attach player view")
        // detach also clears startRequested and stops playback, so start must be called again
        // after switching views.
        detach()
        this.playerView = playerView
        // The new view's onReady sets this back to true.
        viewReady = false
        playerView.setOnViewLifeCallback(viewLifeCallback)
    }

    fun detach() {
        assertMainThread()
        check(!released) { "DeviceMediaController is already released" }
        LdCLoudLog.i(TAG, "detach: attempted=$playbackAttempted, playing=$playing")
        startRequested = false
        stopPlayback(unbind = true)
        playerView?.setOnViewLifeCallback(null)
        playerView = null
        viewReady = false
    }

    fun start() {
        assertMainThread()
        check(!released) { "DeviceMediaController is already released" }
        LdCLoudLog.i(TAG, "start: viewReady=$viewReady, playing=$playing")
        startRequested = true
        // The wrapper is installed before playback can begin, so the first stream events already
        // pass through it.
        installStreamNotifies()
        startIfReady()
    }

    /**
     * Has no released check. After release the flags are cleared, so stopPlayback does nothing.
     */
    fun stop() {
        assertMainThread()
        LdCLoudLog.i(TAG, "stop: attempted=$playbackAttempted, playing=$playing")
        startRequested = false
        stopPlayback(unbind = true)
    }

    fun restart() {
        assertMainThread()
        check(!released) { "DeviceMediaController is already released" }
        LdCLoudLog.i(
            TAG,
            "restart: requested=$startRequested, attempted=$playbackAttempted, playing=$playing"
        )
        if (!startRequested) {
            LdCLoudLog.d(TAG, "restart skipped: start was not requested")
            return
        }
        // Nothing has been started yet, so this behaves like start and waits for the view to be
        // ready.
        if (!playbackAttempted && !playing) {
            startIfReady()
            return
        }
        // The render view stays bound, so playback can restart without binding it again.
        stopPlayback(unbind = false)
        if (startRequested && !released) {
            playbackAttempted = true
            startPlayback()
        }
    }

    fun updateRealPlayParam(param: RealPlayParam) {
        assertMainThread()
        check(!released) { "DeviceMediaController is already released" }
        LdCLoudLog.i(
            TAG,
            "updateRealPlayParam: requested=$startRequested, viewReady=$viewReady, playing=$playing"
        )
        // Only a controller that was asked to play starts again with the new parameters.
        val shouldRestart = startRequested
        if (playbackAttempted || playing) {
            stopPlayback(unbind = false)
        }
        // The old parameters get back their original notifies before they are dropped. The wrapper
        // is then installed on the new ones.
        restoreStreamNotifies()
        this.realPlayParam = param
        if (!shouldRestart || released) {
            LdCLoudLog.d(TAG, "updateRealPlayParam completed without restart")
            return
        }
        installStreamNotifies()
        // If the view is not ready yet, playback starts later through onReady and startIfReady.
        if (viewReady && !released) {
            playbackAttempted = true
            startPlayback()
        }
    }

    fun release() {
        assertMainThread()
        // A second call returns at once.
        if (released) return
        LdCLoudLog.i(TAG, "release")
        // detach must run before released is set, because detach throws once released is true.
        detach()
        restoreStreamNotifies()
        callbacks = null
        released = true
    }

    private fun startIfReady() {
        // Playback starts only when start was requested, the view is ready, nothing is playing and
        // the controller is not released.
        if (!startRequested || !viewReady || playing || released) {
            LdCLoudLog.d(
                TAG,
                "startIfReady skipped: requested=$startRequested, viewReady=$viewReady, playing=$playing, released=$released"
            )
            return
        }
        LdCLoudLog.i(TAG, "startIfReady: bind render view and start playback")
        callbacks?.onStarting()
        // Any earlier binding is cleared before binding the current view. Failures are reported
        // but do not stop the start.
        reportOperationResult("unbindRenderView", mediaOperations.unbindRenderView())
        reportOperationResult("bindRenderView", mediaOperations.bindRenderView(playerView))
        playbackAttempted = true
        startPlayback()
    }

    private fun startPlayback() {
        LdCLoudLog.i(TAG, "startPlayback: begin")
        var ret = mediaOperations.startRealPlay(realPlayParam)
        LdCLoudLog.i(TAG, "startPlayback: result=$ret")
        // On result 10005, stop the previous play and try once more
        if (ret == 10005L) {
            mediaOperations.stopRealPlay()
            ret = mediaOperations.startRealPlay(realPlayParam)
            LdCLoudLog.i(TAG, "startPlayback: retry result=$ret")
        }
        // Only 0 counts as success. For example, a first result of 10005 followed by a retry
        // returning 0 gives playing = true. A failed retry reports the retry's code.
        playing = ret == 0L
        LdCLoudLog.i(TAG, "startPlayback: playing=$playing")
        if (!playing) {
            callbacks?.onOperationFailed("startRealPlay", ret)
        }
    }

    private fun stopPlayback(unbind: Boolean) {
        // A failed start leaves playing false but playbackAttempted true, so stopRealPlay is still
        // called.
        val shouldStop = playbackAttempted || playing
        if (!shouldStop) {
            LdCLoudLog.d(TAG, "stopPlayback skipped: no playback attempt")
            return
        }
        LdCLoudLog.i(TAG, "stopPlayback: unbind=$unbind, playing=$playing")
        reportOperationResult("stopRealPlay", mediaOperations.stopRealPlay())
        if (unbind) {
            reportOperationResult("unbindRenderView", mediaOperations.unbindRenderView())
        }
        val wasPlaying = playing
        playing = false
        playbackAttempted = false
        // onStopped is sent only if playback had actually started. Stopping after a failed start
        // sends no stop event.
        if (wasPlaying) {
            callbacks?.onStopped()
        }
    }

    private fun reportOperationResult(operation: String, resultCode: Long) {
        LdCLoudLog.d(TAG, "operation result: operation=$operation, code=$resultCode")
        // Any nonzero code is passed to onOperationFailed together with the operation name.
        if (resultCode != 0L) {
            callbacks?.onOperationFailed(operation, resultCode)
        }
    }

    // Forwards the event to the original notifies right away and to the callbacks on the main thread
    private inline fun dispatchStreamEvent(
        crossinline original: (StreamNotifies) -> Unit,
        crossinline host: (DeviceMediaCallbacks) -> Unit
    ) {
        // The original notifies run on the SDK's thread. callbacks is read when the posted action
        // runs, so events arriving after release are dropped.
        originalStreamNotifies?.let { original(it) }
        postToMain {
            val currentCallbacks = callbacks
            if (currentCallbacks != null) {
                host(currentCallbacks)
            }
        }
    }

    private fun installStreamNotifies() {
        // Without this check, a second install would save the wrapper as its own original, and
        // every event would call itself without end.
        if (realPlayParam.streamNotifies === streamNotifies) {
            LdCLoudLog.d(TAG, "install stream notifies skipped: already installed")
            return
        }
        LdCLoudLog.d(
            TAG,
            "install stream notifies: hasOriginal=${realPlayParam.streamNotifies != null}"
        )
        originalStreamNotifies = realPlayParam.streamNotifies
        realPlayParam.streamNotifies = streamNotifies
    }

    private fun restoreStreamNotifies() {
        LdCLoudLog.d(
            TAG,
            "restore stream notifies: installed=${realPlayParam.streamNotifies === streamNotifies}"
        )
        // Restores only if the wrapper is still installed, so a notifies set later by other code
        // is left in place.
        if (realPlayParam.streamNotifies === streamNotifies) {
            realPlayParam.streamNotifies = originalStreamNotifies
        }
        originalStreamNotifies = null
    }

    private fun postToMain(action: () -> Unit) {
        // On the main thread the action runs inline, keeping it in order with the caller's own
        // work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            mainHandler.post { action() }
        }
    }

    private fun assertMainThread() {
        // Any call from another thread throws IllegalStateException.
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "DeviceMediaController must be used on the main thread"
        }
    }

    companion object {
        private const val TAG = "DeviceMediaController"

        @JvmStatic
        fun defaultRealPlayParam(): RealPlayParam = RealPlayParam.getByQuality(2).apply {
            videoStreamTimeoutMs = 20_000L
            noOperationTimeoutMs = 180_000L
        }
    }
}
