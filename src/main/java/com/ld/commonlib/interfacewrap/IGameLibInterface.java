package com.ld.commonlib.interfacewrap;

import android.content.Context;

import org.json.JSONObject;

/**
 * What every host gives the game library: its device id and channel ids.
 */
public interface IGameLibInterface {
    String getNewDeviceId();

    String getChannelId();

    String getSunChannelId();

    /** Reports an analytics event of the game library; hosts without analytics ignore it. */
    default void ldReport(String event, JSONObject params) {
    }

    /** A tracking event without properties. */
    default void gIOTrace(String event) {
        gIOTrace(event, null);
    }

    /** Reports a tracking event of the game library (GrowingIO-style); hosts without tracking ignore it. */
    default void gIOTrace(String event, JSONObject properties) {
    }

    /** Opens the host's game search; hosts without one ignore it. */
    default void startSearchActivity(Context context) {
    }
}
