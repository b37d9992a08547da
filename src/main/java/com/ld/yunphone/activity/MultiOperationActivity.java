/*
 * Runs a batch restart or factory reset on a list of selected devices. initData reads the devices
 * and the operation type from the intent. The list can be replaced through a picker screen whose
 * result arrives in onActivityResult. The tv_operation button validates the list, builds a
 * comma-separated id string and shows a confirmation dialog, and confirming calls
 * BatchPhoneViewModel's batchReboot or batchReset. initObserver feeds their results into
 * finishWithResult, which posts EventBuilder events and closes the screen on success or shows a
 * toast otherwise. On restart, devices for which DeviceInfoUtils.isAdbRebootEnabled is true skip
 * the view model and go to HWFactory instead.
 */
package com.ld.yunphone.activity;

import event.EventBuilder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ld.lib_base.ui.BaseActivity;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.lib_common.ui.view.CommonSelectDevicesInfoView;
import com.ld.lib_common.ui.view.SelectDialog;
import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.lib_common.utils.RentTimeUtils;
import com.ld.lib_common.utils.DeviceInfoUtils;
import com.ld.network.observer.StateLiveData2;
import com.ld.yunphone.R;
import com.ld.yunphone.bean.YunPhoneOperate;
import com.ld.yunphone.service.HWFactory;
import com.ld.yunphone.utils.ActivityNavigator;
import com.ld.yunphone.viewmodel.BatchPhoneViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import kotlin.Unit;

public class MultiOperationActivity extends BaseActivity<BatchPhoneViewModel> {
    /**
     * Tags passed to finishWithResult to choose which event to post; they are separate from the
     * YunPhoneOperate value read from the intent.
     */
    public static final int OPERATE_TYPE_RESTART = 1;
    public static final int OPERATE_TYPE_RESET = 2;
    @BindView(R.id.top_bar)
    TopBarLayout topBar;
    @BindView(R.id.select_devices_info_view)
    CommonSelectDevicesInfoView mSelectDevicesInfoView;

    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    /**
     * Null when the "skip_key_type" extra is missing; then the description, the picker and the
     * operation button all do nothing.
     */
    private YunPhoneOperate operateType;
    /**
     * Ascending, comma-separated ids of the devices sent to the view model; set by restartDevices
     * or resetDevices and read again when the result arrives.
     */
    private String selectedDeviceIds;

    @Override
    public int getLayoutId() {
        return R.layout.act_batch_phone;
    }


    @Override
    public View getTopBarView() {
        return topBar;
    }

