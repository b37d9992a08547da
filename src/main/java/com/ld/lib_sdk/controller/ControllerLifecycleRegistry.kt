/*
 * Coordinates a list of ControllerLifecycle entries: they start in registration order and are
 * stopped and released in reverse order. Registration is accepted only while the registry is
 * neither started nor released. A failed start rolls back by stopping the entries already begun.
 * Stop and release run every entry even when some throw, gather the failures through runSafely and
 * rethrow them once all entries have run. After release, register and start fail and stop does
 * nothing.
 */
package com.ld.lib_sdk.controller

import com.ld.lib_sdk.log.LdCLoudLog

class ControllerLifecycleRegistry {
    private val entries = mutableListOf<ControllerLifecycle>()
    /**
     * Set only after every entry has started, and cleared before teardown begins so that a failing
     * stop still leaves the registry stopped.
     */
    private var started = false
    private var released = false

    fun register(entry: ControllerLifecycle) {
        check(!started) { "Cannot register controller after start" }
        check(!released) { "ControllerLifecycleRegistry is released" }
        entries += entry
        LdCLoudLog.d(TAG, "registered: name=${entry.name}, count=${entries.size}")
    }

    fun start() {
        check(!released) { "ControllerLifecycleRegistry is released" }
        if (started) {
            LdCLoudLog.d(TAG, "start skipped: already started")
            return
        }
        LdCLoudLog.i(TAG, "start begin: controllers=${entries.map { it.name }}")
        // This local list shadows the field. Each entry is added before its start() runs, so an
        // entry that throws mid-start is also stopped. For example, with entries A, B and C where
        // B throws, the rollback stops B and then A.
        val started = mutableListOf<ControllerLifecycle>()
        try {
            entries.forEach { entry ->
                started += entry
                LdCLoudLog.d(TAG, "start controller: name=${entry.name}")
                entry.start()
                LdCLoudLog.d(TAG, "start controller completed: name=${entry.name}")
            }
            this.started = true
            LdCLoudLog.i(TAG, "start completed")
        } catch (error: Throwable) {
            LdCLoudLog.e(TAG, "start failed: error=$error, rollback=${started.map { it.name }}")
            // Seeding runSafely with the start error makes that error the returned Throwable, so
            // requireNotNull never fails here, and any stop failures are attached to it as
            // suppressed.
            val cleanupError = started.reversed().runSafely(error) { it.stop() }
            throw requireNotNull(cleanupError)
        }
    }

    fun stop() {
        if (!started || released) {
            LdCLoudLog.d(TAG, "stop skipped: started=$started, released=$released")
            return
        }
        started = false
        LdCLoudLog.i(TAG, "stop begin: controllers=${entries.reversed().map { it.name }}")
        // Every entry is stopped even if an earlier one throws. The first failure is rethrown only
        // after all have run, and "stop completed" is not logged in that case.
        val error = entries.reversed().runSafely { stopped ->
            stopped.stop()
        }
        error?.let { throw it }
        LdCLoudLog.i(TAG, "stop completed")
    }

    fun release() {
        if (released) {
            LdCLoudLog.d(TAG, "release skipped: already released")
            return
        }
        // Set before any teardown, so a repeated call returns early even if this one throws.
        released = true
        LdCLoudLog.i(TAG, "release begin: controllers=${entries.reversed().map { it.name }}")
        var error: Throwable? = null
        if (started) {
            started = false
            error = entries.reversed().runSafely { stopped ->
                stopped.stop()
            }
        }
        // A stop failure, if any, stays the primary error, and release failures attach to it.
        error = entries.reversed().runSafely(error) { releasable ->
            releasable.release()
        }
        LdCLoudLog.i(TAG, "release completed: failed=${error != null}")

        error?.let { throw it }
    }

    // Applies the operation to every entry; the first failure is kept and later ones are attached as suppressed.
    private fun List<ControllerLifecycle>.runSafely(
        error: Throwable? = null,
        operation: (ControllerLifecycle) -> Unit,
    ): Throwable? {
        var first = error
        forEach { entry ->
            try {
                LdCLoudLog.d(TAG, "cleanup controller: name=${entry.name}")
                operation(entry)
            } catch (suppressed: Throwable) {
                LdCLoudLog.e(TAG, "cleanup failed: name=${entry.name}, error=$suppressed")
                val currentFirst = first
                when {
                    currentFirst == null -> first = suppressed
                    // Skips attaching an exception to itself, which addSuppressed rejects.
                    currentFirst !== suppressed -> currentFirst.addSuppressed(suppressed)
                }
            }
        }
        return first
    }

    private companion object {
        const val TAG = "ControllerLifecycle"
    }
}
