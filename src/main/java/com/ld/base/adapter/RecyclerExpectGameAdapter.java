/*
 * Shows up to three upcoming games, each with a download button, title, optional time prefix,
 * labels, icon and gift count. convert hands each item to bindGameItem, and getItemCount trims the
 * list so that only the first three items are ever bound. The download button takes the adapter's
 * context as its LifecycleOwner.
 */
package com.ld.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.network.entry.HomeNewBean;
import com.ld.base.utils.ImageLoader;
import com.ld.base.utils.LabelUtils;
import com.ld.base.widget.button.BlueDownloadButton;

import java.util.List;

public class RecyclerExpectGameAdapter extends BaseQuickAdapter<HomeNewBean.DataDTO.MenuDTO.GamesDTO, BaseViewHolder> {
    public RecyclerExpectGameAdapter(List<HomeNewBean.DataDTO.MenuDTO.GamesDTO> data) {
        super(R.layout.hot_ex_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeNewBean.DataDTO.MenuDTO.GamesDTO gamesDTO) {
        bindGameItem(holder, gamesDTO);
    }


    @Override
    public int getItemCount() {
        // 5 games give 3 rows, 2 games give 2, and an empty list gives none.
        if(super.getItemCount()<3){
            return super.getItemCount();
        }else{
            return 3;
        }
    }

    protected void bindGameItem(BaseViewHolder holder, HomeNewBean.DataDTO.MenuDTO.GamesDTO gamesDTO) {
        BlueDownloadButton button = (BlueDownloadButton) holder.getView(R.id.download_button);
        LinearLayout giftAll = (LinearLayout) holder.getView(R.id.gift_all);
        // Casting the context fails at bind time if the host is not a LifecycleOwner.
        button.setDownloadData((LifecycleOwner) getContext(), gamesDTO.id, gamesDTO.game_size, gamesDTO.status, gamesDTO.version_code, gamesDTO.app_type_list, gamesDTO.app_download_url, gamesDTO.gamename, gamesDTO.game_slt_url, gamesDTO.app_package_name,"");
        holder.setText(R.id.title_text_id, gamesDTO.gamename);
        // top_type shows the time when present and is cleared otherwise.
        if (gamesDTO.reser_time != null && gamesDTO.reser_time.length() > 0) {
            holder.setText(R.id.top_type, gamesDTO.reser_time + " | ");
        } else {
            holder.setText(R.id.top_type, "");
        }
        LabelUtils.showLabels("", gamesDTO.app_type_list, (LinearLayout) holder.getView(R.id.label_layout), getContext(), true);
        ImageLoader.loadIcon(gamesDTO.game_slt_url, (ImageView) holder.getView(R.id.icon_img));

        // A null or empty gift list hides the gift block. Otherwise the count is shown, so two
        // packages give "2个礼包".
        if (gamesDTO.packageInfos != null && gamesDTO.packageInfos.size() > 0) {
            giftAll.setVisibility(View.VISIBLE);
            holder.setText(R.id.gift_num, gamesDTO.packageInfos.size() + "个礼包");
        } else {
            giftAll.setVisibility(View.GONE);
        }
    }
}
