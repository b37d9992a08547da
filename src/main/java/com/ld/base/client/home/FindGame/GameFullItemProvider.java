/*
 * Node provider for view type 4. It renders one game with a download button, a name, an optional
 * reservation time, labels, an icon, a gift-package count, and a tap that opens the game detail
 * screen.
 */
package com.ld.base.client.home.FindGame;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.network.entry.HomeNewBean;
import com.ld.base.utils.ImageLoader;
import com.ld.base.utils.LabelUtils;
import com.ld.base.view.activity.GameDetailActivity;
import com.ld.base.widget.button.BlueDownloadButton;

public class GameFullItemProvider extends BaseNodeProvider {

    @Override
    public int getLayoutId() {
        return R.layout.hot_ex_item2;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        HomeNewBean.DataDTO.MenuDTO.GamesDTO bean = (HomeNewBean.DataDTO.MenuDTO.GamesDTO) item;
        if (bean != null) {
            BlueDownloadButton blueDownloadButton = helper.getView(R.id.download_button);
            LinearLayout all = helper.getView(R.id.gift_all);
            // The provider's context is cast to LifecycleOwner, so it must be one, or binding
            // throws ClassCastException.
            blueDownloadButton.setDownloadData((LifecycleOwner) getContext(), bean.id, bean.game_size, bean.status,
                    bean.version_code, bean.app_type_list, bean.app_download_url, bean.gamename, bean.game_slt_url, bean.app_package_name, "");
            helper.setText(R.id.title_text_id, bean.gamename);
            // Shown only when a non-empty reservation time exists, with " | " appended as a
            // separator; otherwise the text is cleared.
            if (bean.reser_time != null && bean.reser_time.length() > 0) {
                helper.setText(R.id.top_type, bean.reser_time + " | ");
            } else {
                helper.setText(R.id.top_type, "");
            }
            LinearLayout tagLayout = helper.getView(R.id.label_layout);
            // Label views are built from the game's type list into label_layout.
            LabelUtils.showLabels("", bean.app_type_list, tagLayout, getContext(), true);
            ImageLoader.loadIcon(bean.game_slt_url, helper.getView(R.id.icon_img));
            // Three packages show "3个礼包". A null or empty list sets the gift block to GONE, so it
            // takes no space.
            if (bean.packageInfos != null && bean.packageInfos.size() > 0) {
                all.setVisibility(View.VISIBLE);
                helper.setText(R.id.gift_num, bean.packageInfos.size() + "个礼包");
            } else {
                all.setVisibility(View.GONE);
            }
            // The whole game_item view opens the detail screen for this bean's id.
            helper.getView(R.id.game_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivity.jumpDetailsActivity(getContext(), null, bean.id);
                }
            });
        }


    }

    @Override
    public int getItemViewType() {
        return 4;
    }

}
