/*
 * Renders game list rows whose extra fields depend on a style code fixed at construction. convert
 * fills the parts every row shares: name, category labels, icon, and the download button given the
 * lifecycle owner. It then hides label_tv and switches on type to one helper that sets the text
 * and visibility of the style-specific views. The one-argument constructor uses the new-game item
 * layout and leaves type at 0, so its rows go through defaultInit. The two-argument constructor
 * uses the general item layout. Rank text in the helpers is the item's zero-based position plus
 * one.
 */
package com.ld.game.adapter;

import android.graphics.Color;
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

public class ClassifyNewMoreAdapter extends BaseQuickAdapter<GameInfoBean, BaseViewHolder> {

    /**
     * Style codes for the two-argument constructor; convert also treats 1 as the recommended
     * style, and any other value falls through to defaultInit.
     */
    public static final int EXPECT_NEW_GAME_STYLE = 2; //预约游戏

    public static final int HOT_GAME_STYLE = 3; //热门游戏

    public static final int FIRST_TEST_STYLE = 4; //首测列表

    public static final int LEGEND_TEST_STYLE = 5; //传奇测试

    /**
     * Handed to every row's download button together with that row's game.
     */
    private final LifecycleOwner lifecycleOwner;

    /**
     * Stays 0 with the one-argument constructor, which sends every row to defaultInit.
     */
    private int type=0;

