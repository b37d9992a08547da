package com.ld.lib_common.utils;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image helpers of the photo viewer: show a picture (url or local path) in a view, and the path a
 * picture is read from when it is saved.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    public static void loadInto(ImageView view, String path) {
        Glide.with(view).load(path).into(view);
    }

    /** A file:// uri as its local path; anything else (a url, a plain path) as given. */
    public static String getLocalPath(String path) {
        if (path != null && path.startsWith("file://")) {
            return Uri.parse(path).getPath();
        }
        return path;
    }
}
