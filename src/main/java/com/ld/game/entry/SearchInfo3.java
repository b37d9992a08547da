package com.ld.game.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * One answer of search/game/search-game: a page of matching games (gameSearchVO) and the mini
 * games that match (miniGameVo).
 */
public class SearchInfo3 {
    public GameSearchVO gameSearchVO = new GameSearchVO();
    public List<SearchInfo.MiniGameInfo> miniGameVo = new ArrayList<>();

    /** A page of results; handed to the result page as a Parcelable (its JSON form). */
    public static class GameSearchVO implements Parcelable {
        public List<Record> records = new ArrayList<>();
        /** The kind of list (1 = games). */
        public int type;
        public int pages;
        public int total;

        public GameSearchVO() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(new Gson().toJson(this));
        }

        public static final Creator<GameSearchVO> CREATOR = new Creator<GameSearchVO>() {
            @Override
            public GameSearchVO createFromParcel(Parcel source) {
                return new Gson().fromJson(source.readString(), GameSearchVO.class);
            }

            @Override
            public GameSearchVO[] newArray(int size) {
                return new GameSearchVO[size];
            }
        };

        /** A found game. platformType 2 is a PC game (priced in fen), else a phone game. */
        public static class Record implements MultiItemEntity {
            public int id;
            public String gameName;
            public String icon;
            public String appPackageName = "";
            public String appDownloadUrl;
            public long gameSize;
            public int gameDownloadNum;
            public int versionCode;
            /** 3 = bookable (not out yet). */
            public int status;
            public Integer subscribeNum;
            public String releaseTime;
            public List<String> labels = new ArrayList<>();
            public String marketingLabel;
            public int platformType;
            public int businessId;
            public int buyingPrice;
            public int originalPrice;
            public String disCount;

            @Override
            public int getItemType() {
                return platformType == 2 ? 2 : 1;
            }
        }
    }
}
