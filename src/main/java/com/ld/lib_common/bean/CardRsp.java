package com.ld.lib_common.bean;

import java.io.Serializable;

/**
 * A card (banner/notice) of the card list the home page and notice dialog show: picture, title
 * and where a tap leads.
 */
public class CardRsp implements Serializable {
    public int id;
    public String title;
    public String img;
    public String url;
    public String content;
    public int type;
}
