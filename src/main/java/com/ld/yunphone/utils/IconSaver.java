/*
 * Writes a Drawable to a path as a PNG at most once and records that path on the upload info; a
 * file already at the path is reused without rewriting.
 */
package com.ld.yunphone.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.ld.cloud.sdk.base.bean.UploadFileInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class IconSaver {

    public static void saveDrawableIcon(UploadFileInfo deviceUploadInfo, Drawable drawable, String iconPath) {
        if (drawable == null) {
            return;
        }
        File file = new File(iconPath);
        try {
            // The existing file's contents are not checked; any file already at iconPath counts as
            // the icon.
            if (file.exists()) {
                deviceUploadInfo.setIconPath(iconPath);
                return;
            }
            // If the file cannot be created, the path is not recorded.
            if (!FileUtils.createOrExistsFile(file)) {
                return;
            }

            FileOutputStream fos = new FileOutputStream(file);
            Bitmap bitmap = ConvertUtils.drawable2Bitmap(drawable);
            if (bitmap != null) {
                // PNG is lossless, so the quality value of 100 has no effect; if no bitmap is
                // produced, the file stays empty but its path is still recorded.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            fos.close();
            deviceUploadInfo.setIconPath(iconPath);
        } catch (IOException | ClassCastException e) {
            e.printStackTrace();
        }
    }
}
