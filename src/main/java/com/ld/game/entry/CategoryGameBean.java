package com.ld.game.entry;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a category's (menu's) games.
 */
public class CategoryGameBean implements Serializable {
    public List<GameInfoBean> games;
}
