/*
 * Shows a preview screen for one cloud phone picked on the home list. It copies the selected
 * record from HomeFragment, sizes and fills the preview image and labels, then re-reads the record
 * by polling the view model while the screen is started. Each poll result goes through
 * showDeviceState, which either shows a status picture with tip text or, for a running isLDYun
 * device, asks HWFactory for a screen capture that ScreenCaptureCallback draws into the image.
 * Button clicks start restart, reset, replace, renew, remark edit, screenshot saving,
 * authorization pages or device launch. Restart, reset, replace and remark results come back
 * through view-model live data, and event-bus codes 11 and 44 can refresh or close the screen.
 */
package com.ld.yunphone.activity;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.ld.lib_base.application.BaseApplication;
import com.ld.lib_base.ui.BaseActivity;
import com.ld.lib_base.utils.AppConfig;
import com.ld.lib_base.utils.ConnectionChecker;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.lib_common.ui.view.SelectDialog;
import com.ld.lib_common.utils.BitmapSaver;
import com.ld.lib_common.utils.CardTypeIcons;
import com.ld.lib_common.utils.DensityUtils;
import com.ld.lib_common.utils.DeviceStatusUtils;
import com.ld.lib_common.utils.DeviceTypeUtils;
import com.ld.lib_common.utils.RefreshCountdownTimer;
import com.ld.lib_common.utils.RemainTimeFormatter;
import com.ld.network.observer.StateLiveData2;
import com.ld.yunphone.R;
import com.ld.yunphone.fragment.HomeFragment;
import com.ld.yunphone.service.HWFactory;
import com.ld.yunphone.view.CustomEditTextDialog;
import com.ld.yunphone.view.ScreenImageView;
import com.ld.yunphone.viewmodel.PreViewViewModel;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.callback2.ErrorCallback;
import app.image.ImageLoader;
import app.route.PhoneOperationHelper;
import com.ld.cloudsdk.entity.Size;
import com.ld.yunphone.utils.RxTimerUtils;
import com.ld.yunphone.utils.ScreenUtils2;
import toast.ToastUtils;
import utils.ClipboardUtils;
import event.EventBuilder;
import monitor.DeviceMonitor;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * The activity is also the listener passed to its own RefreshCountdownTimer.
 */
public class PreViewActivity extends BaseActivity<PreViewViewModel> implements RefreshCountdownTimer.Listener {

    @BindView(4643)
    TextView renew;

    @BindView(5279)
    RelativeLayout viewGroup;

    @BindView(4714)
    RTextView root;

    @BindView(4283)
    ImageView img_refresh;

    @BindView(4640)
    FrameLayout refresh_group;

    @BindView(4281)
    ScreenImageView img;

    @BindView(5007)
    TextView tvAuthorize;

    @BindView(4682)
    RLinearLayout rlAuthorize;

    @BindView(4226)
    ImageView igAuthorize;

    @BindView(4947)
    TextView time;

    @BindView(4041)
    RTextView deviceName;

    @BindView(4040)
    TextView deviceId;

    @BindView(4954)
    TextView tipTitleTv;

    @BindView(4953)
    TextView tipSubTitleTv;

    @BindView(3832)
    ImageView back;

    /**
     * Created on first use by startRefreshTimer and reused for every later capture; cancelled in
     * onDestroy.
     */
    private RefreshCountdownTimer refreshTimer;

    /**
     * Handle of the periodic poll from startStatusPolling. It is disposed on onStop and when a
     * phone-info request comes back empty.
     */
    private Disposable statusSubscription;

    /**
     * Starts as HomeFragment.selectedDevice and is replaced by each non-null poll result in
     * showDeviceState, so click handlers always see the latest known status.
     */
    private PhoneRsp.RecordsBean deviceRecord;

    /**
     * Stays 0 until updateDeviceViews runs after layout; phone-info polls, remark changes, the
     * clipboard copy and capture file names all use it.
     */
    private int currentDeviceId = 0;

    /**
     * Set just before finish when the device is launched, so finish skips the close animation.
     */
    private boolean enteringDevice = false;

    /**
     * 10 dp converted to pixels once; used for every image load and for the authorize badge
     * corners.
     */
    private int cornerRadius = (int) DensityUtils.dpToPx(10f);

    /**
     * Holds the callback of the latest capture request; each new capture replaces it.
     */
    private ScreenCaptureCallback screenshotCallback;

    @Override
    public int getLayoutId() {
        return R.layout.act_preview;
    }

