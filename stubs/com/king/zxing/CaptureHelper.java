// Stand-in for zxing-lite 1.x's com.king.zxing.CaptureHelper (the served zxing-lite 2.1.1 has no such
// class). Decodes camera preview frames (the Y plane of an NV21 frame) with ZXing core, using the hints
// set, and hands the text to the screen's callback on the main thread. Without continuousScan it stops
// after the first code. This host has no camera, torch, beeper or vibrator: those settings are kept only.
// Only the members this code calls, plus onPreviewFrame, where a camera would deliver its frames.
package com.king.zxing;

import android.app.Activity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.InvertedLuminanceSource;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.camera.FrontLightMode;

import java.util.Map;

public class CaptureHelper {
    /** The screen's answer to a decoded code: true when handled. */
    public interface OnCaptureCallback {
        boolean onResultCallback(String result);
    }

    private final Activity activity;
    private final OnCaptureCallback callback;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean playBeep;
    private boolean vibrate;
    private FrontLightMode frontLightMode = FrontLightMode.OFF;
    private float tooDarkLux;
    private float brightEnoughLux;
    private boolean continuousScan;
    private boolean supportLuminanceInvert;
    private boolean decoding = true;
    private boolean paused;

    public CaptureHelper(Activity activity, OnCaptureCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CaptureHelper decodeHints(Map<DecodeHintType, Object> hints) {
        reader.setHints(hints);
        return this;
    }

    public CaptureHelper frontLightMode(FrontLightMode mode) {
        this.frontLightMode = mode;
        return this;
    }

    public CaptureHelper tooDarkLux(float lux) {
        this.tooDarkLux = lux;
        return this;
    }

    public CaptureHelper brightEnoughLux(float lux) {
        this.brightEnoughLux = lux;
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public CaptureHelper supportLuminanceInvert(boolean supportLuminanceInvert) {
        this.supportLuminanceInvert = supportLuminanceInvert;
        return this;
    }

    void pause() {
        paused = true;
    }

    void resume() {
        paused = false;
    }

    /**
     * One preview frame (NV21: width * height luminance bytes first). A code found in it goes to the
     * callback on the main thread; returns whether one was found.
     */
    public boolean onPreviewFrame(byte[] data, int width, int height) {
        if (!decoding || paused) return false;
        LuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        Result result = decode(source);
        if (result == null && supportLuminanceInvert) {
            result = decode(new InvertedLuminanceSource(source));
        }
        if (result == null) return false;
        decoding = continuousScan;
        String text = result.getText();
        activity.runOnUiThread(() -> callback.onResultCallback(text));
        return true;
    }

    private Result decode(LuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
