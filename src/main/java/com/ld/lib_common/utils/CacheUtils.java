package com.ld.lib_common.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.ld.lib_base.bean.DeviceTypeConfigBean;
import com.ld.lib_common.bean.PhoneRsp;

import java.util.List;

import storage.MmkvStore;

/**
 * Cached app settings and the card-type helpers of the device screens.
 *
 * <p>Backend host: {@link #getBaseUrl()} reads the setting {@value #KEY_BASE_URL} (a system
 * property, read at every call) and falls back to the code's own host
 * {@value #DEFAULT_BASE_URL}. The start command and the tests point it at the stand-in server on
 * this machine.
 */
public class CacheUtils {

    /** System property naming the backend base URL, e.g. "http://127.0.0.1:8080/". */
    public static final String KEY_BASE_URL = "ld.baseUrl";

    /** The code's own backend host. */
    public static final String DEFAULT_BASE_URL = "https://api.example/";

    /** The backend base URL (always ends with '/'). */
    public static String getBaseUrl() {
        String url = System.getProperty(KEY_BASE_URL);
        if (TextUtils.isEmpty(url)) {
            return getDefaultBaseUrl();
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /** The code's own host, ignoring the setting. */
    public static String getDefaultBaseUrl() {
        return DEFAULT_BASE_URL;
    }

    // ---- card types (device types) ----
    // Names come from the device-type config the main screen stores ("device_type_config");
    // the Android version of a card type follows its number (the cloud-phone images: 1xx -> 10, 2xx -> 12, 3xx -> 13).

    /** Key of the device-type config list in MmkvStore. */
    public static final String KEY_DEVICE_TYPE_CONFIG = "device_type_config";

    /** The ad (partner) card type; every other card type is a cloud phone. */
    public static final int CARD_TYPE_AD = 100;

    private static DeviceTypeConfigBean findConfig(int cardType) {
        try {
            List<DeviceTypeConfigBean> configs = MmkvStore.getInstance().getList(KEY_DEVICE_TYPE_CONFIG);
            if (configs != null) {
                for (DeviceTypeConfigBean c : configs) {
                    if (c != null && c.getCardTypeSafe() == cardType) return c;
                }
            }
        } catch (RuntimeException ignored) {
            // no config stored yet
        }
        return null;
    }

    private static int parse(String cardType) {
        try {
            return cardType == null ? 0 : Integer.parseInt(cardType.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The configured name of a card type, "" when unknown. */
    public static String getCardTypeName(int cardType) {
        DeviceTypeConfigBean config = findConfig(cardType);
        return config != null && config.getName() != null ? config.getName() : "";
    }

    public static String getCardTypeName(String cardType) {
        return getCardTypeName(parse(cardType));
    }

    /** Name for texts: the configured name, else "云手机". */
    public static String getCardTypeDesc(int cardType) {
        String name = getCardTypeName(cardType);
        return TextUtils.isEmpty(name) ? "云手机" : name;
    }

    public static String getCardTypeText(String cardType) {
        return getCardTypeDesc(parse(cardType));
    }

    public static String getDeviceName(int cardType) {
        return getCardTypeDesc(cardType);
    }

    /** "Android 12" style label of a card type. */
    public static String formatCardType(String cardType) {
        return getAndroidVersion(cardType);
    }

    /** The label a card type is shown with beside its name: its Android version ("Android 12"). */
    public static String getCardTypeLabel(int cardType) {
        return getAndroidVersion(String.valueOf(cardType));
    }

    /** The Android version name ("Android 12") of a card type. */
    public static String getAndroidVersion(String cardType) {
        return "Android " + getAndroidVersionName(cardType);
    }

    /** The Android version number ("12") of a card type. */
    public static String getAndroidVersionName(String cardType) {
        int sdk = getAndroidSdkVersion(parse(cardType));
        return sdk >= 33 ? "13" : sdk >= 31 ? "12" : "10";
    }

    /** The Android API level of a card type's image. */
    public static int getAndroidSdkVersion(int cardType) {
        int series = cardType / 100;
        if (series >= 3) return 33;
        if (series == 2) return 31;
        return 29;
    }

    // ---- card-type families ----

    /**
     * The card-type families a device picker offers (CardTypeOrderUtils); with filter, card types
     * the device-type config does not know are dropped. selected and type (the picker's flow) only
     * decide the preselected tab in the callers.
     */
    public static List<com.ld.lib_common.bean.CardTypeOrder> getCardTypeOrders(String selected, boolean filter, int type) {
        return CardTypeOrderUtils.getCardTypeOrderList(selected, filter);
    }

    // ---- cached text ----

    /** Suffix of the key that holds when a cached text was stored (ms since epoch). */
    public static final String TIME_SUFFIX = "_time";

    /** Caches text under key (MmkvStore) with the time it was stored. */
    public static void putString(String key, String value) {
        MmkvStore.getInstance().putString(key, value);
        MmkvStore.getInstance().putLong(key + TIME_SUFFIX, System.currentTimeMillis());
    }

    /** The text cached under key; maxAgeMs < 0 takes it at any age, else an older one counts as absent (null). */
    public static String getString(String key, long maxAgeMs) {
        String value = MmkvStore.getInstance().getString(key);
        if (value == null || maxAgeMs < 0) {
            return value;
        }
        long storedAt = MmkvStore.getInstance().getLong(key + TIME_SUFFIX);
        return System.currentTimeMillis() - storedAt <= maxAgeMs ? value : null;
    }

    // ---- icons ----

    public static void setCardTypeIcon(int cardType, ImageView view) {
        CardTypeIcons.setIcon(cardType, view);
    }

    public static void loadIcon(int cardType, ImageView view) {
        CardTypeIcons.setIcon(cardType, view);
    }

    /** The server's icon URL when there is one, else the card type's icon. */
    public static void loadIconWithUrl(int cardType, String url, ImageView view) {
        loadDeviceIcon(cardType, url, view);
    }

    public static void loadDeviceIcon(int cardType, String url, ImageView view) {
        if (view == null) return;
        if (TextUtils.isEmpty(url)) {
            CardTypeIcons.setIcon(cardType, view);
            return;
        }
        int fallback = cardType == CARD_TYPE_AD ? com.ld.lib_common.R.mipmap.common_ic_card_type_ad
                : com.ld.lib_common.R.mipmap.common_ic_card_type_phone;
        Glide.with(view).load(url).placeholder(fallback).error(fallback).into(view);
    }

    public static void loadDeviceIcon(PhoneRsp.RecordsBean device, ImageView view) {
        if (device == null) return;
        loadDeviceIcon(device.cardType, !TextUtils.isEmpty(device.deviceIcon) ? device.deviceIcon : device.icon, view);
    }

    public static void setDeviceIcon(PhoneRsp.RecordsBean device, ImageView view) {
        loadDeviceIcon(device, view);
    }

    public static void setDeviceTypeIcon(PhoneRsp.RecordsBean device, ImageView view) {
        if (device != null) CardTypeIcons.setIcon(device.cardType, view);
    }

    // ---- device grid ----

    /** Columns of the device grid: 3 upright, 7 on its side. */
    public static int defaultSpanCount() {
        return ScreenUtils.isPortrait() ? 3 : 7;
    }

    /** Gap between grid cards in px: more columns, smaller gap. */
    public static int calcSpacing(int spanCount) {
        return SizeUtils.dp2px(spanCount >= 4 ? 6f : 10f);
    }

    /** Card width in px: the list's width (else the screen's) less the gaps, over the columns. */
    public static int calcItemWidth(RecyclerView recyclerView, int spanCount, int spacing) {
        int span = Math.max(1, spanCount);
        int total = recyclerView != null && recyclerView.getWidth() > 0 ? recyclerView.getWidth() : ScreenUtils.getScreenWidth();
        return Math.max(0, (total - spacing * (span + 1)) / span);
    }

    /** Gap between grid cards in dp. */
    public static int getItemSpace(int spanCount) {
        return spanCount >= 4 ? 3 : 5;
    }

    public static int getItemWidth(RecyclerView recyclerView, int spanCount, int itemSpaceDp) {
        return calcItemWidth(recyclerView, spanCount, SizeUtils.dp2px(itemSpaceDp));
    }
}
