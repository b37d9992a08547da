package com.ld.game.entry;

/**
 * One banner item of a game's detail page: an image, or a video (video) with its poster image;
 * color is the colour picked from the image for the page background (0: none yet), h whether the
 * image is portrait, isPlay whether the video should start by itself.
 */
public class GameDetailBannerBean {
    public String image;
    public String video;
    public boolean isPlay;
    public int color;
    public boolean h;

    public GameDetailBannerBean(String image, String video) {
        this(image, video, false);
    }

    public GameDetailBannerBean(String image, String video, boolean isPlay) {
        this.image = image;
        this.video = video;
        this.isPlay = isPlay;
    }
}
