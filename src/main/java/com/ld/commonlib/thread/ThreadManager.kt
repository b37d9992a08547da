package com.ld.commonlib.thread

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The store's background work: tasks run on a small shared pool, in the order given.
 */
class ThreadManager private constructor() {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun executeTask(task: Runnable) {
        executor.execute(task)
    }

    companion object {
        private val instance = ThreadManager()

        @JvmStatic
        fun getInstance(): ThreadManager = instance
    }
}
