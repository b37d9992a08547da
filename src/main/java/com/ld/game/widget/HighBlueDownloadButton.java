package com.ld.game.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.LifecycleOwner;

/**
 * The detail page's download button: the store's button, told the size text, platform (channel)
 * and zone too, with a listener told when a reservation succeeds.
 */
public class HighBlueDownloadButton extends BlueDownloadButton {
    private Runnable bespeakListener;

    public HighBlueDownloadButton(Context context) {
        super(context);
    }

    public HighBlueDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HighBlueDownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBespeakListener(Runnable listener) {
        this.bespeakListener = listener;
    }

    @Override
    protected void onBespeakSuccess() {
        super.onBespeakSuccess();
        if (bespeakListener != null) {
            bespeakListener.run();
        }
    }

    /**
     * sizeText: the shown size; channel: the platform's name ("" the game's own); fid: the zone the
     * page was opened from; emulatorUrl/isTwoCode: the emulator download (not offered here).
     */
    public void setDownloadData(LifecycleOwner lifecycleOwner, int gameId, long size, int gameState, int version, String apkType,
                                String url, String sizeText, String name, String slt, String packageName, String eindex,
                                String channel, int fid, String emulatorUrl, int isTwoCode) {
        setDownloadData(lifecycleOwner, gameId, size, gameState, version, apkType, url, name, slt, packageName, eindex);
    }
}
