package com.ld.game.entry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A search's mini games and recommended games, handed to the result pages ("bean"). */
public class SearchResult implements Serializable {
    public List<SearchInfo2> mSearchInfo2s = new ArrayList<>();
    public List<SearchInfo.GameInfo> mGameInfo = new ArrayList<>();

    public static class SearchInfo2 implements Serializable {
        public List<SearchInfo.MiniGameInfo> mMiniGameInfos = new ArrayList<>();
    }
}