    public ClassifyNewMoreAdapter(LifecycleOwner lifecycleOwner) {
        super(R.layout.new_game_list_item);
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * 分类页面查看更多
     */
    public ClassifyNewMoreAdapter(LifecycleOwner lifecycleOwner, int type) {
        super(R.layout.game_list_item);
        this.type = type;
        this.lifecycleOwner = lifecycleOwner;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, GameInfoBean gameListBean) {
        baseViewHolder.setText(R.id.title_text_id, gameListBean.gamename);
        LdChangeUtils.setClassifyLabel("", gameListBean.app_type_list, baseViewHolder.getView(R.id.label_layout)
                , getContext(), true, true, false, 11, "·");
        GlideUtils.displayGifCompat(gameListBean.game_slt_url, baseViewHolder.getView(R.id.icon_img),10);
        ((BlueDownloadButton) baseViewHolder.getView(R.id.download_button)).setDownloadData(lifecycleOwner,gameListBean);
        // Hidden for every style before the switch, and no helper shows it again.
        baseViewHolder.getView(R.id.label_tv).setVisibility(View.GONE);

        // Each helper only touches the views it names; since every row of one adapter shares one
        // type, the same helper runs again on each recycled row and resets the same views.
        switch (type) {
            case EXPECT_NEW_GAME_STYLE:
                initExpectGame(baseViewHolder, gameListBean);
                break;

            case HOT_GAME_STYLE:
                initHotGame(baseViewHolder, gameListBean);
                break;

            case FIRST_TEST_STYLE:
                initFirstTest(baseViewHolder, gameListBean);
                break;

            case LEGEND_TEST_STYLE:
                // The legend style reuses the hot-game binding unchanged.
                initHotGame(baseViewHolder, gameListBean);
                break;

            case 1:
                initRecommGame(baseViewHolder, gameListBean);
                break;

            default:
                defaultInit(baseViewHolder, gameListBean);
                break;
        }
    }

    /**
     * Shows the reservation time and the gift count with a unit suffix, e.g. three packages give
     * "3个礼包"; a null or empty list hides the gift block.
     */
    private void defaultInit(BaseViewHolder baseViewHolder, GameInfoBean gameListBean) {
        LinearLayout gift_all = baseViewHolder.getView(R.id.gift_all);
        // The separator goes after the time here because the time comes before what follows it.
        // With an empty or null time, top_type is cleared.
        if (gameListBean.reser_time != null && gameListBean.reser_time.length() > 0) {
            baseViewHolder.setText(R.id.top_type, gameListBean.reser_time + " | ");
        } else {
            baseViewHolder.setText(R.id.top_type, "");
        }
        if (gameListBean.packageInfos != null && gameListBean.packageInfos.size() > 0) {
            gift_all.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.gift_num, gameListBean.packageInfos.size() + "个礼包");
        } else {
            gift_all.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化预约游戏
     */
    private void initExpectGame(BaseViewHolder baseViewHolder, GameInfoBean gameListBean) {
        baseViewHolder.getView(R.id.sort_text).setVisibility(View.VISIBLE);
        baseViewHolder.getView(R.id.gift_all).setVisibility(View.GONE);

        // With a reservation count the time follows it after a separator, e.g. "1.2万预约" then " |
        // time". With a zero count the count text is cleared and the time is shown without the
        // separator. Without a time top_type is cleared.
        baseViewHolder.setText(R.id.top_type, "");
        if (gameListBean.reser_num != 0) {
            baseViewHolder.setText(R.id.order_num, StringUtils.getDataSize(gameListBean.reser_num) + "预约");

            if (gameListBean.reser_time != null && gameListBean.reser_time.length() > 0) {
                baseViewHolder.setText(R.id.top_type, " | " + gameListBean.reser_time);
            }
        } else {
            baseViewHolder.setText(R.id.order_num, "");

            if (gameListBean.reser_time != null && gameListBean.reser_time.length() > 0) {
                baseViewHolder.setText(R.id.top_type, gameListBean.reser_time);
            }
        }

        // getItemPosition is zero-based, so the first row shows "1".
        baseViewHolder.setText(R.id.sort_text, getItemPosition(gameListBean) + 1 + "");
    }

    /**
     * 推荐游戏
     */
    private void initRecommGame(BaseViewHolder baseViewHolder, GameInfoBean gameListBean) {
        // Shows rank, download count and size, and hides the gift and coupon blocks.
        baseViewHolder.getView(R.id.sort_text).setVisibility(View.VISIBLE);
        baseViewHolder.getView(R.id.download_ll).setVisibility(View.VISIBLE);
        baseViewHolder.getView(R.id.size_ll).setVisibility(View.VISIBLE);
        baseViewHolder.getView(R.id.gift_all).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.coupon_ll).setVisibility(View.GONE);

        baseViewHolder.setText(R.id.sort_text, getItemPosition(gameListBean) + 1 + "");
        baseViewHolder.setText(R.id.download_num, StringUtils.getDataSize(gameListBean.game_download_num));
        baseViewHolder.setText(R.id.game_size, StringUtils.sizeConvert(gameListBean.game_size));
    }

    /**
     * 首测列表页
     */
    private void initFirstTest(BaseViewHolder baseViewHolder, GameInfoBean gameListBean) {
        baseViewHolder.getView(R.id.sort_text).setVisibility(View.VISIBLE);
        baseViewHolder.getView(R.id.gift_all).setVisibility(View.GONE);
        // view2 is shown first and hidden only when there is no time, so it appears only together
        // with the time text.
        View view2 = baseViewHolder.getView(R.id.view2);
        view2.setVisibility(View.VISIBLE);

        TextView top_type = baseViewHolder.getView(R.id.top_type);

        if (gameListBean.reser_time != null && gameListBean.reser_time.length() > 0) {
            // The time is drawn in a fixed highlight color when present.
            top_type.setTextColor(Color.parseColor("#01B7F0"));
            top_type.setText(gameListBean.reser_time);
        } else {
            top_type.setText("");
            view2.setVisibility(View.GONE);
        }

        // The size block is made visible here and filled from game_size through
        // StringUtils.sizeConvert.
        baseViewHolder.getView(R.id.size_ll).setVisibility(View.VISIBLE);
        baseViewHolder.setText(R.id.game_size, StringUtils.sizeConvert(gameListBean.game_size));
        baseViewHolder.setText(R.id.sort_text, getItemPosition(gameListBean) + 1 + "");
    }

    /**
     * 初始化热门游戏
     */
    private void initHotGame(BaseViewHolder baseViewHolder, GameInfoBean gameListBean) {
        // Shows rank, download count and size like the recommended style, but keeps gift and
        // coupon blocks that depend on the data.
        baseViewHolder.getView(R.id.sort_text).setVisibility(View.VISIBLE);
        baseViewHolder.getView(R.id.download_ll).setVisibility(View.VISIBLE);
        baseViewHolder.getView(R.id.size_ll).setVisibility(View.VISIBLE);
        baseViewHolder.setText(R.id.download_num, StringUtils.getDataSize(gameListBean.game_download_num));
        baseViewHolder.setText(R.id.game_size, StringUtils.sizeConvert(gameListBean.game_size));
        baseViewHolder.setText(R.id.sort_text, getItemPosition(gameListBean) + 1 + "");

        LinearLayout gift_all = baseViewHolder.getView(R.id.gift_all);
        // Unlike defaultInit the gift count is a bare number, e.g. "3", and the block shows only
        // for a non-empty list.
        if (gameListBean.packageInfos != null && gameListBean.packageInfos.size() > 0) {
            gift_all.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.gift_num, gameListBean.packageInfos.size() + "");
        } else {
            gift_all.setVisibility(View.GONE);
        }

        LinearLayout coupon_ll = baseViewHolder.getView(R.id.coupon_ll);
        // The coupon block follows the same rule as gifts: visible with a bare count only when the
        // list is non-empty.
        if (gameListBean.couponConfigs != null && gameListBean.couponConfigs.size() > 0) {

            coupon_ll.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.coupon_num, gameListBean.couponConfigs.size() + "");
        } else {
            coupon_ll.setVisibility(View.GONE);
        }
    }
}
