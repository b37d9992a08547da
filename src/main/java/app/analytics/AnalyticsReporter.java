package app.analytics;

import app.http2.StringUtils2;

import app.log.EventSender;
import app.log.Logger2;

import android.app.Application;

import java.util.Map;

/**
 * Process-wide reporter. Call the setters, then init, then the report methods. Until init resolves
 * an app id, every report call only logs and sends nothing.
 */
public class AnalyticsReporter {
    public static AnalyticsReporter instance;
    private Integer appId;
    private String brand;
    private String channel;
    private String deviceId;
    private String model;
    private String osVersion;
    private boolean reportEnabled;
    private String userId;

    /**
     * The method is already static synchronized, so the inner block takes the same class lock
     * again. The instance is created once, on first call.
     */
    public static synchronized AnalyticsReporter getInstance() {
        AnalyticsReporter analyticsReporter;
        synchronized (AnalyticsReporter.class) {
            if (instance == null) {
                instance = new AnalyticsReporter();
            }
            analyticsReporter = instance;
        }
        return analyticsReporter;
    }

    /**
     * This sets the global Logger2.debug flag, which affects every Logger2 user, not only this
     * reporter.
     */
    public AnalyticsReporter setDebug(boolean z) {
        Logger2.debug = z;
        return this;
    }

    public AnalyticsReporter setChannel(String str) {
        this.channel = str;
        return this;
    }

    public AnalyticsReporter setDeviceId(String str) {
        this.deviceId = str;
        return this;
    }

    public AnalyticsReporter setOsVersion(String str) {
        this.osVersion = str;
        return this;
    }

    public AnalyticsReporter setUserId(String str) {
        this.userId = str;
        return this;
    }

    public AnalyticsReporter setModel(String str) {
        this.model = str;
        return this;
    }

    public AnalyticsReporter setBrand(String str) {
        this.brand = str;
        return this;
    }

    public AnalyticsReporter setReportEnabled(boolean z) {
        this.reportEnabled = z;
        return this;
    }

    /**
     * A null application or an unresolved app id leaves appId null. Later report calls are then
     * skipped with a log.
     */
    public void init(Application application) {
        if (application == null) {
            Logger2.log("LdAnalytics", "application is null");
            return;
        }
        this.appId = EventSender.resolveAppId(application);
        if (this.appId == null) {
            Logger2.log("LdAnalytics", "app_name is null");
        }
    }

    public void reportEvent(String str) {
        reportEventWithParams(str, null);
    }

    /**
     * Setter fields are read at send time, so values changed after init apply to later events. A
     * null map is passed through unchanged.
     */
    public void reportEventWithParams(String str, Map<String, Object> map) {
        if (StringUtils2.isNullOrEmpty(str)) {
            Logger2.log("LdAnalytics", "event is null or empty");
        } else if (this.appId == null) {
            Logger2.log("LdAnalytics", "app_name is null");
        } else {
            EventSender.sendEvent(str, map, this.appId, this.channel, this.deviceId, this.osVersion, this.userId, this.model, this.brand, this.reportEnabled);
        }
    }

    public void flush() {
        if (this.appId == null) {
            Logger2.log("LdAnalytics", "app_name is null");
        } else {
            EventSender.flush(this.appId);
        }
    }

    /**
     * The app id, user id, order id and message must all be non-empty. The first missing one is
     * logged and nothing is sent.
     */
    public void reportPaymentError(String str, String str2) {
        if (this.appId == null) {
            Logger2.log("LdAnalytics", "report payment error failed:app_name is null");
        } else if (StringUtils2.isNullOrEmpty(this.userId)) {
            Logger2.log("LdAnalytics", "report payment error failed:uid is null or empty");
        } else if (StringUtils2.isNullOrEmpty(str)) {
            Logger2.log("LdAnalytics", "report payment error failed:order_id is null or empty");
        } else if (StringUtils2.isNullOrEmpty(str2)) {
            Logger2.log("LdAnalytics", "report payment error failed:error_message is null or empty");
        } else {
            EventSender.reportPaymentError(this.appId, this.userId, str, str2);
        }
    }
}
