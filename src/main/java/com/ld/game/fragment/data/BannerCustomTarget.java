package com.ld.game.fragment.data;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cp.e_2;

import cq.f_2;

public class BannerCustomTarget extends e_2<Bitmap> {


    private IListener listener;

    public BannerCustomTarget(IListener iBitmap) {
        this.listener = iBitmap;
    }


    @Override
    public void onResourceReady(Bitmap resource, f_2<? super Bitmap> transition) {
        // The listener may be null, either as passed in or after onLoadCleared.
        if (listener != null) {
            listener.callbackBitmap(resource);

        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Dropping the listener here stops any later onResourceReady from delivering the bitmap.
        listener = null;
    }

    public interface IListener {
        void callbackBitmap(Bitmap bitmap);
    }
}
