package com.ld.game.entry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The store's game list of the search page (recommendations, hot-rank tabs): games with their
 * package, icon and type labels; mini games of a search.
 */
public class SearchInfo implements Serializable {
    public List<GameInfo> gameInfos = new ArrayList<>();

    public static class GameInfo implements Serializable {
        public int id;
        public String gamename;
        public String game_slt_url;
        public String app_package_name;
        public String app_download_url;
        public List<String> appTypeList = new ArrayList<>();
        public GameExtInfo gameExtInfo;
    }

    public static class GameExtInfo implements Serializable {
        public String displayName;
    }

    public static class MiniGameInfo implements Serializable {
        public String appId;
        public String appName;
        public String appIcon;
        public String appDesc = "";
        /** Comma-separated tags. */
        public String tag;
        /** 1 = the host's mini game, 2 = a WeChat mini game (opened by appidLink). */
        public int gameType;
        public String appidLink;
    }
}
