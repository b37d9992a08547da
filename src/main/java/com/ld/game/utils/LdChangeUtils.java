package com.ld.game.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.game.entry.GameInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A game's type labels: app_type_list is comma-separated; entries that are bare numbers are type
 * codes (e.g. 40106, third-party download) and are not shown.
 */
public final class LdChangeUtils {
    private LdChangeUtils() {
    }

    /**
     * Readies the label rules before a detail page shows labels. Labels come as names with the
     * game, so there is no table to load.
     */
    public static void initData() {
    }

    /** The names of the platforms (channels) a game is published on, in order. */
    public static List<String> getChannelList(List<GameInfoBean.AppPlatformInfosBean> platforms) {
        List<String> names = new ArrayList<>();
        for (GameInfoBean.AppPlatformInfosBean p : platforms) {
            names.add(TextUtils.isEmpty(p.platformName) ? String.valueOf(p.platform) : p.platformName);
        }
        return names;
    }

    /** The shown labels of appTypeList, at most max of them (max <= 0: all). */
    public static List<String> labels(String appTypeList, int max) {
        List<String> out = new ArrayList<>();
        if (TextUtils.isEmpty(appTypeList)) {
            return out;
        }
        for (String s : appTypeList.split("[,，]")) {
            String label = s.trim();
            if (label.isEmpty() || TextUtils.isDigitsOnly(label)) {
                continue;
            }
            if (max > 0 && out.size() >= max) {
                break;
            }
            out.add(label);
        }
        return out;
    }

    public static String getLabelData(String appTypeList, String separator) {
        return getLabelData(appTypeList, separator, 0);
    }

    public static String getLabelData(String appTypeList, String separator, int max) {
        return TextUtils.join(separator, labels(appTypeList, max));
    }

    public static void setClassifyLabel(String first, String appTypeList, LinearLayout layout, Context context,
                                        boolean gray, boolean small, boolean detail) {
        setClassifyLabel(first, appTypeList, layout, context, gray, small, detail, 12, " ");
    }

    /**
     * Fills layout with first (if any) and the labels of appTypeList, one TextView each, the
     * separator between them; gray/small/detail choose the look of the store's lists vs. details.
     */
    public static void setClassifyLabel(String first, String appTypeList, LinearLayout layout, Context context,
                                        boolean gray, boolean small, boolean detail, int textSizeSp, String separator) {
        if (layout == null) {
            return;
        }
        layout.removeAllViews();
        List<String> all = new ArrayList<>();
        if (!TextUtils.isEmpty(first)) {
            all.add(first);
        }
        all.addAll(labels(appTypeList, detail ? 0 : 3));
        for (int i = 0; i < all.size(); i++) {
            TextView tv = new TextView(context);
            tv.setText(i == 0 ? all.get(i) : separator + all.get(i));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, small ? textSizeSp : textSizeSp + 2);
            tv.setTextColor(gray ? Color.parseColor("#999999") : Color.parseColor("#333333"));
            layout.addView(tv);
        }
    }
}