    @Override
    public void initData(Bundle bundle) {
        // Read from a static field, so this screen shows whichever record the home list selected
        // last.
        deviceRecord = HomeFragment.selectedDevice;

        // Posted to the image view so it runs after layout, when getMeasuredHeight returns the
        // real height needed for sizing.
        img.post(() -> updateDeviceViews());

        // A root value of 1 picks the "on" icon; any other value picks the "off" icon.
        if (deviceRecord.root == 1) {
            root.getHelper().setIconNormal(ContextCompat.getDrawable(BaseApplication.getInstance().getApplication(), R.mipmap.ic_root_on));
        } else {
            root.getHelper().setIconNormal(ContextCompat.getDrawable(BaseApplication.getInstance().getApplication(), R.mipmap.ic_root_off));
        }

        // When AppConfig.hideRoot is set, the root button is hidden whatever its icon state.
        if (AppConfig.hideRoot) {
            root.setVisibility(View.GONE);
        } else {
            root.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sizes the preview and fills name, ID, expiry, picture and authorize badge from deviceRecord.
     * Nothing happens unless the image's layout params are ConstraintLayout params.
     */
    private void updateDeviceViews() {
        if (img.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) img.getLayoutParams();
            // 0.5625 is 9/16, giving a portrait 9:16 frame. For example, a measured height of 1600
            // px gives a width of 900 px. The width from the layout is kept unless previewWidth is below
            // ScreenUtils.getScreenWidth().
            float previewWidth = img.getMeasuredHeight() * 0.5625F;
            if (previewWidth < ScreenUtils.getScreenWidth()) {
                layoutParams.width = (int) previewWidth;
            }
            img.setLayoutParams(layoutParams);

            // With no record, the labels keep what the layout inflated.
            if (deviceRecord != null) {
                currentDeviceId = deviceRecord.deviceId;
                String notes = deviceRecord.note;
                String deviceAlias = deviceRecord.alias;
                // Name fallback order is note, then alias, then the "my device" string plus "_"
                // and the ID. For example, no note, no alias and ID 123 give the string followed
                // by "_123".
                if (TextUtils.isEmpty(notes)) {
                    if (TextUtils.isEmpty(deviceAlias)) {
                        notes = getString(R.string.common_my_device2) + "_" + deviceRecord.deviceId;
                    } else {
                        notes = deviceAlias;
                    }
                }
                deviceName.setText(notes);
                deviceId.setText("ID " + deviceRecord.deviceId);
                updateExpireText(deviceRecord.endTime,deviceRecord.ipEndTime);
                // bg holds image bytes kept on the record; without them the error drawable is
                // shown instead.
                if (deviceRecord.bg != null) {
                    ImageLoader.loadBytesRotated(PreViewActivity.this, deviceRecord.bg, img, cornerRadius, 0);
                } else {
                    ImageLoader.loadResource(this, R.drawable.bg_phone_error, img, cornerRadius, 0);
                }
                updateAuthorizeView();
            }
        }
    }

    /**
     * Chooses the badge from two different fields. useStatus decides lent and groupId decides
     * borrowed, and lent is tested first, so a record matching both shows the lent badge.
     */
    private void updateAuthorizeView() {
        if (deviceRecord == null) {
            rlAuthorize.setVisibility(View.GONE);
            return;
        }

        // Lent devices get the share-with-friends icon, one background color and the "authorize"
        // text; borrowed ones get the share-with-me icon, another color and the "authorized" text.
        if (DeviceStatusUtils.isLent(deviceRecord.useStatus)) {
            rlAuthorize.setVisibility(View.VISIBLE);
            igAuthorize.setImageResource(R.mipmap.ic_share_with_friends);
            rlAuthorize.getHelper().setCornerRadius(cornerRadius);
            rlAuthorize.getHelper().setBackgroundColorNormal(ContextCompat.getColor(BaseApplication.getInstance().getApplication(), R.color.common_30D8AF));
            tvAuthorize.setText(getString(R.string.common_auth_authorize));
        } else if (DeviceStatusUtils.isBorrowed(deviceRecord.groupId)) {
            rlAuthorize.setVisibility(View.VISIBLE);
            rlAuthorize.getHelper().setCornerRadius(cornerRadius);
            igAuthorize.setImageResource(R.mipmap.ic_share_with_me);
            rlAuthorize.getHelper().setBackgroundColorNormal(ContextCompat.getColor(BaseApplication.getInstance().getApplication(), R.color.common_FF9061));
            tvAuthorize.setText(getString(R.string.common_auth_authorized));
        } else {
            rlAuthorize.setVisibility(View.GONE);
        }
    }


    @Override
    public void observeViewModel() {
        // Success pushes the record through DeviceStatusUtils.updateRecord and then redraws it. An
        // empty answer stops polling, so the screen no longer asks for that device.
        getViewModel().getPhoneInfoLiveData().observeState(this, new StateLiveData2.StateCallback<PhoneRsp.RecordsBean>() {
            @Override
            public void onSuccess(PhoneRsp.RecordsBean data) {
                DeviceStatusUtils.updateRecord(data);
                showDeviceState(data);
            }

            @Override
            public void onEmpty() {
                stopStatusPolling();
            }
        });

        // Both success and empty count as a finished replacement and close the screen; only
        // onError keeps it open and shows the message.
        getViewModel().getReplaceLiveData().observeState(this, new StateLiveData2.StateCallback<PhoneRsp.RecordsBean>() {
            @Override
            public void onSuccess(PhoneRsp.RecordsBean data) {
                onDeviceChanged(data);
            }

            @Override
            public void onEmpty() {
                onDeviceChanged(null);
            }

            @Override
            public void onError(Integer code, String msg) {
                showToast(msg);
            }
        });

        // Both paths show the same success toast, but only the empty path also posts event 11 with
        // 5. onFinish closes the loading dialog on every outcome.
        getViewModel().getPhoneRemarkLiveData().observeState(this, new StateLiveData2.StateCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                showToast(getString(R.string.common_toast_modify_remark_succeed));
            }

            @Override
            public void onEmpty() {
                showToast(getString(R.string.common_toast_modify_remark_succeed));
                EventBuilder.getDefault().post(11, 5);
            }

            @Override
            public void onFinish() {
                cancelLoadingDialog();
            }
        });

