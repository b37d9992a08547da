/*
 * Shows the user's cloud phone devices so one or more can be picked for renewal, backup, clone,
 * device change or a welfare game launch, with the mode chosen by intent extras. Intent data sets
 * the mode, the filter and any preselected devices. setupViews then builds the card-type tabs and
 * the Android-version row. A version change stores cardType and asks the view model to load
 * devices, and the presenter answers through onListLoaded, which filters, preselects and fills the
 * adapter. The isSelected flag on each record is the shared selection state that taps, check-all,
 * the no-authorize toggle and onConfirmClicked all read and write. Confirm then routes the
 * selected records by mode.
 */
package com.ld.yunphone.activity;

import event.EventBuilder;

import app.route.PhoneOperationHelper;

import app.image.ImageLoader;

import app.api.contract.PhoneApi;

import app.presenter.YunPhoneListPresenter;

import app.strategy.PullGameInfoResult;

import app.strategy.WelfareDeviceSelectStrategy;

import app.account.ReportManager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.lib_base.application.BaseApplication;
import com.ld.lib_base.constants.AppConstants;
import com.ld.lib_base.constants.SkipKeys;
import com.ld.lib_base.ui.BaseActivity;
import com.ld.lib_common.bean.CardTypeOrder;
import com.ld.lib_common.bean.DeviceOrderBy;
import com.ld.lib_common.bean.FilterDeviceType;
import com.ld.lib_common.bean.JumpActivity;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.lib_common.bean.PullGameInfo;
import com.ld.lib_common.ui.adapter.MealTypeAdapter;
import com.ld.lib_common.ui.view.SelectDialog;
import com.ld.lib_common.utils.CacheUtils;
import com.ld.lib_common.utils.DeviceTypeUtils;
import com.ld.lib_common.utils.RentTimeUtils;
import com.ld.yunphone.R;
import com.ld.yunphone.adapter.CommonDeviceAdapter;
import com.ld.yunphone.pop.CreateBackupPopup;
import com.ld.yunphone.pop.SortDeviceListPopup;
import com.ld.purchase.view.AndroidVersionView;
import com.ld.yunphone.viewmodel.RenewViewModel;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SelectChangeDeviceActivity extends BaseActivity<RenewViewModel> implements PhoneApi.PhoneListView, CreateBackupPopup.OnBackupListener, SortDeviceListPopup.OnSortListener {

    private static final String TAG = "SelectChangeDeviceActiv";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcy_meal_type)
    RecyclerView mRcyMealType;
    @BindView(R.id.rcy_device_list)
    RecyclerView rcyDeviceList;
    @BindView(R.id.tv_check_num)
    TextView tvCheckNum;
    @BindView(R.id.tv_next)
    RTextView tvNext;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.android_version)
    AndroidVersionView androidVersion;
    @BindView(R.id.ll_select_change_device_content)
    LinearLayout llSelectChangeDeviceContent;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.ll_no_authorize)
    LinearLayout mLlNoAuthorize;
    @BindView(R.id.cb_check_all)
    RCheckBox cbCheckAll;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.ll_welfare_game_support)
    LinearLayout llWelfareGameSupport;
    @BindView(R.id.iv_welfare_game_icon)
    ImageView ivWelfareGameIcon;
    @BindView(R.id.tv_welfare_game_support_text)
    TextView tvWelfareGameSupportText;
    @BindView(R.id.iv_welfare_game_support_expand)
    ImageView ivWelfareGameSupportExpand;
    @BindView(R.id.ll_welfare_bottom_tip)
    LinearLayout llWelfareBottomTip;

    /**
     * Mode code from the intent, compared against DeviceTypeUtils constants and predicates to pick
     * filters, limits, empty text and the confirm route.
     */
    private int type;

    /**
     * Only read in the fallback confirm branch: true returns the selection to the caller, false
     * opens the change-device screen.
     */
    private boolean returnForResult;

    private String pageTitle;

    /**
     * Incoming card type kept as a string, matched against String.valueOf(cardType) of each tab
     * type and handed to the version row as its initial choice.
     */
    private String selectedCardType;
    /**
     * When false, onListLoaded drops every record whose isAutoRenew() is true.
     */
    private boolean includeAutoRenew;

    /**
     * Devices to preselect, matched by deviceId on every load; the list is never cleared, so a
     * reload after sorting or a tab change marks them again.
     */
    private List<PhoneRsp.RecordsBean> selectedDevices = new ArrayList<>();
    /**
     * Hides the count and check-all controls and makes a tap select exactly one row; in welfare
     * mode it is overwritten by the parsed game info.
     */
    private boolean singleSelect = false;
    /**
     * Decides in renew mode whether confirm posts an event or opens the renew screen; if the extra
     * is absent this becomes null, which is not equal to NO_JUMP.
     */
    private JumpActivity jumpActivity = JumpActivity.NO_JUMP;
    private boolean welfareCloudLaunch;
    /**
     * Parsed from welfareGameInfoJson; supplies the supported card types, the single-select flag
     * and the game info used for the banner and the launch log.
     */
    private PullGameInfoResult welfareGameHolder;
    /**
     * Raw JSON kept alongside the parsed form so it can be forwarded unchanged to the device
     * launch.
     */
    private String welfareGameInfoJson;

    /**
     * Reused across loads: cleared and refilled on each successful response before being handed to
     * the adapter.
     */
    private final List<PhoneRsp.RecordsBean> deviceList = new ArrayList<>();
    private MealTypeAdapter mealTypeAdapter;
    private CommonDeviceAdapter deviceAdapter;
    /**
     * Current card type; set only by onAndroidVersionChanged and used both for loading and for the
     * count label, so it stays 0 until a version is reported.
     */
    private int cardType;
    /**
     * Set once in setFilterType and passed to every load; it stays null when neither welfare mode
     * nor any type branch matches.
     */
    private FilterDeviceType filterDeviceType;
    private SelectDialog cloneDialog;
    private CreateBackupPopup backupPopup;
    private SortDeviceListPopup sortPopup;
    /**
     * When true, devices for which RentTimeUtils.isAuthorizing holds are kept out of preselection
     * and, in renew mode, out of taps and check-all.
     */
    private boolean noAuthorizeChecked = false;

    @Override
    public View getToolbar() {
        return toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_select_change_device;
    }

    @Override
    public void initIntentData() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("skip_key_int", 0);
            selectedCardType = getIntent().getStringExtra("skip_key_string");
            returnForResult = getIntent().getBooleanExtra("skip_key_boolean", false);
            includeAutoRenew = getIntent().getBooleanExtra(SkipKeys.SKIP_IS_SHOW_AUTO_RENEW_DEVICES, false);
            // Replaces the field initializer, so the null check below is needed before
            // onListLoaded iterates the list.
            selectedDevices = getIntent().getParcelableArrayListExtra("skip_key_devices_id");
            if (selectedDevices == null) {
                selectedDevices = new ArrayList<>();
            }
            pageTitle = getIntent().getStringExtra("skip_key_page_title");
            singleSelect = getIntent().getBooleanExtra(SkipKeys.SKIP_IS_SINGLE_SELECT, false);
            jumpActivity = getIntent().getParcelableExtra(SkipKeys.SKIP_JUMP_ACTIVITY);
            welfareCloudLaunch = getIntent().getBooleanExtra("skip_welfare_cloud_launch", false);
            welfareGameInfoJson = getIntent().getStringExtra("skip_welfare_game_info");
            if (welfareCloudLaunch) {
                // The parse result is used without a null check, so isSingleSelect is called on
                // whatever parsePullGameInfo returns.
                welfareGameHolder = WelfareDeviceSelectStrategy.parsePullGameInfo(welfareGameInfoJson);
                singleSelect = welfareGameHolder.isSingleSelect();
            }
            setFilterType();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupViews();
        bindListeners();
    }

    @Override
    public void initEvent() {
        addDisposable(EventBuilder.create(11)
                .onEvent(this::finishOnCodeTwo)
                .build());
    }

    private void finishOnCodeTwo(Object payload) throws Exception {
        // The payload is matched through its string form; a non-numeric payload makes parseInt
        // throw out of the handler instead of being ignored.
        if (Integer.parseInt(payload.toString()) == 2) {
            finish();
        }
    }

    /**
     * Later branches overwrite earlier ones, so a type that also satisfies isRenewType ends with
     * FILTER_DEVICE_ALL; welfare mode returns early and skips every type check.
     */
    private void setFilterType() {
        if (welfareCloudLaunch) {
            filterDeviceType = FilterDeviceType.FILTER_DEVICE_ALL;
            return;
        }
        if (type == DeviceTypeUtils.TYPE_CHANGE) {
            filterDeviceType = FilterDeviceType.FILTER_DEVICE_ONLY_MY_DEVICES;
        }
        if (type == DeviceTypeUtils.TYPE_BACKUP || type == DeviceTypeUtils.TYPE_CLONE) {
            filterDeviceType = FilterDeviceType.FILTER_DEVICE_ONLY_MY_DEVICES;
        }
        if (DeviceTypeUtils.isRenewType(type)) {
            filterDeviceType = FilterDeviceType.FILTER_DEVICE_ALL;
        }
    }

    private void setupViews() {
        // The presenter is attached before the views that can start a device load are set up.
        getViewModel().attachPresenter(new YunPhoneListPresenter(this));
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.common_white));
        // A missing title extra falls back to the generic choose-device string.
        tvTitle.setText(pageTitle == null ? getString(R.string.common_choose_device) : pageTitle);

        if (welfareCloudLaunch) {
            mTvEmpty.setText(getString(R.string.common_empty_device_select));
        } else if (type == DeviceTypeUtils.TYPE_CHANGE) {
            mTvEmpty.setText(getString(R.string.common_empty_device_renew));
        } else if (type == DeviceTypeUtils.TYPE_BACKUP) {
            mTvEmpty.setText(getString(R.string.common_empty_device_backup));
        } else if (type == DeviceTypeUtils.TYPE_CLONE) {
            mTvEmpty.setText(getString(R.string.common_empty_device_clone));
        } else {
            // Any type other than change, backup and clone starts with the no-authorize option
            // switched on.
            noAuthorizeChecked = true;
            mTvEmpty.setText(getString(R.string.common_empty_device_exchange));
        }

        // In welfare mode the cached tab list is narrowed to the game's supported card types
        // before any tab is marked or shown.
        List<CardTypeOrder> list = CacheUtils.getCardTypeOrders(selectedCardType, true, type);
        if (welfareCloudLaunch && welfareGameHolder != null) {
            list = WelfareDeviceSelectStrategy.filterCardTypeOrders(list, welfareGameHolder.getSupportCardTypes());
            showWelfareGameSupport();
        }

        // Marks every tab group that contains the incoming card type; more than one group can be
        // marked if they share that type.
        for (CardTypeOrder cardTypeOrder : list) {
            for (CardTypeOrder.TypesBean typesBean : cardTypeOrder.types) {
                if (String.valueOf(typesBean.cardType).equals(selectedCardType)) {
                    cardTypeOrder.selected = 1;
                }
            }
        }

        // With no groups the lists are hidden and the empty view shown, but the adapters are still
        // created below so bindListeners has objects to attach to.
        if (list.size() == 0) {
            mRcyMealType.setVisibility(View.GONE);
            androidVersion.setVisibility(View.GONE);
            rcyDeviceList.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }

        mealTypeAdapter = new MealTypeAdapter(list);
        mRcyMealType.setAdapter(mealTypeAdapter);

        if (mealTypeAdapter != null) {
            // More groups than AppConstants.MAX_RETRY_COUNT, or none, use a horizontal strip;
            // otherwise a grid with one column per group. With three groups and a limit of at
            // least three, the grid has three columns. Zero must take the linear branch because
            // GridLayoutManager rejects a span count below one.
            if (list.size() > AppConstants.MAX_RETRY_COUNT || list.size() <= 0) {
                mRcyMealType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            } else {
                mRcyMealType.setLayoutManager(new GridLayoutManager(this, list.size()));
            }
            mealTypeAdapter.setSelectedPosition(mealTypeAdapter.getSelectedPosition());
            mRcyMealType.scrollToPosition(mealTypeAdapter.getSelectedPosition());
        }

        deviceAdapter = new CommonDeviceAdapter(welfareCloudLaunch || !singleSelect, false, true, getString(R.string.common_choose_device));
        deviceAdapter.setSelectMode(welfareCloudLaunch);
        deviceAdapter.setKeyword(SelectChangeDeviceActivity.class.getSimpleName());
        rcyDeviceList.setLayoutManager(new LinearLayoutManager(this));
        rcyDeviceList.setAdapter(deviceAdapter);

        androidVersion.setOnChangeListener(this::onAndroidVersionChanged);

        // If the group at the selected position is null the method returns here, skipping the
        // single-select button layout and the bottom-bar setup below.
        int selectedPosition = mealTypeAdapter.getSelectedPosition();
        if (list.size() > selectedPosition) {
            CardTypeOrder cardTypeOrder = list.get(selectedPosition);
            if (cardTypeOrder == null) {
                return;
            }
            // The incoming card type is passed as the version row's initial choice only here; tab
            // clicks pass null.
            androidVersion.setAndroidTypeList(cardTypeOrder.types, selectedCardType);
        }

        if (singleSelect) {
            tvCheckNum.setVisibility(View.GONE);
            cbCheckAll.setVisibility(View.GONE);
            // The button is widened to full width, 36dp high with 8dp vertical margins and 8dp
            // corners, only when its parent is a LinearLayout.
            if (tvNext.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvNext.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = AutoSizeUtils.dp2px(BaseApplication.Companion.getContext(), 36f);
                int margin = AutoSizeUtils.dp2px(BaseApplication.Companion.getContext(), 8f);
                layoutParams.topMargin = margin;
                layoutParams.bottomMargin = margin;
                tvNext.setLayoutParams(layoutParams);
                float corner = AutoSizeUtils.dp2px(BaseApplication.Companion.getContext(), 8f);
                tvNext.getHelper().setCornerRadius(corner);
                tvNext.setText(getString(welfareCloudLaunch ? R.string.common_confirm : R.string.common_next));
                tvNext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                tvNext.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }

        // Welfare mode swaps the no-authorize bar for its own tip and anchors the content above
        // that tip; other modes that fail isRenewType just hide the no-authorize bar.
        if (welfareCloudLaunch) {
            mLlNoAuthorize.setVisibility(View.GONE);
            llWelfareBottomTip.setVisibility(View.VISIBLE);
            setContentBelowView(R.id.ll_welfare_bottom_tip);
        } else if (!DeviceTypeUtils.isRenewType(type)) {
            mLlNoAuthorize.setVisibility(View.GONE);
        }

    }

    /**
     * The only path that changes cardType and reloads devices; a null item leaves both unchanged.
     */
    private void onAndroidVersionChanged(View v, CardTypeOrder.TypesBean item) {
        if (item != null) {
            cardType = item.cardType;
            refreshDeviceList();
        }
    }

    private void showWelfareGameSupport() {
        // The banner starts hidden and becomes visible only when game info exists and the built
        // support text is non-empty.
        llWelfareGameSupport.setVisibility(View.GONE);
        if (welfareGameHolder == null || welfareGameHolder.getPullGameInfo() == null) {
            return;
        }
        PullGameInfo gameInfo = welfareGameHolder.getPullGameInfo();
        if (gameInfo.getGameInfo() == null) {
            return;
        }
        String text = WelfareDeviceSelectStrategy.buildSupportText(
                gameInfo.getGameInfo().getAppName(),
                gameInfo.getGameInfo().getSupportCardTypes());
        if (text.isEmpty()) {
            return;
        }
        llWelfareGameSupport.setVisibility(View.VISIBLE);
        // The text first shows collapsed to one line, with the expand arrow and click removed
        // until the measured layout proves it was cut.
        tvWelfareGameSupportText.setMaxLines(1);
        tvWelfareGameSupportText.setEllipsize(TextUtils.TruncateAt.END);
        tvWelfareGameSupportText.setText(text);
        ivWelfareGameSupportExpand.setVisibility(View.GONE);
        llWelfareGameSupport.setClickable(false);
        llWelfareGameSupport.setOnClickListener(null);
        // Posted because the TextView has no Layout until it is measured, so an immediate ellipsis
        // check would see null.
        tvWelfareGameSupportText.post(this::showExpandIfEllipsized);
        ImageLoader.loadUrl(this, gameInfo.getGameInfo().getIcon(), ivWelfareGameIcon);
    }

    private void showExpandIfEllipsized() {
        // Only an ellipsized first line shows the expand arrow and makes the banner clickable;
        // unmeasured or empty layouts leave it collapsed.
        if (tvWelfareGameSupportText.getLayout() == null
                || tvWelfareGameSupportText.getLayout().getLineCount() == 0
                || tvWelfareGameSupportText.getLayout().getEllipsisCount(0) == 0) {
            return;
        }
        ivWelfareGameSupportExpand.setVisibility(View.VISIBLE);
        llWelfareGameSupport.setClickable(true);
        llWelfareGameSupport.setOnClickListener(this::onWelfareGameSupportClick);
    }

    private void onWelfareGameSupportClick(View view) {
        expandWelfareGameSupport();
    }

    private void expandWelfareGameSupport() {
        // Expansion is one-way: the listener is removed, so the banner cannot collapse again.
        tvWelfareGameSupportText.setMaxLines(Integer.MAX_VALUE);
        tvWelfareGameSupportText.setEllipsize(null);
        ivWelfareGameSupportExpand.setVisibility(View.GONE);
        llWelfareGameSupport.setClickable(false);
        llWelfareGameSupport.setOnClickListener(null);
    }

    private void setContentBelowView(int anchorId) {
        // Adds an ABOVE rule so the content ends above the anchor view; this only applies when the
        // parent is a RelativeLayout.
        if (llSelectChangeDeviceContent.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llSelectChangeDeviceContent.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ABOVE, anchorId);
            llSelectChangeDeviceContent.setLayoutParams(layoutParams);
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void bindListeners() {
        toolbar.setNavigationOnClickListener(this::onBackClicked);
        ivSort.setOnClickListener(this::onSortClicked);
        mealTypeAdapter.setOnItemClickListener(this::onMealTypeItemClick);
        deviceAdapter.setOnItemClickListener(this::onDeviceItemClick);
    }

    private void onSortClicked(View v) {
        // The popup is created once and later shown again with the view model's current order, so
        // it always opens on the active sort.
        if (sortPopup == null) {
            sortPopup = new SortDeviceListPopup(this, getViewModel().getOrderBy(), this);
        } else {
            sortPopup.setOrderBy(getViewModel().getOrderBy());
        }
        sortPopup.showPopupWindow();
    }

    private void onMealTypeItemClick(BaseQuickAdapter<?, ?> adapter, View v, int position) {
        // Selecting a tab resets the version row with no preselected type and scrolls the device
        // list to the top; the item is cast without a null check.
        CardTypeOrder cardTypeOrder = (CardTypeOrder) mealTypeAdapter.getItem(position);
        mealTypeAdapter.setSelectedPosition(position);
        rcyDeviceList.scrollToPosition(0);
        androidVersion.setAndroidTypeList(cardTypeOrder.types, null);
    }

    private void onDeviceItemClick(BaseQuickAdapter<?, ?> adapter, View v, int position) {
        // A stale position beyond the current data is ignored.
        List<PhoneRsp.RecordsBean> data = deviceAdapter.getData();
        if (data.size() <= position) {
            return;
        }
        PhoneRsp.RecordsBean phone = data.get(position);
        // In welfare mode an unselectable device is forced unselected and its row redrawn; adapter
        // positions include header rows, hence the header offset.
        if (welfareCloudLaunch && !deviceAdapter.isSelectable(phone)) {
            phone.isSelected = false;
            showToast(deviceAdapter.getStatusText(phone));
            deviceAdapter.notifyItemChanged(deviceAdapter.getHeaderLayoutCount() + position);
            return;
        }
        // Each rejection below shows a toast and returns before the flag changes.
        if (DeviceTypeUtils.isRenewType(type)) {
            if (noAuthorizeChecked && RentTimeUtils.isAuthorizing(phone.lendEndTime, phone.borrowEndTime)) {
                showToast(getString(R.string.yun_phone_authorize_device_no_allow));
                return;
            }
            // The 50-device cap blocks only adding: with 50 selected, tapping a selected device
            // still deselects it, while tapping an unselected one is refused.
            if (deviceAdapter.getSelectedCount() >= 50 && !phone.isSelected) {
                showToast(getString(R.string.common_select_max_device_limit_tip, 50));
                return;
            }
            if (phone.remainTime < 60) {
                showToast(getString(R.string.common_device_remain_deficiency_time));
                return;
            }
        }
        // Backup and clone reject a device that is in any busy state or authorizing, checked in
        // this order, so the first matching state decides the toast.
        if (DeviceTypeUtils.isBackupType(type) || DeviceTypeUtils.isCloneType(type)) {
            if (phone.isRestarting()) {
                showToast(getString(R.string.yun_phone_device_restarting_no_allow_clone));
                return;
            }
            if (phone.isResetting()) {
                showToast(getString(R.string.yun_phone_device_resetting_no_allow_clone));
                return;
            }
            if (phone.isRetainDataChanging()) {
                showToast(getString(R.string.yun_phone_device_changing_no_allow_clone));
                return;
            }
            if (phone.isSysMaintaining()) {
                showToast(getString(R.string.yun_phone_device_maintaining_no_allow_clone));
                return;
            }
            if (phone.isDataRecovering()) {
                showToast(getString(R.string.yun_phone_device_data_recovering_no_allow_clone));
                return;
            }
            if (phone.isFaulting()) {
                showToast(getString(R.string.yun_phone_device_faulting_no_allow_clone));
                return;
            }
            if (phone.isBackuping()) {
                showToast(getString(R.string.yun_phone_device_backuping_no_allow_clone));
                return;
            }
            if (phone.isCloning()) {
                showToast(getString(R.string.yun_phone_device_cloning_no_allow_clone));
                return;
            }
            if (RentTimeUtils.isAuthorizing(phone.lendEndTime, phone.borrowEndTime)) {
                showToast(getString(R.string.yun_phone_device_authorizing_no_allow_clone));
                return;
            }
            // The 20-device cap applies only to clone; backup has no count limit here.
            if (deviceAdapter.getSelectedCount() >= 20 && !phone.isSelected && DeviceTypeUtils.isCloneType(type)) {
                showToast(getString(R.string.common_select_max_device_limit_tip, 20));
                return;
            }
            if (phone.remainTime < 60) {
                showToast(getString(R.string.common_device_remain_deficiency_time));
                return;
            }
        }

        // Single-select makes the tapped row the only selected one; tapping it again keeps it
        // selected rather than toggling it off.
        if (singleSelect) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) != null) {
                    data.get(i).isSelected = (i == position);
                }
            }
            deviceAdapter.notifyDataSetChanged();
        } else {
            phone.isSelected = !phone.isSelected;
            deviceAdapter.notifyItemChanged(deviceAdapter.getHeaderLayoutCount() + position);
            // Check-all turns on only when the selected count equals the item count minus header
            // rows, for example 5 of 5 devices.
            cbCheckAll.setChecked(deviceAdapter.getSelectedCount() == (deviceAdapter.getItemCount() - deviceAdapter.getHeaderLayoutCount()));
        }

        updateCheckedCount(deviceAdapter.getSelectedCount(), tvCheckNum);
    }

    @Override
    public void onSortChanged(DeviceOrderBy orderBy) {
        rcyDeviceList.scrollToPosition(0);
        getViewModel().setOrderBy(orderBy);
        refreshDeviceList();
    }

    @Override
    public void onBackupResult(PhoneRsp.RecordsBean record, String name) {
        Intent intent = new Intent();
        intent.putExtra("yunList", record);
        intent.putExtra("skip_key_name", name);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Builds "(" + count + unit + card type name + device + ")", using the current tab's cardType;
     * a count of 0 clears the label.
     */
    private void updateCheckedCount(int checkedCount, TextView target) {
        if (checkedCount > 0) {
            target.setText("(" + checkedCount + getString(R.string.common_set_unit)
                    + CacheUtils.getCardTypeName(cardType) + getString(R.string.common_device) + ")");
        } else {
            target.setText("");
        }
    }

    private void refreshDeviceList() {
        // The loading dialog opened here is closed in onError or at the end of onListLoaded.
        showLoadingDialog("", true);
        // -1 is passed through unchanged to the view model's load.
        getViewModel().loadDevices(cardType, -1, filterDeviceType);
    }

    @Override
    public void onError(String msg, String code, String uid) {
        cancelLoadingDialog();
    }

    @Override
    public void onListLoaded(PhoneRsp phoneRsp) {
        if (phoneRsp != null && phoneRsp.records != null) {
            getViewModel().setRefreshing(false);
            deviceList.clear();
            List<PhoneRsp.RecordsBean> records = phoneRsp.records;
            // Welfare filtering by supported card types runs before the auto-renew filter, so both
            // apply.
            if (welfareCloudLaunch && welfareGameHolder != null) {
                records = WelfareDeviceSelectStrategy.filterDeviceRecords(records, welfareGameHolder.getSupportCardTypes());
            }
            for (PhoneRsp.RecordsBean bean : records) {
                if (!includeAutoRenew && bean.isAutoRenew()) {
                    continue;
                }
                deviceList.add(bean);
            }

            // Preselection compares every preselected device against every loaded one by deviceId,
            // skipping authorizing devices when the no-authorize option is on.
            for (PhoneRsp.RecordsBean selectedDevice : selectedDevices) {
                for (PhoneRsp.RecordsBean device : deviceList) {
                    if (noAuthorizeChecked) {
                        if (RentTimeUtils.isAuthorizing(device.lendEndTime, device.borrowEndTime)) {
                            continue;
                        }
                    }
                    if (device.deviceId == selectedDevice.deviceId) {
                        device.isSelected = true;
                    }
                }
            }

            if (deviceList.size() > 0) {
                rcyDeviceList.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                deviceAdapter.setList(deviceList);
            } else {
                rcyDeviceList.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
                deviceAdapter.setList(null);
            }
        } else {
            rcyDeviceList.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            deviceAdapter.setList(null);
        }

        // Runs on every path, so the count label and check-all state always follow the newly set
        // list.
        cancelLoadingDialog();
        updateCheckedCount(deviceAdapter.getSelectedCount(), tvCheckNum);
        if (deviceAdapter.getSelectedCount() == 0) {
            cbCheckAll.setChecked(false);
        } else {
            cbCheckAll.setChecked(deviceAdapter.getSelectedCount() == (deviceAdapter.getItemCount() - deviceAdapter.getHeaderLayoutCount()));
        }

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_to_buy, R.id.cb_check_no_authorize, R.id.cb_check_all, R.id.tv_next})
    public void onViewClicked(View view) {
        // The buy button closes this screen and posts event 78 with payload 0.
        if (view.getId() == R.id.tv_to_buy) {
            finish();
            EventBuilder.getInstance().post(78, 0);
        } else if (view.getId() == R.id.cb_check_no_authorize) {
            // Turning the option on clears the selection on authorizing devices; turning it off
            // does not reselect them.
            noAuthorizeChecked = !noAuthorizeChecked;
            if (noAuthorizeChecked) {
                // Walks the adapter data from the last index to the first, redrawing each row it
                // changes.
                int startIndex = deviceAdapter.getData().size() - 1;
                for (int i = startIndex; i >= 0; i--) {
                    PhoneRsp.RecordsBean bean = deviceAdapter.getItem(i);
                    if (RentTimeUtils.isAuthorizing(bean.lendEndTime, bean.borrowEndTime)) {
                        bean.isSelected = false;
                        deviceAdapter.notifyItemChanged(i);
                    }
                }
                cbCheckAll.setChecked(deviceAdapter.getSelectedCount() == (deviceAdapter.getItemCount() - deviceAdapter.getHeaderLayoutCount()));
                updateCheckedCount(deviceAdapter.getSelectedCount(), tvCheckNum);
            }
        } else if (view.getId() == R.id.cb_check_all) {
            toggleCheckAll();
        } else if (view.getId() == R.id.tv_next) {
            onConfirmClicked();
        }
    }

    /**
     * Runs after the click has toggled the checkbox, so isChecked() already holds the new state.
     */
    private void toggleCheckAll() {
        List<PhoneRsp.RecordsBean> data = deviceAdapter.getData();
        // With no data the checkbox is forced back off.
        if (data.size() == 0) {
            cbCheckAll.setChecked(false);
            return;
        }
        if (DeviceTypeUtils.isRenewType(type)) {
            int validCount = 0;
            for (PhoneRsp.RecordsBean bean : data) {
                // Renew select-all skips authorizing devices when the option is on, skips any
                // device with remainTime 60 or less, and stops adding after 50; unchecking clears
                // every row.
                if (cbCheckAll.isChecked()) {
                    if (noAuthorizeChecked && RentTimeUtils.isAuthorizing(bean.lendEndTime, bean.borrowEndTime)) continue;
                    if (bean.remainTime <= 60 || validCount >= 50) continue;
                    bean.isSelected = true;
                    validCount++;
                } else {
                    bean.isSelected = false;
                }
            }
        } else if (DeviceTypeUtils.isCloneType(type)) {
            int validCount = 0;
            for (PhoneRsp.RecordsBean bean : data) {
                if (cbCheckAll.isChecked()) {
                    // Clone select-all skips devices where unableClone() is true or remainTime is
                    // 60 or less, and stops adding after 20.
                    if (bean.unableClone()) continue;
                    if (bean.remainTime <= 60 || validCount >= 20) continue;
                    bean.isSelected = true;
                    validCount++;
                } else {
                    bean.isSelected = false;
                }
            }
        } else if (welfareCloudLaunch) {
            // Welfare mode leaves the bulk change to the adapter's selectAll.
            deviceAdapter.selectAll(cbCheckAll.isChecked());
        } else {
            // Other modes set every row to the checkbox state with no limit.
            for (PhoneRsp.RecordsBean bean : data) {
                bean.isSelected = cbCheckAll.isChecked();
            }
        }
        deviceAdapter.notifyDataSetChanged();
        updateCheckedCount(deviceAdapter.getSelectedCount(), tvCheckNum);
    }

    private void onConfirmClicked() {
        // The click is logged before validation, so it is recorded even when nothing is selected.
        ReportManager.logEvent("renewalPageOneConfirm_click");
        List<PhoneRsp.RecordsBean> data = deviceAdapter.getData();
        ArrayList<PhoneRsp.RecordsBean> listNew = new ArrayList<>();
        // The selected records are collected in adapter order, which fixes which one is first for
        // backup and welfare launch.
        for (PhoneRsp.RecordsBean item : data) {
            if (item.isSelected) {
                listNew.add(item);
            }
        }
        if (listNew.size() == 0) {
            showToast(getString(R.string.common_toast_choose_device1));
            return;
        }
        if (welfareCloudLaunch) {
            // Checks each selected device again at confirm time; the first that is no longer
            // selectable is deselected with its status toast, and nothing launches.
            for (PhoneRsp.RecordsBean device : listNew) {
                if (!deviceAdapter.isSelectable(device)) {
                    device.isSelected = false;
                    deviceAdapter.notifyDataSetChanged();
                    updateCheckedCount(deviceAdapter.getSelectedCount(), tvCheckNum);
                    showToast(deviceAdapter.getStatusText(device));
                    return;
                }
            }
            // Only the first selected device is launched, then the screen closes.
            launchWelfareDevice(listNew.get(0));
            finish();
            return;
        }
        if (DeviceTypeUtils.isRenewType(type)) {
            // NO_JUMP posts event 39 with the list; any other value, including null, opens the
            // renew screen directly.
            if (JumpActivity.NO_JUMP.equals(jumpActivity)) {
                EventBuilder.getInstance().post(39, listNew);
            } else {
                PhoneOperationHelper.openRenew(DeviceTypeUtils.isRenewType(type), listNew);
            }
            finish();
        } else if (DeviceTypeUtils.isBackupType(type)) {
            // Backup uses only the first selected device; the popup is reused, and its result
            // comes back through onBackupResult.
            if (backupPopup == null) {
                backupPopup = new CreateBackupPopup(this, listNew.get(0), this);
            } else {
                backupPopup.setRecord(listNew.get(0));
            }
            backupPopup.showPopupWindow();
        } else if (DeviceTypeUtils.isCloneType(type)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.yun_phone_tip_clone_device));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.common_F96140, null));
            // Characters 14 up to 34 of the tip string are recolored, so the string resource must
            // be at least 34 characters long or setSpan throws.
            spannableStringBuilder.setSpan(foregroundColorSpan, 14, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (cloneDialog == null) {
                cloneDialog = new SelectDialog(true, true);
                cloneDialog.setTitle(getString(R.string.common_tip))
                        .setMessage(spannableStringBuilder)
                        .setCancelText(getString(R.string.common_cancel))
                        .setConfirmText(getString(R.string.common_confirm));
            }

            // The listener is set again on each confirm so the reused dialog returns the current
            // selection, not the one captured on its first use.
            cloneDialog.setConfirmListener((v) -> {
                Intent intent = new Intent();
                intent.putExtra("yunList", listNew);
                setResult(Activity.RESULT_OK, intent);
                finish();
            });
            cloneDialog.show(getSupportFragmentManager());

        } else {
            // The fallback route either returns the list as a parcelable array extra or opens the
            // change-device screen, closing this screen in both cases.
            if (returnForResult) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("yunList", listNew);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                PhoneOperationHelper.openChangeDevice(listNew, false);
                finish();
            }
        }
    }

    private void launchWelfareDevice(PhoneRsp.RecordsBean bean) {
        // Passes the device's connection and status fields, its card-type description and the raw
        // game JSON to the launch.
        PhoneOperationHelper.launchDevice(bean.phoneId, bean.deviceId, bean.publicIp,
                bean.accessPort, bean.deviceStatus, bean.ipVipType, bean.cardType,
                bean.note, bean.alias, bean.groupId, bean.useStatus, bean.endTime,
                CacheUtils.getCardTypeDesc(bean.cardType), welfareGameInfoJson);
        // The game launch is logged only when the parsed game info is present.
        PullGameInfo g = welfareGameHolder == null ? null : welfareGameHolder.getPullGameInfo();
        if (g != null && g.getGameInfo() != null) {
            ReportManager.logGameLaunch(
                    g.getGameInfo().getAppName(),
                    g.getGameInfo().getPackageName());
        }
    }

}
