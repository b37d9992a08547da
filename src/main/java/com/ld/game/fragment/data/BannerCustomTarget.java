/*
 * Receives a bitmap from a Glide load and hands it to the supplied listener. Once Glide clears the
 * target, the listener reference is dropped, so no later bitmap is delivered.
 */
package com.ld.game.fragment.data;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class BannerCustomTarget extends CustomTarget<Bitmap> {


    private IListener listener;

    public BannerCustomTarget(IListener iBitmap) {
        this.listener = iBitmap;
    }


    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        if (listener != null) {
            listener.callbackBitmap(resource);

        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // After this, onResourceReady does nothing because the listener is null.
        listener = null;
    }

    public interface IListener {
        void callbackBitmap(Bitmap bitmap);
    }
}
