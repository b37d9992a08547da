/*
 * Binds game entries into list rows. Every row gets the name, labels, icon and a download button
 * fed with the game's package data, and then viewType picks which extra block to show. The
 * one-argument constructor uses new_game_list_item and leaves viewType at 0, which falls to the
 * gift-count default. The two-argument one uses game_list_item for the ranked variants (order,
 * download gift, reserve, and 1 for download), each of which prints a 1-based rank.
 */
package com.ld.base.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.network.entry.GameInfoBean;
import com.ld.base.utils.ImageLoader;
import com.ld.base.utils.LabelUtils;
import com.ld.base.utils.StringUtils;
import com.ld.base.widget.button.BlueDownloadButton;

public class ClassifyNewMoreAdapter extends BaseQuickAdapter<GameInfoBean, BaseViewHolder> {
    public final static int TYPE_ORDER = 2;
    public final static int TYPE_DOWNLOAD_GIFT = 3;
    public final static int TYPE_RESERVE = 4;
    /**
     * Selects the branch in bindGame's switch; it stays 0 when the constructor is not given one.
     */
    private int viewType;
    /**
     * Handed to every row's download button through setDownloadData.
     */
    private LifecycleOwner lifecycleOwner;

    @Override
    protected void convert(BaseViewHolder helper, GameInfoBean item) {
        bindGame(helper, item);
    }

    public ClassifyNewMoreAdapter(LifecycleOwner lifecycleOwner) {
        super(R.layout.new_game_list_item);
        this.lifecycleOwner=lifecycleOwner;
    }
    public ClassifyNewMoreAdapter(LifecycleOwner lifecycleOwner, int viewType) {
        super(R.layout.game_list_item);
        this.viewType = viewType;
        this.lifecycleOwner=lifecycleOwner;
    }

    protected void bindGame(BaseViewHolder holder, GameInfoBean gameInfoBean) {
        holder.setText(R.id.title_text_id, gameInfoBean.gamename);
        LabelUtils.showLabels("", gameInfoBean.app_type_list, (LinearLayout) holder.getView(R.id.label_layout), getContext(), true, true, false, 11, "·");

        ImageLoader.loadIcon(gameInfoBean.game_slt_url, (ImageView) holder.getView(R.id.icon_img));
        BlueDownloadButton downloadButton = holder.getView(R.id.download_button);
        downloadButton.setDownloadData(
                lifecycleOwner,
                gameInfoBean.id,
                gameInfoBean.game_size,
                gameInfoBean.status,
                gameInfoBean.version_code,
                gameInfoBean.app_type_list,
                gameInfoBean.app_download_url,
                gameInfoBean.gamename,
                gameInfoBean.game_slt_url,
                gameInfoBean.app_package_name,
                ""
        );
        // label_tv is hidden before the switch, so no variant shows it, even on a recycled row.
        holder.getView(R.id.label_tv).setVisibility(View.GONE);
        switch (viewType){
            case TYPE_ORDER:
                bindOrderInfo(holder, gameInfoBean);
                break;
            case TYPE_DOWNLOAD_GIFT:
                bindGiftInfo(holder, gameInfoBean);
                break;
            case TYPE_RESERVE:
                bindReserveInfo(holder, gameInfoBean);
                break;
            case 1://下载
                bindDownloadInfo(holder, gameInfoBean);
                break;
            default:
                bindGiftAndCoupon(holder, gameInfoBean);
                break;
        }
    }

    private void bindGiftAndCoupon(BaseViewHolder holder, GameInfoBean gameInfoBean) {
        View giftAll = holder.getView(R.id.gift_all);
        // top_type is cleared first because rows are recycled. Without this, a game with no
        // reser_time would keep the text of the previous game bound to the view.
        holder.setText(R.id.top_type, "");
        if (gameInfoBean.reser_time != null && gameInfoBean.reser_time.length() > 0) {
            holder.setText(R.id.top_type, gameInfoBean.reser_time + " | ");
        }

        // The gift block shows only when there is at least one package. For example, three
        // packages show 3 followed by the gift suffix.
        if (gameInfoBean.packageInfos != null && gameInfoBean.packageInfos.size() > 0) {
            giftAll.setVisibility(View.VISIBLE);
            holder.setText(R.id.gift_num, gameInfoBean.packageInfos.size() + "个礼包");
        } else {
            giftAll.setVisibility(View.GONE);
        }
    }

