/*
 * Builds shell commands for cloud phone devices and hands them to DeviceController.adbCommand,
 * addressed either by device ID alone or by device ID plus public address and port. The address
 * variants first ask CloudPhoneAddressUtils for a fallback reason and a parsed port; if the check
 * fails, they send by device ID instead. The two store methods share the pendingDeviceIds list and
 * skip a device already in it. Package and class names are matched against patterns, file paths
 * and names are single-quoted, and channel data is Base64-encoded before going into a command.
 */
package com.ld.lib_base.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.ld.cloudsdk.callback.RequestCallback;
import com.ld.lib_sdk.helper.DeviceController;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SendAdbUtils {
    private static final String TAG = "SendAdbUtils";
    /**
     * This needs at least two dot-separated segments, each starting with a letter: com.example.app
     * passes, but app alone fails.
     */
    private static final String PACKAGE_NAME_PATTERN = "^[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+$";
    /**
     * A single segment and the $ of nested classes are allowed, so Main and com.example.Main$Inner
     * both pass; a leading dot fails, which is why loadApp expands short names first.
     */
    private static final String CLASS_NAME_PATTERN = "^[A-Za-z0-9_$]+(\\.[A-Za-z0-9_$]+)*$";

    /**
     * Holds the device IDs that have had a store command issued; both store methods check this
     * list and add to it before sending.
     */
    private static final List<Integer> pendingDeviceIds = new ArrayList<>();

    // 华为、调试或内部渠道删除商店，其余都是恢复
    public static void sendStoreCommand(int deviceId) {
        if (pendingDeviceIds.contains(deviceId)) {
            return;
        }
        // The ID is recorded before sending and no callback is passed, so the list reflects
        // commands issued, not commands that succeeded.
        pendingDeviceIds.add(deviceId);

        String clearCommand;
        if (isInternalBuild()) {
            LogUtils.error(deviceId + "发送删除商店命令给桌面app");
            clearCommand = "sh /data/local/tmp/.ld/com.xd.xdyunstore/.run.sh del_xdstore";
        } else {
            LogUtils.error(deviceId + "发送恢复商店命令给桌面app");
            clearCommand = "sh /data/local/tmp/.ld/com.xd.xdyunstore/.run.sh revert_xdstore";
        }
        DeviceController.adbCommand(String.valueOf(deviceId), clearCommand, null);
    }

    public static void sendStoreCommandWithFallback(int deviceId, String publicAddress, String devicePort) {
        Integer safePort = CloudPhoneAddressUtils.parseDevicePort(devicePort);
        String fallbackReason = CloudPhoneAddressUtils.getPublicAddressFallbackReason(publicAddress, devicePort);
        // Port parsing and the fallback check come before the duplicate check; on fallback,
        // sendStoreCommand does its own duplicate check and recording.
        if (fallbackReason != null || safePort == null) {
            LogUtils.info(TAG, deviceId + " " + fallbackReason + ", fallback to deviceId sendChannelADB");
            sendStoreCommand(deviceId);
            return;
        }

        if (pendingDeviceIds.contains(deviceId)) {
            return;
        }
        pendingDeviceIds.add(deviceId);

        String clearCommand;
        if (isInternalBuild()) {
            LogUtils.error(deviceId + "发送删除商店命令给桌面app");
            clearCommand = "sh /data/local/tmp/.ld/com.xd.xdyunstore/.run.sh del_xdstore";
        } else {
            LogUtils.error(deviceId + "发送恢复商店命令给桌面app");
            clearCommand = "sh /data/local/tmp/.ld/com.xd.xdyunstore/.run.sh revert_xdstore";
        }
        // The command choice is the same as in sendStoreCommand, but it is sent to the public
        // address and the parsed port.
        DeviceController.adbCommand(String.valueOf(deviceId), publicAddress, safePort, clearCommand, null);
    }

    public static boolean isInternalBuild() {
        // This is true when any one of the three flags is set, and it makes both store methods
        // send del_xdstore instead of revert_xdstore.
        return ChannelUtils2.isHuawei || ChannelUtils2.isDebug || ChannelUtils2.isInternal;
    }

    public static void closeInputKeyboard(int deviceId) {
        DeviceController.adbCommand(String.valueOf(deviceId), "am broadcast -a ADB_CLOSE_IME", null);
    }

    public static void closeInputKeyboard(int deviceId, String publicAddress, String devicePort) {
        sendAdbCommand(deviceId, publicAddress, devicePort, "am broadcast -a ADB_CLOSE_IME", "sendCloseInputKeyboard");
    }

    /**
     * 更新应用Pkg和应用的渠道信息
     *
     * @param deviceId      设备ID
     * @param publicAddress 公网IP或域名
     * @param devicePort    公网映射端口
     * @param pkgName       应用PKG名称
     * @param channel       应用渠道
     * @param callback      更新应用信息回调
     */
    public static void updatePkgChannel(int deviceId, String publicAddress, String devicePort, String pkgName, String channel, RequestCallback callback) {
        // Empty values are reported through the callback with code -1, and no command is sent.
        if (TextUtils.isEmpty(pkgName)) {
            notifyCallback(callback, -1, "package name empty");
            return;
        }
        if (TextUtils.isEmpty(channel)) {
            notifyCallback(callback, -1, "channel empty");
            return;
        }

        // encodeChannelInfo runs inside the try, so any exception from building the payload
        // reaches the callback as -1 with its message.
        try {
            sendAdbCommandWithFallback(
                    deviceId,
                    publicAddress,
                    devicePort,
                    "am broadcast -a com.ld.launcher.YUN_LAUNCHER_MSG -e update_channel \"" + encodeChannelInfo(pkgName, channel) + "\"",
                    "updatePkgChannel",
                    callback
            );
        } catch (Exception e) {
            LogUtils.error(TAG, "update pkg channel failed: " + e.getMessage());
            notifyCallback(callback, -1, e.getMessage());
        }
    }

    /**
     * 包名和渠道名组成JSON后按照Base64编码
     */
    public static String encodeChannelInfo(String pkgName, String channel) throws Exception {
        // Puts the two values into one JSON object and Base64-encodes its UTF-8 bytes. The output
        // holds only letters, digits, +, / and =, so it needs no escaping inside the double
        // quotes. NO_WRAP keeps it on one line.
        JSONObject json = new JSONObject();
        json.put("packageName", pkgName);
        json.put("channel", channel);
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static void restartApp(int deviceId, String publicAddress, String devicePort, String packageName, String className) {
        // Both names must match their pattern and be 1 to 255 characters long, because they are
        // joined into the command unquoted; on failure only an error is logged and nothing is
        // sent.
        if (!matches(packageName, PACKAGE_NAME_PATTERN) || !matches(className, CLASS_NAME_PATTERN)) {
            LogUtils.error(TAG, deviceId + " restart app params invalid, packageName: " + packageName + ", launchActivity" + className);
            return;
        }

        // The ; runs start after force-stop in the same shell call, whether or not force-stop
        // succeeded.
        sendAdbCommand(
                deviceId,
                publicAddress,
                devicePort,
                "am force-stop " + packageName + ";" + "am start " + packageName + "/" + className,
                "sendRestartApp"
        );
    }

    public static void loadApp(int deviceId, String publicAddress, String devicePort, String packageName, String className) {
        // A short activity name is expanded first: package com.example.app with .MainActivity
        // becomes com.example.app.MainActivity, which then passes CLASS_NAME_PATTERN.
        if (className != null && className.startsWith(".")) {
            className = packageName + className;
        }
        if (!matches(packageName, PACKAGE_NAME_PATTERN) || !matches(className, CLASS_NAME_PATTERN)) {
            LogUtils.error(TAG, deviceId + " 通知应用启动参数无效");
            return;
        }
        sendAdbCommand(deviceId, publicAddress, devicePort, "am start -n " + packageName + "/" + className, "sendLoadApp");
    }

    public static void openFilesApp(int deviceId) {
        DeviceController.adbCommand(String.valueOf(deviceId), "am start com.google.android.apps.nbu.files/com.google.android.apps.nbu.files.home.HomeActivity", null);
    }

    public static void openFilesApp(int deviceId, String publicAddress, String devicePort) {
        sendAdbCommand(
                deviceId,
                publicAddress,
                devicePort,
                "am start com.google.android.apps.nbu.files/com.google.android.apps.nbu.files.home.HomeActivity",
                "sendStartFilesClear"
        );
    }

    /**
     * 设置输入法
     *
     * @param deviceId    手机ID
     * @param isAdbIme    为true时，创启adb ime，false 时 创启sogou本地输入法
     */
    public static void switchIme(int deviceId, boolean isAdbIme) {
        String adbIme = "com.android.adbkeyboard/.AdbIME";
        String localIme = "com.sohu.inputmethod.sogou/.SogouIME";
        // true picks the adb keyboard component and false the local input method; no callback is
        // passed, so the result is not reported.
        String ime = isAdbIme ? adbIme : localIme;
        String cmdInstall = "ime set " + ime;
        DeviceController.adbCommand(String.valueOf(deviceId), cmdInstall, null);
    }

    public static void switchIme(int deviceId, boolean isAdbIme, String publicAddress, String devicePort) {
        String adbIme = "com.android.adbkeyboard/.AdbIME";
        String localIme = "com.sohu.inputmethod.sogou/.SogouIME";
        // Uses the same two IME components as the method above, but sends through the
        // address-or-fallback path.
        sendAdbCommand(deviceId, publicAddress, devicePort, "ime set " + (isAdbIme ? adbIme : localIme), "sendChangeIme");
    }


    /**
     * 创建文件
     *
     * @param path     文件路径
     * @param fileName 文件名（含扩展名）
     * @param deviceId 设备ID
     */
    public static void createFile(String path, String fileName, String deviceId) {
        // Without a device ID or a file name nothing is sent.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(fileName)) {
            return;
        }

        // After trimming, a whitespace-only path counts as empty, so no mkdir is issued and touch
        // gets only the quoted file name.
        String safePath = path == null ? "" : path.trim();

        StringBuilder sb = new StringBuilder();

        // For example, path /sdcard/a and name b.txt give mkdir -p '/sdcard/a';touch
        // '/sdcard/a'/'b.txt', which the shell joins into one path.
        if (!safePath.isEmpty()) {
            sb.append("mkdir -p ").append(shellQuote(safePath)).append(";");
        }

        sb.append("touch ");

        if (!safePath.isEmpty()) {
            sb.append(shellQuote(safePath)).append("/");
        }

        sb.append(shellQuote(fileName));

        LogUtils.debug(TAG, "createFile cmd: " + sb);

        // The result is only logged by onCreateFileResult, and the caller gets nothing back.
        DeviceController.adbCommand(deviceId, sb.toString(), (code, msg) -> {
            onCreateFileResult(code, msg);
        });
    }

    // 用单引号包裹参数，避免路径和文件名被 shell 解释
    private static String shellQuote(String value) {
        // Each single quote inside the value becomes '\'' (close the quote, add an escaped quote,
        // reopen it), so it's becomes 'it'\''s'.
        return "'" + value.replace("'", "'\\''") + "'";
    }

    private static void onCreateFileResult(long code, String msg) {
        LogUtils.debug(TAG, "createFile result code: " + code + ", msg: " + msg);
    }

    private static void sendAdbCommand(int deviceId, String publicAddress, String devicePort, String command, String fallbackAction) {
        sendAdbCommandWithFallback(deviceId, publicAddress, devicePort, command, fallbackAction, null);
    }

    private static void sendAdbCommandWithFallback(
            int deviceId,
            String publicAddress,
            String devicePort,
            String command,
            String fallbackAction,
            RequestCallback callback
    ) {
        // On a non-null fallback reason or an unparsed port, the command goes by device ID;
        // fallbackAction only labels the log line.
        Integer safePort = CloudPhoneAddressUtils.parseDevicePort(devicePort);
        String fallbackReason = CloudPhoneAddressUtils.getPublicAddressFallbackReason(publicAddress, devicePort);
        if (fallbackReason != null || safePort == null) {
            LogUtils.info(TAG, deviceId + " " + fallbackReason + ", fallback to deviceId " + fallbackAction);
            DeviceController.adbCommand(String.valueOf(deviceId), command, callback);
            return;
        }
        DeviceController.adbCommand(String.valueOf(deviceId), publicAddress, safePort, command, callback);
    }

    private static boolean matches(String value, String regex) {
        // A null or empty value fails first, then a value longer than 255 characters, before the
        // regex is tried.
        return !TextUtils.isEmpty(value)
                && value.length() <= 255
                && value.matches(regex);
    }

    private static void notifyCallback(RequestCallback callback, long code, String msg) {
        // A null callback is allowed, so updatePkgChannel can report its early errors even when
        // the caller passed none.
        if (callback != null) {
            callback.onResult(code, msg);
        }
    }
}
