/*
 * Samples this process's resident memory and clears Glide's in-memory caches when that memory
 * reaches a share of total system memory, plus an unconditional clear on a fixed timer.
 * startMonitoring posts two self-rescheduling runnables on one main-looper Handler, so both run on
 * the main thread. Each runnable reposts itself after it runs, so both chains continue until
 * stopMonitoring removes them. isMonitoring is the only shared state. readNativeMemory and
 * getTotalSystemMemory read /proc files and return bytes.
 */
package com.ld.phonestore.monitor

import android.os.Debug
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.bumptech.glide.Glide
import com.ld.commonlib.utils.LibApplicationUtils
import java.io.File
import kotlin.jvm.JvmStatic

object MemoryMonitor {
    private const val TAG = "MemoryMonitor"
    
    // ==================== 可配置参数 ====================
    private const val MEMORY_CHECK_INTERVAL_MS = 20_000L          // 检测间隔（毫秒）
    private const val NATIVE_MEMORY_USAGE_THRESHOLD_PERCENT = 70   // Native内存使用触发清理（大于等于此百分比时清理）
    private const val GLIDE_CLEAN_INTERVAL_MS = 60_000L            // 固定每隔60秒强制清理
    // =====================================================

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set by startMonitoring so a repeated call cannot add a second chain of each runnable to the
     * handler.
     */
    private var isMonitoring = false

    private val memoryCheckRunnable = object : Runnable {
        override fun run() {
            val nativeMemory = readNativeMemory()
            val totalMemory = getTotalSystemMemory()

            // Both values are bytes, so 700 MB resident out of 1000 MB total gives 70 and triggers
            // a clear. A total of 0 forces the result to 0, so nothing is cleared when meminfo
            // could not be read.
            val usagePercent = if (totalMemory > 0) (nativeMemory * 100 / totalMemory).toInt() else 0

            Log.d(TAG, "Native Memory: ${nativeMemory / 1024 / 1024} MB, " +
                        "Total: ${totalMemory / 1024 / 1024} MB, Usage: $usagePercent%")

            if (usagePercent >= NATIVE_MEMORY_USAGE_THRESHOLD_PERCENT) {
                Log.w(TAG, "Memory usage $usagePercent% >= threshold, clearing Glide memory.")
                // Throws if sApplication is null, which skips the repost below and ends this
                // chain.
                Glide.get(LibApplicationUtils.sApplication!!).clearMemory()
            }

            // Reposting at the end keeps the check running every 20 seconds until removeCallbacks
            // cancels the pending post.
            handler.postDelayed(this, MEMORY_CHECK_INTERVAL_MS)
        }
    }

    private val fixedGlideCleaner = object : Runnable {
        override fun run() {
            Log.d(TAG, "Fixed Glide cleanup every 30s.")
            Glide.get(LibApplicationUtils.sApplication!!).clearMemory()
            handler.postDelayed(this, GLIDE_CLEAN_INTERVAL_MS)
        }
    }

    @JvmStatic
    fun startMonitoring() {
        if (isMonitoring) return
        isMonitoring = true
        handler.post(memoryCheckRunnable)
        // The memory check runs at once, while the fixed cleaner first fires one full interval
        // later.
        handler.postDelayed(fixedGlideCleaner, GLIDE_CLEAN_INTERVAL_MS)
    }

    fun stopMonitoring() {
        isMonitoring = false
        handler.removeCallbacks(memoryCheckRunnable)
        handler.removeCallbacks(fixedGlideCleaner)
    }

    // 读取当前进程的 Native 内存大小（单位：字节）
    @JvmStatic
    fun readNativeMemory(): Long {
        try {
            // 优先尝试读取 smaps_rollup
            val smapsRollup = File("/proc/self/smaps_rollup")
            if (smapsRollup.exists()) {
                // Lines look like "Rss:   12345 kB", so splitting on whitespace puts the kB count
                // at index 1.
                val rss = smapsRollup.bufferedReader().useLines { lines ->
                    lines.firstOrNull { it.startsWith("Rss:") }
                        ?.split(Regex("\\s+"))
                        ?.getOrNull(1)
                        ?.toLongOrNull()
                }
                if (rss != null && rss > 0) {
                    Log.d(TAG, "Native memory from smaps_rollup: $rss KB")
                    return rss * 1024
                }
            } else {
                // 回退到 status 文件 VmRSS
                val statusFile = File("/proc/self/status")
                // The status file is read only when smaps_rollup is missing. If smaps_rollup
                // exists but gives no positive Rss, control goes straight to the Debug API.
                if (statusFile.exists()) {
                    val vmRss = statusFile.bufferedReader().useLines { lines ->
                        lines.firstOrNull { it.startsWith("VmRSS:") }
                            ?.split(Regex("\\s+"))
                            ?.getOrNull(1)
                            ?.toLongOrNull()
                    }
                    if (vmRss != null && vmRss > 0) {
                        Log.d(TAG, "Native memory from status VmRSS: $vmRss KB")
                        return vmRss * 1024
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to read native memory", e)
        }

        // 最后回退到 Debug API
        val nativeHeap = Debug.getNativeHeapAllocatedSize()
        // Reached after an exception or when no positive value was parsed. It reports allocated
        // native heap bytes rather than resident size.
        Log.w(TAG, "Fallback to Debug.getNativeHeapAllocatedSize(): $nativeHeap bytes")
        return nativeHeap
    }

    // 获取系统总内存（单位：字节）
    @JvmStatic
    fun getTotalSystemMemory(): Long {
        return try {
            // MemTotal is in kB and is scaled to bytes. A missing or unparsable line gives 0.
            File("/proc/meminfo").bufferedReader().use { reader ->
                reader.lineSequence()
                    .firstOrNull { it.startsWith("MemTotal:") }
                    ?.split(Regex("\\s+"))
                    ?.getOrNull(1)
                    ?.toLongOrNull()
                    ?.times(1024) ?: 0L
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to read total memory", e)
            0L
        }
    }
}
