package com.ld.lib_common.bean;

import java.io.Serializable;

/**
 * A help-centre article (api/rest/content/article): text (RTEXT, HTML content) or video (VIDEO,
 * content = the video URL), with its like / favourite / comment counts. Added by the mine part.
 */
public class ArticleDetailRsp implements Serializable {
    public int id;
    public String title;
    public String author;
    public String ctime;
    public String type;
    public String content;
    public int thumbup;
    public int isThumbup;
    public int isFavorite;
    public int comments;
}
