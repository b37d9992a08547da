/*
 * Collects device and user attributes through chained setters on a process-wide singleton, then
 * forwards events, flushes and payment errors to EventSender. init must run first because it
 * resolves the app id from the Application, and every send path logs a message and sends nothing
 * while that id is null. Setter values are read at each send rather than captured once, so a later
 * setUserId affects only events reported after it.
 */
package app.analytics;

import app.http2.StringUtils2;

import app.log.EventSender;
import app.log.Logger2;

import android.app.Application;

import java.util.Map;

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
     * Both the synchronized modifier and the inner block lock the class, so concurrent first calls
     * still create exactly one instance.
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
     * Writes the static Logger2.debug flag, so it changes logging for every Logger2 user, not just
     * this reporter.
     */
    public AnalyticsReporter setDebug(boolean debug) {
        Logger2.debug = debug;
        return this;
    }

    public AnalyticsReporter setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public AnalyticsReporter setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public AnalyticsReporter setOsVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    public AnalyticsReporter setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public AnalyticsReporter setModel(String model) {
        this.model = model;
        return this;
    }

    public AnalyticsReporter setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    /**
     * Handed to EventSender.sendEvent with each event; the flush and payment-error paths do not
     * pass it.
     */
    public AnalyticsReporter setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
        return this;
    }

    /**
     * A null Application leaves appId unchanged; calling init again re-resolves and overwrites it,
     * possibly with null.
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

    public void reportEvent(String eventName) {
        reportEventWithParams(eventName, null);
    }

    /**
     * Checks run in order, so an empty name is logged even when the app id is also missing; params
     * may be null, as reportEvent passes.
     */
    public void reportEventWithParams(String eventName, Map<String, Object> params) {
        if (StringUtils2.isNullOrEmpty(eventName)) {
            Logger2.log("LdAnalytics", "event is null or empty");
        } else if (this.appId == null) {
            Logger2.log("LdAnalytics", "app_name is null");
        } else {
            EventSender.sendEvent(eventName, params, this.appId, this.channel, this.deviceId, this.osVersion, this.userId, this.model, this.brand, this.reportEnabled);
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
     * Preconditions are checked in turn and only the first failure is logged; for example, with no
     * user id set and an empty orderId, only the uid message appears.
     */
    public void reportPaymentError(String orderId, String errorMessage) {
        if (this.appId == null) {
            Logger2.log("LdAnalytics", "report payment error failed:app_name is null");
        } else if (StringUtils2.isNullOrEmpty(this.userId)) {
            Logger2.log("LdAnalytics", "report payment error failed:uid is null or empty");
        } else if (StringUtils2.isNullOrEmpty(orderId)) {
            Logger2.log("LdAnalytics", "report payment error failed:order_id is null or empty");
        } else if (StringUtils2.isNullOrEmpty(errorMessage)) {
            Logger2.log("LdAnalytics", "report payment error failed:error_message is null or empty");
        } else {
            EventSender.reportPaymentError(this.appId, this.userId, orderId, errorMessage);
        }
    }
}
