package com.ld.game.entry;

import java.io.Serializable;
import java.util.List;

/**
 * A list of games (related games of a type, a menu's games).
 */
public class GameListBean implements Serializable {
    public List<GameInfoBean> games;
}
