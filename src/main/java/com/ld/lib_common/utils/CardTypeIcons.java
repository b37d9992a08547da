package com.ld.lib_common.utils;

import android.widget.ImageView;

import com.ld.lib_common.R;

/**
 * Device-type icons of the list rows and the API host the device pages build web links on.
 */
public final class CardTypeIcons {

    private CardTypeIcons() {
    }

    /** The cloud-phone API host (setting "ld.baseUrl", default the code's host), ending in '/'. */
    public static String getBaseUrl() {
        String url = System.getProperty("ld.baseUrl", "https://api.example/");
        return url.endsWith("/") ? url : url + "/";
    }

    /** The icon of the device's card type: the ad card has its own, every cloud phone the same. */
    public static void setIcon(int cardType, ImageView view) {
        if (view == null) {
            return;
        }
        view.setImageResource(cardType == 100 ? R.mipmap.common_ic_card_type_ad : R.mipmap.common_ic_card_type_phone);
    }
}
