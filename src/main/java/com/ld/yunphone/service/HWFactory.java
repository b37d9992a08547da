/*
 * Drives operations on cloud phones. It pushes files or APKs by device id, or by public IP and
 * port when the address check passes, falling back to the device id otherwise. It also reboots
 * devices and fetches webp preview screenshots as RxJava streams with a per-device throttle.
 * Address-based multi-phone pushes and every reboot post their result as event 62 carrying an
 * LdCallBackBean, while other pushes report to the caller's callback. The throttle map is the only
 * mutable instance state, used by the singleton's screenshot methods. Small static helpers convert
 * IPv4 strings, test the foreground activity, pick quality values and cache preview bytes on disk
 * per user.
 */
package com.ld.yunphone.service;

import event.EventBuilder;

import app.account.UserManager;

import app.callback2.ErrorCallback;

import app.network2.RxHelper;

import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.ld.cloudsdk.Device;
import com.ld.cloudsdk.callback.PreviewCallback;
import com.ld.cloudsdk.callback.RequestCallback;
import com.ld.cloudsdk.entity.ImageFormat;
import com.ld.cloudsdk.entity.PreviewData;
import com.ld.cloudsdk.entity.PreviewParam;
import com.ld.cloudsdk.entity.Size;
import com.ld.cloudsdk.entity.TransferFileParam;
import com.ld.cloudsdk.entity.TransferType;
import com.ld.lib_base.bean.CmdTypeBean;
import com.ld.lib_base.bean.LdCallBackBean;
import com.ld.lib_base.constants.AdbRequestName;
import com.ld.lib_base.constants.AppConstants;
import com.ld.lib_base.utils.CloudPhoneAddressUtils;
import com.ld.lib_base.utils.LogUtils;
import com.ld.lib_base.utils.ToastUtils2;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.lib_common.net.SmileException;
import com.ld.lib_common.utils.DeviceInfoUtils;
import com.ld.lib_sdk.bean.DeviceInfo;
import com.ld.lib_sdk.chain.DeviceOperationChain;
import com.ld.lib_sdk.helper.DeviceController;
import com.ld.lib_sdk.manager.DeviceManager;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public class HWFactory {

    /**
     * Volatile so that, with the double-checked lock in getInstance, no thread can see a partly
     * constructed instance.
     */
    private static volatile HWFactory instance = null;
    private static final Object KEY = new Object();

    /**
     * Maps a device id to the elapsed-realtime stamp (plus subDisTime) of its last screenshot
     * request. A failed preview removes its entry.
     */
    private final Map<String, Long> requestScreenCap = new HashMap<>();

    /**
     * A preview result code that is not negative but is still handled as a failure.
     */
    public static int PREVIEW_RESET_ERROR_CODE = 65526;
    private Handler mHandler;

    /**
     * 截图请求的最小重复间隔（毫秒）
     */
    private final long MIN_REPEAT_TIME = 500;

    /**
     * 单例创建 HW 工厂
     */
    public static HWFactory getInstance() {
        if (instance == null) {
            synchronized (KEY) {
                if (instance == null) {
                    instance = new HWFactory();
                }
            }
        }
        return instance;
    }

    /**
     * 推送文件到云手机
     */
    private static void push2OneYun(String deviceStr, String deviceEndTime, String file_url, TransferType transferType, RequestCallback ldCallBack) {
        LogUtils.error("push2OneYun,deviceId:" + deviceStr + " url:" + file_url);
        // For an expired device, event 71 is posted and a toast shown. The callback is then never
        // invoked, so a caller waiting on it receives no result.
        if (DeviceInfoUtils.isEndTimeExpired(deviceEndTime)) {
            EventBuilder.getInstance().post(71, "");
            ToastUtils2.showLong("该设备已过期");
            return;
        }
        TransferFileParam transferFileParam = new TransferFileParam();
        transferFileParam.url = file_url;
        // The transfer type travels as its enum ordinal, so reordering the TransferType constants
        // changes what the device receives.
        transferFileParam.type = transferType.ordinal();

        DeviceController.transferFile(deviceStr, transferFileParam, ldCallBack);

    }

    /**
     * 通过 IP 和端口推送文件到云手机
     */
    private static void push2OneYun(String deviceStr, String deviceEndTime, String deviceIp, int devicePort, String file_url, TransferType transferType, RequestCallback ldCallBack) {
        LogUtils.error("push2OneYun,deviceId:" + deviceStr+" ip:" + deviceIp+" port:" + devicePort+ " url:" + file_url);
        if (DeviceInfoUtils.isEndTimeExpired(deviceEndTime)) {
            EventBuilder.getInstance().post(71, "");
            ToastUtils2.showLong("该设备已过期");
            return;
        }
        TransferFileParam transferFileParam = new TransferFileParam();
        transferFileParam.url = file_url;
        transferFileParam.type = transferType.ordinal();

        DeviceController.transferFile(deviceStr, deviceIp, devicePort, transferFileParam, ldCallBack);

    }

    /**
     * 推送一般的文件到云手机
     */
    public static void pushFile2Yun(String deviceId, String deviceEndTime, String file_url, RequestCallback ldCallBack) {
        push2OneYun(deviceId, deviceEndTime, file_url, TransferType.kTransferTypeNone, ldCallBack);
    }

    /**
     * 推送一般的文件到云手机，地址不可用时按 deviceId 推送
     */
    public static void pushFile2Yun(String deviceId, String deviceEndTime, String deviceIp, String devicePort, String file_url, RequestCallback ldCallBack) {
        String reason = CloudPhoneAddressUtils.getPublicAddressFallbackReason(deviceIp, devicePort);
        Integer port = CloudPhoneAddressUtils.parseDevicePort(devicePort);
        // Falls back when the address check returns a reason or the port does not parse. When only
        // the port fails, the log shows "null" as the reason.
        if (reason != null || port == null) {
            LogUtils.info("pushFile2Yun", deviceId + " " + reason + ", fallback to deviceId push");
            pushFile2Yun(deviceId, deviceEndTime, file_url, ldCallBack);
            return;
        }
        push2OneYun(deviceId, deviceEndTime, deviceIp, port, file_url, TransferType.kTransferTypeNone, ldCallBack);
    }

    /**
     * 推送 APK 文件并安装到云手机
     */
    public static void pushAPK2Yun(String deviceId, String deviceEndTime, String apkFile, RequestCallback ldCallBack) {
        push2OneYun(deviceId, deviceEndTime, apkFile, TransferType.kInstall, ldCallBack);
    }

    /**
     * 推送 APK 文件并安装到云手机，地址不可用时按 deviceId 推送
     */
    public static void pushAPK2Yun(String deviceId, String deviceEndTime, String deviceIp, String devicePort, String apkFile, RequestCallback ldCallBack) {
        String reason = CloudPhoneAddressUtils.getPublicAddressFallbackReason(deviceIp, devicePort);
        Integer port = CloudPhoneAddressUtils.parseDevicePort(devicePort);
        if (reason != null || port == null) {
            LogUtils.info("pushAPK2Yun", deviceId + " " + reason + ", fallback to deviceId push");
            pushAPK2Yun(deviceId, deviceEndTime, apkFile, ldCallBack);
            return;
        }
        push2OneYun(deviceId, deviceEndTime, deviceIp, port, apkFile, TransferType.kInstall, ldCallBack);
    }


    /**
     *
     *  一键推送给所有的云手机
     * @param url 链接
     *
     */
    public static void pushMoreFile2Yun(List<String> deviceList, String url, RequestCallback ldCallBack) {
        push2MoreYun(deviceList, url, TransferType.kTransferTypeNone, ldCallBack);
    }

    /**
     * 一键推送apk给所有的云手机
     *
     * @param url 链接
     */
    public static void pushMoreAPK2Yun(List<String> deviceList, String url, RequestCallback ldCallBack) {
        push2MoreYun(deviceList, url, TransferType.kInstall, ldCallBack);
    }

    /**
     * 推送文件或者 APK 文件到多个云手机
     */
    private static void push2MoreYun(List<String> deviceList, String file_url, TransferType type, RequestCallback ldCallBack) {
        // Unlike the single-device pushes, no expiry check is made here. Each device gets its own
        // parameter object, but the one callback is handed to every transfer.
        for (int i = 0; i < deviceList.size(); i++) {
            String device = deviceList.get(i);
            TransferFileParam transferFileParam = new TransferFileParam();
            transferFileParam.url = file_url;
            transferFileParam.type = type.ordinal();
            DeviceController.transferFile(device, transferFileParam, ldCallBack);
        }
    }
    /**
     * 推送文件到多个云手机：第 i 台在 ips[i]:ports[i]（推送页按地址认设备，连接也以地址为键）
     */
    public static void pushFile2Yuns(String filePath, List<String> ips, List<Integer> ports) {
        push2Yuns(filePath, ips, ports, TransferType.kTransferTypeNone);
    }

    /**
     * 推送 APK 到多个云手机并安装，地址同 pushFile2Yuns
     */
    public static void pushAPK2Yuns(String apkFile, List<String> ips, List<Integer> ports) {
        push2Yuns(apkFile, ips, ports, TransferType.kInstall);
    }

    private static void push2Yuns(String file, List<String> ips, List<Integer> ports, TransferType type) {
        // IPs and ports are paired by index, and surplus entries in the longer list are ignored.
        // For example, 3 IPs and 2 ports push to two phones only.
        for (int i = 0; i < ips.size() && i < ports.size(); i++) {
            // This "ip:port" string is used both as the device key for the transfer and as the id
            // in the posted result.
            String address = ips.get(i) + ":" + ports.get(i);
            TransferFileParam transferFileParam = new TransferFileParam();
            transferFileParam.url = file;
            transferFileParam.type = type.ordinal();
            // Each phone's result goes out as event 62 under its address (the push page marks that row)
            DeviceController.transferFile(address, ips.get(i), ports.get(i), transferFileParam, (code, msg) -> {
                LogUtils.info("push2Yuns", address + " code:" + code + " msg:" + msg);
                EventBuilder.getInstance().post(62, new LdCallBackBean(AdbRequestName.ADB_TRANSFER_FILE.name(), "YOUR_APP_KEY", address, file, (int) code, null, msg, null));
            });
        }
    }

    /**
     * 把string 的IP 转化为int类型的IP
     */
    public static int ipStr2int(String strIp) {
        InetAddress addr;
        try {
            addr = InetAddress.getByName(strIp);
        } catch (UnknownHostException e) {
            return 0;
        }
        byte[] address = addr.getAddress();
        return ((address[3] & 0xff) | ((address[2] << 8) & 0xff00)
                | ((address[1] << 16) & 0xff0000) | ((address[0] << 24) & 0xff000000));
    }

    /**
     * On success it emits one copy of the device's current preview bytes and completes. A request
     * dropped by the throttle returns without emitting or terminating, so its subscriber hears
     * nothing.
     */
    public Observable<byte[]> screenCapObservable(String deviceId, int quality, Size size, boolean skipMinRepeatTime, long subDisTime) {
        // retry(1) re-runs this whole body once after an error, throttle included. A failed request
        // clears its throttle entry first, so the retry always runs.
        return Observable.<byte[]>create(emitter -> {
            if (emitter == null || emitter.isDisposed()) {
                return;
            }

            long currentTime = SystemClock.elapsedRealtime();

            // Requests inside the window are dropped only when skipMinRepeatTime is true; with
            // false every request proceeds and still records its time. With subDisTime 0, a
            // request at 10000ms blocks one at 10300ms (300 < 500), while one at 10600ms goes
            // through.
            if (requestScreenCap.containsKey(deviceId) && skipMinRepeatTime) {
                Long realtime = requestScreenCap.get(deviceId);
                if (realtime != null && ((currentTime - realtime) < MIN_REPEAT_TIME)) {
                    return;
                }
            }

            // The stored time is shifted by subDisTime, which widens the window. With subDisTime
            // 1000, throttled requests are skipped until 1500ms after this one. The time is
            // recorded before the result arrives and is cleared again if the request fails.
            requestScreenCap.put(deviceId, currentTime + subDisTime);


            PreviewParam previewParam = new PreviewParam();
            previewParam.size = size;
            // 预览图片使用 webp 格式
            previewParam.format = ImageFormat.kWebp.value;
            previewParam.quality = quality;
            // A device not connected yet is connected first (as every DeviceController operation is).
            DeviceOperationChain.execute(new DeviceInfo(deviceId), device -> {
                device.getPreview(previewParam, new PreviewCallback() {
                    @Override
                    public void onPreview(long code, String message, PreviewData buffer) {
                        // The error carries the numeric code as its string id. Once the single
                        // retry also fails, the subscriber's error handler receives it.
                        if (code < 0) {
                            requestScreenCap.remove(deviceId);
                            emitter.onError(new SmileException(String.valueOf(code), "preview is fail (code = " + code + ")"));
                        } else {
                            if (code == PREVIEW_RESET_ERROR_CODE) {
                                requestScreenCap.remove(deviceId);
                                emitter.onError(new SmileException(String.valueOf(code), "preview is fail (code = " + code + ")"));
                                return;
                            }
                            // A non-negative code with a null buffer emits nothing and never
                            // completes the stream.
                            if (buffer != null) {
                                ByteBuffer byteBuffer = buffer.buffer;
                                // Copies from the buffer's current position to its limit, which
                                // advances the position of the SDK's buffer.
                                byte[] bytes = new byte[byteBuffer.remaining()];
                                byteBuffer.get(bytes);
                                emitter.onNext(bytes);
                                emitter.onComplete();
                            }
                        }
                    }
                });
            });

        }).retry(1);
    }

    /**
     * Uses subDisTime 0, so the throttle window is exactly MIN_REPEAT_TIME.
     */
    public Disposable screenCap(String TAG, String clientName, int quality, Size size, boolean skipMinRepeatTime, ErrorCallback<byte[]> errorCallback) {
        return this.screenCap(TAG, clientName, quality, size, skipMinRepeatTime, 0, errorCallback);
    }

    public Disposable screenCap(String TAG, String clientName, int quality, Size size,
                                boolean skipMinRepeatTime, long subDisTime,
                                ErrorCallback<byte[]> errorCallback) {
        // On success the callback gets (bytes, null), and on error it gets (null, throwable). A
        // throttled request calls it never. The returned Disposable lets the caller cancel a
        // pending capture.
        return screenCapObservable(clientName, quality, size, skipMinRepeatTime, subDisTime)
                .compose(RxHelper.observableSchedulers())
                .subscribe(bytes -> {
                    if (errorCallback != null) {
                        errorCallback.done(bytes, null);
                    }
                }, throwable -> {
                    LogUtils.error("HW onCapture error:" + throwable.getMessage());
                    if (errorCallback != null) {
                        errorCallback.done(null, throwable);
                    }
                });
    }

    /**
     * 缓存数据
     */
    public Disposable cachePreviewImage(byte[] bytes, String key) {
        // A fire-and-forget disk write whose result and errors are ignored.
        return cachePreviewImageObservable(bytes, key)
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.observableSchedulers())
                .subscribe(aBoolean -> {

                }, throwable -> {
                    //Nothing to do...
                });
    }

    private Observable<Boolean> cachePreviewImageObservable(byte[] bytes, String key) {
        return Observable.create(emitter -> {
            if (emitter == null || emitter.isDisposed()) {
                return;
            }
            if (bytes != null && key != null) {
                // The cache key is prefixed with the current user id, so user 42 and key "abc"
                // store under "42_abc" and users do not share previews.
                CacheDiskUtils.getInstance().put(UserManager.getInstance().getUserId() + "_" + key, bytes);
            } else {
                // A null byte array or key emits false and writes nothing.
                emitter.onNext(false);
            }

        });
    }


    public static boolean isForeground(final Activity activity) {
        // Compares the top task against this activity's own class name.
        return isForeground(activity, activity.getClass().getName());
    }

    public static boolean isForeground(final Activity activity, final String className) {
        if (activity == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the top task. On current Android versions getRunningTasks is limited to
        // the caller's own tasks, so another app in front is not seen.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (cpn != null && className.equals(cpn.getClassName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * videoQuality 为 2 时返回较高的质量值，否则返回默认值
     */
    public static Pair<Integer, Integer> getQuality(Integer videoQuality) {
        Pair<Integer, Integer> quality = new Pair<>(50, 50);
        // Null or any value other than 2 yields (50, 50), while 2 yields (70, 90).
        if (videoQuality != null && videoQuality == 2) {
            return new Pair<>(70, 90);
        }
        return quality;
    }

    /**
     * 重启云手机
     */
    public void restartYunPhones(List<PhoneRsp.RecordsBean> devices) {
        // A null list does nothing. Each record is rebooted through its public IP and access port,
        // or by id when the address check fails.
        if (devices != null) {
            for (int i = 0; i < devices.size(); i++) {
                PhoneRsp.RecordsBean recordsBean = devices.get(i);
                LogUtils.info("restartYunPhones", "restartYunPhones:" + recordsBean.deviceId);
                restartYunPhone(String.valueOf(recordsBean.deviceId), recordsBean.publicIp, recordsBean.accessPort);
            }

        }
    }

    /**
     * 重启云手机
     */
    public void restartYunPhone(String deviceId) {
        // The reboot result is posted as event 62 with the ADB_REBOOT name, the device id and a
        // CmdTypeBean of REBOOT_ACTION.
        DeviceController.adbCommand(deviceId, AppConstants.REBOOT_ACTION, (code, message) -> {
            LdCallBackBean ldCallBackBean = new LdCallBackBean(AdbRequestName.ADB_REBOOT.name(), "YOUR_APP_KEY", deviceId, null, (int) code,
                    null, message, new CmdTypeBean(AppConstants.REBOOT_ACTION));
            EventBuilder.getInstance().post(62, ldCallBackBean);
        });
    }

    /**
     * 重启云手机，地址不可用时按 deviceId 重启
     */
    public void restartYunPhone(String deviceId, String publicIp, String accessPort) {
        // The reboot start time is stored in the shared cache before either path runs, so it is
        // set even on fallback. The id-only overload does not store it.
        com.ld.lib_base.application.BaseApplication.rebootTimeCacheMap.put(deviceId, SystemClock.elapsedRealtime());
        String reason = CloudPhoneAddressUtils.getPublicAddressFallbackReason(publicIp, accessPort);
        Integer port = CloudPhoneAddressUtils.parseDevicePort(accessPort);
        if (reason != null || port == null) {
            LogUtils.info("restartYunPhone", deviceId + " " + reason + ", fallback to deviceId reboot");
            restartYunPhone(deviceId);
            return;
        }
        // Posts the same payload as the id-only reboot, so listeners cannot tell which path was
        // used.
        DeviceController.adbCommand(deviceId, publicIp, port, AppConstants.REBOOT_ACTION, (code, message) -> {
            LdCallBackBean ldCallBackBean = new LdCallBackBean(AdbRequestName.ADB_REBOOT.name(), "YOUR_APP_KEY", deviceId, null, (int) code,
                    null, message, new CmdTypeBean(AppConstants.REBOOT_ACTION));
            EventBuilder.getInstance().post(62, ldCallBackBean);
        });
    }
}
