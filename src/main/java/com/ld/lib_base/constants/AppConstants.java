package com.ld.lib_base.constants;

import com.ld.lib_base.bean.VideoQualityBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * App-wide constants: timeouts, cloud-phone paths and commands, file kinds, the default stream
 * qualities (used when the device-type config has none) and the auto-renew plan names.
 */
public final class AppConstants {

    private AppConstants() {
    }

    /** Debug switch of the stream settings screen: true streams over plain TCP. */
    public static boolean IS_DEBUG_FLAG = false;

    /** Wait after a reboot before the device counts as up again (ms). */
    public static final long SHORT_TIMEOUT_MILLIS = 60_000L;

    /** The sign is renewed when it expires within this time (ms). */
    public static final long LONG_TIMEOUT_MILLIS = 24L * 60 * 60 * 1000;

    public static final int MAX_RETRY_COUNT = 100;

    /** adb command that restarts a cloud phone. */
    public static final String REBOOT_ACTION = "reboot";

    /** Where files pushed to a cloud phone land (ends with '/'). */
    public static final String DOWNLOAD_DIR_PATH = "/sdcard/Download/";

    /** Where pictures are saved on this device. */
    public static final String PICTURES_DIR_PATH = "/sdcard/Pictures";

    public static final String QQ_PACKAGE_NAME = "com.tencent.mobileqq";
    public static final String TIM_PACKAGE_NAME = "com.tencent.tim";

    public static final Set<String> IMAGE_SUFFIXES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "heic")));

    public static final Set<String> VIDEO_SUFFIXES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "mp4", "3gp", "avi", "mkv", "mov", "flv", "wmv", "rmvb", "webm")));

    /** Stream qualities when the device-type config gives none; level 2 is the default. */
    public static final List<VideoQualityBean> VIDEO_QUALITY_LIST = Collections.unmodifiableList(Arrays.asList(
            new VideoQualityBean(1, "smooth", "流畅", 540, 960, 30, 1024, 716, false),
            new VideoQualityBean(2, "standard", "标清", 720, 1280, 30, 2048, 1433, true),
            new VideoQualityBean(3, "high", "高清", 1080, 1920, 30, 4096, 2867, false)));

    public static final List<VideoQualityBean> DEFAULT_VIDEO_QUALITIES = VIDEO_QUALITY_LIST;

    public static final VideoQualityBean DEFAULT_VIDEO_QUALITY = VIDEO_QUALITY_LIST.get(1);

    /** A changeable copy of the default qualities, for a screen's own list. */
    public static final List<VideoQualityBean> defaultVideoQuality = new ArrayList<>(VIDEO_QUALITY_LIST);

    public static final VideoQualityBean defaultVideoQualityBean = DEFAULT_VIDEO_QUALITY;

    /** Auto-renew plan names by plan duration in hours. */
    public static final Map<Integer, String> CONTINUOUS_BUY_NAME_MAP;

    static {
        Map<Integer, String> names = new HashMap<>();
        names.put(24 * 30, "连续包月");
        names.put(24 * 90, "连续包季");
        names.put(24 * 180, "连续包半年");
        names.put(24 * 365, "连续包年");
        CONTINUOUS_BUY_NAME_MAP = Collections.unmodifiableMap(names);
    }
}
