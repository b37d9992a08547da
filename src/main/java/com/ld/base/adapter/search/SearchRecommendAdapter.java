/*
 * Shows recommended search games as rows of name and icon, capped at six rows.
 */
package com.ld.base.adapter.search;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.network.entry.GameInfoBean;
import com.ld.base.utils.ImageLoader;

public class SearchRecommendAdapter extends BaseQuickAdapter<GameInfoBean, BaseViewHolder> {

    public SearchRecommendAdapter() {
        super(R.layout.search_recommend_item_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameInfoBean item) {
        bindItem(helper, item);
    }

    @Override
    public int getItemCount() {
        // With 10 items, 6 rows are shown. With 4 items, all 4 are shown. Items past six stay in
        // the data but are never bound.
        return Math.min(getData().size(), 6);
    }

    protected void bindItem(BaseViewHolder helper, GameInfoBean item) {
        helper.setText(R.id.game_name, item.gamename);
        ImageLoader.loadIcon(item.game_slt_url, helper.getView(R.id.game_icon));
    }
}
