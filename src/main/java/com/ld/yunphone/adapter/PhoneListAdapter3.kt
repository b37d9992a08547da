/*
 * Binds cloud-phone device records into grid cards and switches between two card layouts: the
 * normal card, used when syncMode is NORMAL, and a compact sync-operation card, used for the other
 * modes. Each public property and setter that changes a binding input calls notifyDataSetChanged,
 * so every visible card is rebound through convert and bindItem. The sync path goes through
 * getDeviceItemMetrics and updateSyncDeviceLayout, and it records each resized view's original
 * height in normalLayoutHeights first. This lets resetNormalCardViews restore those heights when
 * the same recycled holder later gets a normal bind. Screenshot bytes are kept on item.bg and in
 * CacheDiskUtils under the key userId_deviceId. Any busy status clears both, and recycling a
 * holder clears its screen image.
 */
package com.ld.yunphone.adapter

import app.account.UserManager
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CacheDiskUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.architecture.utils.AppContext
import com.ld.cloudsdk.entity.Size
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.utils.CacheUtils
import com.ld.lib_common.utils.DeviceInfoUtils
import com.blankj.utilcode.util.DeviceUtils
import com.ld.lib_common.utils.RentTimeUtils
import com.ld.yunphone.R
import com.ld.yunphone.decoration.SyncOperationGridItemMetrics
import com.ld.yunphone.decoration.SyncOperationGridLayoutMetrics
import com.ld.yunphone.utils.ScreenUtils2
import com.ld.yunphone.view.ScreenImageView
import com.ruffian.library.widget.RRelativeLayout
import com.ruffian.library.widget.RTextView
import app.image.ImageLoader
import app.image.LoadCallback
import kotlin.math.roundToInt
import me.jessyan.autosize.utils.AutoSizeUtils
import prefs.CommSPUtil

/**
 * round is the corner radius passed to ImageLoader and to the screen requests on normal cards.
 * isShowManageMenuHint takes the column count from CacheUtils.defaultSpanCount instead of the
 * "ld_sudoku" preference, forces the 3-column sizing, makes ll_bottom invisible, and shows
 * rl_select on selected items.
 */
