package com.ld.game.entry;

import java.io.Serializable;

/**
 * A game of the store. Only the nested coupon is used by the code built so far; the store's
 * screens (kept out) add the fields they read.
 */
public class GameInfoBean implements Serializable {
    public int id;
    public String gamename;
    public String gameslt;
    public String app_package_name;
    public String app_download_url;

    /** A coupon offered with a game. */
    public static class Coupon implements Serializable {
        public int id;
        public String name;
        public String money;
        public String limitMoney;
        public long endTime;
    }
}
