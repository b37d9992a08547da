/*
 * Lets the user pick cloud phones from a grouped list and send them the file from the launching
 * intent, as a file push or an APK install depending on its file type. initData asks the presenter
 * for groups. showGroups puts a "全部" tab first, reselects the saved group id and calls
 * loadDevices, and showPhones then fills the list and marks devices whose request is still open.
 * The button starts one request per selected device and records it in pushingMap. Each callback
 * posts an event with code 62, which handleTransferResult handles on the UI thread to clear the
 * map entry and set the row to status 3 or 4.
 */
package com.ld.yunphone.activity;

import app.api.contract.PhoneApi;

import app.presenter.YunPhoneListPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import event.EventBuilder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.cloud.sdk.base.bean.MineFileRecord;
import com.ld.cloud.sdk.base.net.LDApi;
import com.ld.cloud.sdk.drive.utils.DriveErrorUtils;
import com.ld.cloudsdk.callback.RequestCallback;
import com.ld.lib_base.application.BaseApplication;
import com.ld.lib_base.bean.LdCallBackBean;
import com.ld.lib_base.constants.AdbRequestName;
import com.ld.lib_base.constants.SkipKeys;
import com.ld.lib_base.ui.BaseActivity;
import com.ld.lib_base.utils.FastClickUtils;
import com.ld.lib_base.utils.LogUtils;
import com.ld.lib_common.bean.DeviceOrderBy;
import com.ld.lib_common.bean.DeviceOrderByUtils;
import com.ld.lib_common.bean.GroupRsps;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.lib_common.layoutmanager.CenterLayoutManager;
import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.lib_common.utils.DeviceInfoUtils;
import com.ld.yunphone.R;
import com.ld.yunphone.fragment.HomeFragment;
import com.ld.yunphone.adapter.PushDeviceAdapter;
import com.ld.yunphone.adapter.YunPhoneTabAdapter;
import com.ld.yunphone.service.HWFactory;
import com.ld.yunphone.utils.MineFileUtils;
import com.ld.yunphone.utils.ViewUtils;
import com.ld.yunphone.viewmodel.HomeViewModel;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 推送设备
 *
 */
public class PushDeviceActivity extends BaseActivity<HomeViewModel> implements PhoneApi.PhoneListView {

