/*
 * Binds each phone record to a grid card whose height and text sizes follow the "ld_sudoku" layout
 * value in SpStore, which defaults to 3. convert takes one path per record: a guide card with a
 * purchase prompt, a status placeholder for the first matching state among resetting, restarting,
 * recovering, maintaining and faulting, or, for isLDYun records in the normal state, an optional
 * background load followed by the screen image load. Corner style, share origin and item size come
 * from setters that callers use before binding. onViewRecycled clears Glide work on a card's image
 * view.
 */
package com.ld.yunphone.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.yunphone.R;
import com.ld.yunphone.view.ScreenImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import dimen.DpUtils;

import image.ImageLoadCallback;
import image.ImageLoadUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.bumptech.glide.Glide;

import storage.SpStore;

import utils.DensityUtils;
import utils.DeviceIconLoader;
import utils.ShareStatusUtils;

public class PhoneListAdapter2 extends BaseDisposableAdapter<PhoneRsp.RecordsBean> implements LoadMoreModule {
    /**
     * Passed to loadScreen as the requested image size; both stay 50 until setItemSize is called.
     */
    public int itemWidth = 50;
    public int itemHeight = 50;

    public PhoneListAdapter2() {
        super(R.layout.item_yun_phone_list);
    }

    public int cornerStyle;
    public final int vipIconSizeLarge = DpUtils.dp2px(20);
    public final int vipIconSizeMedium = DpUtils.dp2px(12);
    public final int vipIconSizeSmall = DpUtils.dp2px(8);
    public final int nameMarginLarge = DpUtils.dp2px(5);
    public final int nameMarginMedium = DpUtils.dp2px(3);
    public final int nameMarginSmall = DpUtils.dp2px(2);
    /**
     * Share origin for the whole list, tested with ShareStatusUtils.isSharedWithMe on every bind;
     * it is -1 until setSharedFrom is called.
     */
    public int sharedFrom = -1;
    /**
     * Corner radius in pixels, converted from 10dp, used for the purchase image and for the status
     * placeholders.
     */
    public int placeholderRadius = (int) DensityUtils.dp2px(10);


    public void setCornerStyle(int cornerStyle) {
        this.cornerStyle = cornerStyle;
    }

    /**
     * 分享状态
     */
    public void setSharedFrom(int sharedFrom) {
        this.sharedFrom = sharedFrom;
    }


    public void setItemSize(int itemWidth, int itemHeigt) {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeigt;
    }

