/*
 * Classifies APK, XAPK, image and video files from numeric file types and path extensions, and
 * renames a downloaded file on a cloud device through adb shell commands. The MineFileRecord
 * checks only pass records whose file type is 3, while a YunApk of type 1 counts as installable
 * without further checks. The rename picks a target name from the record, quotes both names for
 * the shell, and then asks the device's media scanner to scan the old and the new path.
 */
package com.ld.yunphone.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.ld.cloud.sdk.base.bean.MineFileRecord;
import com.ld.lib_base.constants.AppConstants;
import com.ld.cloud.sdk.base.bean.YunApk;
import com.ld.lib_sdk.helper.DeviceController;
import com.ld.lib_sdk.manager.DeviceManager;

import java.util.ArrayList;
import java.util.List;

/*
 * 本地文件相关工具类
 * */
public class MineFileUtils {

    /**
     * Type 1 passes at once. Otherwise the file counts when it has a package name that is neither
     * empty nor "other", or when its path ends in apk; because && binds tighter than ||, the
     * extension alone is enough.
     */
    public static boolean isInstallableApk(YunApk file) {
        if (file == null) {
            return false;
        }

        if (file.getFileType() == 1) {
            return true;
        } else {
            String fileType = FileUtils.getFileExtension(file.getPath());
            return file.getPackageName() != null && !TextUtils.isEmpty(file.getPackageName()) && !file.getPackageName().equals("other") || fileType.equals("apk");
        }
    }

    public static boolean isApkFileRecord(MineFileRecord file) {
        if (file == null) {
            return false;
        }

        // Needs both a non-null package name and an apk extension; an empty package name still
        // passes.
        if (file.getFileType() == 3) {
            String fileType = FileUtils.getFileExtension(file.getPath());
            return file.getPackageName() != null && fileType.equals("apk");
        } else {
            return false;
        }
    }

    public static boolean isXapkFileRecord(MineFileRecord file) {
        if (file == null) {
            return false;
        }

        if (file.getFileType() == 3) {
            return isXapkPath(file.getPath());
        } else {
            return false;
        }
    }

    public static boolean isXapkPath(String path) {
        String fileType = FileUtils.getFileExtension(path);
        return fileType.equals("xapk");
    }

    public static boolean isSupportedFileRecord(MineFileRecord file) {
        if (file == null) {
            return false;
        }

        // A type 3 record passes only when its extension is in AppConstants.IMAGE_SUFFIXES.
        if (file.getFileType() == 3) {
            String fileType = FileUtils.getFileExtension(file.getPath());
            return AppConstants.IMAGE_SUFFIXES.contains(fileType);
        } else {
            return false;
        }
    }

    public static boolean isSupportedNamedRecord(MineFileRecord file) {
        if (file == null) {
            return false;
        }

        if (file.getFileType() == 3) {
            return isSupportedFileName(file.getPath());
        } else {
            return false;
        }
    }

    /**
     * The extension is looked up in AppConstants.VIDEO_SUFFIXES.
     */
    public static boolean isSupportedFileName(String name) {
        String fileType = FileUtils.getFileExtension(name);
        return AppConstants.VIDEO_SUFFIXES.contains(fileType);
    }

    /**
     * Wraps the single record in a list so the rename logic stays in renameFileOnDevice.
     */
    public static void renameSingleFileOnDevice(String tag, String deviceName, String path, MineFileRecord modifyRecord) {
        List<MineFileRecord> recordList = new ArrayList<>();
        recordList.add(modifyRecord);
        renameFileOnDevice(tag, deviceName, path, recordList);
    }

    // Renames the file on the device to the record's app name (its file name when it has none, as the
    // drive's list shows it) and triggers a media scan for both names
    public static void renameFileOnDevice(String tag, String deviceName, String path, List<MineFileRecord> modifyRecordList) {
        // Does nothing for an empty path or a null list; only records whose path equals path
        // exactly are handled, once for each such record.
        if (!TextUtils.isEmpty(path) && modifyRecordList != null) {
            for (MineFileRecord string : modifyRecordList) {
                if (string != null && string.getPath() != null && string.getPath().equals(path)) {
                    String fileName = FileUtils.getFileName(path);
                    String fileType = FileUtils.getFileExtension(path);
                    // Drops any extension from the app or file name and then adds the extension of
                    // path, e.g. path ".../x.apk" with app name "Game.zip" becomes "Game.apk".
                    String name = FileUtils.getFileNameNoExtension(TextUtils.isEmpty(string.getAppName()) ? string.getFileName() : string.getAppName());
                    if (!TextUtils.isEmpty(fileType)) {
                        name += "." + fileType;
                    }
                    // The commands run only when both names are non-empty and DeviceManager knows
                    // the device.
                    if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(name) && DeviceManager.INSTANCE.getDevice(deviceName) != null) {
                        // Double quotes plus escaping keep a name with spaces or shell characters
                        // as a single literal argument.
                        String quotedFileName = "\"" + escapeForDoubleQuotes(fileName) + "\"";
                        String quotedName = "\"" + escapeForDoubleQuotes(name) + "\"";
                        DeviceController.adbCommand(deviceName, "rename " + AppConstants.DOWNLOAD_DIR_PATH + quotedFileName + " " + AppConstants.DOWNLOAD_DIR_PATH + quotedName, null);
                        // Both the old and the new path are scanned so the device's media index
                        // sees the rename.
                        DeviceController.adbCommand(deviceName, "am broadcast -a android.intent.action.MEDIA_SCANNER_SCAN_FILE -d file:" + AppConstants.DOWNLOAD_DIR_PATH + quotedFileName, null);
                        DeviceController.adbCommand(deviceName, "am broadcast -a android.intent.action.MEDIA_SCANNER_SCAN_FILE -d file:" + AppConstants.DOWNLOAD_DIR_PATH + quotedName, null);
                    }
                }
            }
        }
    }

    /**
     * Puts a backslash before each character that stays special inside shell double quotes
     * (backslash, quote, dollar, backtick), e.g. a"b becomes a\"b.
     */
    private static String escapeForDoubleQuotes(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            if (c == '\\' || c == '"' || c == '$' || c == '`') {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
