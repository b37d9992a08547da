package com.ld.lib_common.bean;

import java.io.Serializable;

public class MessageInfo implements Serializable {
    /**
     * category : 2
     * createTime : 2020-06-02 今天 18:41
     * id : 119
     * linkType : 0
     * msgContent : 游戏上新测试信息
     * msgImgUrl :
     * msgLink :
     * msgTitle : 【游戏上新】游戏上新测试上新信息111
     */
    public int category;
    /**
     * createTime arrives preformatted with a day word mixed in, so treat it as display text, not
     * as a parsable timestamp.
     */
    public String createTime;
    public int id;
    public int linkType;
    public String msgContent;
    public String msgImgUrl;
    public String msgLink;
    public String msgTitle;
}
