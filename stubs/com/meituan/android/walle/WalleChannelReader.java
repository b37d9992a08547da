// Stand-in for Walle's WalleChannelReader (com.meituan.android.walle), not served here. Walle
// reads a channel written into the APK's signing block; builds here carry none, so the channel is
// the application's meta-data "walle_channel" when the manifest gives one, else null.
package com.meituan.android.walle;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        ChannelInfo info = getChannelInfo(context);
        return info == null ? null : info.getChannel();
    }

    public static ChannelInfo getChannelInfo(Context context) {
        try {
            ApplicationInfo app = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (app.metaData != null && app.metaData.getString("walle_channel") != null) {
                return new ChannelInfo(app.metaData.getString("walle_channel"), null);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no package info: no channel
        }
        return null;
    }
}