    /**
     * Ranked reservation list: the rank is shown, the gift block is hidden, and the reservation
     * count is placed before the time.
     */
    private void bindOrderInfo(BaseViewHolder holder, GameInfoBean gameInfoBean) {
        holder.getView(R.id.sort_text).setVisibility(View.VISIBLE);

        holder.getView(R.id.gift_all).setVisibility(View.GONE);

        holder.setText(R.id.top_type, "");
        // With no reservations, order_num is blanked and the time is shown alone. Otherwise the
        // formatted count plus suffix fills order_num, and the time gets a leading " | " so the
        // two read as one line.
        if (gameInfoBean.reser_num == 0) {
            holder.setText(R.id.order_num, "");
            if (gameInfoBean.reser_time != null && gameInfoBean.reser_time.length() > 0) {
                holder.setText(R.id.top_type, "" + gameInfoBean.reser_time);
            }
        } else {
            holder.setText(R.id.order_num, StringUtils.formatCount(gameInfoBean.reser_num) + "预约");
            if (gameInfoBean.reser_time != null && gameInfoBean.reser_time.length() > 0) {
                holder.setText(R.id.top_type, " | " + gameInfoBean.reser_time);
            }
        }
        // getItemPosition gives the item's index in the data, so the first game shows rank 1.
        holder.setText(R.id.sort_text, getItemPosition(gameInfoBean)+1+"");
    }

    /**
     * Download ranking: shows the rank, download count and size, and hides the gift and coupon
     * blocks.
     */
    private void bindDownloadInfo(BaseViewHolder holder, GameInfoBean gameInfoBean) {
        holder.getView(R.id.sort_text).setVisibility(View.VISIBLE);

        holder.getView(R.id.download_ll).setVisibility(View.VISIBLE);
        holder.getView(R.id.size_ll).setVisibility(View.VISIBLE);

        holder.getView(R.id.gift_all).setVisibility(View.GONE);
        holder.getView(R.id.coupon_ll).setVisibility(View.GONE);

        holder.setText(R.id.sort_text, getItemPosition(gameInfoBean)+1+"");
        holder.setText(R.id.download_num, StringUtils.formatCount(gameInfoBean.game_download_num));
        // game_size is cast to long before formatting, so any fractional part is dropped.
        holder.setText(R.id.game_size, StringUtils.formatSize((long) gameInfoBean.game_size));
    }

    private void bindReserveInfo(BaseViewHolder holder, GameInfoBean gameInfoBean) {
        holder.getView(R.id.sort_text).setVisibility(View.VISIBLE);
        holder.getView(R.id.gift_all).setVisibility(View.GONE);
        holder.setText(R.id.top_type, "");
        // Only this branch recolours top_type, and only when a reservation time exists.
        if (gameInfoBean.reser_time != null && gameInfoBean.reser_time.length() > 0) {
            ((TextView) holder.getView(R.id.top_type)).setTextColor(Color.parseColor("#01B7F0"));
            holder.setText(R.id.top_type, "" + gameInfoBean.reser_time);
        }
        // Shows the size but not the download count.
        holder.getView(R.id.size_ll).setVisibility(View.VISIBLE);
        holder.setText(R.id.game_size, StringUtils.formatSize((long) gameInfoBean.game_size));
        holder.setText(R.id.sort_text, getItemPosition(gameInfoBean)+1+"");
    }

    /**
     * Download-with-gift ranking: shows the rank, downloads and size, plus gift and coupon counts.
     */
    private void bindGiftInfo(BaseViewHolder holder, GameInfoBean gameInfoBean) {
        holder.getView(R.id.sort_text).setVisibility(View.VISIBLE);
        holder.getView(R.id.download_ll).setVisibility(View.VISIBLE);
        holder.getView(R.id.size_ll).setVisibility(View.VISIBLE);
        holder.setText(R.id.download_num, StringUtils.formatCount(gameInfoBean.game_download_num));
        holder.setText(R.id.game_size, StringUtils.formatSize((long) gameInfoBean.game_size));

        holder.setText(R.id.sort_text, getItemPosition(gameInfoBean)+1+"");

        View giftAll = holder.getView(R.id.gift_all);
        // Unlike the default branch, the gift and coupon counts here are bare numbers with no
        // suffix. Each block hides when its list is null or empty.
        if (gameInfoBean.packageInfos != null && gameInfoBean.packageInfos.size() > 0) {
            giftAll.setVisibility(View.VISIBLE);
            holder.setText(R.id.gift_num, gameInfoBean.packageInfos.size() + "");
        } else {
            giftAll.setVisibility(View.GONE);
        }

        View couponAll = holder.getView(R.id.coupon_ll);
        if (gameInfoBean.couponConfigs != null && gameInfoBean.couponConfigs.size() > 0) {
            couponAll.setVisibility(View.VISIBLE);
            holder.setText(R.id.coupon_num, gameInfoBean.couponConfigs.size() + "");
        } else {
            couponAll.setVisibility(View.GONE);
        }
    }


}
