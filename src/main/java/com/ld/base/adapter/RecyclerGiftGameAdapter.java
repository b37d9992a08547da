/*
 * Shows up to three recommended games, each with its gift packages in a nested RcGiftAdapter. The
 * giftLimit given here is passed on as that adapter's maxCount, with limit 1, so each game shows
 * at most giftLimit packages, on single lines and without dividers. getItemCount cuts the outer
 * list to three rows. bindGameItem builds a new layout manager and nested adapter on every bind
 * that has packages.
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
import com.ld.base.network.entry.RecommendDataBean;
import com.ld.base.utils.ImageLoader;
import com.ld.base.utils.LabelUtils;

import java.util.List;

public class RecyclerGiftGameAdapter extends BaseQuickAdapter<RecommendDataBean.DataDTO.GamesDTO, BaseViewHolder> {
    /**
     * The maximum number of gift rows per game in the nested list. Because the nested limit is 1,
     * a value of 0 shows no gift rows at all.
     */
    private int giftLimit;

    public RecyclerGiftGameAdapter(List<RecommendDataBean.DataDTO.GamesDTO> data ,int giftLimit) {
        super(R.layout.gift_game_item, data);
        this.giftLimit = giftLimit;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecommendDataBean.DataDTO.GamesDTO gamesDTO) {
        bindGameItem(holder, gamesDTO);
    }

    @Override
    public int getItemCount() {
        // 4 games show 3 rows, and 1 game shows 1.
        if(super.getItemCount()<3){
            return super.getItemCount();
        }else{
            return 3;
        }
    }

    protected void bindGameItem(BaseViewHolder holder, RecommendDataBean.DataDTO.GamesDTO gamesDTO) {
        LinearLayout giftAll = (LinearLayout) holder.getView(R.id.gift_all);
        LinearLayout moreGift = (LinearLayout) holder.getView(R.id.show_gift_button);
        RecyclerView giftList = (RecyclerView) holder.getView(R.id.gift_list);

        holder.setText(R.id.title_text_id, gamesDTO.gamename);
        if (gamesDTO.reser_time != null && gamesDTO.reser_time.length() > 0) {
            holder.setText(R.id.top_type, gamesDTO.reser_time + " | ");
        }
        LabelUtils.showLabels("", gamesDTO.app_type_list, (LinearLayout) holder.getView(R.id.label_layout), getContext(), true);
        ImageLoader.loadIcon(gamesDTO.game_slt_url, (ImageView) holder.getView(R.id.icon_img));

        if (gamesDTO.packageInfos != null && gamesDTO.packageInfos.size() > 0) {
            giftAll.setVisibility(View.VISIBLE);
            moreGift.setVisibility(View.VISIBLE);
            holder.setText(R.id.gift_num, gamesDTO.packageInfos.size() + "个礼包");
            // A new layout manager and adapter are attached on every bind, so a recycled row
            // always lists the current game's packages.
            giftList.setLayoutManager(new LinearLayoutManager(getContext()));
            // With 5 packages and giftLimit 2, two rows are shown while gift_num still counts all
            // 5.
            RcGiftAdapter adapter = new RcGiftAdapter(gamesDTO.packageInfos,1, true,giftLimit);
            giftList.setAdapter(adapter);
        } else {
            giftAll.setVisibility(View.GONE);
            moreGift.setVisibility(View.GONE);
        }
    }
}
