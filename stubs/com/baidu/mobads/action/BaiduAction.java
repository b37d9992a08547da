// Stand-in for Baidu's conversion tracking SDK (com.baidu.mobads.action.BaiduAction), not served
// here. Nothing is sent anywhere; the settings and the logged actions are kept so they can be seen.
package com.baidu.mobads.action;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class BaiduAction {
    /** Action names logged, oldest first. */
    public static final List<String> loggedActions = new ArrayList<>();
    private static long sAppId;
    private static int sPrivacyStatus;
    private static String sOaid;

    private BaiduAction() {
    }

    public static void init(Context context, long appId, String secretKey) {
        sAppId = appId;
    }

    public static void setPrintLog(boolean print) {
    }

    public static void enableClip(boolean enable) {
    }

    public static void enableBackgroundRequest(boolean enable) {
    }

    public static void setPrivacyStatus(int status) {
        sPrivacyStatus = status;
    }

    public static int getPrivacyStatus() {
        return sPrivacyStatus;
    }

    public static void setActivateInterval(Context context, int days) {
    }

    public static void setOaid(String oaid) {
        sOaid = oaid;
    }

    public static void logAction(String action) {
        logAction(action, null);
    }

    public static void logAction(String action, JSONObject params) {
        synchronized (loggedActions) {
            loggedActions.add(action);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
