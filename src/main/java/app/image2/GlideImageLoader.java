package app.image2;

import O000oo.O00O0Oo_2;

import O000ooO0.O000OOo0_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.O00000o0_2;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

import java.util.concurrent.ExecutionException;

public class GlideImageLoader implements UnicornImageLoader {
    private Context appContext;

    public GlideImageLoader(Context context) {
        // Holds only the application context, so a passed activity is not retained.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        try {
            return (Bitmap) O00000o0_2.O00000o0(appContext)
                    .O0000OoO()
                    .O00000Oo(uri)
                    .O00000Oo()
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener imageListener) {

        // 未指定尺寸时按原图尺寸加载
        if (width <= 0) {
            // Zero and negative sizes both become Integer.MIN_VALUE before reaching the target.
            width = Integer.MIN_VALUE;
        }
        if (height <= 0) {
            height = Integer.MIN_VALUE;
        }

        O00000o0_2.O00000o0(appContext)
                .O0000OoO()
                .O00000Oo(uri)
                .O000000o(new O00O0Oo_2<Bitmap>(width, height) {
                    // Only the bitmap callback reaches imageListener; the three drawable callbacks
                    // do nothing.
                    @Override
                    public void O000000o(Drawable drawable) {

                    }

                    @Override
                    public void O000000o(Bitmap resource, O000OOo0_2<? super Bitmap> transition) {

                        // A null listener is allowed; the loaded bitmap is then dropped.
                        if (imageListener != null) {
                            imageListener.onLoadComplete(resource);
                        }
                    }

                    @Override
                    public void O00000Oo(Drawable drawable) {

                    }

                    @Override
                    public void O00000o0(Drawable drawable) {

                    }
                });
    }
}
