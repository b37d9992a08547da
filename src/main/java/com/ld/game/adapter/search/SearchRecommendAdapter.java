/*
 * Shows up to eight recommended games in a ranked layout, with rank numbers, names, type labels
 * and icons. The top three ranks use the theme colour and every other rank is grey; even ranks get
 * a 20dp left padding. Every row that is bound also reports an "ad_display" event for its game
 * through the game model interface.
 */
package com.ld.game.adapter.search;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.commonlib.utils.GlideUtils;
import com.ld.commonlib.utils.UIUtil;
import com.ld.game.entry.SearchInfo;
import com.ld.game.utils.ApplicationUtils;
import com.ld.game.utils.StringUtils;
import com.ld.gamemodel.R;

public class SearchRecommendAdapter extends BaseQuickAdapter<SearchInfo.GameInfo, BaseViewHolder> {
    public SearchRecommendAdapter() {
        super(R.layout.search_recommend_item_layout);
    }

    @Override
    public int getItemCount() {
        // The list is capped at eight rows, even if the data holds more.
        return Math.min(getData().size(), 8);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchInfo.GameInfo item) {
        GlideUtils.displayGifCompat(item.game_slt_url, helper.getView(R.id.game_icon), 16);
        // The rank is looked up from the item in the data list rather than taken from the holder.
        int position = getItemPosition(item);
        TextView numberTv = helper.getView(R.id.number_tv);
        // Positions 0 to 2 are the top three ranks and get the highlight colour; the theme colour
        // is used when non-zero, otherwise the fixed blue resource.
        if (position > 2) {
            numberTv.setTextColor(getContext().getResources().getColor(R.color.C999999));
        } else {
            int downloadcolor = ApplicationUtils.getGameModelInterface().setThemeColor();
            if (downloadcolor != 0) {
                numberTv.setTextColor(downloadcolor);
            } else {
                numberTv.setTextColor(getContext().getResources().getColor(R.color.C_3CCFFD));
            }
        }
        numberTv.setTypeface(ApplicationUtils.getGameModelInterface().getTypeface());
        numberTv.setText(String.valueOf(position + 1));
        View root = helper.getView(R.id.root);
        // True for even ranks: position 1 gives rank 2 and a 20dp left padding, while position 0
        // gives rank 1 and no padding.
        boolean singularNumber = (position + 1) % 2f == 0;
        if (singularNumber) {
            root.setPadding(UIUtil.dip2px(getContext(), 20), 0, 0, 0);
        } else {
            root.setPadding(0, 0, 0, 0);
        }
        SearchInfo.GameExtInfo gameExtInfo = item.gameExtInfo;
        String gamename;
        // A non-empty display name from the extra info is preferred over the plain game name.
        if (gameExtInfo != null && !StringUtils.isEmpty(gameExtInfo.displayName)) {
            gamename = gameExtInfo.displayName;
        } else {
            gamename = item.gamename;
        }
        helper.setText(R.id.game_name, gamename);
        String labelData = "";

        // At most two labels are kept: [A, B, C] yields "A · B" because the loop stops at index 1
        // before adding a separator, and [A] yields "A".
        for (int i = 0; i < item.appTypeList.size(); i++) {
            labelData += item.appTypeList.get(i);
            if (i == 1) {
                break;
            }
            if (item.appTypeList.size() > 1) {
                labelData += " · ";
            }
        }
        helper.setText(R.id.label, labelData);
        // Runs on every bind, so a row scrolled back into view reports again.
        ApplicationUtils.getGameModelInterface().onAdGamePvUa("ad_display", item.app_package_name, item.id + "", item.app_download_url);
    }
}
