// Stand-in for the analytics client's sender (app.log.EventSender of the analytics library), not served
// here. Nothing leaves the device: the app id comes from the manifest meta-data "LD_ANALYTICS_APP_ID"
// (absent in this build, so AnalyticsReporter sends nothing), and events handed over are kept in `sent`.
package app.log;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EventSender {
    /** Events handed over, oldest first: "appId event params". */
    public static final List<String> sent = new ArrayList<>();

    private EventSender() {
    }

    public static Integer resolveAppId(Application application) {
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.containsKey("LD_ANALYTICS_APP_ID")) {
                return meta.getInt("LD_ANALYTICS_APP_ID");
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            Logger2.log("LdAnalytics", "no app id: " + e.getMessage());
        }
        return null;
    }

    public static synchronized void sendEvent(String event, Map<String, Object> params, Integer appId, String channel,
                                              String deviceId, String osVersion, String userId, String model,
                                              String brand, boolean reportEnabled) {
        if (reportEnabled) {
            sent.add(appId + " " + event + " " + params);
        }
    }

    public static void flush(Integer appId) {
    }

    public static synchronized void reportPaymentError(Integer appId, String userId, String orderId, String message) {
        sent.add(appId + " payment_error " + userId + " " + orderId + " " + message);
    }
}