    @BindView(R.id.rcy_add)
    RecyclerView rcyAdd;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.check_box)
    RCheckBox checkBox;
    @BindView(R.id.tv_default_num)
    TextView tvDefaultNum;
    @BindView(R.id.top_bar)
    TopBarLayout topBar;
    @BindView(R.id.rv_yun_phone_tab)
    RecyclerView rvYunPhoneTab;
    @BindView(R.id.line_tab)
    LinearLayout lineTab;
    @BindView(R.id.sure)
    RTextView sure;

    /**
     * Set to 1 on pull refresh and never advanced in this class, and load-more is disabled in
     * initView, so every load asks for the first page.
     */
    private int pageNum = 1;

    private PushDeviceAdapter deviceAdapter;

    /**
     * Null when the intent lacks it; then showPhones skips status marking, the button shows a
     * toast and stops, and refreshSureButton does nothing.
     */
    private MineFileRecord fileRecord;  //文件信息
    /**
     * Never reassigned here, so every loadDevices call sends the same order, converted by
     * DeviceOrderByUtils.
     */
    private DeviceOrderBy orderBy = DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC;
    /**
     * showGroups resets this to the all-groups id when the saved id is no longer among the
     * returned groups.
     */
    private int selectedGroupId = HomeFragment.ALL_GROUPS; // 保存已选中的分组id

    private YunPhoneTabAdapter tabAdapter;
    /**
     * Rebuilt on each showGroups call, with the synthetic all-groups entry always at index 0.
     */
    private final List<GroupRsps.DataBean> groupList = new ArrayList<>();
    private CenterLayoutManager tabLayoutManager;

    /**
     * Set only from loads made while the all group is selected, to the number of records returned,
     * then copied into the first tab's count.
     */
    private int allDeviceNum = 0;  //全部列表设备数量
    private String pageTitle;
    private YunPhoneListPresenter presenter;

    /**
     * Keys are device ids as strings. The value is the record while its request is open and
     * becomes null once handleTransferResult sees the result, so containsKey alone does not mean
     * the request is still open.
     */
    private final HashMap<String, PhoneRsp.RecordsBean> pushingMap = new HashMap<>();//安装或推送中的设备

    /**
     * Held by showPhones and handleTransferResult so a list reload and a transfer result are not
     * applied to the rows and pushingMap at the same time.
     */
    private final Object lock = new Object();

    @Override
    public View getTitleView() {
        return topBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_push_device;
    }

    @Override
    public void initIntentData() {
        if (getIntent() != null) {
            // The title uses a literal key while the file record uses SkipKeys, so a launcher must
            // supply both under these exact keys.
            pageTitle = getIntent().getStringExtra("skip_key_page_title");
            fileRecord = (MineFileRecord) getIntent().getSerializableExtra(SkipKeys.SKIP_MINE_FILE_RECORD);
        }
    }

    @Override
    public void initView(Bundle bundle) {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        topBar.setTitle(pageTitle);

        //设备分组
        tabAdapter = new YunPhoneTabAdapter();
        tabLayoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvYunPhoneTab.setLayoutManager(tabLayoutManager);
        rvYunPhoneTab.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(this::onTabItemClick);

        //设备列表
        rcyAdd.setLayoutManager(new LinearLayoutManager(this));
        deviceAdapter = new PushDeviceAdapter();
        rcyAdd.setAdapter(deviceAdapter);
        deviceAdapter.setEmptyView(getEmptyView(com.ld.lib_common.R.mipmap.common_ic_empty_device));
        // Load-more is off because pageNum never advances; pull-to-refresh is the only reload
        // gesture.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(this::onPullRefresh);
        deviceAdapter.setOnItemClickListener(this::onDeviceItemClick);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Selecting first may trigger a reload; the tab is then smooth-scrolled toward the tapped
     * position.
     */
    private void onTabItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectTab(tabAdapter.getData(), position);
        scrollTabTo(position);
    }

    private void onPullRefresh(RefreshLayout refreshEvent) {
        if (deviceAdapter == null) return;

        // While the adapter reports any device still installing or pushing, the pull is ended at
        // once without a reload, so in-progress rows keep their state.
        if (deviceAdapter.countInstalling() > 0) {
            refreshEvent.finishRefresh();
            return;
        }

        pageNum = 1;
        loadDevices(false);
    }

    private void onDeviceItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        List<PhoneRsp.RecordsBean> data = deviceAdapter.getData();
        PhoneRsp.RecordsBean bean = data.get(position);
        // Toggles only this row. The header checkbox is then checked only when every row is
        // selected, and an empty list leaves it unchecked because 0 > 0 fails.
        bean.isSelected = !bean.isSelected;
        deviceAdapter.notifyItemChanged(position);

        int selectedCount = deviceAdapter.countSelected();
        checkBox.setChecked(selectedCount > 0 && selectedCount == data.size());
        refreshSelectionState();
    }

    private void scrollTabTo(int position) {
        // 确保LayoutManager已初始化
        if (tabLayoutManager != null) {
            rvYunPhoneTab.smoothScrollToPosition(position);
        }
    }

    private void selectTab(List<GroupRsps.DataBean> data, int position) {
        // Guards against a stale position after the tab list was replaced.
        if (data == null || data.size() <= position) {
            return;
        }

        // 避免重复操作
        GroupRsps.DataBean bean = data.get(position);
        // Tapping the tab that is already checked does nothing, which avoids a repeated reload of
        // the same group.
        if (bean == null || bean.check) {
            return;
        }

        // 更新选中状态
        bean.check = true;
        // Leaves exactly one tab checked.
        for (int i = 0; i < data.size(); i++) {
            if (i != position) {
                data.get(i).check = false;
            }
        }

        // 记录选中ID
        selectedGroupId = bean.getId();

        // 更新UI
        tabAdapter.setList(data);

        // 选择分组并加载数据
        selectGroup(selectedGroupId, false);
    }

    /**
     * The tab strip jumps to its start before loading. changeOrder is passed to the presenter as
     * the init flag of loadDevices.
     */
    private void selectGroup(int id, boolean changeOrder) {
        scrollTabToStart();
        selectedGroupId = id;
        loadDevices(changeOrder);
    }

    private void scrollTabToStart() {
        rvYunPhoneTab.scrollToPosition(0);
    }

    /**
     * The first tab is touched only when it is the all-groups entry and its count differs. The
     * payload on notifyItemChanged asks for a partial rebind of that row only.
     */
    private void setAllDeviceNum(int num) {
        allDeviceNum = num;
        if (tabAdapter != null && tabAdapter.getData().size() > 0) {
            GroupRsps.DataBean bean = tabAdapter.getData().get(0);
            if (bean != null && bean.getId() == HomeFragment.ALL_GROUPS && bean.getDeviceNum() != num) {
                bean.setDeviceNum(num);
                tabAdapter.notifyItemChanged(0, 0);
            }
        }
    }

    @Override
    public void showGroups(List<GroupRsps.DataBean> data, boolean changeOrder) {
        // 初始化分组列表
        groupList.clear();

        // 添加"全部"分组
        GroupRsps.DataBean bean = new GroupRsps.DataBean();
        bean.setId(HomeFragment.ALL_GROUPS);
        bean.setGroupName("全部");
        // Uses the last known count, which stays 0 on the first load until showPhones runs for the
        // all group.
        bean.setDeviceNum(allDeviceNum);
        groupList.add(bean);

        if (data != null) groupList.addAll(data);

        // 显示/隐藏分组列表
        if (lineTab != null) {
            // The tab bar is hidden when there are no groups or DeviceInfoUtils.isUngroupedOnly
            // reports true; the all-groups entry is still added.
            if (data == null || data.size() <= 0 || DeviceInfoUtils.isUngroupedOnly(data)) {
                ViewUtils.setViewVisibility(lineTab, View.GONE);
            } else {
                ViewUtils.setViewVisibility(lineTab, View.VISIBLE);
            }
        }

        boolean check = false;
        // 设置选中状态
        for (GroupRsps.DataBean g : groupList) {
            if (g != null) {
                // Example: saved id 7, but the returned groups lack 7, so check stays false,
                // selectedGroupId falls back to all groups and tab 0 is checked.
                g.check = (g.getId() == selectedGroupId);
                if (g.check) check = true;
            }
        }
        // Never changed, so the fallback always scrolls to the "全部" tab at index 0.
        int scrollPos = 0;
        if (!check) {
            selectedGroupId = HomeFragment.ALL_GROUPS;
            if (groupList.size() > 0) {
                bean = groupList.get(0);
                if (bean != null && bean.getId() == HomeFragment.ALL_GROUPS) {
                    bean.check = true;
                }
            }
        }

        // 更新UI
        tabAdapter.setList(groupList);
        if (!check) {
            if (tabLayoutManager != null) {
                // 如果没有选中任何项，滚动到"全部"项
                tabLayoutManager.scrollToPosition(scrollPos);
            }
        }

        // 加载对应分组的设备
        loadDevices(changeOrder);
    }

    private void loadDevices(boolean init) {
        if (presenter == null) presenter = new YunPhoneListPresenter(this);
        // Creates the presenter lazily with this activity as its view, and always requests pageNum
        // with a fixed 0 third argument and the converted order.
        presenter.loadPageNoSearch(pageNum, selectedGroupId, 0, DeviceOrderByUtils.getDeviceOrderByNewVersion(orderBy), init);
    }

    @Override
    public void showPhones(PhoneRsp data) {
        synchronized(lock) {
            // Ends any pull spinner and clears the header box first; refreshSelectionState at the
            // end derives it again from the new rows.
            refresh.finishRefresh();
            checkBox.setChecked(false);
            if (data != null && data.records != null) {
                if (fileRecord != null) {
                    boolean onlyRefreshInforFlow = false;
                    // pushType becomes 1 for file types 2 and 3, otherwise 0, and is stamped on
                    // every returned record.
                    int pushType = 0;
                    if (fileRecord.getFileType() == 2 || fileRecord.getFileType() == 3) {
                        onlyRefreshInforFlow = true;
                        pushType = 1;
                    }
                    for (PhoneRsp.RecordsBean record: data.records) {
                        record.pushType = pushType;
                        // Example: device 12 was pushed with no result yet, so the map holds
                        // 12→record and its status becomes 2. After its result the map holds
                        // 12→null and it becomes 0. A device that was never pushed also gets 0.
                        if (pushingMap.containsKey(String.valueOf(record.deviceId))) {
                            PhoneRsp.RecordsBean recordsBean =  pushingMap.get(String.valueOf(record.deviceId));
                            if (recordsBean != null) {
                                record.pushStatus = 2;
                            } else {
                                record.pushStatus = 0;
                            }
                        } else {
                            record.pushStatus = 0;
                        }
                    }
                    if (onlyRefreshInforFlow) {
                        deviceAdapter.setList(data.records);
                        // 只有在"全部"分组时才设置总设备数
                        if (selectedGroupId == HomeFragment.ALL_GROUPS) {
                            setAllDeviceNum(data.records.size());
                        }
                    } else {
                        deviceAdapter.setList(data.records);
                        // 只有在"全部"分组时才设置总设备数
                        if (selectedGroupId == HomeFragment.ALL_GROUPS) {
                            setAllDeviceNum(data.records.size());
                        }
                    }
                } else {
                    deviceAdapter.setList(data.records);
                    // 只有在"全部"分组时才设置总设备数
                    if (selectedGroupId == HomeFragment.ALL_GROUPS) {
                        setAllDeviceNum(data.records.size());
                    }
                }
            } else {
                // A null response or null records clears the list, and the all-tab count drops to
                // 0 when that group is selected.
                deviceAdapter.setList(null);
                // 只有在"全部"分组时才设置总设备数
                if (selectedGroupId == HomeFragment.ALL_GROUPS) {
                    setAllDeviceNum(0);
                }
            }
            refreshSelectionState();
            refreshSureButton();
        }
    }

    @Override
    public void initData() {
        loadAllGroups();
    }

    private void loadAllGroups() {
        if (presenter == null) presenter = new YunPhoneListPresenter(this);
        // Passes an empty string and false; the resulting groups are expected through showGroups.
        presenter.loadGroups("", false);
    }

    @OnClick({R.id.sure, R.id.check_box})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.sure) {
            // A second tap within the FastClickUtils window is ignored, so no duplicate requests
            // start.
            if (FastClickUtils.getInstance().isFastClick()) return;
            // A file without a path cannot be sent, so this stops with a toast before any row
            // changes.
            if (fileRecord == null || fileRecord.getPath() == null) {
                showToast(getString(R.string.common_cloud_disk_file_abnormal));
                return;
            }
            List<PhoneRsp.RecordsBean> records = deviceAdapter.getData();
            ArrayList<PhoneRsp.RecordsBean> selectRecords = new ArrayList<>();
            for (PhoneRsp.RecordsBean item: records) {
                if (item.isSelected) {
                    selectRecords.add(item);
                }
            }
            if (selectRecords.size() == 0) {
                showToast(getString(R.string.common_toast_choose_device3));
                return;
            }

            int size = selectRecords.size();
            // File types 2, 3 and 5 take the push path; all others take the APK install path.
            if (fileRecord.getFileType() == 2 || fileRecord.getFileType() == 3 || fileRecord.getFileType() == 5) {
                // This label is only momentary; refreshSureButton recomputes it right after from
                // the adapter's count.
                sure.setText("推送中(" + size + ")");
                pushFilesToDevices(selectRecords, fileRecord);
            } else {
                sure.setText("安装中(" + size + ")");
                installApksOnDevices(selectRecords, fileRecord);
            }
            refreshSureButton();
        } else if (view.getId() == R.id.check_box) {
            // The checkbox has already toggled itself, so its new state decides whether every row
            // is selected or cleared.
            deviceAdapter.selectAll(checkBox.isChecked());
            refreshSelectionState();
        }
    }

    /**
     * Sends one request per device, each with a single-id list, so each result arrives and is
     * reported per device.
     */
    private void pushFilesToDevices(List<PhoneRsp.RecordsBean> records, MineFileRecord fileRecord) {
        if (records.size() > 0 && fileRecord != null) {
            for (PhoneRsp.RecordsBean record: records) {
                PhoneRsp.RecordsBean device = record;
                // Status 2 and the map entry are set before the request so a callback that returns
                // quickly finds them.
                device.pushStatus = 2;
                deviceAdapter.notifyItemChanged(device.position);
                List<String> phoneIds = new ArrayList<>();
                phoneIds.add(String.valueOf(device.deviceId));
                pushingMap.put(String.valueOf(device.deviceId), device);
                HWFactory.pushMoreFile2Yun(phoneIds, fileRecord.getPath(), new RequestCallback() {
                    @Override
                    public void onResult(long code, String msg) {
                        PhoneRsp.RecordsBean recordsBean = device;
                        String pushUrl = fileRecord.getPath();
                        // The same fixed first-id string is used in installApksOnDevices and in
                        // the rename call in updatePushStatus.
                        LdCallBackBean ldCallBackBean = new LdCallBackBean(AdbRequestName.ADB_TRANSFER_FILE.name(), "1000000000000000", String.valueOf(recordsBean.deviceId), pushUrl, (int) code, null, "", null);
                        ldCallBackBean.setMsg(msg);
                        // UI updates are left to the code-62 subscriber in initEvent; this
                        // callback only builds and posts the result.
                        EventBuilder.getInstance().post(62, ldCallBackBean);
                        LogUtils.debug("pushMoreFile2Yun","onResult, code : " + code + ", msg : " + msg  + ", pushUrl : " + pushUrl);
                        // notifyPush is skipped when the file url is empty.
                        if (!pushUrl.isEmpty()) {
                            // Only the code, url and msg of the bean are forwarded.
                            LDApi.obtainInstance().notifyPush(ldCallBackBean.getCode(), ldCallBackBean.getUrl(), ldCallBackBean.getMsg());
                        }
                    }
                });
            }
        }
    }

    /**
     * Same flow as pushFilesToDevices, but each request carries the device's end time, public IP
     * and access port with the file path.
     */
    private void installApksOnDevices(List<PhoneRsp.RecordsBean> records, MineFileRecord fileRecord) {
        if (records.size() > 0 && fileRecord != null) {
            for (PhoneRsp.RecordsBean record: records) {
                PhoneRsp.RecordsBean device = record;
                device.pushStatus = 2;
                deviceAdapter.notifyItemChanged(device.position);
                List<String> phoneIds = new ArrayList<>();
                phoneIds.add(String.valueOf(device.deviceId));
                pushingMap.put(String.valueOf(device.deviceId), device);
                HWFactory.pushAPK2Yun(String.valueOf(device.deviceId), device.endTime, device.publicIp, device.accessPort, fileRecord.getPath(), new RequestCallback() {
                    @Override
                    public void onResult(long code, String msg) {
                        PhoneRsp.RecordsBean recordsBean = device;
                        String pushUrl = fileRecord.getPath();

                        LdCallBackBean ldCallBackBean = new LdCallBackBean(AdbRequestName.ADB_TRANSFER_FILE.name(), "1000000000000000", String.valueOf(recordsBean.deviceId), pushUrl, (int) code, null, "", null);
                        ldCallBackBean.setMsg(msg);
                        EventBuilder.getInstance().post(62, ldCallBackBean);
                        LogUtils.debug("pushAPK2Yun","onResult, code : " + code + ", msg : " + msg  + ", pushUrl : " + pushUrl);
                        if (!pushUrl.isEmpty()) {
                            LDApi.obtainInstance().notifyPush(ldCallBackBean.getCode(), ldCallBackBean.getUrl(), ldCallBackBean.getMsg());
                        }
                    }
                });
            }
        }
    }

    /**
     * 统一更新选中状态显示
     */
    private void refreshSelectionState() {
        // Shows the selection count as "(n)", or nothing at 0, and derives the header checkbox
        // from the same count.
        if (deviceAdapter.countSelected() == 0) {
            tvDefaultNum.setText("");
        } else {
            tvDefaultNum.setText("(" + deviceAdapter.countSelected() + ")");
        }

        int selected = deviceAdapter.countSelected();
        checkBox.setChecked(selected > 0 && selected == deviceAdapter.getData().size());
    }

    @Override
    public void initEvent() {
        // Receives the code-62 events posted by both request callbacks; the subscription is
        // registered through addDisposable.
        addDisposable(EventBuilder.ofCode(62).map(this::onEventReceived).subscribe());
    }

    private void onEventReceived(Object intent) throws Exception {
        // Moves handling onto the UI thread because it changes views and adapter rows.
        runOnUiThread(()->handleTransferResult(intent));
    }

    private void handleTransferResult(Object intent) {
        synchronized(lock) {
            if (intent instanceof LdCallBackBean) {
                LdCallBackBean ldCallBackBean = (LdCallBackBean) intent;
                // Events without a device id or request name are ignored, and only
                // ADB_TRANSFER_FILE results are handled below.
                if (ldCallBackBean.getDeviceid() == null || ldCallBackBean.getReqName() == null) {
                    return;
                }
                if (ldCallBackBean.getReqName().equals(AdbRequestName.ADB_TRANSFER_FILE.name())) {
                    LogUtils.error("OnTransferFileResult: getReqName:" + ldCallBackBean.getReqName() + ", deviceId:" + ldCallBackBean.getDeviceid() + " Code:" + ldCallBackBean.getCode() + " Msg:" + ldCallBackBean.getMsg());
                    // Stores null instead of removing the key, so a later showPhones resolves this
                    // device to status 0.
                    pushingMap.put(ldCallBackBean.getDeviceid(), null);

                    if (deviceAdapter == null) {
                        return;
                    }
                    List<PhoneRsp.RecordsBean> recordsBeans = deviceAdapter.getData();
                    if (recordsBeans.isEmpty()) {
                        return;
                    }

                    // Code 0 becomes status 3. Any other code becomes status 4, and for -2 the msg
                    // is replaced with "-2".
                    if (ldCallBackBean.getCode() == 0) {
                        updatePushStatus(3, ldCallBackBean.getDeviceid(), ldCallBackBean.getMessage(), ldCallBackBean.getUrl(), recordsBeans);
                    } else {
                        if (ldCallBackBean.getCode() == -2) {
                            ldCallBackBean.setMsg(String.valueOf(-2));
                        }
                        updatePushStatus(4, ldCallBackBean.getDeviceid(), ldCallBackBean.getMessage(), ldCallBackBean.getUrl(), recordsBeans);
                    }
                }
            }
        }
    }

    /**
     * Status 3 first renames the file on the device, then every row whose device id matches gets
     * the status. Status 4 also shows a toast. Any exception is printed and ends the loop.
     */
    private void updatePushStatus(int status, String deviceId, String message, String url, List<PhoneRsp.RecordsBean> recordsBeans) {
        try {
            if (status == 3) {
                MineFileUtils.renameSingleFileOnDevice("1000000000000000", deviceId, url, fileRecord);
            }

            for (PhoneRsp.RecordsBean item: recordsBeans) {
                if (item == null) continue;
                if (String.valueOf(item.deviceId).equals(deviceId) && fileRecord != null) {
                    if (status == 4) {
                        // For file types 1 and 4 the text comes from DriveErrorUtils. Otherwise a
                        // message equal to "-2" gives the timeout text, and anything else is
                        // appended to "推送失败:".
                        showToast(fileRecord.getFileType() == 1 || fileRecord.getFileType() == 4 ? DriveErrorUtils.getErrorMessage(BaseApplication.getInstance().getApplication(), message) : (String.valueOf(-2).equals(message) ? "推送超时，请返回云手机查看" : "推送失败:" + message));
                    }
                    if (deviceAdapter != null) {
                        item.pushStatus = status;
                        LogUtils.error("installingMap", deviceId + "," + pushingMap.size());
                        deviceAdapter.notifyItemChanged(item.position);
                        refreshSureButton();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getOperationHint() {
        if (fileRecord != null) {
            // File type 1 gets the install hint; every other type gets the push hint, and a null
            // record gives an empty string.
            return fileRecord.getFileType() == 1 ? "请等待应用安装完成后进行操作" : "请等待推送完成后进行操作";
        }

        return "";
    }

    /**
     * 更新操作按钮状态
     */
    private void refreshSureButton() {
        if (fileRecord == null || sure == null) return;

        // Example: three devices in progress with file type 2 give a disabled "推送中(3)". At 0 the
        // button is enabled and reads "推送", or "安装" for types 1 and 4.
        int installingCount = deviceAdapter.countInstalling();
        if (installingCount == 0) {
            sure.setText(fileRecord.getFileType() == 1 || fileRecord.getFileType() == 4 ? "安装" : "推送");
            sure.setEnabled(true);
        } else {
            sure.setEnabled(false);
            sure.setText(fileRecord.getFileType() == 1 || fileRecord.getFileType() == 4 ? "安装中(" + installingCount + ")" : "推送中(" + installingCount + ")");
        }
    }
}
