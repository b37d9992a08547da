// Stand-in for Qiyu SDK's ImageLoaderListener (com.qiyukf.unicorn.api), not served here.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
