package com.ld.game.entry;

import java.io.Serializable;
import java.util.List;

/**
 * The store's recommendation answer: one DataDTO per block (and per "more" page).
 */
public class RecommendDataBean implements Serializable {
    public List<DataDTO> data;

    /** One block of games. */
    public static class DataDTO implements Serializable {
        public int id;
        public String title;
        public String attr;
        public List<GameInfoBean> games;
    }
}