    @Override
    public void convert(BaseViewHolder helper, PhoneRsp.RecordsBean item) {
        // The record's position is refreshed on every bind, and the same position is stored below
        // as the image view's glide_key_id tag.
        item.position = (getItemPosition(item));
        ScreenImageView img;
        RTextView name;
        ImageView vip;
        TextView remain;
        ImageView ivAuthorize;
        RRelativeLayout rlPic = helper.getView(R.id.rl_pic);
        TextView tipTitle = helper.getView(R.id.tip_title_tv);
        // Layout values 3, 4 and 5 give picture heights of 185, 132 and 108 dp; any other value
        // leaves the height at 0.
        int sudoku = SpStore.getInstance().getInt("ld_sudoku", 3);
        // The tip text is 8 for every layout except 3, which raises it to 10.
        tipTitle.setTextSize(8);
        ViewGroup.LayoutParams params = rlPic.getLayoutParams();
        int height = 0;
        if (sudoku == 3) {
            height = 185;
            tipTitle.setTextSize(10);
        } else if (sudoku == 4) {
            height = 132;
        } else if (sudoku == 5) {
            height = 108;
        }

        // This pixel height is computed once per bind and is also passed to both the background
        // load and the screen load.
        int screenDisplayHeight = AutoSizeUtils.dp2px(getContext(), height);
        params.height = screenDisplayHeight;
        rlPic.setLayoutParams(params);
        img = helper.getView(R.id.img);
        name = helper.getView(R.id.name);
        vip = helper.getView(R.id.vip);
        remain = helper.getView(R.id.remain_time);
        ivAuthorize = helper.getView(R.id.ig_authorize_icon);

        img.setTag(R.id.glide_key_id, getItemPosition(item));

        // Guide cards hide the tip, badge and icon and return early, so the status, name, share
        // and sizing code below does not run for them; only cardPosition 1 loads the purchase
        // image.
        if (item.isGuide) {
            tipTitle.setVisibility(View.GONE);

            vip.setVisibility(View.GONE);
            remain.setVisibility(View.GONE);
            name.setVisibility(View.VISIBLE);
            name.setText(getContext().getString(R.string.common_purchase_device));
            if (sudoku == 3) {
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            } else if (sudoku == 4) {
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            } else if (sudoku == 5) {
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6);
            }

            if (item.cardPosition == 1) {
                if (item.position == (Integer) img.getTag(R.id.glide_key_id)) {
                    ImageLoadUtils.loadRoundImage(getContext(), R.drawable.ic_img_big_buy, img, placeholderRadius);
                }
            }
            return;
        }
        // The status checks run in this order, so a record that matches several shows only the
        // first. Each status clears item.bg, so once the record returns to normal it goes straight
        // to the screen load without a background.
        if (item.isResetting()) {
            ImageLoadUtils.loadRoundImage(getContext(), R.mipmap.bg_restart, img, placeholderRadius);
            tipTitle.setText(getContext().getString(R.string.common_device_resetting));
            tipTitle.setVisibility(View.VISIBLE);
            clearBackground(item);
        } else if (item.isRestarting()) {
            ImageLoadUtils.loadRoundImage(getContext(), R.mipmap.bg_restart, img, placeholderRadius);
            tipTitle.setText(getContext().getString(R.string.common_device_restarting));
            tipTitle.setVisibility(View.VISIBLE);
            clearBackground(item);
        } else if (item.isDataRecovering()) {
            ImageLoadUtils.loadRoundImage(getContext(), R.mipmap.bg_restore, img, placeholderRadius);
            tipTitle.setText(getContext().getString(R.string.common_device_recovering));
            tipTitle.setVisibility(View.VISIBLE);
            clearBackground(item);
        } else if (item.isSysMaintaining()) {
            ImageLoadUtils.loadRoundImage(getContext(), R.mipmap.bg_maintain, img, placeholderRadius);
            tipTitle.setText(getContext().getString(R.string.common_device_maintaining));
            tipTitle.setVisibility(View.VISIBLE);
            //清理原背景图
            clearBackground(item);
        } else if (item.isFaulting()) {
            ImageLoadUtils.loadRoundImage(getContext(), R.mipmap.bg_fault, img, placeholderRadius);
            tipTitle.setText(getContext().getString(R.string.common_device_faulting));
            tipTitle.setVisibility(View.VISIBLE);
            clearBackground(item);
        } else {
            tipTitle.setVisibility(View.GONE);
            if (item.isLDYun()) {
                // The error drawable stays on screen as a placeholder until one of the loads
                // replaces it.
                img.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_phone_error_round));
                if (item.bg != null) {
                    // The screen load runs after the background attempt whether it succeeds or
                    // fails, with isResize true; without a background it runs directly with
                    // isResize false.
                    loadBackground(item.bg, item, img, true, new ImageLoadCallback() {
                        @Override
                        public void onLoaded() {
                            loadImage(item, img, true, cornerStyle, screenDisplayHeight, itemWidth, itemHeight);
                        }

                        @Override
                        public void onFailed() {
                            loadImage(item, img, true, cornerStyle, screenDisplayHeight, itemWidth, itemHeight);
                        }
                    }, cornerStyle, screenDisplayHeight, 10);
                } else {
                    loadImage(item, img, false, cornerStyle, screenDisplayHeight, itemWidth, itemHeight);
                }
            }
        }

        // The displayed name falls back from note to alias, and then to the my-device string
        // joined to the device id with "-" when both are empty.
        String alias = item.note;
        String x_alias = item.alias;
        if (TextUtils.isEmpty(alias)) {
            if (TextUtils.isEmpty(x_alias)) {
                alias = getContext().getString(R.string.common_my_device2) + "-" + item.deviceId;
            } else {
                alias = x_alias;
            }
        }

        name.setText(alias);

        // remainTime is divided by 1440 in total, with truncation: 4000 gives 2, so the badge
        // shows, while 4320 gives 3 and hides it.
        int time = (int) (item.remainTime / 24 / 60);

        remain.setBackground(getContext().getResources().getDrawable(R.drawable.shape_remain_time));
        if (time < 3) {
            remain.setVisibility(View.VISIBLE);
        } else {
            remain.setVisibility(View.GONE);
        }
        DeviceIconLoader.setCardIcon(item.cardType, vip);
        vip.setVisibility(View.VISIBLE);
        name.setVisibility(View.VISIBLE);
        // When both share checks pass, the shared-with-me icon wins because it is set last;
        // whether the icon is shown at all is decided by shouldHideAuthorizeIcon at the end.
        if (ShareStatusUtils.isSharedWithFriends(item.useStatus)) {
            ivAuthorize.setImageResource(R.mipmap.ic_phone_list_share_with_friends);
        }
        if (ShareStatusUtils.isSharedWithMe(sharedFrom)) {
            ivAuthorize.setImageResource(R.mipmap.ic_phone_list_share_with_me);
        }
        // The else branch covers 5 and any other layout value, and uses the smallest sizes.
        if (sudoku == 3) {
            remain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            setIconSize(vip, vipIconSizeLarge);
            setNameMargin(name, nameMarginLarge);
        } else if (sudoku == 4) {
            remain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            setIconSize(vip, vipIconSizeMedium);
            setNameMargin(name, nameMarginMedium);
        } else {
            remain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6);
            setIconSize(vip, vipIconSizeSmall);
            setNameMargin(name, nameMarginSmall);
        }
        helper.setGone(R.id.ig_authorize_icon, ShareStatusUtils.shouldHideAuthorizeIcon(item.useStatus, sharedFrom));
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        ImageView img = holder.getView(R.id.img);
        if (img != null) {
            // Clearing cancels any pending load for this view, so a late result cannot land on the
            // holder after it is reused.
            Glide.with(getContext()).clear(img);
        }
        super.onViewRecycled(holder);
    }

    private void loadImage(@NonNull PhoneRsp.RecordsBean item, ImageView img, boolean isResize, int cornerStyle, int height, int itemWidth, int itemHeight) {
        if (item.isLDYun()) {

            // The fixed 10 passed last here is the same value that convert passes to
            // loadBackground.
            loadScreen(item, itemWidth, itemHeight, img, isResize, cornerStyle, height, 10);

        }
    }

    private void clearBackground(@NonNull PhoneRsp.RecordsBean item) {
        // This changes the shared record, so the background stays dropped on later binds of the
        // same object.
        item.bg = null;
    }

    private void setIconSize(ImageView icon, int size) {
        // Views whose layout params are not LinearLayout params are skipped and keep their size;
        // setNameMargin applies the same check.
        if (icon != null && icon.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) icon.getLayoutParams();
            params.width = size;
            params.height = size;
            icon.setLayoutParams(params);
        }
    }

    private void setNameMargin(RTextView name, int leftMargin) {
        if (name != null && name.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) name.getLayoutParams();
            params.leftMargin = leftMargin;
            name.setLayoutParams(params);
        }
    }
}
