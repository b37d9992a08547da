package com.ld.game.entry;

import java.io.Serializable;
import java.util.List;

/**
 * A game of the store, as the store's lists and detail answers carry it.
 */
public class GameInfoBean implements Serializable {
    public int id;
    public String gamename;
    public String gameslt;
    public String app_package_name;
    public String app_download_url;
    public String game_slt_url;
    /** comma-separated type labels (a "40106" entry marks a third-party download) */
    public String app_type_list;
    public long game_size;
    public int game_download_num;
    /** 3: reservable, 4/5: view only (see BlueDownloadButton) */
    public int status;
    public int version_code;
    public String app_version;
    public String reser_time;
    public int reser_num;
    public List<PackageInfo> packageInfos;
    public List<Coupon> couponConfigs;
    /** comma-separated codes of the other types (40010: an app, not a game) */
    public String other_app_types;
    public GameExtInfo gameExtInfo;
    /** the game on each platform (channel) */
    public List<AppPlatformInfosBean> appPlatformInfos;
    public List<PackageStageInfos> packageStageInfos;
    public String app_video_url;
    public String video_ad_img_url;
    public String app_img_url_1;
    public String app_img_url_2;
    public String app_img_url_3;
    public String app_img_url_4;
    public String app_img_url_5;
    /** one-line description */
    public String app_comment;
    /** the description (HTML) */
    public String app_context;
    public String update_time;
    public String update_context;
    public String qq;
    public String icpNumber;
    /** the game has news (the detail page's news tab) */
    public boolean isInformation;
    /** the game's forum board (0: none) */
    public int forumPlateId;
    /** the emulator download of the game */
    public String mnqdownloadurl;
    public int istwocode;
    /** set by a home-feed row for its games: the row's style and menu */
    public int style;
    public int aboutId;

    /** A gift package offered with a game, on one platform. */
    public static class PackageInfo implements Serializable {
        public int id;
        public String name;
        public String content;
        public int platform;
    }

    /** Switches of the detail page: comments, and the cloud-play target (0 H5 game, 1 cloud play). */
    public static class GameExtInfo implements Serializable {
        public int commentSwitch;
        public Integer targetType;
        public String targetUrl;
        /** tag words shown beside the game's types */
        public String descTab;
    }

    /** The game as one platform (channel) publishes it. */
    public static class AppPlatformInfosBean implements Serializable {
        public int id;
        public int appid;
        public int platform;
        public String platformName;
        public String app_package_name;
        public String app_download_url;
        public long app_size;
        public int app_version_code;
        public int status;
    }

    /** A reservation stage: its gift unlocks at threshold reservations. */
    public static class PackageStageInfos implements Serializable {
        public int threshold;
        public String icon;
        public String packageContent;
        /** reservations of this stage (threshold minus the previous one), set by the page */
        public int inFast;
        /** reservations reached in this stage, set by the page */
        public int thisTiming;
    }

    /** A coupon offered with a game. */
    public static class Coupon implements Serializable {
        public int id;
        public String name;
        public String money;
        public String limitMoney;
        public long endTime;
    }
}
