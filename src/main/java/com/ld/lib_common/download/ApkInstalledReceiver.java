/*
 * Listens for system package broadcasts and takes the package name by removing the "package:"
 * prefix from the intent data. When a package is added or replaced, it posts that name as event 80
 * through EventBuilder; removal is only logged.
 */
package com.ld.lib_common.download;

import event.EventBuilder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;

public class ApkInstalledReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String dataString = intent.getDataString();
        // Broadcasts with no data URI carry no package name, so they are ignored.
        if (dataString == null) return;
        String packageName = dataString.replace("package:", "");

        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            LogUtils.i(new Object[]{"监听到系统广播,包被添加: " + packageName});
            EventBuilder.getInstance()
                    .post(80, packageName);
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            LogUtils.i(new Object[]{"监听到系统广播,包版本替换: " + packageName});
            EventBuilder.getInstance()
                    .post(80, packageName);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            LogUtils.i(new Object[]{"监听到系统广播,包被删除: " + packageName});
        }
    }
}
