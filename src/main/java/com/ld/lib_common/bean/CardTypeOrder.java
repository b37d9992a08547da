/*
 * Serializable model of one card offering. It holds a display name, a slogan, hardware specs and a
 * recommended game, plus a list of card types. Each type carries an OS, a name, a type code, a
 * recommended flag, a selected value and a price list. An optional list of custom apps carries its
 * own prices, and a selected counter sits at the top level. None of these classes adds any logic.
 */
package com.ld.lib_common.bean;

import java.io.Serializable;
import java.util.List;

public class CardTypeOrder implements Serializable {
    public int selected = 0;//选择第几个卡
    public List<TypesBean> types;
    public String name;
    public String slogan;
    public String cpu;
    public String ram;
    public String disk;
    public String recommendGame;
    public List<CustomAppBean> customAppList;

    /**
     * Leaves selected at 0 and customAppList at null; because the fields are public, callers
     * assign them after construction.
     */
    public CardTypeOrder(List<TypesBean> types, String name, String slogan, String cpu, String ram, String disk, String recommendGame) {
        this.types = types;
        this.name = name;
        this.slogan = slogan;
        this.cpu = cpu;
        this.ram = ram;
        this.disk = disk;
        this.recommendGame = recommendGame;
    }

    public static class TypesBean implements Serializable {

        public static int TYPE_NORMAL = 0;//默认不选中
        public static int TYPE_SELECTED = 1;//默认选中

        public String os;
        public String cardName;
        public int cardType;
        public boolean recommended;
        public int selected;
        public List<YunPhonePriceBean> cphPriceList;

        /**
         * The recommended, selected and cphPriceList fields keep their defaults (false, 0 and
         * null) until something assigns them.
         */
        public TypesBean(String os, String cardName, int cardType) {
            this.os = os;
            this.cardName = cardName;
            this.cardType = cardType;
        }

    }

    public static class CustomAppBean implements Serializable {
        public String description;
        public String icon;
        public String name;
        public List<YunPhonePriceBean> priceList;
    }
}
