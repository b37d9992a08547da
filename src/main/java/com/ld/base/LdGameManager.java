/*
 * Process-wide singleton that starts and stops the library's shared services and keeps a list of
 * live activities. init must run first: it stores the Application for getContext, hooks activity
 * lifecycle callbacks, then sets up the downloader, toast and download managers in turn. The hooks
 * add each created activity to mActivityList and remove it on destroy. unInit releases the
 * download starter and finishes each listed activity that is still alive.
 */
package com.ld.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ld.base.download.DownloadManager;
import com.ld.base.utils.AppChecker;
import com.ld.base.utils.ToastUtils;
import com.ld.base.view.fragment.HomesPageFragment;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.List;

import dt.DownloadStarter;

public class LdGameManager {
    private static LdGameManager instance;
    private Application mApplication;
    private List<Activity> mActivityList = new ArrayList<>();

    /**
     * Lazily creates the single instance. It is synchronized so that concurrent first calls cannot
     * build two.
     */
    public static synchronized LdGameManager getInstance() {
        if (instance == null) {
            instance = new LdGameManager();
        }
        return instance;
    }

    /**
     * Returns null until init has run.
     */
    public Application getContext() {
        return mApplication;
    }

    public void init(Application application){
        mApplication = application;
        AppChecker.check("",null);
        // A second init call registers another set of callbacks, so each activity created
        // afterwards would be listed twice.
        registerActivityListener(application);
        FileDownloader.setup((Context) application);
        ToastUtils.init();
        DownloadManager.getInstance().init();
        DownloadStarter.getInstance().init(application);
    }

    public void unInit(){
        DownloadStarter.getInstance().release();
        if (mActivityList != null && !mActivityList.isEmpty()){
            for (Activity activity : mActivityList){
                // Skips activities that are already finishing or destroyed. Finishing does not
                // clear the list here; entries leave it through onActivityDestroyed.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed())activity.finish();
            }
        }
    }

    public List<Activity> getActivityList(){
        return mActivityList;
    }

    public Fragment getGameFragment(){
        return new HomesPageFragment();
    }

    private void registerActivityListener(Application application){
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                mActivityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivityList.remove(activity);
            }
        });
    }
}
