// Stand-in for vivo push's image check (com.vivo.push.util), not served here.
package com.vivo.push.util;

import android.graphics.Bitmap;

public final class ImageUtil {
    private ImageUtil() {
    }

    /** Whether the bitmap's pixel data fits in maxBytes. */
    public static boolean isSizeValid(Bitmap bitmap, int maxBytes) {
        return bitmap != null && bitmap.getByteCount() <= maxBytes;
    }
}
