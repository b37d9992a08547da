package com.ld.game.entry;

import java.io.Serializable;

/**
 * A benefit / article of a game. type "0" an article (id), "2" a web page, "3" a link, "4" a
 * mini program (remark holds the target).
 */
public class GameBenefitBean implements Serializable {
    public String id;
    public String type;
    public String title;
    public String remark;
    public String resourceImg;
}
