/*
 * Binds a paged list of games into ranked rows and takes part in the list library's load-more
 * support. Each bind runs from convert to fillGameItem, which fills one row from a GameInfoBean:
 * title, labels, icon, rank badge, time prefix, gift count and download button. The LifecycleOwner
 * given at construction is stored once and handed to every row's download button.
 */
package com.ld.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.network.entry.GameInfoBean;
import com.ld.base.utils.ImageLoader;
import com.ld.base.utils.LabelUtils;
import com.ld.base.widget.button.BlueDownloadButton;

public class NewGameRecycleViewAdapter extends BaseQuickAdapter<GameInfoBean,BaseViewHolder> implements LoadMoreModule {
    /**
     * Kept for the adapter's whole life and passed to each row's download button in
     * setDownloadData.
     */
    private LifecycleOwner lifecycleOwner;

    public NewGameRecycleViewAdapter(LifecycleOwner lifecycleOwner) {
        super(R.layout.new_game_list_item);
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GameInfoBean item) {
        fillGameItem(holder,item);
    }

    protected void fillGameItem(BaseViewHolder holder , GameInfoBean gameInfoBean){
        holder.setText(R.id.title_text_id,gameInfoBean.gamename);

        LinearLayout giftAll = (LinearLayout) holder.getView(R.id.gift_all);
        LabelUtils.showLabels("", gameInfoBean.app_type_list, (LinearLayout) holder.getView(R.id.label_layout), getContext(), true);

        ImageLoader.loadIcon(gameInfoBean.game_slt_url, (ImageView) holder.getView(R.id.icon_img));

        // The rank comes from the item's index in the data list, not from the holder's position,
        // so rows are ranked by list order.
        int position = getItemPosition(gameInfoBean);
        ImageView sortImg = (ImageView)holder.getView(R.id.sort_img);
        TextView sortText = (TextView)holder.getView(R.id.sort_text);
        // Only one of the medal image and the number text is visible. Indexes 0 to 2 get a medal
        // drawable, and later rows get a number.
        sortImg.setVisibility(position <= 2 ? View.VISIBLE : View.GONE);
        sortText.setVisibility(position > 2 ? View.VISIBLE : View.GONE);
        if (position <= 2) {
            switch (position) {
                case 0:
                    holder.setImageResource(R.id.sort_img, R.drawable.sort_one);
                    break;
                case 1:
                    holder.setImageResource(R.id.sort_img, R.drawable.sort_two);
                    break;
                case 2:
                    holder.setImageResource(R.id.sort_img, R.drawable.sort_three);
                    break;
            }
        } else {
            // The shown number is one-based, so an item at index 3 shows "4".
            sortText.setText("" + (position+1));
        }
        // top_type shows the time when one is present; otherwise this view is cleared.
        if (gameInfoBean.reser_time != null && gameInfoBean.reser_time.length() > 0) {
            holder.setText(R.id.top_type, gameInfoBean.reser_time + " | ");
        } else {
            holder.setText(R.id.top_type, "");
        }
        // A null or empty gift list hides the whole gift block. Otherwise the count is shown, so 3
        // packages give "3个礼包".
        if (gameInfoBean.packageInfos != null && gameInfoBean.packageInfos.size() > 0) {
            giftAll.setVisibility(View.VISIBLE);
            holder.setText(R.id.gift_num, gameInfoBean.packageInfos.size() + "个礼包");
        } else {
            giftAll.setVisibility(View.GONE);
        }
        BlueDownloadButton button = (BlueDownloadButton) holder.getView(R.id.download_button);
        button.setDownloadData(lifecycleOwner, gameInfoBean.id, gameInfoBean.game_size, gameInfoBean.status, gameInfoBean.version_code,
                gameInfoBean.app_type_list, gameInfoBean.app_download_url, gameInfoBean.gamename, gameInfoBean.game_slt_url,
                gameInfoBean.app_package_name, "");

    }
}
