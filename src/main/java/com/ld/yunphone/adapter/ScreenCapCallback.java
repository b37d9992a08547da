/*
 * Adapts the single-method ErrorCallback interface to the adapter's static screenshot handler. The
 * constructor captures the target view, the flags and the sizing, and done later forwards them
 * unchanged together with the outcome. No state is shared between requests.
 */
package com.ld.yunphone.adapter;

import app.callback2.ErrorCallback;

import android.widget.ImageView;

import com.ld.lib_common.bean.PhoneRsp;

/**
 * Keeps the arguments of one screenshot request so the result can be passed to
 * BaseDisposableAdapter.onScreenCapResult with the same view and sizing.
 */
public final class ScreenCapCallback implements ErrorCallback {
    /**
     * Every field is final and set once, so an instance serves a single request; a new screenshot
     * needs a new callback.
     */
    private final BaseDisposableAdapter owner;
    private final PhoneRsp.RecordsBean bean;
    private final ImageView view;
    private final boolean flag;
    private final int width;
    private final int height;
    private final float scale;
    private final boolean flipFlag;

    public ScreenCapCallback(BaseDisposableAdapter owner, PhoneRsp.RecordsBean bean, ImageView view, boolean flag, int width, int height, float scale, boolean flipFlag) {
        this.owner = owner;
        this.bean = bean;
        this.view = view;
        this.flag = flag;
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.flipFlag = flipFlag;
    }

    @Override
    public final void done(Object result, Throwable error) {
        // The result is cast to byte[] before forwarding. A null result passes the cast as null,
        // but any other type throws ClassCastException here, before the handler runs.
        BaseDisposableAdapter.onScreenCapResult(owner, bean, view, flag, width, height, scale, flipFlag, (byte[]) result, error);
    }
}
