package com.ld.lib_common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a screenshot as PNG under the app's pictures folder; returns the message to show (where it
 * went, or that saving failed).
 */
public final class BitmapSaver {

    static final String FAILED = "截图保存失败";

    private BitmapSaver() {
    }

    public static String save(Bitmap bitmap, String fileName, Context context) {
        if (bitmap == null || context == null) {
            return FAILED;
        }
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Pictures");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return FAILED;
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return "截图已保存到 " + file.getAbsolutePath();
        } catch (IOException e) {
            return FAILED;
        }
    }
}
