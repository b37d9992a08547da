package com.ld.game.entry;

import java.util.ArrayList;
import java.util.List;

/** One tab of the search page's hot-game ranking: its tag and games. */
public class SearchGameRank {
    public int tagId;
    public String tagName;
    public List<SearchInfo.GameInfo> gameInfoList = new ArrayList<>();
}
