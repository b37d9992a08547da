/*
 * Wraps one game-collection entry for the node list. It keeps the menu list and description, takes
 * the games of the first menu entry, and exposes at most three of them as child nodes under item
 * type 3.
 */
package com.ld.base.client.home.FindGame.model;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.ld.base.network.entry.FindDataBean;
import com.ld.base.network.entry.HomeNewBean;

import java.util.ArrayList;
import java.util.List;

public class GameCollectionNode extends ItemNode {

    public List<FindDataBean.DataDTO.MenulistDTO> menuList = null;
    public String listdesc;
    public List<HomeNewBean.DataDTO.MenuDTO.GamesDTO> gameList = null;
    /**
     * Stays null when menuList is null or empty, or when its first entry has no games, so
     * getChildNode then returns null rather than an empty list.
     */
    public List<BaseNode> list = null;

    public GameCollectionNode(List<FindDataBean.DataDTO.MenulistDTO> menuList, String listdesc) {
        this.menuList = menuList;
        this.listdesc = listdesc;
        if (menuList != null && !menuList.isEmpty()) {
            this.gameList = menuList.get(0).games;
            if (gameList != null) {
                list = new ArrayList<>();
                // at most the first three games
                for (int i = 0; i < 3 && i < gameList.size(); i++) {
                    list.add(gameList.get(i));
                }
            }
        }
    }

    @Override
    public List<BaseNode> getChildNode() {
        return list;
    }

    @Override
    public int getType() {
        return 3;
    }

}
