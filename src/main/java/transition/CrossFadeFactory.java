package transition;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Cross-fade transition of a drawable load, lasting the given milliseconds.
 */
public final class CrossFadeFactory {
    private CrossFadeFactory() {
    }

    public static DrawableTransitionOptions create(int durationMillis) {
        return DrawableTransitionOptions.withCrossFade(durationMillis);
    }
}
