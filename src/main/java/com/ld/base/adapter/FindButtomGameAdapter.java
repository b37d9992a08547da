/*
 * Binds a list of games into a grid cell layout, showing each game's name and thumbnail, and
 * exposes at most the first six games however long the list is.
 */
package com.ld.base.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.network.entry.FindDataBean;
import com.ld.base.utils.ImageLoader;

import java.util.List;

public class FindButtomGameAdapter extends BaseQuickAdapter<FindDataBean.DataDTO.MenuDTO.GamesDTO, BaseViewHolder> {
    public FindButtomGameAdapter(@Nullable List<FindDataBean.DataDTO.MenuDTO.GamesDTO> data) {
        super(R.layout.find_button_item, data);
    }

    @Override
    public int getItemCount() {
        // Caps the count at six: a list of 4 games yields 4 and a list of 9 yields 6, so only
        // positions 0 to 5 are ever bound.
        if (super.getItemCount() < 6) {
            return super.getItemCount();
        }
        return 6;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FindDataBean.DataDTO.MenuDTO.GamesDTO item) {
        bindGameItem(holder, item);

    }

    protected void bindGameItem(BaseViewHolder holder, FindDataBean.DataDTO.MenuDTO.GamesDTO games) {
        holder.setText(R.id.text_id, games.gamename);
        ImageLoader.loadImage(games.game_slt_url, holder.getView(R.id.game_icon));
    }
}
