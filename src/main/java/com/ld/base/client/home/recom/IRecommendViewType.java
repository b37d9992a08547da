/*
 * Defines the integer view types for the recommendation list. There are ten values, each distinct
 * and in the range 1 to 10. The runtime-retained Type annotation is declared for marking such
 * values, and Companion repeats every constant under the same name.
 */
package com.ld.base.client.home.recom;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//标签
public interface IRecommendViewType {
    public final static int BANNER_TILE_VIEW_TYPE = 2;
    public final static int BANNER_VIEW_TYPE = 1;
    public final static int GAME_ITEM_VIEW_TYPE = 3;
    public final static int KING_KONG_TYPE = 9;
    public final static int PACKAGE_VIEW_TYPE = 4;
    public final static int RECOMMEND_GAME_HS_TYPE = 8;
    public final static int SUBJECT_VIEW_TYPE = 5;
    public final static int SUBJECT_VIEW_TYPE2 = 10;
    public final static int SUBSCRIBE_VIEW_TYPE = 7;
    public final static int TITLE_VIEW_TYPE = 6;

    @Retention(RetentionPolicy.RUNTIME)
    @interface Type {}

    /**
     * Each value here must equal its namesake above, so a change to one constant needs the same
     * change in both places. The private constructor means the class only carries constants.
     */
    final class Companion {

        public final static int BANNER_TILE_VIEW_TYPE = 2;
        public final static int BANNER_VIEW_TYPE = 1;
        public final static int GAME_ITEM_VIEW_TYPE = 3;
        public final static int KING_KONG_TYPE = 9;
        public final static int PACKAGE_VIEW_TYPE = 4;
        public final static int RECOMMEND_GAME_HS_TYPE = 8;
        public final static int SUBJECT_VIEW_TYPE = 5;
        public final static int SUBJECT_VIEW_TYPE2 = 10;
        public final static int SUBSCRIBE_VIEW_TYPE = 7;
        public final static int TITLE_VIEW_TYPE = 6;

        private Companion() {}
    }

}
