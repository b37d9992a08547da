/*
 * Lets the user pick cloud phones from a grouped, sortable, pull-to-refresh list and hands the
 * choice on. Intent extras set the mode in readIntentExtras; initData then builds the views, wires
 * listeners and asks YunPhoneListPresenter for groups, whose callback onGroupsLoaded requests the
 * device page that arrives in onListLoaded or onError. In cloud message mode, picks are kept as
 * device ids in a set that outlives group switches and reloads. They are sent to
 * CloudMessageAppActivity, and that screen's result is passed back to the caller. Otherwise picks
 * live on the list records and either go to a device operation chosen by jumpType or are returned
 * as the "yunList" result.
 */
package com.ld.yunphone.activity;

import app.route.PhoneOperationHelper;

import app.api.contract.PhoneApi;

import app.presenter.YunPhoneListPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.lib_base.application.BaseApplication;
import com.ld.lib_base.constants.SkipKeys;
import com.ld.lib_base.ui.BaseActivity;
import com.ld.lib_base.ui.BaseDialogFragment;
import com.ld.lib_common.bean.DeviceOrderBy;
import com.ld.lib_common.bean.DeviceOrderByUtils;
import com.ld.lib_common.bean.GroupRsps;
import com.ld.lib_common.bean.JumpActivity;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.lib_common.cache.CacheMode;
import com.ld.lib_common.layoutmanager.CenterLayoutManager;
import com.ld.lib_common.utils.DeviceTransferChecker;
import com.ld.lib_common.utils.DeviceInfoUtils;
import com.ld.lib_common.utils.RentTimeUtils;
import com.ld.yunphone.R;
import com.ld.yunphone.fragment.HomeFragment;
import com.ld.yunphone.adapter.CommonDeviceAdapter;
import com.ld.yunphone.adapter.YunPhoneTabAdapter;
import com.ld.yunphone.bean.YunPhoneOperate;
import com.ld.yunphone.pop.SortDeviceListPopup;
import com.ld.yunphone.utils.ViewUtils;
import com.ld.yunphone.utils.ActivityNavigator;
import com.ld.yunphone.viewmodel.HomeViewModel;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SelectDeviceActivity extends BaseActivity<HomeViewModel> implements PhoneApi.PhoneListView, SortDeviceListPopup.OnSortListener {

    /**
     * Extra keys read from the launching intent, written into the intent for
     * CloudMessageAppActivity and read again from its result, so all three places must use the
     * same strings.
     */
    private static final String KEY_CLOUD_MESSAGE_MODE = "cloudMessageMode";
    private static final String KEY_SELECTED_DEVICE_IDS = "selectedDeviceIds";
    private static final String KEY_SELECTED_PACKAGE_NAMES = "selectedPackageNames";
    private static final String KEY_HAS_EXISTING_CONFIG = "hasExistingConfig";
    /**
     * Matched in onActivityResult to tell the cloud message screen's result apart from any other.
     */
    private static final int REQUEST_CODE_CLOUD_MESSAGE = 10087;

    @BindView(R.id.rv_yun_phone_tab)
    RecyclerView rvYunPhoneTab;
    @BindView(R.id.iv_sort)
    ImageView mIvSort;
    @BindView(R.id.cloud_message_recommendation)
    View cloudMessageRecommendation;
    @BindView(R.id.rcy_add)
    RecyclerView rcyAdd;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_default_num)
    TextView tvDefaultNum;
    @BindView(R.id.check_box)
    RCheckBox checkBox;
    @BindView(R.id.sure)
    RTextView sure;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;

    private YunPhoneTabAdapter tabAdapter;
    private CommonDeviceAdapter deviceAdapter;
    private String pageTitle;

    /**
     * Page requested from the presenter; onRefresh resets it to 1 and nothing here moves it
     * further, which is why load more is turned off in initViews.
     */
    private int pageIndex = 1;

    /**
     * Filters handed to RentTimeUtils.filterRecords; readIntentExtras overwrites them with the
     * intent values, where a missing extra gives false, unless cloud message mode forces all three
     * to true.
     */
    private boolean showNormalDevices = true;
    private boolean showAbnormalDevices = true;
    private boolean showPersonalDevices = true;
    private boolean singleSelectMode = false;
    private JumpActivity jumpType = JumpActivity.NO_JUMP;
    private DeviceOrderBy deviceOrderBy = DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC;
    /**
     * Id of the checked group tab; HomeFragment.ALL_GROUPS stands for the local first tab and is
     * the fallback when the stored id no longer exists.
     */
    private int selectedGroupId = HomeFragment.ALL_GROUPS;
    private final List<GroupRsps.DataBean> groupList = new ArrayList<>();
    /**
     * Last device count shown on the all-groups tab, kept so the tab list rebuilt in
     * onGroupsLoaded starts with the latest known number.
     */
    private int defaultGroupDeviceCount = 0;
    private boolean cloudMessageMode;
    private boolean hasExistingConfig;
    /**
     * Selection used only in cloud message mode: the LinkedHashSet drops duplicate ids and keeps
     * pick order, and it spans every group, so ids outside the visible list stay selected.
     */
    private final Set<Integer> selectedDeviceIds = new LinkedHashSet<>();
    private final ArrayList<String> selectedPackageNames = new ArrayList<>();
    /**
     * Makes the no-devices dialog appear at most once per activity instance.
     */
    private boolean noDevicesDialogShown;
    /**
     * Set only in cloud message mode by requestDevices and cleared by onListLoaded or onError;
     * while true, refresh and group taps are ignored so requests do not overlap.
     */
    private boolean devicesLoading;
    /**
     * Only assigned in cloud message mode, and only read on paths that run in that mode.
     */
    private TextView emptyTextView;
    private YunPhoneListPresenter deviceListLoader;
    private SortDeviceListPopup sortPopup;

    private CenterLayoutManager tabLayoutManager;

    @Override
    public View getToolbar() {
        return mToolBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_select_device;
    }

    @Override
    public void readIntentExtras() {
        // Selection passed in by the caller seeds the sets, so a screen opened with an existing
        // config shows those devices as already picked.
        if (getIntent() != null) {
            cloudMessageMode = getIntent().getBooleanExtra(KEY_CLOUD_MESSAGE_MODE, false);
            hasExistingConfig = getIntent().getBooleanExtra(KEY_HAS_EXISTING_CONFIG, false);
            ArrayList<Integer> selectedIds = getIntent().getIntegerArrayListExtra(KEY_SELECTED_DEVICE_IDS);
            if (selectedIds != null) {
                selectedDeviceIds.addAll(selectedIds);
            }
            ArrayList<String> selectedPackages = getIntent().getStringArrayListExtra(KEY_SELECTED_PACKAGE_NAMES);
            if (selectedPackages != null) {
                selectedPackageNames.addAll(selectedPackages);
            }
            pageTitle = getIntent().getStringExtra("skip_key_page_title");
            showNormalDevices = getIntent().getBooleanExtra(SkipKeys.SKIP_IS_SHOW_LEND_DEVICES, false);
            showAbnormalDevices = getIntent().getBooleanExtra(SkipKeys.SKIP_IS_SHOW_AUTHORIZED_DEVICES, false);
            singleSelectMode = getIntent().getBooleanExtra(SkipKeys.SKIP_IS_SINGLE_SELECT, false);
            showPersonalDevices = getIntent().getBooleanExtra(SkipKeys.SKIP_IS_SHOW_AUTO_RENEW_DEVICES, false);
            // A missing parcelable gives null, so it falls back to NO_JUMP to keep the later
            // switch from getting a null enum.
            jumpType = getIntent().getParcelableExtra(SkipKeys.SKIP_JUMP_ACTIVITY);
            if (jumpType == null) {
                jumpType = JumpActivity.NO_JUMP;
            }
        }
        // Cloud message mode always means multi-select over every kind of device, whatever the
        // extras say.
        if (cloudMessageMode) {
            singleSelectMode = false;
            showNormalDevices = true;
            showAbnormalDevices = true;
            showPersonalDevices = true;
        }
    }

    /**
     * Runs before the first load, so ids saved on recreation replace those seeded from the intent;
     * a bundle without a list leaves the intent's values in place. Outside cloud message mode
     * nothing is restored, since selection then lives on records that are fetched again.
     */
    private void restoreSelection(Bundle savedInstanceState) {
        if (!cloudMessageMode || savedInstanceState == null) {
            return;
        }
        ArrayList<Integer> selectedIds = savedInstanceState.getIntegerArrayList(KEY_SELECTED_DEVICE_IDS);
        if (selectedIds != null) {
            selectedDeviceIds.clear();
            selectedDeviceIds.addAll(selectedIds);
        }
        ArrayList<String> selectedPackages = savedInstanceState.getStringArrayList(KEY_SELECTED_PACKAGE_NAMES);
        if (selectedPackages != null) {
            selectedPackageNames.clear();
            selectedPackageNames.addAll(selectedPackages);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The set is copied into an ArrayList because a Bundle stores lists, not sets; pick order
        // is kept.
        outState.putIntegerArrayList(KEY_SELECTED_DEVICE_IDS, new ArrayList<>(selectedDeviceIds));
        outState.putStringArrayList(KEY_SELECTED_PACKAGE_NAMES, selectedPackageNames);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: selection must be restored before the counter is shown, and bindListeners
        // needs the adapters that initViews builds.
        restoreSelection(savedInstanceState);
        initViews();
        bindListeners();
        if (cloudMessageMode) {
            // Shows the count of restored or seeded ids before any device arrives.
            updateSelectionUi();
        }
        loadDevices();
    }

    @Override
    public void onRetry() {
        // Retry restarts from the groups request, not just the device page.
        loadDevices();
    }

    @OnClick({
            R.id.check_box,
            R.id.sure
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        // Select-all only touches the rows now shown. In cloud message mode, with 5 ids picked in
        // another group and none of the 3 shown rows picked, checking gives 8 ids and unchecking
        // gives 5 again.
        if (id == R.id.check_box) {
            if (cloudMessageMode) {
                for (PhoneRsp.RecordsBean record : deviceAdapter.getData()) {
                    if (checkBox.isChecked()) {
                        selectedDeviceIds.add(record.deviceId);
                        record.isSelected = true;
                    } else {
                        selectedDeviceIds.remove(record.deviceId);
                        record.isSelected = false;
                    }
                }
                deviceAdapter.notifyDataSetChanged();
            } else {
                deviceAdapter.selectAll(checkBox.isChecked());
            }
            updateSelectionUi();
        } else if (id == R.id.sure) {
            // In cloud message mode the ids go on to the app picker even when the set is empty;
            // its result comes back through onActivityResult, and this screen stays open
            // meanwhile.
            if (cloudMessageMode) {
                ArrayList<Integer> ids = new ArrayList<>(selectedDeviceIds);
                Intent intent = new Intent(this, CloudMessageAppActivity.class);
                intent.putIntegerArrayListExtra(KEY_SELECTED_DEVICE_IDS, ids);
                intent.putStringArrayListExtra(KEY_SELECTED_PACKAGE_NAMES, selectedPackageNames);
                intent.putExtra(KEY_HAS_EXISTING_CONFIG, hasExistingConfig);
                startActivityForResult(intent, REQUEST_CODE_CLOUD_MESSAGE);
                return;
            }
            // Outside cloud message mode the selection is read from the isSelected flags of the
            // loaded records.
            ArrayList<PhoneRsp.RecordsBean> selectList = new ArrayList<>();
            for (PhoneRsp.RecordsBean item : deviceAdapter.getData()) {
                if (item.isSelected) {
                    selectList.add(item);
                }
            }
            if (selectList.size() == 0) {
                showToast(getString(R.string.common_toast_choose_device3));
            } else {
                // Checked again because jumpType is a plain field, and switching on a null enum
                // would throw.
                if (jumpType == null) {
                    jumpType = JumpActivity.NO_JUMP;
                }

                // Each branch ends with finish(); only the default branch returns the picked
                // records to the caller, under the "yunList" extra.
                switch (jumpType) {
                    case RESET_DEVICE:
                        ActivityNavigator.openMultiOperation(this, YunPhoneOperate.RESET, selectList);
                        break;
                    case RESTART_DEVICE:
                        ActivityNavigator.openMultiOperation(this, YunPhoneOperate.RESTART, selectList);
                        break;
                    case AUTHORIZE_DEVICE:
                        PhoneOperationHelper.authorizeDevices(selectList);
                        break;
                    case TRANSFER_DEVICE:
                        PhoneOperationHelper.transferDevices(selectList);
                        break;
                    default: {
                        Intent intent = new Intent();
                        intent.putParcelableArrayListExtra("yunList", selectList);
                        setResult(RESULT_OK, intent);
                        break;
                    }
                }
                finish();
            }
        }
    }

    private void initViews() {
        // toolbar设置
        mTvTitle.setText(cloudMessageMode ? getString(R.string.cloud_message_select_devices) : pageTitle);

        // 分组
        tabAdapter = new YunPhoneTabAdapter();
        tabLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvYunPhoneTab.setLayoutManager(tabLayoutManager);
        rvYunPhoneTab.setAdapter(tabAdapter);

        // 设备列表
        deviceAdapter = new CommonDeviceAdapter(true, false, true, pageTitle);
        rcyAdd.setLayoutManager(new LinearLayoutManager(this));
        rcyAdd.setAdapter(deviceAdapter);
        View emptyView = getEmptyView(com.ld.lib_common.R.mipmap.common_ic_empty_device, R.color.common_white);
        deviceAdapter.setEmptyView(emptyView);
        // Keeps the empty view's text so a load error or an empty result can change the message.
        if (cloudMessageMode) {
            emptyTextView = emptyView.findViewById(com.ld.lib_base.R.id.tv_content);
        }
        // Load more is off because every request asks for page 1.
        refresh.setEnableLoadMore(false);
        // Single-select mode hides the count and the select-all box, since only one row can be
        // picked, and restyles the confirm button.
        if (singleSelectMode) {
            tvDefaultNum.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
            // 底部按钮宽度设置为match_parent
            if (sure.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sure.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // 设置高度为36dp
                params.height = AutoSizeUtils.dp2px(BaseApplication.Companion.getContext(), 36f);
                // 设置上下间距为8dp
                params.topMargin = params.bottomMargin = AutoSizeUtils.dp2px(BaseApplication.Companion.getContext(), 8f);
                sure.setLayoutParams(params);
                float radius = AutoSizeUtils.dp2px(BaseApplication.Companion.getContext(), 8);
                sure.getHelper().setCornerRadius(radius);

                sure.setText(getString(R.string.common_next));
                sure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                sure.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Wires the toolbar back arrow, sort icon, group tabs, pull-to-refresh and row taps to the
     * handlers below.
     */
    private void bindListeners() {
        mToolBar.setNavigationOnClickListener(v -> onBackClicked(v));
        mIvSort.setOnClickListener(v -> showSortPopup(v));
        tabAdapter.setOnItemClickListener((adapter, view, position) -> onTabItemClick(adapter, view, position));
        refresh.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        deviceAdapter.setOnItemClickListener((adapter, view, position) -> onDeviceItemClick(adapter, view, position));
    }

    private void showSortPopup(View view) {
        // The popup is built once and reused; on later opens it is only told the current order so
        // it shows the right choice. Its callback is onSortChanged.
        if (sortPopup == null) {
            sortPopup = new SortDeviceListPopup(this, deviceOrderBy, this);
        } else {
            sortPopup.setOrderBy(deviceOrderBy);
        }
        sortPopup.showPopupWindow();
    }

    private void onTabItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectGroup(tabAdapter.getData(), position);
        // Scrolls the tab strip even if selectGroup ignored the tap.
        scrollTabTo(position);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // In cloud message mode a refresh during a running load is closed at once instead of
        // starting a second request.
        if (cloudMessageMode && devicesLoading) {
            refreshLayout.finishRefresh();
            return;
        }
        pageIndex = 1;
        requestDevices(false);
    }

    private void onDeviceItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<PhoneRsp.RecordsBean> deviceList = deviceAdapter.getData();
        PhoneRsp.RecordsBean bean = deviceList.get(position);
        // On the transfer picker page, matched by its title text, a device that
        // DeviceTransferChecker rejects cannot be picked at all.
        if (getString(R.string.common_choose_transfer_device).equals(pageTitle) && !DeviceTransferChecker.checkTransferable(bean, true)) {
            return;
        }
        // Three ways to pick: cloud message mode toggles the row and mirrors it into the id set,
        // single select clears every other row, and the default toggles the row alone. The
        // select-all box is checked only when every shown row is selected, e.g. 4 of 4 but not 3
        // of 4 or 0 of 0.
        if (cloudMessageMode) {
            bean.isSelected = !bean.isSelected;
            if (bean.isSelected) {
                selectedDeviceIds.add(bean.deviceId);
            } else {
                selectedDeviceIds.remove(bean.deviceId);
            }
            deviceAdapter.notifyItemChanged(position);
            checkBox.setChecked(!deviceList.isEmpty() && deviceList.stream().allMatch(item -> item.isSelected));
        } else if (singleSelectMode) {
            // Null rows are skipped; the tapped row becomes the only selected one, even if it was
            // selected before.
            for (int i = 0; i < deviceList.size(); i++) {
                if (deviceList.get(i) != null) {
                    deviceList.get(i).isSelected = i == position;
                }
            }
            deviceAdapter.notifyDataSetChanged();
        } else {
            bean.isSelected = !bean.isSelected;
            deviceAdapter.notifyItemChanged(position);
            int selectedCount = deviceAdapter.getSelectedCount();
            checkBox.setChecked(selectedCount > 0 && selectedCount == deviceList.size());
        }
        updateSelectionUi();
    }

    private void loadDevices() {
        if (deviceListLoader == null) {
            deviceListLoader = new YunPhoneListPresenter(this);
        }
        // Starts the chain by loading groups; the presenter calls onGroupsLoaded, which then
        // requests devices. The first argument is 1 in cloud message mode and 0 otherwise.
        deviceListLoader.loadGroupsPage(cloudMessageMode ? 1 : 0, "", cloudMessageMode);
    }

    private void updateSelectionUi() {
        // In cloud message mode the counter counts ids in all groups, while the box below checks
        // only the shown rows. With 12 ids picked the label reads "(12)" and the recommendation
        // view appears, since it needs more than 10; with none the label is blank.
        int count = cloudMessageMode ? selectedDeviceIds.size() : deviceAdapter.getSelectedCount();
        tvDefaultNum.setText(count == 0 ? "" : "(" + count + ")");
        cloudMessageRecommendation.setVisibility(cloudMessageMode && count > 10 ? View.VISIBLE : View.GONE);
        int selectedCount = deviceAdapter.getSelectedCount();
        checkBox.setChecked(selectedCount > 0 && selectedCount == deviceAdapter.getData().size());
    }

    @Override
    public void onSortChanged(DeviceOrderBy orderBy) {
        // Scrolls up before reloading so the re-sorted list starts at its first row.
        scrollListToTop();
        deviceOrderBy = orderBy;
        requestDevices(true);
    }

    @Override
    public void onPageReset() {
    }

    @Override
    public void onGroupsLoaded(List<GroupRsps.DataBean> groups, boolean requestDevices) {
        // The list is rebuilt on each call with a local all-groups tab first, carrying the last
        // known count, then the groups from the server.
        groupList.clear();
        // 添加默认分组
        GroupRsps.DataBean defaultGroup = new GroupRsps.DataBean();
        defaultGroup.setId(HomeFragment.ALL_GROUPS);
        defaultGroup.setGroupName(getString(R.string.yun_phone_default_devices));
        defaultGroup.setDeviceNum(defaultGroupDeviceCount);
        groupList.add(defaultGroup);
        // 添加其他分组
        if (groups != null) {
            groupList.addAll(groups);
        }

        if (rvYunPhoneTab != null) {
            // The tab strip is shown only when the server sent groups and they are not all of the
            // ungrouped kind; with no groups only the all-groups tab would exist, so the strip is
            // hidden.
            if (groups != null && groups.size() > 0 && !DeviceInfoUtils.isUngroupedOnly(groups)) {
                ViewUtils.setViewVisibility(rvYunPhoneTab, View.VISIBLE);
            } else {
                ViewUtils.setViewVisibility(rvYunPhoneTab, View.GONE);
            }
        }

        // Re-checks the tab for the current group id. If that group is gone, selection falls back
        // to the all-groups tab at index 0 and the strip scrolls to the start.
        boolean groupChecked = false;
        for (GroupRsps.DataBean item : groupList) {
            if (item != null) {
                item.check = item.getId() == selectedGroupId;
                if (item.check) {
                    groupChecked = true;
                }
            }
        }
        if (!groupChecked) {
            selectedGroupId = HomeFragment.ALL_GROUPS;
            if (groupList.size() > 0) {
                GroupRsps.DataBean defaultItem = groupList.get(0);
                if (defaultItem != null && defaultItem.getId() == HomeFragment.ALL_GROUPS) {
                    defaultItem.check = true;
                }
            }
        }

        tabAdapter.setList(groupList);
        if (!groupChecked && tabLayoutManager != null) {
            tabLayoutManager.scrollToPosition(0);
        }
        // Devices are fetched after the tabs are set, for the group that ended up selected.
        requestDevices(requestDevices);
    }

    @Override
    public void onListLoaded(PhoneRsp phoneRsp) {
        // Clears the loading flag and the pull-to-refresh first so every outcome ends them; the
        // box is unchecked here and then recomputed by updateSelectionUi.
        devicesLoading = false;
        refresh.finishRefresh();
        checkBox.setChecked(false);
        // In cloud message mode a missing response counts as a failure and takes the error path;
        // in the other mode it just empties the list.
        if (cloudMessageMode && (phoneRsp == null || phoneRsp.records == null)) {
            onError(null, null, null);
            return;
        }
        if (phoneRsp == null || phoneRsp.records == null) {
            deviceAdapter.setList(null);
            // Only the all-groups view sets the first tab's count, since a single group's list
            // says nothing about the total.
            if (selectedGroupId == HomeFragment.ALL_GROUPS) {
                updateDefaultDeviceCount(0);
            }
        } else {
            List<PhoneRsp.RecordsBean> filteredRecords = RentTimeUtils.filterRecords(phoneRsp.records, showNormalDevices, showAbnormalDevices, showPersonalDevices);
            if (cloudMessageMode) {
                // Row flags are rebuilt from the id set, so picks survive group switches, sorting
                // and refreshes.
                for (PhoneRsp.RecordsBean record : filteredRecords) {
                    record.isSelected = selectedDeviceIds.contains(record.deviceId);
                }
                // Resets the empty text that onError may have changed.
                emptyTextView.setText(com.ld.lib_base.R.string.base_find_no_data);
                // An empty all-groups list means no device passed the filters at all, so the
                // dialog is offered once; an empty single group does not trigger it.
                if (selectedGroupId == HomeFragment.ALL_GROUPS && filteredRecords.isEmpty() && !noDevicesDialogShown) {
                    noDevicesDialogShown = true;
                    showNoDeviceDialog();
                }
            }
            deviceAdapter.setList(filteredRecords);
            if (selectedGroupId == HomeFragment.ALL_GROUPS) {
                updateDefaultDeviceCount(filteredRecords.size());
            }
        }
        updateSelectionUi();
    }

    @Override
    public void onError(String msg, String code, String uid) {
        // Errors are ignored outside cloud message mode, where the list keeps its previous state.
        if (!cloudMessageMode) {
            return;
        }
        devicesLoading = false;
        // Passes false so the refresh header reports the refresh as failed.
        refresh.finishRefresh(false);
        emptyTextView.setText(R.string.cloud_message_devices_failed);
        showToast(getString(R.string.cloud_message_devices_failed));
        updateSelectionUi();
    }

    private void showNoDeviceDialog() {
        // The tag check avoids stacking a second dialog, such as one restored by the fragment
        // manager after recreation.
        if (getSupportFragmentManager().findFragmentByTag("cloud_message_no_devices") == null) {
            new CloudMessageNoDeviceDialog().show(getSupportFragmentManager(), "cloud_message_no_devices");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The child's result is relayed only when it carries both lists; otherwise this screen
        // stays open with its current selection.
        if (cloudMessageMode && requestCode == REQUEST_CODE_CLOUD_MESSAGE && resultCode == RESULT_OK && data != null) {
            Intent result = new Intent();
            ArrayList<Integer> selectedIds = data.getIntegerArrayListExtra(KEY_SELECTED_DEVICE_IDS);
            ArrayList<String> selectedPackages = data.getStringArrayListExtra(KEY_SELECTED_PACKAGE_NAMES);
            if (!data.hasExtra(KEY_SELECTED_DEVICE_IDS) || !data.hasExtra(KEY_SELECTED_PACKAGE_NAMES)
                    || selectedIds == null || selectedPackages == null) {
                return;
            }
            result.putIntegerArrayListExtra(KEY_SELECTED_DEVICE_IDS, selectedIds);
            result.putStringArrayListExtra(KEY_SELECTED_PACKAGE_NAMES, selectedPackages);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    /**
     * Shown when cloud message mode finds no devices; every way of closing it also finishes the
     * selection screen, and the purchase button first calls PhoneOperationHelper.purchase.
     */
    public static class CloudMessageNoDeviceDialog extends BaseDialogFragment {

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(STYLE_NORMAL, R.style.BaseSelectStyle);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.dialog_cloud_message_no_device, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            view.findViewById(R.id.cloud_message_close).setOnClickListener(v -> onCloseClicked(v));
            view.findViewById(R.id.cloud_message_cancel).setOnClickListener(v -> onCancelClicked(v));
            view.findViewById(R.id.cloud_message_purchase).setOnClickListener(v -> onPurchaseClicked(v));
        }

        private void onCloseClicked(View view) {
            dismissDialog(false);
        }

        private void onCancelClicked(View view) {
            dismissDialog(false);
        }

        private void onPurchaseClicked(View view) {
            dismissDialog(true);
        }

        @Override
        public void onStart() {
            super.onStart();
            // Width is fixed at 329.28dp, converted with AutoSizeUtils, and the dialog is centred
            // with its height fitting the content; nothing is set when there is no dialog window.
            Window window = getDialog() == null ? null : getDialog().getWindow();
            if (window != null) {
                window.setLayout(AutoSizeUtils.dp2px(requireContext(), 329.28f), ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(android.view.Gravity.CENTER);
            }
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);
            dismissDialog(false);
        }

        private void dismissDialog(boolean purchase) {
            // The activity is fetched before dismissing, and the purchase call and finish run only
            // if it is still alive.
            Activity activity = getActivity();
            dismissAllowingStateLoss();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                if (purchase) {
                    PhoneOperationHelper.purchase(null);
                }
                activity.finish();
            }
        }
    }

    private void selectGroup(List<GroupRsps.DataBean> data, int position) {
        // Group taps are ignored while a cloud message load runs, when the position is out of
        // range, when the row is null, or when the tab is already checked, so re-tapping the
        // current tab does not reload.
        if (cloudMessageMode && devicesLoading) {
            return;
        }
        if (data == null || data.size() <= position) {
            return;
        }
        GroupRsps.DataBean groupsBean = data.get(position);
        if (groupsBean == null || groupsBean.check) {
            return;
        }
        groupsBean.check = true;
        // Exactly one tab stays checked after this loop.
        for (int i = 0; i < data.size(); i++) {
            if (i != position) {
                data.get(i).check = false;
            }
        }

        selectedGroupId = groupsBean.getId();
        tabAdapter.setList(data);
        // Passes false here; in cloud message mode requestDevices still sends true to the
        // presenter.
        selectGroupById(selectedGroupId, false);
    }

    private void selectGroupById(int groupId, boolean finishRefresh) {
        // Scrolls up first so the new group's list starts at its top.
        scrollListToTop();
        selectedGroupId = groupId;
        requestDevices(finishRefresh);
    }

    private void scrollListToTop() {
        rcyAdd.scrollToPosition(0);
    }

    private void scrollTabTo(int position) {
        // Scrolls only once initViews has created the layout manager.
        if (tabLayoutManager != null) {
            rvYunPhoneTab.smoothScrollToPosition(position);
        }
    }

    private void requestDevices(boolean finishRefresh) {
        if (deviceListLoader == null) {
            deviceListLoader = new YunPhoneListPresenter(this);
        }
        // Cloud message mode marks the load as running and asks for network data only.
        if (cloudMessageMode) {
            devicesLoading = true;
            deviceListLoader.setCacheMode(CacheMode.NETWORK_ONLY);
        }
        // Sends page, group and the sort order converted by DeviceOrderByUtils; the last argument
        // is true in cloud message mode or when the caller asks for it.
        deviceListLoader.loadPageNoSearch(pageIndex, selectedGroupId, 0,
                DeviceOrderByUtils.getDeviceOrderByNewVersion(deviceOrderBy), cloudMessageMode || finishRefresh);
    }

    private void updateDefaultDeviceCount(int count) {
        // Stored even when there are no tabs yet, so the next onGroupsLoaded uses it.
        defaultGroupDeviceCount = count;
        if (tabAdapter == null || tabAdapter.getData().size() <= 0) {
            return;
        }
        GroupRsps.DataBean defaultItem = tabAdapter.getData().get(0);
        // Updates the first tab only if it is the all-groups tab and the number changed, then
        // notifies just that item with a payload.
        if (defaultItem != null && defaultItem.getId() == HomeFragment.ALL_GROUPS && defaultItem.getDeviceNum() != count) {
            defaultItem.setDeviceNum(count);
            tabAdapter.notifyItemChanged(0, 0);
        }
    }
}
