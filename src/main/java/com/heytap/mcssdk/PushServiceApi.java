/*
 * Declares the contract for a push-messaging client: registering and unregistering, turning push
 * on or off, handling incoming messages, notifications and clicks, reporting events, and setting
 * quiet periods and aliases. Registration and command results come back through callback objects
 * passed in as arguments rather than as return values. Four members are marked deprecated and
 * stand beside newer methods covering related ground.
 */
package com.heytap.mcssdk;

import model.CommandCallback;
import model.NotificationData;
import model.NotificationMessage;
import model.PushConfig;
import model.PushMessage;
import model.RegistrationCallback;
import com.heytap.mcssdk.liquid.LiquidMessage;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * The interface has no public modifier, so only types in the com.heytap.mcssdk package can name or
 * implement it.
 */
interface PushServiceApi {
    @Deprecated
    void cancelNotification(int notificationId);

    void clearAllNotifications();

    @Deprecated
    void disableLegacyPush();

    void disablePush();

    void enablePush();

    long getLastSyncTime();

    String getRegistrationId();

    @Deprecated
    void handleCommand(int command, JSONObject data);

    void handleMessage(PushMessage pushMessage);

    void handleNotification(NotificationMessage notificationMessage);

    void handleNotificationClick(NotificationMessage notificationMessage);

    boolean isPushAvailable(Context context);

    boolean isSupported(Context context);

    void onLiquidMessage(LiquidMessage liquidMessage);

    void openSettings();

    void refreshToken();

    void registerPush(Context context, PushConfig pushConfig);

    /**
     * Each report method takes a single JSONObject, so the keys an event carries are agreed
     * between callers and the implementation rather than fixed by these signatures.
     */
    void reportCommandResult(JSONObject data);

    @Deprecated
    void reportLegacyEvent(JSONObject data);

    void reportLiquidEvents(List<LiquidMessage> messages);

    void reportMessageArrived(JSONObject data);

    void reportMessageClicked(JSONObject data);

    void reportNotificationEvent(JSONObject data);

    void reportPayload(JSONObject data);

    void reportRegistration(JSONObject data);

    void reportSilent(JSONObject data);

    void reportStatistics(JSONObject data);

    void requestPermission();

    void requestRegistration(Context context, String appKey, RegistrationCallback registrationCallback);

    void resetState();

    void sendCommand(Context context, String key, String value, CommandCallback commandCallback);

    /**
     * Same inputs as sendCommand, plus a JSONObject payload carried along with the key and value.
     */
    void sendCommandWithPayload(Context context, String key, String value, JSONObject payload, CommandCallback commandCallback);

    void setAlias(String alias);

    /**
     * Start and end times are passed as separate hour and minute integers; the variant below adds
     * an extra JSONObject.
     */
    void setQuietPeriod(List<Integer> days, int startHour, int startMinute, int endHour, int endMinute);

    void setQuietPeriodWithExtra(List<Integer> days, int startHour, int startMinute, int endHour, int endMinute, JSONObject extra);

    void startPushActivity(Activity activity, NotificationData notificationData, int requestCode);

    void syncSettings();

    void unregister();
}
