/*
 * Binds game entries into list rows, filling the title, cover image, download button and counters
 * for each GameInfoBean. The layout is fixed by the constructor, and convert looks up optional
 * views with findView and null-checks them so that either layout can share one binding path. Which
 * gift, coupon, size and reservation views are visible depends on the item's status, its
 * packageInfos and its couponConfigs. The LifecycleOwner given at construction is passed to every
 * row's download button.
 */
package com.ld.game.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.commonlib.utils.GlideUtils;
import com.ld.game.entry.GameInfoBean;
import com.ld.game.utils.LdChangeUtils;
import com.ld.game.utils.StringUtils;
import com.ld.game.widget.BlueDownloadButton;
import com.ld.gamemodel.R;

public class LegendMoreAdapter extends BaseQuickAdapter<GameInfoBean, BaseViewHolder> {
    private int type;
    private final LifecycleOwner lifecycleOwner;

    /**
     * Uses the game_list_item layout and stores type; the one-argument constructor uses a
     * different layout and leaves type at 0.
     */
    public LegendMoreAdapter(LifecycleOwner lifecycleOwner,int type) {
        super(R.layout.game_list_item);
        this.type = type;
        this.lifecycleOwner = lifecycleOwner;
    }

    public LegendMoreAdapter(LifecycleOwner lifecycleOwner) {
        super(R.layout.main_page_category_game_item);
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameInfoBean item) {
        helper.setText(R.id.title_text_id, item.gamename);
        GlideUtils.displayGameImage(item.game_slt_url, helper.getView(R.id.gameImage));
        BlueDownloadButton download_button = helper.getView(R.id.download_button);
        // The empty final argument and the shared lifecycleOwner are passed the same way for every
        // row; the button is fully re-bound on each bind because holders are recycled.
        download_button.setDownloadData(lifecycleOwner, item.id, item.game_size, item.status,
                item.version_code, item.app_type_list, item.app_download_url,
                item.gamename, item.game_slt_url, item.app_package_name, "");

        // findView gives null when the current layout has no such view, hence the checks; status 3
        // hides the gift row here and shows the reservation count further down.
        LinearLayout giftRootLayout = helper.findView(R.id.giftRootLayout);
        if (giftRootLayout != null) {
            if (item.status == 3) {
                giftRootLayout.setVisibility(View.GONE);
            } else {
                giftRootLayout.setVisibility(View.VISIBLE);
            }
        }

        LinearLayout giftRoot = helper.findView(R.id.gift_all);
        if (giftRoot != null) {
            if (item.packageInfos.isEmpty()) {
                giftRoot.setVisibility(View.GONE);
            } else {
                giftRoot.setVisibility(View.VISIBLE);
            }
        }

        TextView giftNumTv = helper.findView(R.id.gift_num);
        giftNumTv.setText(String.valueOf(item.packageInfos.size()));

        LinearLayout couponRoot = helper.findView(R.id.coupon_ll);
        if (couponRoot != null) {
            if (item.couponConfigs == null || item.couponConfigs.isEmpty()) {
                couponRoot.setVisibility(View.GONE);
            } else {
                couponRoot.setVisibility(View.VISIBLE);
            }
        }
        TextView couponNumTv = helper.findView(R.id.coupon_num);
        // A null coupon list leaves the count blank, while an empty list shows "0" with its row
        // already hidden.
        if (item.couponConfigs == null) {
            couponNumTv.setText("");
        } else {
            couponNumTv.setText(String.valueOf(item.couponConfigs.size()));
        }


        TextView textView = helper.findView(R.id.download_num);
        textView.setText(StringUtils.getDataSize(item.game_download_num));


        LinearLayout sizeRoot = helper.findView(R.id.size_ll);
        if (sizeRoot != null) {
            // The size row is shown when gifts or coupons are missing or empty and hidden only
            // when both exist, so for 2 packages and 0 coupons it stays visible.
            if (getGameSizeVisibility(item) && sizeRoot.getVisibility() == View.GONE) {
                sizeRoot.setVisibility(View.VISIBLE);
            } else if (!getGameSizeVisibility(item) && sizeRoot.getVisibility() == View.VISIBLE) {
                sizeRoot.setVisibility(View.GONE);
            }
        }
        TextView sizeText = helper.findView(R.id.game_size);
        sizeText.setText(getGameSize(item));

        TextView datingTv = helper.findView(R.id.dating_num);
        datingTv.setText(getDatingNum(item));

        if (item.status == 3) {
            datingTv.setVisibility(View.VISIBLE);
        } else {
            datingTv.setVisibility(View.GONE);
        }
        TextView labelTv = helper.findView(R.id.label_tv);
        labelTv.setText(getLabel(item));
    }

    /**
     * True if either list is null or empty; the null checks come before isEmpty so that null lists
     * do not throw.
     */
    private boolean getGameSizeVisibility(GameInfoBean item) {
        return item.packageInfos == null || item.couponConfigs == null
                || item.packageInfos.isEmpty() || item.couponConfigs.isEmpty();

    }

    private String getLabel(GameInfoBean item) {
        // Joins the item's app_type_list with a centred-dot separator through LdChangeUtils.
        return LdChangeUtils.getLabelData(item.app_type_list, " · ");
    }

    private String getGameSize(GameInfoBean item) {
        return StringUtils.sizeConvert(item.game_size);
    }

    private String getDatingNum(GameInfoBean item) {
        // The formatted reservation count is followed by a fixed Chinese suffix meaning
        // "reservations".
        return StringUtils.getDataSize(item.reser_num) + "人预约";
    }
}
