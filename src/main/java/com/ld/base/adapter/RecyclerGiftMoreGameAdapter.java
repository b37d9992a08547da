/*
 * Uses the gift game row layout for GameInfoBean items without a cap on rows, so every game in the
 * data is shown. Each game's packages go into a nested RcGiftAdapter built with limit 1 and
 * giftLimit as maxCount. Each game therefore lists at most giftLimit packages, on single lines
 * without dividers. Title, time prefix, labels and icon are filled first, then the gift block is
 * shown or hidden.
 */
package com.ld.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.network.entry.GameInfoBean;
import com.ld.base.utils.ImageLoader;
import com.ld.base.utils.LabelUtils;

import java.util.List;

public class RecyclerGiftMoreGameAdapter extends BaseQuickAdapter<GameInfoBean, BaseViewHolder> {
    /**
     * The maximum number of gift rows per game, and a value of 0 shows none.
     */
    private int giftLimit;

    public RecyclerGiftMoreGameAdapter(List<GameInfoBean> data ,int giftLimit) {
        super(R.layout.gift_game_item, data);
        this.giftLimit = giftLimit;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GameInfoBean gameInfoBean) {
        bindGameItem(holder, gameInfoBean);
    }

    @Override
    public int getItemCount() {
        // Returns the base count unchanged, so every item in the data list is bound.
        return super.getItemCount();
    }

    protected void bindGameItem(BaseViewHolder holder, GameInfoBean gameInfoBean) {
        LinearLayout giftAll = (LinearLayout) holder.getView(R.id.gift_all);
        LinearLayout moreGift = (LinearLayout) holder.getView(R.id.show_gift_button);
        RecyclerView giftList = (RecyclerView) holder.getView(R.id.gift_list);

        holder.setText(R.id.title_text_id, gameInfoBean.gamename);
        // A null or empty time clears the view, so a recycled row does not keep another game's
        // prefix.
        if (gameInfoBean.reser_time != null && gameInfoBean.reser_time.length() > 0) {
            holder.setText(R.id.top_type, gameInfoBean.reser_time + " | ");
        } else {
            holder.setText(R.id.top_type, "");
        }
        LabelUtils.showLabels("", gameInfoBean.app_type_list, (LinearLayout) holder.getView(R.id.label_layout), getContext(), true);
        ImageLoader.loadIcon(gameInfoBean.game_slt_url, (ImageView) holder.getView(R.id.icon_img));

        if (gameInfoBean.packageInfos != null && gameInfoBean.packageInfos.size() > 0) {
            giftAll.setVisibility(View.VISIBLE);
            moreGift.setVisibility(View.VISIBLE);
            holder.setText(R.id.gift_num, gameInfoBean.packageInfos.size() + "个礼包");
            // The layout manager and nested adapter are rebuilt on each bind and replace whatever
            // a recycled row held.
            giftList.setLayoutManager(new LinearLayoutManager(getContext()));
            RcGiftAdapter adapter = new RcGiftAdapter(gameInfoBean.packageInfos,1, true,giftLimit);
            giftList.setAdapter(adapter);
        } else {
            // Without packages, both the count block and the show-more control are hidden.
            giftAll.setVisibility(View.GONE);
            moreGift.setVisibility(View.GONE);
        }
    }
}
