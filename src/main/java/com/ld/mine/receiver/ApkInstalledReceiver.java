/*
 * Handles package broadcasts. It strips the "package:" prefix from the intent data and logs the
 * event. For added or replaced packages it also posts the package name to PushManager with code
 * 80; removals are only logged.
 */
package com.ld.mine.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;

import push.PushManager;

public class ApkInstalledReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = intent.getDataString();
        // An intent without data carries no package name, so nothing is done.
        if (packageName == null) {
            return;
        }
        packageName = packageName.replace("package:","");
        // 获取Action
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            LogUtils.e("监听到系统广播,包被添加: "+packageName);
            PushManager.getInstance().post(80,packageName);

        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            LogUtils.e("监听到系统广播,包版本替换: "+packageName);
            PushManager.getInstance().post(80,packageName);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            LogUtils.e("监听到系统广播,包被删除: "+packageName);

        }
    }
}