    @Override
    public void initData() {
        if (getIntent() == null) {
            return;
        }
        devices = getIntent().getParcelableArrayListExtra("skip_key_page_id");
        // A missing extra gives an empty list, so later clear and isEmpty calls have a list to
        // work on.
        if (devices == null) {
            devices = new ArrayList<>();
        }
        mSelectDevicesInfoView.updateData(devices, false, false);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            operateType = (YunPhoneOperate) bundle.getSerializable("skip_key_type");
        }
        // BaseActivity runs initView before initData: the title and warning follow the operation read here.
        updateDescription();
    }

    @Override
    public void initView(Bundle bundle) {
        bindListeners();
    }

    private void updateDescription() {
        if (operateType == null) {
            return;
        }
        String desc = "";
        // Comparing ordinals matches comparing the enum constants; any operation other than
        // RESTART gets the reset title and text.
        if (operateType.ordinal() == YunPhoneOperate.RESTART.ordinal()) {
            topBar.setTitle(getString(R.string.yun_phone_restart_device));
            desc = "重启提示：<br />1、重启会<font color=\"#FF3535\">关闭运行中的程序</font>；<br />2、重启后<font color=\"#FF3535\">释放内存，恢复云手机运行速度</font>；<br />3、约需<font color=\"#FF3535\">1~3分钟</font>。";
        } else {
            topBar.setTitle(getString(R.string.yun_phone_reset_device));
            desc = "恢复出厂提示：<br />1、恢复出厂会<font color=\"#FF3535\">清除设备内的所有数据</font>；<br />2、恢复出厂后设备将还原为初始状态；<br />3、约需<font color=\"#FF3535\">1~3分钟 </font>。";
        }
        // The text is HTML, so Html.fromHtml turns the br tags into line breaks and the font tags
        // into red spans.
        mTvDesc.setText(Html.fromHtml(desc));
    }

    private void bindListeners() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
        // The callback has a Kotlin Unit return type, so the lambda returns null to satisfy it.
        mSelectDevicesInfoView.setOnChangeDeviceClickListener(devices -> {
            showChooseDevicesDialog(devices);
            return null;
        });
    }

    private Unit showChooseDevicesDialog(List<PhoneRsp.RecordsBean> devices) {
        if (operateType == null) {
            return null;
        }
        if (operateType.ordinal() == YunPhoneOperate.RESTART.ordinal()) {
            // Both branches open the same picker with the same flags and differ only in the title
            // string; the chosen devices come back through onActivityResult.
            ActivityNavigator.openSelectDevice(this, getString(R.string.common_choose_restart_device), true, true, false, true);
        } else {
            ActivityNavigator.openSelectDevice(this, getString(R.string.common_choose_reset_device), true, true, false, true);
        }
        return null;
    }

    @Override
    public void initObserver() {
        getViewModel().getRebootLiveData().observeState(this, new StateLiveData2.StateCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                finishWithResult(0, getString(R.string.common_toast_succeed), OPERATE_TYPE_RESTART);
            }

            @Override
            public void onComplete() {
                finishWithResult(0, getString(R.string.common_toast_succeed), OPERATE_TYPE_RESTART);
            }

            @Override
            public void onError(Integer code, String msg) {
                finishWithResult(code, msg, OPERATE_TYPE_RESTART);
            }

            @Override
            public void onException(Throwable e) {
                finishWithResult(-1, getString(R.string.common_batch_restart_failed), OPERATE_TYPE_RESTART);
            }

        });
        getViewModel().getResetLiveData().observeState(this, new StateLiveData2.StateCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                finishWithResult(0, getString(R.string.common_toast_succeed), OPERATE_TYPE_RESET);
            }

            @Override
            public void onComplete() {
                finishWithResult(0, getString(R.string.common_toast_succeed), OPERATE_TYPE_RESET);
            }

            @Override
            public void onError(Integer code, String msg) {
                finishWithResult(code, msg, OPERATE_TYPE_RESET);
            }

            @Override
            public void onException(Throwable e) {
                finishWithResult(-1, getString(R.string.common_batch_reset_failed), OPERATE_TYPE_RESET);
            }

        });
    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.tv_operation)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_operation) {
            if (operateType == null) {
                return;
            }
            if (operateType.ordinal() == YunPhoneOperate.RESTART.ordinal()) {
                restartDevices();
            } else if (operateType.ordinal() == YunPhoneOperate.RESET.ordinal()) {
                resetDevices();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any OK result with a "yunList" extra replaces the
        // selection. The same list object is refilled and the view is refreshed from it.
        if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<PhoneRsp.RecordsBean> selectedDevices = data.getParcelableArrayListExtra("yunList");
            if (selectedDevices != null) {
                //用户选中的设备
                devices.clear();
                devices.addAll(selectedDevices);
                mSelectDevicesInfoView.updateData(devices, false, false);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Initialised at construction, before initData runs; initData may replace it with the intent's
     * list.
     */
    private ArrayList<PhoneRsp.RecordsBean> devices = new ArrayList<>();
    /**
     * Devices whose restart goes through HWFactory rather than batchReboot. The list is cleared at
     * the start of each restart attempt and read again by joinDeviceIds and the confirm handler.
     */
    private final List<PhoneRsp.RecordsBean> baiduDevices = new ArrayList<>();

    private void restartDevices() {
        if (devices == null || devices.isEmpty()) {
            showToast(getString(R.string.common_toast_choose_device2));
            return;
        }
        baiduDevices.clear();
        // TreeSet sorts the ids and drops duplicates: devices with ids 12, 5 and 12 give the
        // string "5,12".
        Set<Integer> deviceIdSet = new TreeSet<>();
        for (PhoneRsp.RecordsBean device : devices) {
            // One device that cannot be restarted or reset aborts the whole batch before any
            // request is made.
            if (!device.isEnableRestartReset()) {
                showToast(getString(R.string.common_tip_device_abnormal));
                return;
            }

            if (DeviceInfoUtils.isAdbRebootEnabled(device)) {
                baiduDevices.add(device);
            } else {
                deviceIdSet.add(device.deviceId);
            }
        }
        StringBuilder idBuilder = new StringBuilder();
        for (Integer integer : deviceIdSet) {
            idBuilder.append(integer).append(",");
        }
        String ids = "";
        // ids stays empty when every selected device uses adb reboot.
        if (idBuilder.length() > 0) {
            ids = idBuilder.substring(0, idBuilder.length() - 1);
        }
        selectedDeviceIds = ids;
        // The adb-reboot tip appears only when no device needs the server call; a mixed selection
        // gets the general restart tip.
        showConfirmDialog(deviceIdSet.size() == 0 && baiduDevices.size() > 0 ? getString(R.string.common_yun_phone_restart_baidu_tips) : getString(R.string.common_yun_phone_restart_tips), ids, OPERATE_TYPE_RESTART);
    }

    private void resetDevices() {
        if (devices == null || devices.size() == 0) {
            showToast(getString(R.string.common_toast_choose_device2));
            return;
        }
        Set<Integer> deviceIdSet = new TreeSet<>();
        for (PhoneRsp.RecordsBean device : devices) {
            if (!device.isEnableRestartReset()) {
                showToast(getString(R.string.common_tip_device_abnormal));
                return;
            }
            // A device that is being borrowed and has canReset equal to 0 blocks the reset of the
            // whole batch.
            if (RentTimeUtils.isBorrowing(device.borrowEndTime) && device.canReset == 0) {
                showToast(getString(R.string.common_authorized_reset_limit));
                return;
            }
            deviceIdSet.add(device.deviceId);
        }
        StringBuilder idBuilder = new StringBuilder();
        for (Integer integer : deviceIdSet) {
            idBuilder.append(integer).append(",");
        }
        // The builder cannot be empty here: the list is non-empty, and each device either returns
        // early or adds its id. So cutting the last character only removes the trailing comma.
        selectedDeviceIds = idBuilder.substring(0, idBuilder.length() - 1);
        showConfirmDialog(getString(R.string.common_content_factory_reset), selectedDeviceIds, OPERATE_TYPE_RESET);
    }


    /**
     * cancelLoadingDialog runs first in every case, because the confirm handler shows a loading
     * dialog before each server call. On code 0, restart posts event 30 with every restarted id
     * and reset posts event 31 with the server ids; both then post event 44 and close the screen.
     * Any other code, including the -1 used for exceptions, only shows msg.
     */
    public void finishWithResult(int code, String msg, int operationType) {
        cancelLoadingDialog();
        if (code == 0) {
            if (operationType == OPERATE_TYPE_RESTART) {
                EventBuilder.getInstance().post(30, joinDeviceIds());
            } else if (operationType == OPERATE_TYPE_RESET) {
                EventBuilder.getInstance().post(31, selectedDeviceIds);
            }
            EventBuilder.getInstance().post(44, 0);
            finish();

        } else {
            showToast(msg);
        }
    }


    /**
     * Appends the adb-reboot device ids after the server ids: selectedDeviceIds "5,12" plus one
     * such device with id 7 gives "5,12,7". With neither, the result is the empty string.
     */
    private String joinDeviceIds() {
        StringBuilder idBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(selectedDeviceIds)) {
            idBuilder.append(selectedDeviceIds).append(",");
        }
        if (baiduDevices != null) {
            for (PhoneRsp.RecordsBean baiduDevice : baiduDevices) {
                if (baiduDevice != null) {
                    idBuilder.append(baiduDevice.deviceId).append(",");
                }
            }
        }
        if (idBuilder.length() <= 0) {
            return "";
        } else {
            return idBuilder.substring(0, idBuilder.length() - 1);
        }
    }


    public void showConfirmDialog(String message, String ids, int operationType) {
        SelectDialog selectDialog = new SelectDialog();
        selectDialog.setTitle(getString(R.string.common_tip));
        selectDialog.setMessage(message);
        selectDialog.setConfirmText(getString(R.string.common_confirm));
        selectDialog.setCancelText(getString(R.string.common_cancel));
        // Only the reset dialog is given setCountDown(false, 5100L).
        if (operationType == OPERATE_TYPE_RESET) {//恢复出厂
            selectDialog.setCountDown(false, 5100L);
        }
        selectDialog.setConfirmListener(v -> {
            selectDialog.dismiss();
            if (OPERATE_TYPE_RESET == operationType) {
                showLoadingDialog("", true);
                getViewModel().batchReset(ids);
            } else if (OPERATE_TYPE_RESTART == operationType) {
                // Called on every restart confirmation, even when the adb-reboot list is empty.
                HWFactory.getInstance().restartYunPhones(baiduDevices);


                // The server reboot is requested only when at least one device needs it; its
                // result arrives through the reboot observer.
                if (!TextUtils.isEmpty(ids)) {
                    showLoadingDialog("", true);
                    getViewModel().batchReboot(ids);
                }
                // With only adb-reboot devices no server result will arrive, so the event is
                // posted and the screen closed here. The toast starts with the first device's
                // note; for 3 devices it reads the note, then 等3台, then the hint string.
                if (null != baiduDevices && baiduDevices.size() > 0 && TextUtils.isEmpty(ids)) {
                    EventBuilder.getInstance().post(30, joinDeviceIds());
                    PhoneRsp.RecordsBean firstDevice = baiduDevices.get(0);
                    StringBuilder sb = new StringBuilder();
                    sb.append(DeviceInfoUtils.getDeviceNote(firstDevice));
                    if (baiduDevices.size() > 1) {
                        //若选择了多台设备，则在提示语后拼接“等X台”
                        sb.append("等").append(baiduDevices.size()).append("台");
                    }
                    String msg = sb.append(getString(R.string.common_baidu_restart_hint)).toString();
                    finish();
                    if (firstDevice != null) {
                        showToast(msg);
                    }
                }
            }
        });
        selectDialog.show(getSupportFragmentManager(), getPageTag());
    }
}
