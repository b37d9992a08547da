// Stand-in for zxing-lite 1.x's com.king.zxing.CaptureActivity (the scanner screen this code extends; the
// served zxing-lite 2.1.1 has a CameraX-based CaptureActivity with another API, and CameraX is not here).
// It shows the subclass's layout and owns a CaptureHelper; with no camera on this host, preview frames are
// handed to CaptureHelper.onPreviewFrame, which decodes them and reports the text to onResultCallback.
// Only the members this code calls. This class takes precedence over the jar's CaptureActivity.
package com.king.zxing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {
    private CaptureHelper captureHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        captureHelper = new CaptureHelper(this, this::onResultCallback);
    }

    /** The screen's layout (0: none). */
    public int getLayoutId() {
        return 0;
    }

    /** The torch button's id (0: none). */
    public int getIvTorchId() {
        return 0;
    }

    public CaptureHelper getCaptureHelper() {
        return captureHelper;
    }

    /** A decoded code's text; true when the screen handled it. */
    public boolean onResultCallback(String result) {
        return false;
    }

    @Override
    protected void onPause() {
        captureHelper.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureHelper.resume();
    }
}
