/*
 * Binds each cloud-phone record to a card in a list, either as a guide card or as a device card
 * with its live screen. convert hands every row to bindDevice, which sizes the card, tags the
 * screen view and picks one of three paths: the guide layout, a busy-state notice, or a cached
 * screenshot followed by a live preview through startStream. The screenshot bytes are shared
 * between the record's bg field and a disk cache keyed by user and device id, and clearCache
 * empties both. Recycling a row clears its screen image before the base class recycles it. The
 * setters change layout values, and only some of them rebind rows.
 */
package com.ld.yunphone.adapter;

import app.image.ImageLoader;
import app.image.LoadCallback;

import app.account.UserManager;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.cloudsdk.entity.Size;
import com.ld.lib_base.application.BaseApplication;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.lib_common.utils.RentTimeUtils;
import com.ld.lib_common.utils.CacheUtils;
import com.ld.lib_common.utils.DeviceInfoUtils;
import com.ld.yunphone.R;
import com.ld.yunphone.utils.ScreenUtils2;
import com.ld.yunphone.view.ScreenImageView;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Items must be PhoneRsp.RecordsBean, because convert casts every item to that type.
 */
public class PhoneViewAdapter2 extends BaseDisposableAdapter {

    /**
     * The default card width is 240dp converted to pixels. setItemSize replaces it, and bindDevice
     * writes it into the centre layout and passes it to the screenshot and preview calls.
     */
    private int itemWidth = AutoSizeUtils.dp2px(BaseApplication.getInstance().getApplication(), 240f);
    private int itemHeight = AutoSizeUtils.dp2px(BaseApplication.getInstance().getApplication(), 427f);
    /**
     * This value is passed through startStream to showPreview as its scale argument, and
     * setPlaceholderSize replaces it.
     */
    private int thumbScale = 50;
    private boolean landscape;
    /**
     * Starts at 50dp by 50dp in the constructor and is passed to every showPreview call. The
     * object is reused, so setPlaceholderSize changes it in place.
     */
    private final Size placeholderSize = new Size();
    private final int cornerRadius = AutoSizeUtils.dp2px(BaseApplication.getInstance().getApplication(), 8f);
    private boolean showMenuHint;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        PhoneRsp.RecordsBean bean = (PhoneRsp.RecordsBean) o;
        bindDevice(baseViewHolder, bean);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        releaseScreen(baseViewHolder);
    }

    public PhoneViewAdapter2(boolean showMenuHint, boolean landscape) {
        super(R.layout.item_phone_view);
        this.landscape = landscape;
        this.showMenuHint = showMenuHint;
        placeholderSize.width = ScreenUtils2.dpToWidthPx(50);
        placeholderSize.height = ScreenUtils2.dpToHeightPx(50);
        // The bottom bar and the menu hint report child clicks, and the root reports long clicks,
        // to listeners set on the adapter.
        addChildClickViewIds(R.id.ll_bottom, R.id.tv_manage_menu_hint);
        addChildLongClickViewIds(R.id.ll_root);
    }

    /**
     * Busy states are checked in a fixed order and the first match wins, so a record that is both
     * resetting and restarting shows only the reset notice. Each busy state also calls clearCache,
     * so no stale screenshot is left for the next time the device is idle.
     */
    protected void bindDevice(BaseViewHolder helper, PhoneRsp.RecordsBean item) {
        // Stores the current adapter index on the record so that code holding only the record
        // knows its row.
        item.position = getItemPosition(item);
        RelativeLayout rlCenterContent = helper.getView(R.id.rl_center_content);
        ScreenImageView ivScreen = helper.getView(R.id.iv_screen);
        ImageView ivDeviceIcon = helper.getView(R.id.iv_device_icon);

        // The centre content is resized on every bind, so a recycled view takes the current
        // itemWidth and itemHeight even after setItemSize.
        LinearLayout.LayoutParams centerLayoutParams = (LinearLayout.LayoutParams) rlCenterContent.getLayoutParams();
        centerLayoutParams.width = itemWidth;
        centerLayoutParams.height = itemHeight;
        rlCenterContent.setLayoutParams(centerLayoutParams);

        // These tags tie the screen view to its row position, device id and guide flag. They are
        // set before any image load.
        ivScreen.setTag(R.id.glide_key_id, getItemPosition(item));
        ivScreen.setTag(R.id.glide_key_device_id, item.deviceId);
        // A guide card hides every device overlay. Only the card with cardPosition 1 gets an
        // image, rotated 270 degrees in landscape and 0 degrees otherwise.
        if (item.isGuide) {
            ivScreen.setTag(R.id.glide_key_is_guide_id, true);
            helper.setGone(R.id.iv_authorize, true);
            helper.setGone(R.id.ll_tips, true);
            helper.setGone(R.id.tv_future_maintain, true);
            helper.setGone(R.id.tv_manage_menu_hint, true);
            helper.setGone(R.id.ll_bottom, true);
            helper.setVisible(R.id.ll_device_info, false);
            if (item.cardPosition == 1) {
                int resId = landscape ? R.drawable.ic_img_big_buy_landscape : R.drawable.ic_img_big_buy;
                float degrees = landscape ? 270f : 0f;
                ImageLoader.loadRotatedResource(getContext(), ivScreen, resId, degrees);
            }
        } else {
            ivScreen.setTag(R.id.glide_key_is_guide_id, false);
            // An active lend takes precedence over an active borrow when choosing the icon.
            // Visibility is decided separately by hasAuthorization over both end times.
            if (RentTimeUtils.isLendActive(item.lendEndTime)) {
                helper.setImageResource(R.id.iv_authorize, R.mipmap.common_ic_device_authorize);
            } else if (RentTimeUtils.isBorrowActive(item.borrowEndTime)) {
                helper.setImageResource(R.id.iv_authorize, R.mipmap.common_ic_device_authorized);
            }
            boolean isAuthorizeState = RentTimeUtils.hasAuthorization(item.lendEndTime, item.borrowEndTime);
            helper.setGone(R.id.iv_authorize, !isAuthorizeState);
            if (item.isResetting()) {
                helper.setImageResource(R.id.iv_tips, R.mipmap.yun_phone_ic_device_restart_reset);
                helper.setText(R.id.tv_tips_title, getContext().getString(R.string.common_device_reset_status));
                helper.setText(R.id.tv_tips_subtitle, getContext().getString(R.string.common_device_reset_timeout_status));
                helper.setGone(R.id.ll_tips, false);
                clearCache(item);
            } else if (item.isRestarting()) {
                helper.setImageResource(R.id.iv_tips, R.mipmap.yun_phone_ic_device_restart_reset);
                // A restarting device gets one of two titles, depending on whether DeviceInfoUtils
                // reports ADB reboot for it. The subtitle is cleared in both cases so that text
                // from a recycled row does not remain.
                if (DeviceInfoUtils.isAdbRebootEnabled(item)) {
                    helper.setText(R.id.tv_tips_title, getContext().getString(R.string.common_bd_device_restart_status));
                    helper.setText(R.id.tv_tips_subtitle, "");
                } else {
                    helper.setText(R.id.tv_tips_title, getContext().getString(R.string.common_device_restart_status));
                    helper.setText(R.id.tv_tips_subtitle, "");
                }
                helper.setGone(R.id.ll_tips, false);
                clearCache(item);
            } else if (item.isRetainDataChanging()) {
                helper.setImageResource(R.id.iv_tips, R.mipmap.yun_phone_ic_device_retain_data_changing);
                helper.setText(R.id.tv_tips_title, getContext().getString(R.string.common_device_retain_data_change_status));
                helper.setText(R.id.tv_tips_subtitle, getContext().getString(R.string.common_device_retain_data_change_timeout_status));
                helper.setGone(R.id.ll_tips, false);
                clearCache(item);
            } else if (item.isDataRecovering()) {
                helper.setImageResource(R.id.iv_tips, R.mipmap.yun_phone_ic_device_restore);
                helper.setText(R.id.tv_tips_title, getContext().getString(R.string.common_device_optimize_status));
                helper.setText(R.id.tv_tips_subtitle, getContext().getString(R.string.common_device_optimize_timeout_status));
                helper.setGone(R.id.ll_tips, false);
                clearCache(item);
            } else if (item.isSysMaintaining()) {
                helper.setImageResource(R.id.iv_tips, R.mipmap.yun_phone_ic_device_maintain);
                helper.setText(R.id.tv_tips_title, getContext().getString(R.string.common_device_maintain_status));
                helper.setText(R.id.tv_tips_subtitle, getContext().getString(R.string.common_device_notice_facebook_status));
                helper.setGone(R.id.ll_tips, false);
                clearCache(item);
            } else if (item.isFaulting()) {
                helper.setImageResource(R.id.iv_tips, R.mipmap.yun_phone_ic_device_fault);
                helper.setText(R.id.tv_tips_title, getContext().getString(R.string.common_device_device_fail_notice_facebook_status));
                helper.setText(R.id.tv_tips_subtitle, getContext().getString(R.string.common_device_device_fail_sub_notice_facebook_status));
                helper.setGone(R.id.ll_tips, false);
                clearCache(item);
            } else if (item.isBackuping()) {
                helper.setImageResource(R.id.iv_tips, R.mipmap.yun_phone_ic_device_backuping);
                helper.setText(R.id.tv_tips_title, getContext().getString(R.string.common_device_backuping_status));
                helper.setText(R.id.tv_tips_subtitle, getContext().getString(R.string.common_device_backuping_desc));
                helper.setGone(R.id.ll_tips, false);
                clearCache(item);
            } else if (item.isCloning()) {
                helper.setImageResource(R.id.iv_tips, R.mipmap.yun_phone_ic_device_cloning);
                helper.setText(R.id.tv_tips_title, getContext().getString(R.string.common_device_cloning_status));
                helper.setText(R.id.tv_tips_subtitle, getContext().getString(R.string.common_device_cloning_desc));
                helper.setGone(R.id.ll_tips, false);
                clearCache(item);
            } else {
                helper.setGone(R.id.ll_tips, true);
                if (item.bg == null) {
                    item.bg = CacheDiskUtils.getInstance().getBytes(UserManager.getInstance().getUserId() + "_" + item.deviceId);
                }
                if (item.bg != null) {
                    // Both the success callback and the finished callback start the stream, so the
                    // live preview begins whether or not the cached screenshot loads. true asks
                    // showPreview to compute the bitmap MD5.
                    loadScreenshot(item.bg, item, ivScreen, true, new LoadCallback() {
                        @Override
                        public void onLoadSuccess() {
                            startStream(item, ivScreen, true,
                                    itemWidth, itemHeight, thumbScale, placeholderSize);
                        }

                        @Override
                        public void onLoadFinished() {
                            startStream(item, ivScreen, true,
                                    itemWidth, itemHeight, thumbScale, placeholderSize);
                        }
                    }, itemWidth, itemHeight, cornerRadius, landscape);
                } else {
                    // With no cached bytes, the error drawable is shown, rotated to match the
                    // orientation. The stream then starts with MD5 calculation turned off.
                    ImageLoader.loadRotatedResource(getContext(), ivScreen,
                            R.drawable.bg_phone_error,
                            landscape ? 270f : 0f);
                    startStream(item, ivScreen, false,
                            itemWidth, itemHeight, thumbScale, placeholderSize);
                }
            }

            // The upcoming-maintenance banner appears only when the record flags future
            // maintenance and has non-empty maintainInfo text.
            if (item.isSysFutureMaintain() && !TextUtils.isEmpty(item.maintainInfo)) {
                helper.setGone(R.id.tv_future_maintain, false);
                helper.setText(R.id.tv_future_maintain, item.maintainInfo);
            } else {
                helper.setGone(R.id.tv_future_maintain, true);
            }

            // The manage-menu hint is visible only when showMenuHint is on and the row is at index
            // 0. Every other row hides it.
            helper.setGone(R.id.tv_manage_menu_hint, !showMenuHint || getItemPosition(item) != 0);
            helper.setGone(R.id.ll_bottom, false);
            helper.setVisible(R.id.ll_device_info, true);
            if (item.isAboutToExpire()) {
                helper.setBackgroundResource(R.id.ll_bottom, R.drawable.shape_remain_time);
            } else {
                helper.setBackgroundResource(R.id.ll_bottom, R.drawable.shape_remain_time2);
            }
            // An empty formatted end time gives an empty label. Otherwise the prefix is added only
            // when remainTime is above zero, so with remainTime 0 and a formatted time of "3d" the
            // label is just "3d".
            String remainTimeStr = (TextUtils.isEmpty(item.formatDeviceEndTime)) ? "" :
                    (item.remainTime <= 0 ? "" : "剩余") + item.formatDeviceEndTime;
            helper.setText(R.id.tv_remain_time, remainTimeStr);
            CacheUtils.loadDeviceIcon(item, ivDeviceIcon);
            helper.setText(R.id.tv_device_name, DeviceInfoUtils.getDeviceNote(item));
        }
    }

    public void releaseScreen(BaseViewHolder holder) {
        // getViewOrNull is used so that a layout without iv_screen gives null instead of a lookup
        // failure.
        ScreenImageView ivScreen = holder.getViewOrNull(R.id.iv_screen);
        ImageLoader.clearImage(getContext(), ivScreen);
        super.onViewRecycled(holder);
    }

    /**
     * Clears both copies of the screenshot, the record's bg bytes and the disk entry under the
     * user-and-device key, so the next idle bind falls back to the error drawable.
     */
    private void clearCache(PhoneRsp.RecordsBean item) {
        item.bg = null;
        CacheDiskUtils.getInstance().remove(UserManager.getInstance().getUserId() + "_" + item.deviceId);
    }

    private void startStream(PhoneRsp.RecordsBean item,
                             ImageView imageView,
                             boolean shouldCalBitmapMd5,
                             int targetWidth,
                             int targetHeight,
                             int scale,
                             Size placeholder) {
        // Only a running device gets a live preview. For any other device the screenshot or error
        // image stays as the final picture.
        if (item.isRunning()) {
            showPreview(item, scale, placeholder, imageView, shouldCalBitmapMd5,
                    targetWidth, targetHeight, cornerRadius,
                    landscape);
        }
    }

    /**
     * Rebinds every row, because orientation affects the rotation of every image and the landscape
     * flag passed to each loader.
     */
    public void setLandscape(boolean isLandscape) {
        this.landscape = isLandscape;
        notifyDataSetChanged();
    }

    /**
     * No notify is sent, so the new size applies to rows as they are next bound.
     */
    public void setItemSize(int width, int height) {
        itemWidth = width;
        itemHeight = height;
    }

    public void setPlaceholderSize(int phonePhoneWidth, int screenshotScale) {
        // Only the placeholder width is converted from dp here. Its height keeps the value set in
        // the constructor.
        placeholderSize.width = ScreenUtils2.dpToWidthPx(phonePhoneWidth);
        thumbScale = screenshotScale;
    }

    public void setShowMenuHint(boolean showMenuHint) {
        // An unchanged value returns early, which avoids a full rebind.
        if (this.showMenuHint == showMenuHint) return;
        this.showMenuHint = showMenuHint;
        notifyDataSetChanged();
    }

    /**
     * Guide cards and null entries are skipped. An empty list, or one holding only guide cards,
     * returns true.
     */
    public boolean allRunning() {
        for (PhoneRsp.RecordsBean bean : this.getData()) {
            if (bean != null && !bean.isGuide && !bean.isRunning()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null records and guide cards are never available. Any other record is available only while
     * its borrow is not active.
     */
    public boolean isRemoteAvailable(PhoneRsp.RecordsBean bean) {
        if (bean == null) {
            return false;
        }
        if (bean.isGuide) {
            return false;
        }
        return !RentTimeUtils.isBorrowActive(bean.borrowEndTime);
    }

    /**
     * This is the reverse check of isRemoteAvailable over the whole list. It returns false at the
     * first real device whose borrow is not active, and true for an empty or all-guide list.
     */
    public boolean allBorrowValid() {
        for (PhoneRsp.RecordsBean bean : this.getData()) {
            if (bean == null) {
                continue;
            }
            if (bean.isGuide) {
                continue;
            }
            if (!RentTimeUtils.isBorrowActive(bean.borrowEndTime)) {
                return false;
            }
        }
        return true;
    }
}