        // Empty is treated the same as success, and the loading dialog opened on confirm is closed
        // in onFinish.
        getViewModel().getResetLiveData().observeState(this, new StateLiveData2.StateCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                notifyResetFinished();
            }

            @Override
            public void onEmpty() {
                notifyResetFinished();
            }

            @Override
            public void onFinish() {
                cancelLoadingDialog();
            }
        });

        // Same pattern as reset: success and empty both notify and close the screen.
        getViewModel().getRestartLiveData().observeState(this, new StateLiveData2.StateCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                notifyRestartFinished();
            }

            @Override
            public void onEmpty() {
                notifyRestartFinished();
            }

            @Override
            public void onFinish() {
                cancelLoadingDialog();
            }
        });

        // Code 11 has two subscribers, onDeviceEvent and onCloseEvent, and both receive every
        // payload posted with it.
        addDisposable(EventBuilder.of(11).handle(this::onDeviceEvent).subscribe());

        addDisposable(EventBuilder.of(44).handle(this::onFinishEvent).subscribe());

        addDisposable(EventBuilder.of(11).handle(this::onCloseEvent).subscribe());
    }

    /**
     * The payload is parsed as an int: 2 fetches fresh phone info and 7 closes the screen. A
     * non-numeric payload makes parseInt throw NumberFormatException.
     */
    private void onDeviceEvent(Object payload) throws Exception{
        int type = Integer.parseInt(payload.toString());
        if (type == 2) {
            getViewModel().getPhoneInfo(currentDeviceId);
        }
        if (type == 7) {
            finish();
        }
    }

    private void onFinishEvent(Object payload) throws Exception{
        finish();
    }

    /**
     * Comparing the string form matches both an Integer 7 and the string "7". The isFinishing
     * check skips screens that are already closing.
     */
    private void onCloseEvent(Object payload) throws Exception{
        if (!isFinishing() && "7".equals(String.valueOf(payload))) {
            finish();
        }
    }

    /**
     * Posts code 28 with the device ID, then closes the screen.
     */
    public void notifyResetFinished() {
        EventBuilder.getDefault().post(28, deviceRecord.deviceId);
        finish();
    }

    /**
     * Posts code 29 with the device ID, then closes the screen.
     */
    public void notifyRestartFinished() {
        EventBuilder.getDefault().post(29, deviceRecord.deviceId);
        finish();
    }

    /**
     * The data argument is not read. The method always shows the success toast, posts event 11
     * with 1 and closes the screen.
     */
    public void onDeviceChanged(PhoneRsp.RecordsBean data) {
        showToast(getString(R.string.common_toast_change_device_succeed));
        EventBuilder.getDefault().post(11, 1);
        finish();
    }

    /**
     * A null result is ignored, so the previous record and views stay as they are.
     */
    public void showDeviceState(PhoneRsp.RecordsBean data) {
        if (data == null) {
            return;
        }

        // Replacing the record here lets later clicks and polls see the new status. The status
        // checks below run in a fixed order (restarting, resetting, recovering, maintaining,
        // faulting), and the first match wins.
        deviceRecord = data;
        updateExpireText(data.endTime, deviceRecord.ipEndTime);

        if (deviceRecord.isRestarting()) {
            //重启
            ImageLoader.loadResource(this, R.mipmap.bg_restart, img, cornerRadius, 0);
            tipTitleTv.setText(getString(R.string.common_device_restart_status));
            tipSubTitleTv.setText(getString(R.string.common_device_restart_timeout_status));
            tipTitleTv.setVisibility(View.VISIBLE);
            tipSubTitleTv.setVisibility(View.VISIBLE);

        } else if (deviceRecord.isResetting()) {
            //重置
            ImageLoader.loadResource(this, R.mipmap.bg_restart, img, cornerRadius, 0);
            tipTitleTv.setText(getString(R.string.common_device_reset_status));
            tipSubTitleTv.setText(getString(R.string.common_device_reset_timeout_status));
            tipTitleTv.setVisibility(View.VISIBLE);
            tipSubTitleTv.setVisibility(View.VISIBLE);
        } else if (deviceRecord.isDataRecovering()) {
            //数据恢复
            ImageLoader.loadResource(this, R.mipmap.bg_restore, img, cornerRadius, 0);
            tipTitleTv.setText(getString(R.string.common_device_optimize_status));
            tipSubTitleTv.setText(getString(R.string.common_device_optimize_timeout_status));
            tipTitleTv.setVisibility(View.VISIBLE);
            tipSubTitleTv.setVisibility(View.VISIBLE);
        } else if (deviceRecord.isSysMaintaining()) {
            //系统维护
            ImageLoader.loadResource(this, R.mipmap.bg_maintain, img, cornerRadius, 0);
            tipTitleTv.setText(getString(R.string.common_device_maintain_status));
            tipSubTitleTv.setText(getString(R.string.common_device_notice_facebook_status));
            tipTitleTv.setVisibility(View.VISIBLE);
            tipSubTitleTv.setVisibility(View.VISIBLE);
        } else if (deviceRecord.isFaulting()) {
            //设备故障
            ImageLoader.loadResource(this, R.mipmap.bg_fault, img, cornerRadius, 0);
            tipTitleTv.setText(getString(R.string.common_device_device_fail_notice_facebook_status));
            tipSubTitleTv.setText(getString(R.string.common_device_device_fail_sub_notice_facebook_status));
            tipTitleTv.setVisibility(View.VISIBLE);
            tipSubTitleTv.setVisibility(View.VISIBLE);
        } else {
            // Any other status, including running, hides the tips and shows the spinner overlay.
            // Only isLDYun records then request a capture.
            tipTitleTv.setVisibility(View.GONE);
            tipSubTitleTv.setVisibility(View.GONE);

            refresh_group.setVisibility(View.VISIBLE);
            // A fresh one-turn rotation is attached on each redraw.
            img_refresh.setAnimation(createRotateAnimation());
            if (deviceRecord.isLDYun()) {
                startScreenCapture(false, deviceRecord, BaseApplication.curScale, BaseApplication.curQuality);
            }
        }
    }

    /**
     * Restarts the refresh timer and asks for one screen frame. shouldSave decides whether
     * ScreenCaptureCallback shows the frame or saves it as a file.
     */
    private void startScreenCapture(boolean shouldSave, PhoneRsp.RecordsBean deviceInfo, int scaleLevel, int qualityLevel) {
        startRefreshTimer();
        // A new callback is made per request and keeps only weak references to the activity and
        // views.
        screenshotCallback = new ScreenCaptureCallback(this, shouldSave, img, currentDeviceId, cornerRadius, refresh_group);
        // Pixel size comes from the scale level through ScreenUtils2. Polls pass
        // BaseApplication.curScale and curQuality, and the screenshot button passes 100 and 100.
        Size size = new Size(ScreenUtils2.getWidthPx(scaleLevel), ScreenUtils2.getHeightPx(scaleLevel));
        addDisposable(HWFactory.getInstance().screenCap("YOUR_APP_KEY", String.valueOf(deviceInfo.deviceId), qualityLevel, size, false, screenshotCallback));
    }

    private RotateAnimation createRotateAnimation() {
        // One full turn around the view's center over 1000 ms at constant speed. It does not
        // repeat, keeps its end angle and starts after a 10 ms offset.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(10);
        return rotateAnimation;
    }

    /**
     * Cancelling before starting makes each capture restart the countdown from the beginning, even
     * when the previous run has not ended.
     */
    private void startRefreshTimer() {
        if (refreshTimer == null) {
            refreshTimer = new RefreshCountdownTimer(this, 5000, 1000);
        }
        refreshTimer.cancel();
        refreshTimer.start();
    }

    private void cancelRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    /**
     * Listener callback; it hides the spinner overlay.
     */
    @Override
    public void hideRefreshGroup() {
        refresh_group.setVisibility(View.GONE);
    }

    /**
     * Builds one or two lines. The first line shows the main remaining time, or the past-due text
     * when it parses to 0 or less. The second line is added only when ipVipType is positive and ip
     * is not empty.
     */
    private void updateExpireText(String main, String ip) {
        StringBuilder expireBuilder = new StringBuilder();
        long time = RemainTimeFormatter.parseRemain(main);
        expireBuilder.append(time > 0 ?
                getString(R.string.common_device_time_end) + " " + RemainTimeFormatter.format(time, this)
                : getString(R.string.common_device_past_due));

        // Read from the field, not a parameter, so it always uses the current record's IP type.
        int ipType = deviceRecord.ipVipType;

        if (ipType > 0 && !TextUtils.isEmpty(ip)) {
            expireBuilder.append("\n");
            // Type 1 gets the static label and type 2 the dynamic label. Any other positive type
            // gets a new line with only the colon and end-time text. For example, type 1 gives
            // "<end> X", a new line, then "<static>IP：<end> Y".
            if (ipType == 1) {
                //静态
                expireBuilder.append(getString(R.string.common_static_) + "IP");
            } else if (ipType == 2) {
                //动态
                expireBuilder.append(getString(R.string.common_dynamic_) + "IP");
            }
            long endTime = RemainTimeFormatter.parseRemain(ip);
            expireBuilder.append("：" + getString(R.string.common_device_time_end) + " " + RemainTimeFormatter.format(endTime, this));
        }

        this.time.setText(expireBuilder.toString());
    }

    /**
     * Polling runs only between onStart and onStop, so it stops when the screen is hidden and
     * starts again when it comes back.
     */
    @Override
    public void onStart() {
        super.onStart();
        startStatusPolling();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopStatusPolling();
    }

    /**
     * The first argument is 1 when there is no record picture or the device is not running, and 2
     * otherwise. Each call overwrites statusSubscription with the new handle.
     */
    public void startStatusPolling() {
        long period = 1;
        if (deviceRecord != null) {
            if (deviceRecord.bg == null || !deviceRecord.isRunning()) {
                period = 1;
            } else {
                period = 2;
            }
        }
        statusSubscription = RxTimerUtils.startPeriodicTask(period, 2, this::pollDeviceStatus);
    }

    /**
     * Polls are skipped while DeviceMonitor is not ready.
     */
    private void pollDeviceStatus() {
        if (DeviceMonitor.getInstance().isReady()) {
            refreshDevice();
        }
    }

    public void stopStatusPolling() {
        RxTimerUtils.dispose(statusSubscription);
    }

    /**
     * Guards run in order: a closing screen does nothing, a missing record shows a failure toast,
     * and a device that is resetting, restarting, recovering data or under maintenance gets its
     * own toast instead of the dialog.
     */
    private void showRestartOrResetDialog(boolean isRestart) {
        if (isFinishing()) {
            return;
        }
        if (deviceRecord == null) {
            if (isRestart) {
                showToast(getString(R.string.common_toast_restart_failed));
            } else {
                showToast(getString(R.string.common_toast_reset_failed));
            }
            return;
        }
        if (deviceRecord.isResetting()) {
            showToast(getString(R.string.common_toast_factory_reset1));
            return;
        }

        if (deviceRecord.isRestarting()) {
            showToast(getString(R.string.common_toast_device_restart));
            return;
        }

        if (deviceRecord.isDataRecovering()) {
            showToast(getString(R.string.common_toast_reoptimizing));
            return;
        }

        if (deviceRecord.isSysMaintaining()) {
            showToast(getString(R.string.common_tip_system_maintenance));
            return;
        }

        SelectDialog selectDialog = new SelectDialog();
        selectDialog.setTitle(getString(R.string.common_tip));
        selectDialog.setMessage(isRestart ? getString(R.string.common_yun_phone_restart_tips) : getString(R.string.common_yun_phone_reset_tips));
        selectDialog.setConfirmText(getString(R.string.common_confirm));
        selectDialog.setCancelText(getString(R.string.common_cancel));

        if (!isRestart) {
            // Only reset calls setCountDown, with false and 5100.
            selectDialog.setCountDown(false, 5100);
        }

        // Confirm dismisses the dialog, shows a loading dialog and sends the device ID as a
        // string. The result arrives through the reset or restart observers, which close the
        // screen.
        selectDialog.setConfirmListener(v -> {
            selectDialog.dismiss();
            if (isRestart) {
                showLoadingDialog("重启中...", true, true);
                getViewModel().restart(String.valueOf(deviceRecord.deviceId));
            } else {
                showLoadingDialog("重置中...", true, true);
                getViewModel().reset(String.valueOf(deviceRecord.deviceId));
            }
        });

        selectDialog.show(getSupportFragmentManager(), getTagName());
    }

    /**
     * Passes null as the second argument, so only the remark value is sent.
     */
    private void changeDeviceSetting(String remark, int deviceId) {
        showLoadingDialog("正在修改...", true, true);
        getViewModel().setPhoneRemark(deviceId, null, remark);
    }

    /**
     * The handler dispatches on R.id values. The root and upload branches do nothing here.
     */
    @OnClick({3832, 4643, 4778, 3920, 4294, 4649, 4647, 4645, 4637, 4281, 3825, 4381, 4714, 5252})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back) {
            // finishAfterTransition still ends in the overridden finish, which picks the close
            // animation.
            finishAfterTransition();
        } else if (viewId == R.id.restart) {
            showRestartOrResetDialog(true);
        } else if (viewId == R.id.reset) {
            showRestartOrResetDialog(false);
        } else if (viewId == R.id.replace_device) {
            // checkLent and checkBorrowed return true to block the action; the lower-cased
            // "replace" label is passed to both.
            if (DeviceStatusUtils.checkLent(deviceRecord.useStatus, getString(R.string.common_replace).toLowerCase())) {
                return;
            }
            if (DeviceStatusUtils.checkBorrowed(deviceRecord.groupId, getString(R.string.common_replace).toLowerCase())) {
                return;
            }
            onReplaceDevice();

        } else if (viewId == R.id.renew) {
            if (deviceRecord == null) {
                return;
            }

            // Renew gets a mutable one-element list holding the current record.
            PhoneOperationHelper.openRenew(true, new ArrayList<>(Collections.singletonList(deviceRecord)));
        } else if (viewId == R.id.change_name) {
            if (isFinishing()) {
                return;
            }
            if (DeviceStatusUtils.checkBorrowed(deviceRecord.groupId, getString(R.string.common_modify_remark).toLowerCase())) {
                return;
            }
            CustomEditTextDialog alterRemarkDialog = new CustomEditTextDialog(this);
            // The dialog is prefilled with the current label, or shows a hint when the label is
            // empty.
            if (TextUtils.isEmpty(deviceName.getText().toString())) {
                alterRemarkDialog.setInputHint(getString(R.string.common_tip_input_remark));
            } else {
                alterRemarkDialog.setInputText(deviceName.getText().toString());
            }
            alterRemarkDialog.setDialogTitle(getString(R.string.common_modify_remark));
            // Empty input keeps the dialog open with a toast. Otherwise the remark is sent, the
            // dialog closes and the label updates at once, before the server answers.
            alterRemarkDialog.setInputListener(content -> {
                if (TextUtils.isEmpty(content)) {
                    showToast(getString(R.string.common_toast_input_remark));
                    return;
                }
                changeDeviceSetting(content, currentDeviceId);
                alterRemarkDialog.cancel();
                deviceName.setText(content);
            });
            alterRemarkDialog.show();
        } else if (viewId == R.id.screenshot) {
            captureScreenshot();
        } else if (viewId == R.id.into_device || viewId == R.id.img) {
            if (deviceRecord == null) {
                return;
            }

            // Remaining time of 0 or less, or USE_STATUS_OUT, shows a failure toast, posts event
            // 11 with 0 and closes the screen.
            if (deviceRecord.remainTime <= 0 || deviceRecord.useStatus == PhoneRsp.RecordsBean.USE_STATUS_OUT) {
                showToast(getString(R.string.common_toast_device_failure));
                EventBuilder.getDefault().post(11, 0);
                finish();
            } else {
                if (deviceRecord.isRunning()) {
                    if (deviceRecord.isLDYun()) {
                        // Which identifier is passed depends on DeviceTypeUtils.usesPadCode:
                        // padCode if true, phoneId if not. The record's end time goes with it (the
                        // stream's upload checks it before pushing).
                        PhoneOperationHelper.launchDevice(DeviceTypeUtils.usesPadCode(deviceRecord) ? deviceRecord.padCode : deviceRecord.phoneId, deviceRecord.deviceId, deviceRecord.publicIp, deviceRecord.accessPort, deviceRecord.deviceStatus, deviceRecord.ipVipType, deviceRecord.cardType, deviceRecord.note, deviceRecord.alias, deviceRecord.groupId, deviceRecord.useStatus, deviceRecord.endTime);
                    }
                    // The screen closes for every running device, even when the isLDYun check
                    // above skips the launch.
                    enteringDevice = true;
                    finish();
                } else if (deviceRecord.isResetting()) {
                    showToast(getString(R.string.common_toast_factory_reset1));
                } else if (deviceRecord.isRestarting()) {
                    showToast(getString(R.string.common_toast_device_restart));
                } else if (deviceRecord.isDataRecovering()) {
                    // The data-recovering notice has a confirm listener that does nothing.
                    SelectDialog dialog = new SelectDialog(false, true);
                    dialog.setTitle(getString(R.string.common_tip));
                    dialog.setMessage(getString(R.string.common_tip_data_recovering));
                    dialog.setConfirmText(getString(R.string.common_confirm));
                    dialog.setConfirmListener(PreViewActivity::ignoreView);
                    dialog.show(getSupportFragmentManager(), getTagName());
                } else if (deviceRecord.isSysMaintaining()) {
                    showToast(getString(R.string.common_tip_system_maintenance));
                } else if (deviceRecord.isFaulting()) {
                    showToast(getString(R.string.common_toast_device_fault));
                } else {
                    showToast(getString(R.string.common_toast_device_abnormal));
                }
            }
        } else if (viewId == R.id.refresh) {
            // When DeviceMonitor is ready, a refresh runs unless ConnectionChecker is busy
            // checking; when it is not ready, the login flow opens instead.
            if (DeviceMonitor.getInstance().isReady()) {
                if (ConnectionChecker.getInstance().isChecking()) {
                    return;
                }
                refreshDevice();
            } else {
                PhoneOperationHelper.toLogin();
            }
        } else if (viewId == R.id.authorize_manage) {
            // Lent devices open the lend-history page and borrowed ones the borrow-history page,
            // both under CardTypeIcons.getBaseUrl(). Other devices start the authorize flow for
            // this single record.
            if (DeviceStatusUtils.isLent(deviceRecord.useStatus)) {
                PhoneOperationHelper.openWebPage(CardTypeIcons.getBaseUrl() + "api/rest/cph/device/lend/history", null);
            } else if (DeviceStatusUtils.isBorrowed(deviceRecord.groupId)) {
                PhoneOperationHelper.openWebPage(CardTypeIcons.getBaseUrl() + "api/rest/cph/device/borrow/history", null);
            } else {
                PhoneOperationHelper.authorizeDevices(new ArrayList<>(Collections.singletonList(deviceRecord)));
            }
        } else if (viewId == R.id.root) {

        } else if (viewId == R.id.line_copy) {
            // Copies the numeric device ID as text.
            ClipboardUtils.copy(this,String.valueOf(currentDeviceId));
        } else if (viewId == R.id.upload) {

        }
    }

    /**
     * Empty listener used for the data-recovering notice's confirm button.
     */
    private static void ignoreView(View view) {
    }

    /**
     * Borrowed devices are not fetched from the server; the current record is redrawn instead,
     * which still requests a capture when it is running and isLDYun.
     */
    private void refreshDevice() {
        if (DeviceStatusUtils.isBorrowed(deviceRecord.groupId)) {
            showDeviceState(deviceRecord);
        } else {
            getViewModel().getPhoneInfo(currentDeviceId);
        }
    }

    /**
     * Stops on a closing screen or missing record, and shows a toast for a device under system
     * maintenance; otherwise it opens the change-device flow for this one record.
     */
    private void onReplaceDevice() {
        if (isFinishing()|| deviceRecord == null) {
            return;
        }
        if (deviceRecord.isSysMaintaining()) {
            showToast(R.string.common_toast_system_maintenance);
            return;
        }
        PhoneOperationHelper.openChangeDevice(new ArrayList<>(Collections.singletonList(deviceRecord)), false);
    }

    /**
     * Asks for storage write permission on every tap. The answer goes to
     * onStoragePermissionResult.
     */
    private void captureScreenshot() {
        if (deviceRecord == null) {
            return;
        }

        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(this::onStoragePermissionResult);
    }

    /**
     * When permission is granted, an isLDYun record is captured at scale 100 and quality 100 with
     * saving on. A refusal shows the no-permission toast.
     */
    private void onStoragePermissionResult(Boolean granted) throws Exception {
        if (granted) {
            if (deviceRecord.isLDYun()) {
                startScreenCapture(true, deviceRecord, 100, 100);
            }
        } else {
            ToastUtils.show(getString(R.string.common_save_picture_no_permission));
        }
    }

    /**
     * Drops the callback reference and cancels the refresh timer before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if (screenshotCallback != null) {
            screenshotCallback = null;
        }
        cancelRefreshTimer();
        super.onDestroy();
    }

    @Override
    public void doNothing() {

    }

    /**
     * The close animation is skipped on emulators and when leaving to enter the device.
     */
    @Override
    public void finish() {
        super.finish();
        if (!BaseApplication.isEmulator) {
            if (!enteringDevice) {
                overridePendingTransition(0, R.anim.common_preview_close);
            }
        }
    }

    /**
     * Static and holding weak references, so a pending capture does not keep the activity or its
     * views alive; every reference is checked before use.
     */
    private static class ScreenCaptureCallback implements ErrorCallback {

        private int cornerRadius;

        private int deviceId;

        private WeakReference<Activity> activityRef;

        private WeakReference<ImageView> imageViewRef;

        private WeakReference<FrameLayout> layoutRef;

        private boolean saveToGallery;

        public ScreenCaptureCallback(Activity activity, boolean shouldSave, ImageView view, int deviceId, int radius, FrameLayout layout) {
            activityRef = new WeakReference<>(activity);
            imageViewRef = new WeakReference<>(view);
            saveToGallery = shouldSave;
            this.deviceId = deviceId;
            cornerRadius = radius;
            layoutRef = new WeakReference<>(layout);
        }

        /**
         * Both done overloads cast the result to byte[] and forward it to handleCapture.
         */
        @Override
        public void done(Object result, Object error) {
            handleCapture((byte[]) result, (Throwable) error);
        }

        @Override
        public void done(Object byteData, Throwable throwable) {
            handleCapture((byte[]) byteData, throwable);
        }

        /**
         * On success in display mode, it stops the image animation, shows the image, hides the
         * spinner overlay and loads the bytes rotated with rounded corners.
         */
        public void handleCapture(byte[] byteArray, Throwable throwable) {
            if (throwable == null) {
                if (!saveToGallery) {
                    ImageView imageView = imageViewRef.get();
                    if (imageView == null) {
                        return;
                    }
                    imageView.clearAnimation();
                    imageView.invalidate();
                    imageView.setVisibility(View.VISIBLE);
                    if (layoutRef.get() != null) {
                        layoutRef.get().setVisibility(View.GONE);
                    }
                    ImageLoader.loadBytesRotated(activityRef.get(), byteArray, imageView, cornerRadius, 0);
                } else {
                    // In save mode, an empty array shows a failure toast. Otherwise the bytes are
                    // decoded and saved as "<deviceId>_" plus a 14-digit timestamp and ".png", for
                    // example "123_" followed by the digits. The save call's result is shown as a
                    // toast, and the bitmap is recycled afterwards.
                    if (byteArray.length != 0) {
                        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                        Activity activity = activityRef.get();
                        if (bitmap != null && activity != null) {
                            ToastUtils.show(BitmapSaver.save(bitmap, deviceId + "_" + fileName + ".png", activity));
                            bitmap.recycle();
                        }
                    } else {
                        Activity activity = activityRef.get();
                        if (activity != null) {
                            ToastUtils.show(activity.getString(R.string.common_toast_screenshot_failed1));
                        }
                    }
                }
            } else {
                // On error, save mode shows a failure toast with the exception message, and
                // display mode shows the request-too-frequent toast.
                Activity activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                if (saveToGallery) {
                    ToastUtils.show(activity.getString(R.string.common_toast_screenshot_failed2) + throwable.getMessage());
                } else {
                    ToastUtils.show(activity.getString(R.string.common_toast_request_frequently));
                }
            }
        }
    }
}
