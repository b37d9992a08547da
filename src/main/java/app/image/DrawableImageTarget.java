package app.image;

import O000oo.O000o000_2;

import O000ooO0.O000OOo0_2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Shows whichever drawable arrives, result or error, in the view. It then notifies the callback
 * only when one was given, so null means display only.
 */
public class DrawableImageTarget extends O000o000_2<ImageView, Drawable> {
    private final LoadCallback loadCallback;

    public DrawableImageTarget(ImageView view, LoadCallback callback) {
        super(view);
        loadCallback = callback;
    }

    /**
     * Left empty, so the view keeps its current drawable at this step.
     */
    @Override
    protected void O00000o(Drawable resource) {
    }

    @Override
    public void O00000Oo(Drawable errorDrawable) {
        O000000o.setImageDrawable(errorDrawable);
        if (loadCallback != null) {
            loadCallback.onLoadSuccess();
        }
    }

    @Override
    public void O000000o(Drawable resource, O000OOo0_2<? super Drawable> transition) {
        O000000o.setImageDrawable(resource);
        if (loadCallback != null) {
            loadCallback.onLoadFinished();
        }
    }
}
