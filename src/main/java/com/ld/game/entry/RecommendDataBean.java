package com.ld.game.entry;

import java.io.Serializable;
import java.util.List;

/**
 * The store's recommendation answer: one DataDTO per block (and per "more" page).
 */
public class RecommendDataBean implements Serializable {
    public List<DataDTO> data;

    /** One block of games (a row of the store's home feed, or a page of its "more" list). */
    public static class DataDTO implements Serializable {
        public int id;
        public String title;
        public String attr;
        public List<GameInfoBean> games;
        /** the row's kind on the home feed: "game", "game&recommended", "game&popular", "ad_card" ... */
        public String listname;
        public String menuname;
        /** the row's title on the home feed */
        public String listdesc;
        /** the menu (category) the row's games come from */
        public String aboutid;
        public int sort;
        public boolean status;
        /** how many games the row shows */
        public int size;
        /** 0 Android, 1 iOS, 2 all */
        public String platform;
        public List<CardBean> imgs;
        public List<OldImage> oldimgs;
    }
}