class PhoneListAdapter3(
    gridAdapterVisible: Boolean = false,
    private val round: Int,
    private val isShowManageMenuHint: Boolean = false
) : BaseDisposableAdapter<PhoneRsp.RecordsBean>(R.layout.item_yun_phone_list),
    LoadMoreModule {

    /**
     * 控制是否在首个item显示管理提示角标
     */
    private var isGridAdapterVisible = gridAdapterVisible

    /**
     * Assigning the current value does nothing. Any real change rebinds every card, because only
     * the card at adapter position 0 shows or hides tv_manage_menu_hint.
     */
    fun updateGridAdapterVisible(visible: Boolean) {
        if (isGridAdapterVisible == visible) return
        isGridAdapterVisible = visible
        notifyDataSetChanged()
    }

    /**
     * NORMAL selects the normal card. SYNC_SELECT and SYNC_RUNNING both route bindItem to
     * bindSyncOperationCard. SYNC_SELECT additionally enables the checkbox, the selected border
     * and the role label. SYNC_RUNNING enables the master background and the unavailable label.
     */
    enum class Mode {
        NORMAL,
        SYNC_SELECT,
        SYNC_RUNNING
    }

    /**
     * The equality guard skips the rebind when the mode is unchanged. Moving between NORMAL and a
     * sync mode rebinds every holder into the other layout.
     */
    var syncMode: Mode = Mode.NORMAL
        set(value) {
            if (field == value) return
            field = value
            notifyDataSetChanged()
        }

    /**
     * Compared against each bean's deviceId in bindSyncOperationCard. There is no equality guard,
     * so even assigning the same id rebinds the whole list.
     */
    var masterDeviceId: Int? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Read only when syncMode is SYNC_RUNNING, where a contained deviceId turns the name into the
     * unavailable format string. Every assignment rebinds, even an equal set.
     */
    var unsyncedDeviceIds: Set<Int> = emptySet()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Passed to shouldRequestPreview as its isMasterPreviewVisible argument. The setter rebinds
     * only when the value actually changes.
     */
    var isDeviceIconVisible: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            notifyDataSetChanged()
        }

    /**
     * In sync mode this decides four things: whether iv_device_icon is shown and loaded, whether
     * the name gets a 4 dp start margin or 0, and how much icon width is subtracted from the
     * name's maxWidth.
     */
    var isMasterPreviewVisible = true
        set(value) {
            if (field == value) return
            field = value
            notifyDataSetChanged()
        }

    /**
     * When this is null, getDeviceItemMetrics falls back to an 84 dp wide default card. The guard
     * compares with ==, so an equal metrics object does not trigger a rebind.
     */
    var gridLayoutMetrics: SyncOperationGridLayoutMetrics? = null
        set(value) {
            if (field == value) return
            field = value
            notifyDataSetChanged()
        }

    /**
     * Rewritten on every normal bind with the computed card width, then passed as the width to
     * displayRotatedImage and requestScreen. setPreviewQuality also writes it.
     */
    private var cardWidth = 0
    /**
     * Keyed by View instance. Entries are added by rememberNormalHeight and only read by
     * restoreNormalHeight.
     */
    private val normalLayoutHeights = HashMap<View, Int>()
    private var syncScreenCornerRadiusPx = 185f
    /**
     * A single Size shared by every bind and passed to showPreview. init fills it from
     * ScreenUtils2 with 50, and setItemWidth mutates it in place later.
     */
    private val previewSize: Size = Size()
    /**
     * Starts at 50. Only setItemWidth changes it, and the value is handed unchanged to every
     * showPreview call.
     */
    private var quality = 50

    /**
     * Used by getDeviceItemMetrics only while the holder's RecyclerView has no measured width.
     */
    private var gridAvailableWidthPx = 0
    /**
     * Unlike the getters below, this is converted once at construction. It becomes the ll_bottom
     * height for five or more columns.
     */
    private val sudoku = AutoSizeUtils.dp2px(AppContext.context, 20f)

    /**
     * Each of these getters runs dp2px on every read instead of caching. The 33, 44 and 55
     * suffixes line up with the 3, 4 and 5+ column branches of bindItem. This one (40 dp) is the
     * ll_tips icon size at 3 columns.
     */
    private val futureHeight33: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 40f)

    private val futureHeight44: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 30f)

    private val futureHeight55: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 20f)

    /**
     * Used as the top padding of tv_tips_title in the 3-column and hint layouts, not as a margin.
     */
    private val futureMargin33: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 8f)

    private val futureMargin44: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 4f)

    /**
     * Passed as the height argument of setFutureHeightMargin for tv_future_maintain in the
     * 3-column and hint layouts.
     */
    private val futureMargin55: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 23f)

    /**
     * Passed as the tv_future_maintain height at 4 columns. tipTopPadding55 plays the same role
     * for 5+ columns.
     */
    private val tipTopPadding33: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 18f)

    private val tipTopPadding55: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 13f)

    /**
     * Start and end margins for tv_future_maintain. The 44 and 55 variants serve the smaller
     * grids.
     */
    private val nameMargin33: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 6f)

    private val nameMargin44: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 4f)

    private val nameMargin55: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 2f)

    /**
     * Bottom margins for tv_future_maintain, going from 6 to 3 to 2 dp as the column count grows.
     */
    private val futureMarginBottom33: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 6f)

    private val futureMarginBottom44: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 3f)

    private val futureMarginBottom55: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 2f)

    /**
     * Also reused as the manage-hint marginEnd for 3 columns and for unrecognised counts. It
     * equals itemBottomMargin, which sets the card's bottom margin.
     */
    private val normalItemBottomMargin: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 10f)

    /**
     * Used as the manage-hint marginEnd at 4 columns (16 dp). iconType55 is the 5-column value (10
     * dp).
     */
    private val iconType33: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 16f)

    private val iconType55: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 10f)

    /**
     * Heights applied to ll_bottom: 28 dp for 3 columns, 24 dp for 4. For 5+ columns the field
     * sudoku (20 dp) is used instead.
     */
    private val manageBottom33: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 28f)

    private val manageBottom44: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 24f)

    /**
     * Passed to setItemHeightValue for iv_manage, so this sets its height. All three variants are
     * 16 dp.
     */
    private val manageMenuMarginEnd33: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 16f)

    private val manageMenuMarginEnd44: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 16f)

    private val manageMenuMarginEnd55: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 16f)

    /**
     * Evaluated on each read, so the result follows BaseApplication.isEmulator at bind time: 20 dp
     * on an emulator, 18 dp otherwise.
     */
    private val manageSettingHeight33: Int
        get() = if (BaseApplication.isEmulator) {
            AutoSizeUtils.dp2px(AppContext.context, 20f)
        } else {
            AutoSizeUtils.dp2px(AppContext.context, 18f)
        }

    /**
     * The icon size and info-bar height used for guide cards and normal cards at 4 or more
     * columns.
     */
    private val manageSettingHeight44: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 15f)

    /**
     * Start margin of tv_device_name in the 3-column and hint layouts. tipsIcon3x3 and tipsIcon4x4
     * are the 4-column and 5+ column values.
     */
    private val deviceNameMargin33: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 2f)

    private val tipsIcon3x3: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 1.5f)

    private val tipsIcon4x4: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 1f)

    /**
     * The corner applied to sync cards: it goes to setCornerRadiusPx, setPreviewImage, the error
     * placeholder and showPreview.
     */
    private val syncCardCornerRadius: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 4f)

    /**
     * resetNormalCardViews restores this bottom margin, and hideNormalCardViews sets it to 0.
     */
    private val itemBottomMargin: Int
        get() = AutoSizeUtils.dp2px(AppContext.context, 10f)

    /**
     * Returns the index of the first entry whose isSelected is true. With no selected entry, or an
     * empty list, the result is 0, which cannot be told apart from a selection at index 0.
     */
    fun getSelectPosition(): Int {
        data.forEachIndexed { index, recordsBean ->
            if (recordsBean?.isSelected == true) {
                return index
            }
        }
        return 0
    }

    /**
     * The child click and long-click ids are registered here so the base adapter's item-child
     * listeners fire for the bottom bar, the manage hint, the sync checkbox and the root.
     */
    init {
        previewSize.width = ScreenUtils2.getWidthPx(50)
        previewSize.height = ScreenUtils2.getHeightPx(50)
        addChildClickViewIds(R.id.ll_bottom, R.id.tv_manage_menu_hint, R.id.iv_device_check)
        addChildLongClickViewIds(R.id.ll_root)
    }

    /**
     * All binding work goes through bindItem, which is also reachable from subclasses.
     */
    override fun convert(holder: BaseViewHolder, item: PhoneRsp.RecordsBean) {
        bindItem(holder, item)
    }

    /**
     * Delegates to clearScreenAndRecycle, which clears iv_screen's image before the base recycle
     * runs.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        clearScreenAndRecycle(holder)
    }

    /**
     * A null holder or item returns without touching the views. A sync mode returns right after
     * bindSyncOperationCard, so none of the normal-card code below runs for sync cards.
     */
    protected fun bindItem(holder: BaseViewHolder?, item: PhoneRsp.RecordsBean?) {
        if (holder == null || item == null) return
        if (syncMode != Mode.NORMAL) {
            bindSyncOperationCard(holder, item)
            return
        }
        // Must run before the per-column sizing below. A holder last bound in sync mode still
        // carries sync heights, icon size, colours and a zero bottom margin, and the sizing code
        // only overwrites some of those values.
        resetNormalCardViews(holder)
        val rlCenterContent = holder.getView<RRelativeLayout>(R.id.rl_center_content)
        val ivScreen = holder.getView<ScreenImageView>(R.id.iv_screen)
        val ivTips = holder.getView<ImageView>(R.id.iv_tips)
        val tvTipsTitle = holder.getView<TextView>(R.id.tv_tips_title)
        val tvFutureMaintain = holder.getView<RTextView>(R.id.tv_future_maintain)
        val llBottom = holder.getView<LinearLayout>(R.id.ll_bottom)
        val tvRemainTime = holder.getView<TextView>(R.id.tv_remain_time)
        val ivManage = holder.getView<ImageView>(R.id.iv_manage)

        val llDeviceInfo = holder.getView<LinearLayout>(R.id.ll_device_info)
        val ivDeviceIcon = holder.getView<ImageView>(R.id.iv_device_icon)
        val tvDeviceName = holder.getView<TextView>(R.id.tv_device_name)

        // Values 3 and 4 get their own sizing below. Any other number, including 5 or a stored 2,
        // falls into the smallest-text branch.
        val sudokuNumber = if (isShowManageMenuHint) CacheUtils.defaultSpanCount() else
            CommSPUtil.getInstance().getInt("ld_sudoku", 3)
        // The computed adapter position is stored on the bean and then on ivScreen's glide_key_id
        // tag. The guide branch compares against that tag.
        item.position = getItemPosition(item)
        // w is the per-column pixel width for sudokuNumber columns inside the current
        // recyclerView, after subtracting CacheUtils.calcSpacing.
        val w = CacheUtils.calcItemWidth(
            recyclerView,
            sudokuNumber,
            CacheUtils.calcSpacing(sudokuNumber)
        )
        // cardWidth is passed as the width argument of the
        // screenshot and preview loads. With w = 300 px, h = (300 * 1.7777778).toInt() = 533.
        cardWidth = w
        // 16:9
        val h = (w * 1.7777778f).toInt()
        // rlCenterContent is sized w by h before any image load, so the preview calls receive the
        // same dimensions the card has.
        var lp = rlCenterContent.layoutParams
        lp.width = w
        lp.height = h
        rlCenterContent.layoutParams = lp
        // The three tags record the bound position, the device id and the guide flag on the image
        // view itself.
        ivScreen.setTag(R.id.glide_key_id, item.position)
        ivScreen.setTag(R.id.glide_key_device_id, item.deviceId)
        // 平板设置 9：16
        if (DeviceUtils.isTablet()) {
            lp = rlCenterContent.layoutParams
            if (lp is LinearLayout.LayoutParams) {
                lp.width = (h * 9f / 16f).toInt()
                lp.height = h
                rlCenterContent.layoutParams = lp
            }
        }

        // Guide entries show only the device-info bar with the purchase text. Every status,
        // selection, maintenance, hint and bottom view is hidden, and so is the icon.
        if (item.isGuide) {
            //引导
            ivScreen.setTag(R.id.glide_key_is_guide_id, true)
            holder.setGone(R.id.iv_authorize, true)
            holder.setGone(R.id.ll_tips, true)
            holder.setGone(R.id.rl_select, true)
            holder.setGone(R.id.tv_future_maintain, true)
            holder.setGone(R.id.tv_manage_menu_hint, true)
            holder.setGone(R.id.ll_bottom, true)
            holder.setVisible(R.id.ll_device_info, true)
            holder.setGone(R.id.iv_device_icon, true)
            holder.setText(R.id.tv_device_name, context.getString(R.string.common_purchase_device))

            // Hint mode and 3 columns both use 12 sp with the 18/20 dp icon and bar. Every other
            // count uses 10 sp with 15 dp.
            if (isShowManageMenuHint){
                tvDeviceName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setTipsIconWidthHeight(ivDeviceIcon,llDeviceInfo,manageSettingHeight33)
            }else {
                when (sudokuNumber) {
                    3 -> {
                        tvDeviceName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        setTipsIconWidthHeight(ivDeviceIcon,llDeviceInfo,manageSettingHeight33)
                    }
                    else -> {
                        tvDeviceName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        setTipsIconWidthHeight(ivDeviceIcon,llDeviceInfo,manageSettingHeight44)
                    }
                }
            }

            // The tag was set to item.position a few lines above, so whether the add-device image
            // and border load comes down to cardPosition == 1.
            if (item.cardPosition == 1 && item.position == ivScreen.getTag(R.id.glide_key_id) as Int) {
                ImageLoader.loadResource(
                    context,
                    R.drawable.yun_phone_bg_add_device,
                    ivScreen,
                    round,
                    0f
                )
                ivScreen.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.yun_phone_shape_add_device_border
                )
            }
        } else {
            // Clearing the guide tag and the background removes the add-device border that a
            // reused holder may still carry from a guide bind.
            ivScreen.setTag(R.id.glide_key_is_guide_id, false)
            ivScreen.background = null

            // When both lend and borrow have expired, the borrow icon wins because it is set
            // second. Visibility is decided separately by isAuthorized.
            if (RentTimeUtils.isLendExpired(item.lendEndTime)) {
                holder.setImageResource(R.id.iv_authorize, R.mipmap.common_ic_device_authorize)
            }
            if (RentTimeUtils.isBorrowExpired(item.borrowEndTime)) {
                holder.setImageResource(R.id.iv_authorize, R.mipmap.common_ic_device_authorized)
            }
            holder.setGone(
                R.id.iv_authorize,
                !RentTimeUtils.isAuthorized(item.lendEndTime, item.borrowEndTime)
            )

            // The first true flag wins, in this order: resetting, restarting, retain-data,
            // recovering, maintaining, faulting, backing up, cloning. resolveSyncStatusOverlay
            // uses the same order. Every status branch shows ll_tips, clears the cached screenshot
            // and requests no live screen.
            if (item.isResetting) {
                holder.setImageResource(R.id.iv_tips, R.mipmap.yun_phone_ic_device_restart_reset)
                holder.setText(
                    R.id.tv_tips_title,
                    context.getString(R.string.common_device_reset_status1)
                )
                holder.setVisible(R.id.ll_tips, true)
                // Clears item.bg and calls CacheDiskUtils.remove with the same userId_deviceId key that the
                // idle branch reads through CacheDiskUtils.getBytes. A later idle bind then fetches again instead
                // of reusing item.bg.
                clearRecordsCacheBg(item)
            } else if (item.isRestarting) {
                holder.setImageResource(R.id.iv_tips, R.mipmap.yun_phone_ic_device_restart_reset)
                holder.setText(
                    R.id.tv_tips_title,
                    context.getString(R.string.common_device_restart_status1)
                )
                holder.setVisible(R.id.ll_tips, true)
                clearRecordsCacheBg(item)
            } else if (item.isRetainDataChanging) {
                holder.setImageResource(
                    R.id.iv_tips,
                    R.mipmap.yun_phone_ic_device_retain_data_changing
                )
                holder.setText(
                    R.id.tv_tips_title,
                    context.getString(R.string.common_device_retain_data)
                )
                holder.setVisible(R.id.ll_tips, true)
                clearRecordsCacheBg(item)
            } else if (item.isDataRecovering) {
                holder.setImageResource(R.id.iv_tips, R.mipmap.yun_phone_ic_device_restore)
                holder.setText(
                    R.id.tv_tips_title,
                    context.getString(R.string.common_device_optimize_status1)
                )
                holder.setVisible(R.id.ll_tips, true)
                clearRecordsCacheBg(item)
            } else if (item.isSysMaintaining) {
                holder.setImageResource(R.id.iv_tips, R.mipmap.yun_phone_ic_device_maintain)
                holder.setText(
                    R.id.tv_tips_title,
                    context.getString(R.string.common_device_maintain_status1)
                )
                holder.setVisible(R.id.ll_tips, true)
                clearRecordsCacheBg(item)
            } else if (item.isFaulting) {
                holder.setImageResource(R.id.iv_tips, R.mipmap.yun_phone_ic_device_fault)
                holder.setText(
                    R.id.tv_tips_title,
                    context.getString(R.string.common_device_device_fail_notice_facebook_status1)
                )
                holder.setVisible(R.id.ll_tips, true)
                clearRecordsCacheBg(item)
            } else if (item.isBackuping) {
                holder.setImageResource(R.id.iv_tips, R.mipmap.yun_phone_ic_device_backuping)
                holder.setText(
                    R.id.tv_tips_title,
                    context.getString(R.string.common_device_device_backuping_status1)
                )
                holder.setVisible(R.id.ll_tips, true)
                clearRecordsCacheBg(item)
            } else if (item.isCloning) {
                holder.setImageResource(R.id.iv_tips, R.mipmap.yun_phone_ic_device_cloning)
                holder.setText(
                    R.id.tv_tips_title,
                    context.getString(R.string.common_device_device_cloning_status1)
                )
                holder.setVisible(R.id.ll_tips, true)
                clearRecordsCacheBg(item)
            } else {
                // Only idle devices reach here. item.bg is filled from the disk cache only when
                // empty, so bytes already held in memory skip the disk read.
                holder.setGone(R.id.ll_tips, true)
                if (item.bg == null) {
                    item.bg =
                        CacheDiskUtils.getInstance()
                            .getBytes("${UserManager.getInstance().userId}_${item.deviceId}")
                }
                // With cached bytes the old screenshot is drawn first, and the live screen is
                // requested from its callback with keepImage true. Without bytes, an error
                // placeholder is drawn and the request is made straight away with keepImage false.
                if (item.bg != null) {
                    displayRotatedImage(
                        item.bg,
                        item,
                        ivScreen,
                        true,
                        object : LoadCallback {
                            override fun onLoadSuccess() {
                                requestScreen(
                                    item,
                                    ivScreen,
                                    true,
                                    cardWidth,
                                    h,
                                    quality,
                                    previewSize,
                                    round.toFloat()
                                )
                            }

                            // Issues exactly the same requestScreen call as onLoadSuccess.
                            override fun onLoadFinished() {
                                requestScreen(
                                    item,
                                    ivScreen,
                                    true,
                                    cardWidth,
                                    h,
                                    quality,
                                    previewSize,
                                    round.toFloat()
                                )
                            }
                        },
                        cardWidth,
                        h,
                        round.toFloat(),
                        false
                    )
                } else {
                    // Drawn with the constructor's round radius, before requestScreen, which does
                    // nothing for a device that is not running.
                    ImageLoader.loadResource(
                        context,
                        R.drawable.bg_phone_error,
                        ivScreen,
                        round,
                        0f
                    )
                    requestScreen(
                        item,
                        ivScreen,
                        false,
                        cardWidth,
                        h,
                        quality,
                        previewSize,
                        round.toFloat()
                    )
                }
            }

            // The icon is hidden here, and only the 3-column branch below shows it again. Hint
            // mode and 4+ columns leave it gone.
            holder.setVisible(R.id.ll_bottom, true)
            holder.setVisible(R.id.ll_device_info, true)
            holder.setGone(R.id.iv_device_icon, true)

            // Both the flag and non-empty text are required. A maintenance flag with an empty
            // maintainInfo hides the label.
            if (item.isSysFutureMaintain && !TextUtils.isEmpty(item.maintainInfo)) {
                holder.setGone(R.id.tv_future_maintain, false)
                holder.setText(R.id.tv_future_maintain, item.maintainInfo)
            } else {
                holder.setGone(R.id.tv_future_maintain, true)
            }

            // 首个item显示管理提示
            if (isGridAdapterVisible && getItemPosition(item) == 0) {
                // marginEnd follows the column count: 3 gives 10 dp, 4 gives 16 dp, 5 gives 10 dp,
                // and any other count falls back to 10 dp.
                val tvManageMenuHint = holder.getView<RTextView>(R.id.tv_manage_menu_hint)
                val params = tvManageMenuHint.layoutParams as ViewGroup.MarginLayoutParams
                val marginEnd = when (sudokuNumber) {
                    3 -> normalItemBottomMargin
                    4 -> iconType33
                    5 -> iconType55
                    else -> normalItemBottomMargin
                }
                params.marginEnd = marginEnd
                tvManageMenuHint.layoutParams = params
                holder.setGone(R.id.tv_manage_menu_hint, false)
            } else {
                holder.setGone(R.id.tv_manage_menu_hint, true)
            }
            // 即将到期时底栏显示特殊背景
            if (item.isAboutToExpire()) {
                // The background is set on both paths, so a reused holder never keeps the
                // about-to-expire style from an earlier item.
                llBottom.setBackgroundResource(R.drawable.shape_remain_time_3_3)
            } else {
                llBottom.setBackgroundResource(R.drawable.shape_remain_time2_3_3)
            }

            // An empty formatDeviceEndTime leaves the text empty. Otherwise the prefix 剩余 is added
            // only when remainTime > 0; for example, remainTime 0 shows formatDeviceEndTime alone.
            var time = ""
            if (!TextUtils.isEmpty(item.formatDeviceEndTime)) {
                if (item.remainTime > 0) {
                    time = "剩余"
                }
                time += item.formatDeviceEndTime
            }
            holder.setText(R.id.tv_remain_time, time)

            //处理是否设置icon
            CacheUtils.loadDeviceIcon(item, ivDeviceIcon)
            //设置设备名称
            holder.setText(R.id.tv_device_name, DeviceInfoUtils.getDeviceNote(item))

            // Hint mode uses the 3-column dimensions and a white device name. setVisible(false)
            // makes ll_bottom INVISIBLE, so it still takes its 28 dp of space.
            if (isShowManageMenuHint) {
                tvRemainTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                tvDeviceName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                tvDeviceName.setTextColor(
                    ResourcesCompat.getColor(context.resources, R.color.common_white, null)
                )
                tvTipsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                tvTipsTitle.setPadding(0, futureMargin33, 0, 0)
                tvFutureMaintain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setDeviceInfoWidthHeight(ivTips, futureHeight33)
                setFutureHeightMargin(
                    tvFutureMaintain,
                    nameMargin33,
                    futureMarginBottom33,
                    futureMargin55
                )
                setItemHeightValue(ivManage, manageMenuMarginEnd33)
                // 修改底部ll_bottom高度
                setItemHeightValue(llBottom, manageBottom33)
                setTipsIconWidthHeight(ivDeviceIcon, llDeviceInfo, manageSettingHeight33)
                setNameMargin(tvDeviceName, deviceNameMargin33)
                holder.setVisible(R.id.ll_bottom, false)
                // 选中时显示选择标记
                holder.setGone(
                    R.id.rl_select,
                    if (item.isSelected) false else true
                )
            } else {
                // Only the 3-column layout shows tv_remain_time and the device icon. The 4+ branch
                // hides both.
                when (sudokuNumber) {
                    3 -> {
                        tvRemainTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        tvDeviceName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        tvTipsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        tvTipsTitle.setPadding(0, futureMargin33, 0, 0)
                        tvFutureMaintain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        setDeviceInfoWidthHeight(ivTips, futureHeight33)
                        setFutureHeightMargin(
                            tvFutureMaintain,
                            nameMargin33,
                            futureMarginBottom33,
                            futureMargin55
                        )
                        setItemHeightValue(ivManage, manageMenuMarginEnd33)
                        // 修改底部ll_bottom高度
                        setItemHeightValue(llBottom, manageBottom33)
                        setTipsIconWidthHeight(ivDeviceIcon, llDeviceInfo, manageSettingHeight33)
                        setNameMargin(tvDeviceName, deviceNameMargin33)
                        holder.setGone(R.id.tv_remain_time, false)
                        holder.setVisible(R.id.iv_device_icon, true)
                    }
                    else -> {
                        // Values shared by every count other than 3. The nested when then picks
                        // between 4 and everything larger.
                        tvRemainTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
                        tvDeviceName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        tvTipsTitle.setPadding(0, futureMargin44, 0, 0)

                        when (sudokuNumber) {
                            4 -> {
                                tvTipsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                                tvFutureMaintain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                                setFutureHeightMargin(
                                    tvFutureMaintain,
                                    nameMargin44,
                                    futureMarginBottom44,
                                    tipTopPadding33
                                )
                                // ll_bottom is 24 dp tall at 4 columns. The 5+ branch uses sudoku,
                                // which is 20 dp.
                                setItemHeightValue(llBottom, manageBottom44)
                                setItemHeightValue(ivManage, manageMenuMarginEnd44)
                                setNameMargin(tvDeviceName, tipsIcon3x3)
                                setDeviceInfoWidthHeight(ivTips, futureHeight44)
                            }
                            else -> {
                                tvTipsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                                tvFutureMaintain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                                setFutureHeightMargin(
                                    tvFutureMaintain,
                                    nameMargin55, futureMarginBottom55,
                                    tipTopPadding55
                                )
                                setItemHeightValue(llBottom, sudoku)
                                setItemHeightValue(ivManage, manageMenuMarginEnd55)
                                setNameMargin(tvDeviceName, tipsIcon4x4)
                                setDeviceInfoWidthHeight(ivTips, futureHeight55)
                            }
                        }
                        // Overrides the square size, but the icon is then hidden. llDeviceInfo
                        // still takes the 15 dp height.
                        setTipsIconWidthHeight(ivDeviceIcon, llDeviceInfo, manageSettingHeight44)
                        holder.setGone(R.id.iv_device_icon, true)
                        holder.setGone(R.id.tv_remain_time, true)
                    }
                }
            }
        }
    }

    /**
     * Steps run in this order: size the card, hide normal-only views, set the authorize icon,
     * apply the sync layout, tag and style the screen, bind the selection and role, and finally
     * either bind a status overlay or load the preview.
     */
    private fun bindSyncOperationCard(holder: BaseViewHolder, bean: PhoneRsp.RecordsBean) {
        val rlCenterContent = holder.getView<RRelativeLayout>(R.id.rl_center_content)
        val flDeviceScreen = holder.getView<View>(R.id.fl_device_screen)
        val ivScreen = holder.getView<ScreenImageView>(R.id.iv_screen)
        val viewDeviceBorder = holder.getView<View>(R.id.view_device_border)
        val ivDeviceIcon = holder.getView<ImageView>(R.id.iv_device_icon)
        val llDeviceInfo = holder.getView<LinearLayout>(R.id.ll_device_info)
        val tvDeviceName = holder.getView<TextView>(R.id.tv_device_name)
        val ivDeviceRole = holder.getView<ImageView>(R.id.iv_device_role)
        // Width and height come from gridLayoutMetrics for this holder's position, or from the 84
        // dp default.
        val itemMetrics = getDeviceItemMetrics(holder)
        val w = itemMetrics.width
        val h = itemMetrics.height

        // Hides every normal-only view and zeroes the card's bottom margin. iv_authorize is shown
        // again just below for non-guide beans.
        hideNormalCardViews(holder)
        // Guide beans skip this block, so iv_authorize stays gone from hideNormalCardViews.
        if (!bean.isGuide) {
            if (RentTimeUtils.isLendExpired(bean.lendEndTime)) {
                holder.setImageResource(R.id.iv_authorize, R.mipmap.common_ic_device_authorize)
            }
            if (RentTimeUtils.isBorrowExpired(bean.borrowEndTime)) {
                holder.setImageResource(R.id.iv_authorize, R.mipmap.common_ic_device_authorized)
            }
            holder.setGone(
                R.id.iv_authorize,
                !RentTimeUtils.isAuthorized(bean.lendEndTime, bean.borrowEndTime)
            )
        }
        bean.position = getItemPosition(bean)
        updateSyncDeviceLayout(
            holder,
            rlCenterContent,
            ivScreen,
            viewDeviceBorder,
            flDeviceScreen,
            llDeviceInfo,
            tvDeviceName,
            ivDeviceRole,
            w,
            h
        )
        // A 4 dp corner with CENTER_CROP. resetNormalCardViews restores FIT_CENTER and no corner
        // when the holder is bound in normal mode again.
        ivScreen.setCornerRadiusPx(syncCardCornerRadius)
        ivScreen.setScaleType(ImageView.ScaleType.CENTER_CROP)
        ivScreen.setTag(R.id.glide_key_id, bean.position)
        ivScreen.setTag(R.id.glide_key_device_id, bean.deviceId)
        ivScreen.setTag(R.id.glide_key_is_guide_id, false)

        // selected applies only in SYNC_SELECT. unavailable and syncRunningMaster apply only in
        // SYNC_RUNNING. master is a plain id comparison in any mode.
        val selected = syncMode == Mode.SYNC_SELECT && bean.isSelected
        val master = bean.deviceId == masterDeviceId
        val unavailable = syncMode == Mode.SYNC_RUNNING && unsyncedDeviceIds.contains(bean.deviceId)
        val syncRunningMaster = syncMode == Mode.SYNC_RUNNING && master
        val deviceName = DeviceInfoUtils.getDeviceNote(bean)

        // Unlike the normal card, the icon's visibility depends only on isMasterPreviewVisible.
        holder.setGone(R.id.iv_device_icon, !isMasterPreviewVisible)
        viewDeviceBorder.setBackgroundResource(
            if (selected) {
                R.drawable.sync_operation_device_selected_border
            } else {
                R.drawable.sync_operation_device_unselected_border
            }
        )
        // In NORMAL-style binds this is unreachable. In SYNC_RUNNING the checkbox becomes
        // INVISIBLE, while its image still follows selected.
        holder.setVisible(R.id.iv_device_check, syncMode == Mode.SYNC_SELECT)
        holder.setImageResource(
            R.id.iv_device_check,
            if (selected) {
                R.drawable.common_ic_round_checkbox_check
            } else {
                R.drawable.common_ic_round_checkbox_uncheck
            }
        )
        // Role labels appear only on selected cards, which requires SYNC_SELECT. The master label
        // is chosen when the bean's deviceId equals masterDeviceId.
        holder.setVisible(R.id.iv_device_role, selected)
        if (selected) {
            holder.setImageResource(
                R.id.iv_device_role,
                if (master) {
                    R.mipmap.sync_operation_master_role_label
                } else {
                    R.mipmap.sync_operation_slave_role_label
                }
            )
        }
        // While syncing, the master card shows its background image and hides iv_screen. All other
        // cards keep the screen visible.
        holder.setVisible(R.id.iv_master_device_background, syncRunningMaster)
        holder.setVisible(R.id.iv_screen, !syncRunningMaster)
        // For an unavailable device, the device note is inserted into the
        // yun_phone_sync_device_unavailable format string.
        holder.setText(
            R.id.tv_device_name,
            if (unavailable) {
                context.getString(R.string.yun_phone_sync_device_unavailable, deviceName)
            } else {
                deviceName
            }
        )

        if (isMasterPreviewVisible) {
            CacheUtils.loadDeviceIcon(bean, ivDeviceIcon)
        }

        // A busy device gets the tips overlay and stops here, so no cached screenshot or live
        // preview is loaded for it.
        if (bindSyncSelectStatusOverlay(holder, bean)) {
            return
        }

        // The same lookup as the normal card, with the same cache key.
        if (bean.bg == null) {
            bean.bg = CacheDiskUtils.getInstance()
                .getBytes("${UserManager.getInstance().userId}_${bean.deviceId}")
        }
        if (bean.bg != null) {
            // Drawn at the sync card size w by h, with the 4 dp corner.
            setPreviewImage(
                bean.bg,
                bean,
                ivScreen,
                true,
                w,
                h,
                syncCardCornerRadius.toFloat(),
                false
            )
        } else {
            ImageLoader.loadResource(
                context,
                R.drawable.bg_phone_error,
                ivScreen,
                syncCardCornerRadius,
                0f
            )
        }

        // keepImage is true only when cached bytes were drawn just above.
        if (Companion.shouldRequestPreview(
                mode = syncMode,
                isRunning = bean.isRunning(),
                isMaster = master,
                isMasterPreviewVisible = isDeviceIconVisible
            )
        ) {
            showPreview(
                bean,
                quality,
                previewSize,
                ivScreen,
                bean.bg != null,
                w,
                h,
                syncCardCornerRadius.toFloat(),
                false
            )
        }
    }

    /**
     * Returns false when resolveSyncStatusOverlay finds no status, and the caller then loads the
     * preview. Returns true after showing ll_tips and clearing the cached screenshot.
     */
    private fun bindSyncSelectStatusOverlay(
        holder: BaseViewHolder,
        bean: PhoneRsp.RecordsBean
    ): Boolean {
        val overlay = resolveSyncStatusOverlay(
            mode = syncMode,
            isResetting = bean.isResetting,
            isRestarting = bean.isRestarting,
            isRetainDataChanging = bean.isRetainDataChanging,
            isDataRecovering = bean.isDataRecovering,
            isSysMaintaining = bean.isSysMaintaining,
            isFaulting = bean.isFaulting,
            isBackuping = bean.isBackuping,
            isCloning = bean.isCloning
        ) ?: return false

        when (overlay) {
            SyncStatusOverlay.RESETTING -> {
                holder.setImageResource(
                    R.id.iv_tips,
                    R.mipmap.yun_phone_ic_device_restart_reset
                )
                holder.setText(
                    R.id.tv_tips_title,
                    context.getString(R.string.common_device_reset_status1)
                )
            }
            SyncStatusOverlay.RESTARTING -> {
                holder.setImageResource(
                    R.id.iv_tips,
                    R.mipmap.yun_phone_ic_device_restart_reset
                )
                holder.setText(
                    R.id.tv_tips_title,
                    context.getString(R.string.common_device_restart_status1)
                )
            }
            SyncStatusOverlay.RETAIN_DATA_CHANGING -> {
                holder.setImageResource(
                    R.id.iv_tips,
                    R.mipmap.yun_phone_ic_device_retain_data_changing
                )
                holder.setText(
                    R.id.tv_tips_title,
                    context.getString(R.string.common_device_retain_data)
                )
            }
            SyncStatusOverlay.DATA_RECOVERING -> {
                holder.setImageResource(
                    R.id.iv_tips,
                    R.mipmap.yun_phone_ic_device_restore
                )
                holder.setText(
                    R.id.tv_tips_title,
                    context.getString(R.string.common_device_optimize_status1)
                )
            }
            SyncStatusOverlay.SYS_MAINTAINING -> {
                holder.setImageResource(
                    R.id.iv_tips,
                    R.mipmap.yun_phone_ic_device_maintain
                )
                holder.setText(
                    R.id.tv_tips_title,
                    context.getString(R.string.common_device_maintain_status1)
                )
            }
            SyncStatusOverlay.FAULTING -> {
                holder.setImageResource(
                    R.id.iv_tips,
                    R.mipmap.yun_phone_ic_device_fault
                )
                holder.setText(
                    R.id.tv_tips_title,
                    context.getString(R.string.common_device_device_fail_notice_facebook_status1)
                )
            }
            SyncStatusOverlay.BACKUPING -> {
                holder.setImageResource(
                    R.id.iv_tips,
                    R.mipmap.yun_phone_ic_device_backuping
                )
                holder.setText(
                    R.id.tv_tips_title,
                    context.getString(R.string.common_device_device_backuping_status1)
                )
            }
            SyncStatusOverlay.CLONING -> {
                holder.setImageResource(
                    R.id.iv_tips,
                    R.mipmap.yun_phone_ic_device_cloning
                )
                holder.setText(
                    R.id.tv_tips_title,
                    context.getString(R.string.common_device_device_cloning_status1)
                )
            }
        }
        // Shown only after the icon and title are set. The normal-mode status chain ends the same
        // way.
        holder.setVisible(R.id.ll_tips, true)
        clearRecordsCacheBg(bean)
        return true
    }

    /**
     * Restores what updateSyncDeviceLayout and bindSyncOperationCard change: visibility of the
     * sync-only views, the screen scale type and corner, the card and screen heights, the info bar,
     * icon and name sizing, the name colour, and the 10 dp bottom margin.
     */
    private fun resetNormalCardViews(holder: BaseViewHolder) {
        holder.setVisible(R.id.fl_device_screen, true)
        holder.setVisible(R.id.iv_screen, true)
        holder.setGone(R.id.iv_master_device_background, true)
        holder.setGone(R.id.view_device_border, true)
        holder.setGone(R.id.iv_device_role, true)
        holder.setGone(R.id.iv_device_check, true)
        val ivScreen = holder.getView<ScreenImageView>(R.id.iv_screen)
        ivScreen.setScaleType(ImageView.ScaleType.FIT_CENTER)
        ivScreen.setCornerRadiusPx(0)
        // restoreNormalHeight does nothing for a view that was never passed to
        // rememberNormalHeight. A holder only ever bound in normal mode therefore keeps the
        // heights from its layout.
        restoreNormalHeight(holder.itemView)
        restoreNormalHeight(holder.getView<View>(R.id.fl_device_screen))
        restoreNormalHeight(ivScreen)
        restoreNormalHeight(holder.getView<View>(R.id.view_device_border))

        // Undoes the sync bar's fixed width and 20 dp height. The 4 dp top margin matches the
        // value updateSyncDeviceLayout uses.
        val llDeviceInfo = holder.getView<LinearLayout>(R.id.ll_device_info)
        var lp = llDeviceInfo.layoutParams
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        llDeviceInfo.layoutParams = lp
        lp = llDeviceInfo.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.topMargin = AutoSizeUtils.dp2px(AppContext.context, 4f)
            llDeviceInfo.layoutParams = lp
        }

        // Normal mode starts from 14 dp FIT_CENTER. bindItem may resize the icon again afterwards
        // through setTipsIconWidthHeight.
        val ivDeviceIcon = holder.getView<ImageView>(R.id.iv_device_icon)
        lp = ivDeviceIcon.layoutParams
        lp.width = AutoSizeUtils.dp2px(AppContext.context, 14f)
        lp.height = AutoSizeUtils.dp2px(AppContext.context, 14f)
        ivDeviceIcon.layoutParams = lp
        ivDeviceIcon.setScaleType(ImageView.ScaleType.FIT_CENTER)

        val tvDeviceName = holder.getView<TextView>(R.id.tv_device_name)
        lp = tvDeviceName.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.marginStart = AutoSizeUtils.dp2px(AppContext.context, 5f)
            tvDeviceName.layoutParams = lp
        }
        lp = tvDeviceName.layoutParams
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        tvDeviceName.layoutParams = lp
        // Int.MAX_VALUE lifts the width cap updateSyncDeviceLayout puts on the name. The gravity
        // and font-padding resets undo its vertical centring.
        tvDeviceName.maxWidth = Int.MAX_VALUE
        tvDeviceName.gravity = Gravity.NO_GRAVITY
        tvDeviceName.includeFontPadding = true
        tvDeviceName.setTextColor(ContextCompat.getColor(tvDeviceName.context, R.color.common_text_color_primary))
        // Restores the 10 dp gap that hideNormalCardViews sets to 0.
        setBottomHeight(holder.itemView, itemBottomMargin)
    }

    /**
     * iv_device_info, fl_device_screen and the border are forced visible. The zero bottom margin
     * lets the height set by updateSyncDeviceLayout define the card's full footprint.
     */
    private fun hideNormalCardViews(holder: BaseViewHolder) {
        holder.setGone(R.id.ll_tips, true)
        holder.setGone(R.id.rl_select, true)
        holder.setGone(R.id.iv_authorize, true)
        holder.setGone(R.id.tv_future_maintain, true)
        holder.setGone(R.id.ll_bottom, true)
        holder.setGone(R.id.tv_manage_menu_hint, true)
        holder.setVisible(R.id.ll_device_info, true)
        holder.setVisible(R.id.fl_device_screen, true)
        holder.setVisible(R.id.view_device_border, true)
        setBottomHeight(holder.itemView, 0)
    }

    /**
     * The grid width is the attached RecyclerView's width minus its horizontal padding. Before
     * that view is laid out, gridAvailableWidthPx (set by setGridAvailableWidth) is used instead.
     */
    private fun getDeviceItemMetrics(holder: BaseViewHolder): SyncOperationGridItemMetrics {
        // The parent is null while the holder is detached. bindingAdapterPosition can be
        // NO_POSITION during layout changes, and that also selects the default size.
        val targetRecyclerView = holder.itemView.parent as? RecyclerView
        val adapterPosition = holder.bindingAdapterPosition
        // 优先用当前 ViewHolder 所在 RecyclerView 的可用宽度，未布局时退回外部设置的可用宽度
        val recyclerViewWidth = when {
            targetRecyclerView != null && targetRecyclerView.width > 0 -> {
                targetRecyclerView.width - targetRecyclerView.paddingLeft -
                    targetRecyclerView.paddingRight
            }
            else -> gridAvailableWidthPx.coerceAtLeast(0)
        }
        // For example, a 1080 px RecyclerView with 24 px padding on each side gives 1032, and
        // getItemMetrics receives 1032 with the adapter position. A zero width or a null
        // gridLayoutMetrics falls through to the default.
        if (recyclerViewWidth > 0 && adapterPosition != RecyclerView.NO_POSITION) {
            gridLayoutMetrics?.let {
                return it.getItemMetrics(recyclerViewWidth, adapterPosition)
            }
        }
        // 宽度或位置无效时使用默认卡片尺寸
        val defaultWidth = AutoSizeUtils.dp2px(AppContext.context, 84f)
        return SyncOperationGridItemMetrics(
            0,
            0,
            defaultWidth,
            (defaultWidth * 1.7777778f).roundToInt()
        )
    }

    /**
     * 同步操作模式动态统一卡片高度：顶部设备框 + 下方设备信息栏。
     */
    private fun updateSyncDeviceLayout(
        holder: BaseViewHolder,
        rlCenterContent: RRelativeLayout,
        ivScreen: ScreenImageView,
        viewDeviceBorder: View,
        flDeviceScreen: View,
        llDeviceInfo: LinearLayout,
        tvDeviceName: TextView,
        ivDeviceRole: ImageView,
        w: Int,
        h: Int
    ) {
        // 卡片高度 = 设备框高度 + 底部信息栏高度
        rememberNormalHeight(holder.itemView)
        // All four remember calls must come before the height writes below. Otherwise the sync
        // height would be recorded as the normal height, and resetNormalCardViews would keep it.
        rememberNormalHeight(flDeviceScreen)
        rememberNormalHeight(ivScreen)
        rememberNormalHeight(viewDeviceBorder)
        var lp = holder.itemView.layoutParams
        // The 24 dp above h is the 20 dp info bar plus its 4 dp top margin. With h = 448 and 1 dp
        // = 3 px, the item is 72 + 448 = 520 px tall.
        lp.height = AutoSizeUtils.dp2px(AppContext.context, 24f) + h
        holder.itemView.layoutParams = lp

        lp = rlCenterContent.layoutParams
        lp.width = w
        lp.height = h
        rlCenterContent.layoutParams = lp

        lp = flDeviceScreen.layoutParams
        lp.height = h
        flDeviceScreen.layoutParams = lp

        lp = ivScreen.layoutParams
        lp.height = h
        ivScreen.layoutParams = lp

        lp = viewDeviceBorder.layoutParams
        lp.height = h
        viewDeviceBorder.layoutParams = lp

        // The bar's fixed 20 dp height matches the name height and the icon size set below, so the
        // icon and text line up in one row.
        lp = llDeviceInfo.layoutParams
        lp.width = w
        lp.height = AutoSizeUtils.dp2px(AppContext.context, 20f)
        llDeviceInfo.layoutParams = lp
        lp = llDeviceInfo.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.topMargin = AutoSizeUtils.dp2px(AppContext.context, 4f)
            llDeviceInfo.layoutParams = lp
        }

        // 20 dp CENTER_INSIDE replaces the normal card's 14 dp FIT_CENTER. resetNormalCardViews
        // switches it back.
        val ivDeviceIcon = holder.getView<ImageView>(R.id.iv_device_icon)
        lp = ivDeviceIcon.layoutParams
        lp.width = AutoSizeUtils.dp2px(AppContext.context, 20f)
        lp.height = AutoSizeUtils.dp2px(AppContext.context, 20f)
        ivDeviceIcon.layoutParams = lp
        ivDeviceIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE)

        // The margin and height are applied only when the params are MarginLayoutParams. Text
        // size, gravity and colour below apply in every case.
        lp = tvDeviceName.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            // 不显示设备图标时设备名不留起始边距
            lp.marginStart = if (isMasterPreviewVisible) {
                AutoSizeUtils.dp2px(AppContext.context, 4f)
            } else {
                0
            }
            lp.height = AutoSizeUtils.dp2px(AppContext.context, 20f)
            tvDeviceName.layoutParams = lp
        }
        tvDeviceName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        tvDeviceName.gravity = Gravity.CENTER_VERTICAL
        tvDeviceName.includeFontPadding = false
        tvDeviceName.setTextColor(ContextCompat.getColor(context, R.color.common_text_color_normal))
        // 设备名最大宽度 = 卡片宽度 - 设备图标宽度 - 间距
        tvDeviceName.maxWidth = (
            w - if (isMasterPreviewVisible) {
                // With w = 252 px and 1 dp = 3 px, the cap is 252 − (60 + 12) = 180 px.
                // coerceAtLeast stops a card narrower than 24 dp from getting a negative value.
                AutoSizeUtils.dp2px(AppContext.context, 20f) +
                    AutoSizeUtils.dp2px(AppContext.context, 4f)
            } else {
                0
            }
            ).coerceAtLeast(0)
    }

    /**
     * The companion functions take only plain arguments and read no adapter state, so they can be
     * called without an adapter instance.
     */
    companion object {
        private const val SYNC_DEVICE_CORNER_RADIUS_DP = 4f
        private const val SYNC_GRID_SPAN_COUNT_WITH_DEVICE_ICON = 3
        private const val NORMAL_ITEM_BOTTOM_MARGIN_DP = 10
        private const val NORMAL_DEVICE_ICON_SIZE_DP = 14
        private const val DEVICE_INFO_MARGIN_TOP_DP = 4
        private const val SYNC_DEVICE_ICON_WIDTH_DP = 20
        private const val SYNC_DEVICE_NAME_MARGIN_DP = 4
        private const val SYNC_DEVICE_NAME_HEIGHT_DP = 20
        private const val SYNC_DEVICE_INFO_CONTENT_HEIGHT_DP = 20
        private const val SYNC_DEVICE_INFO_SECTION_HEIGHT_DP = 24
        private const val NORMAL_DEVICE_NAME_MARGIN_START_DP = 5
        private const val DEFAULT_SYNC_DEVICE_WIDTH_DP = 84

        /**
         * 列数不超过 3 时显示设备图标。
         */
        fun shouldShowDeviceIcon(spanCount: Int): Boolean {
            // For example, 3 columns give true and 4 give false. Any count of 3 or less, including
            // 0, returns true.
            return spanCount <= 3
        }

        /**
         * 仅在同步选择/同步运行模式下，按优先级返回设备状态遮罩；无状态时返回 null。
         */
        fun resolveSyncStatusOverlay(
            mode: Mode,
            isResetting: Boolean,
            isRestarting: Boolean,
            isRetainDataChanging: Boolean,
            isDataRecovering: Boolean,
            isSysMaintaining: Boolean,
            isFaulting: Boolean,
            isBackuping: Boolean,
            isCloning: Boolean
        ): SyncStatusOverlay? {
            // NORMAL returns null before any flag is examined, so normal cards never get an
            // overlay from here.
            if (mode != Mode.SYNC_SELECT && mode != Mode.SYNC_RUNNING) return null
            // Only one overlay is returned even when several flags are set. For example, resetting
            // and cloning together yield RESETTING.
            return when {
                isResetting -> SyncStatusOverlay.RESETTING
                isRestarting -> SyncStatusOverlay.RESTARTING
                isRetainDataChanging -> SyncStatusOverlay.RETAIN_DATA_CHANGING
                isDataRecovering -> SyncStatusOverlay.DATA_RECOVERING
                isSysMaintaining -> SyncStatusOverlay.SYS_MAINTAINING
                isFaulting -> SyncStatusOverlay.FAULTING
                isBackuping -> SyncStatusOverlay.BACKUPING
                isCloning -> SyncStatusOverlay.CLONING
                else -> null
            }
        }

        /**
         * 运行中的设备在选择模式下都请求预览；其他模式下只为非主控端请求预览。
         */
        fun shouldRequestPreview(
            mode: Mode,
            isRunning: Boolean,
            isMaster: Boolean,
            isMasterPreviewVisible: Boolean
        ): Boolean {
            // For example, SYNC_RUNNING with a running master gives false, while SYNC_SELECT with
            // a running master gives true. A device that is not running gives false in every mode.
            return isRunning && (mode == Mode.SYNC_SELECT || !isMaster)
        }
    }

    /**
     * One value per device status flag, declared in the same order resolveSyncStatusOverlay checks
     * them.
     */
    enum class SyncStatusOverlay {
        RESETTING,
        RESTARTING,
        RETAIN_DATA_CHANGING,
        DATA_RECOVERING,
        SYS_MAINTAINING,
        FAULTING,
        BACKUPING,
        CLONING
    }

    /**
     * Null and guide entries are skipped, so an empty list, or one holding only guides, returns
     * true.
     */
    fun isAllDeviceRunning(): Boolean {
        data.forEach {
            if (it != null && !it.isGuide && !it.isRunning) {
                return false
            }
        }
        return true
    }

    /**
     * Returns true only when every non-null, non-guide entry has isBorrowExpired(borrowEndTime)
     * true. An empty list returns true.
     */
    fun isAllDeviceAuthorized(): Boolean {
        data.forEach {
            if (it != null && !it.isGuide && !RentTimeUtils.isBorrowExpired(it.borrowEndTime)) {
                return false
            }
        }
        return true
    }

    /**
     * The entry at position is selected and all others are cleared. Nothing happens when
     * position >= size, and a negative position clears every selection.
     */
    fun selectItemAt(position: Int) {
        // An out-of-range position leaves every flag unchanged and skips the refresh. After the
        // update, the same list is handed back to setList.
        if (data.size > position) {
            data.forEachIndexed { index, recordsBean ->
                recordsBean?.let {
                    it.isSelected = index == position
                }
            }
            setList(data)
        }
    }

    /**
     * Every entry whose deviceId equals id is selected. An id that matches nothing clears all
     * selections, and the list is refreshed either way.
     */
    fun setSelectDeviceId(id: Int) {
        data.forEach {
            if (it == null) return@forEach
            it.isSelected = it.deviceId == id
        }
        setList(data)
    }

    /**
     * The key must stay identical to the one the getBytes reads build. Otherwise the disk entry
     * would survive and be reloaded on the next idle bind.
     */
    private fun clearRecordsCacheBg(item: PhoneRsp.RecordsBean) {
        item.bg = null
        CacheDiskUtils.getInstance().remove("${UserManager.getInstance().userId}_${item.deviceId}")
    }

    /**
     * 设置图标宽高
     */
    private fun setDeviceInfoWidthHeight(view: ImageView?, w: Int) {
        // Sets a square of side w. A view whose params are not LinearLayout.LayoutParams, or a
        // null view, is left unchanged.
        if (view?.layoutParams is LinearLayout.LayoutParams) {
            var lp = view.layoutParams
            lp = lp as LinearLayout.LayoutParams
            lp.width = w
            lp.height = w
            view.layoutParams = lp
        }
    }

    /**
     * 设置左右边距、底部边距及高度
     */
    private fun setFutureHeightMargin(view: RTextView?, i: Int, im: Int, height: Int) {
        // i becomes both the start and end margin, im the bottom margin, the top margin is forced
        // to 0, and height sets the view height. This applies only when the params are
        // RelativeLayout.LayoutParams.
        if (view?.layoutParams is RelativeLayout.LayoutParams) {
            var lp = view.layoutParams
            lp = lp as RelativeLayout.LayoutParams
            lp.setMargins(i, 0, i, im)
            lp.height = height
            view.layoutParams = lp
        }
    }

    /**
     * 设置高度
     */
    private fun setItemHeightValue(view: View?, height: Int) {
        // Only height changes. Non-RelativeLayout params and null views are skipped.
        if (view?.layoutParams is RelativeLayout.LayoutParams) {
            var lp = view.layoutParams
            lp = lp as RelativeLayout.LayoutParams
            lp.height = height
            view.layoutParams = lp
        }
    }

    /**
     * 设置图标宽高及所在信息栏高度
     */
    private fun setTipsIconWidthHeight(view: ImageView?, view1: LinearLayout?, height: Int) {
        // The same value becomes the icon's width, its height and the bar's height. For example,
        // manageSettingHeight33 gives an 18 dp square icon inside an 18 dp tall bar. Each view is
        // skipped separately if its params are not LinearLayout params.
        if (view?.layoutParams is LinearLayout.LayoutParams) {
            var lp = view.layoutParams
            lp = lp as LinearLayout.LayoutParams
            lp.height = height
            lp.width = height
            view.layoutParams = lp
        }
        if (view1?.layoutParams is LinearLayout.LayoutParams) {
            var lp = view1.layoutParams
            lp = lp as LinearLayout.LayoutParams
            lp.height = height
            view1.layoutParams = lp
        }
    }

    /**
     * 设置起始边距
     */
    private fun setNameMargin(view: TextView?, mrgind: Int) {
        // Writes marginStart only. The other margins on the name are kept.
        if (view?.layoutParams is LinearLayout.LayoutParams) {
            var lp = view.layoutParams
            lp = lp as LinearLayout.LayoutParams
            lp.marginStart = mrgind
            view.layoutParams = lp
        }
    }

    /**
     * Views without MarginLayoutParams are ignored. Layout params are reassigned only when the
     * margin changes, which avoids a layout request on every bind.
     */
    private fun setBottomHeight(view: View, height: Int) {
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (lp.bottomMargin != height) {
            lp.bottomMargin = height
            view.layoutParams = lp
        }
    }

    private fun rememberNormalHeight(view: View) {
        // getOrPut keeps the first value recorded for a view. Later sync binds therefore cannot
        // overwrite it with a sync height.
        normalLayoutHeights.getOrPut(view) { view.layoutParams.height }
    }

    private fun restoreNormalHeight(view: View) {
        // A view with no recorded height returns here untouched. The params are rewritten only
        // when the height differs.
        val height = normalLayoutHeights[view] ?: return
        val lp = view.layoutParams
        if (lp.height != height) {
            lp.height = height
            view.layoutParams = lp
        }
    }

    /**
     * The argument is an available grid width in pixels. Negative values become 0,
     * and 0 or an unchanged width is ignored, so the width can never be reset to 0 through this
     * method.
     */
    fun setGridAvailableWidth(widthPx: Int) {
        // For example, −5 becomes 0 and is ignored, while 720 followed by another 720 rebinds only
        // once.
        val newWidthPx = widthPx.coerceAtLeast(0)
        // 可用宽度变化时重新绑定
        if (newWidthPx == 0 || gridAvailableWidthPx == newWidthPx) return
        gridAvailableWidthPx = newWidthPx
        notifyDataSetChanged()
    }

    /**
     * getViewOrNull passes null rather than throwing when the holder's layout has no iv_screen.
     * The image is cleared before the base recycle.
     */
    fun clearScreenAndRecycle(holder: BaseViewHolder) {
        ImageLoader.clearImage(context, holder.getViewOrNull<ImageView>(R.id.iv_screen))
        super.onViewRecycled(holder)
    }

    /**
     * Only running devices get a showPreview call. For others the placeholder or cached screenshot
     * drawn earlier stays as it is.
     */
    private fun requestScreen(
        item: PhoneRsp.RecordsBean,
        ivScreen: ImageView,
        keepImage: Boolean,
        width: Int,
        height: Int,
        quality: Int,
        previewSize: Size,
        radius: Float
    ) {
        if (item.isRunning) {
            showPreview(
                item,
                quality,
                previewSize,
                ivScreen,
                keepImage,
                width,
                height,
                radius,
                false
            )
        }
    }

    /**
     * Despite the name, this overwrites cardWidth and syncScreenCornerRadiusPx. The next
     * normal-mode bind sets cardWidth back to the card width.
     */
    fun setPreviewQuality(round: Int, syncRadius: Float) {
        // The first argument goes into cardWidth and the second into syncScreenCornerRadiusPx.
        // Nothing is rebound.
        this.cardWidth = round
        this.syncScreenCornerRadiusPx = syncRadius
    }

    /**
     * Mutates the shared previewSize and quality without rebinding. The values take effect on the
     * next bind that calls showPreview.
     */
    fun setItemWidth(nw: Int, quality: Int) {
        previewSize.width = ScreenUtils2.getWidthPx(nw)
        previewSize.height = ScreenUtils2.getHeightPx(nw)
        this.quality = quality
    }
}
