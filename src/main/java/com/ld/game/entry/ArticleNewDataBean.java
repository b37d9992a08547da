package com.ld.game.entry;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a game's news.
 */
public class ArticleNewDataBean implements Serializable {
    public int total;
    public List<GameBenefitBean> records;
}
