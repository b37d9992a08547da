/*
 * Base callback with empty progress and result hooks, where progress reported from any thread
 * reaches onProgress on the Android main thread.
 */
package com.ld.cloud.sdk.drive.service;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadCallback <T>{
    public void onProgress (String name, int progress) {

    }

    public void notifyProgress (final String name, final int progress) {

        // Off the main thread the call is posted and runs later; on it, onProgress runs at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> MainThreadCallback.this.dispatchProgress(name, progress));
        } else {
            onProgress(name, progress);
        }
    }

    private void dispatchProgress (String name, int progress) {
        onProgress(name, progress);
    }

    public void onResult(T t, Throwable throwable){

    }
}
