/*
 * Acts as the Tinker application delegate: when the base context is attached, it installs MultiDex
 * and then sets Tinker up through TinkerManager in a fixed order. It also forwards activity
 * lifecycle callbacks to the wrapped Application.
 */
package com.ld.lib_base.tinker;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;

import com.tencent.tinker.entry.DefaultApplicationLike;
import com.tencent.tinker.lib.tinker.Tinker;

public class MyTinkerApplicationLike extends DefaultApplicationLike {
    public MyTinkerApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                   long applicationStartElapsedTime, long applicationStartMillisTime,
                                   Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime,
                tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        MultiDex.install(base);
        // Must run before setRetryEnabled, which reads the stored ApplicationLike to get the
        // Application and would fail on null.
        TinkerManager.setApplicationLike(this);
        TinkerManager.setRetryEnabled(true);
        // Installs Tinker with the custom reporters; a repeated call is ignored through
        // TinkerManager's installed flag.
        TinkerManager.installWithListeners(this);
        // Obtains the Tinker singleton for the wrapped Application; the returned instance is not
        // kept.
        Tinker.with(getApplication());
    }

    /**
     * Forwards to the wrapped Application, since this delegate is not itself an Application.
     */
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }
}
