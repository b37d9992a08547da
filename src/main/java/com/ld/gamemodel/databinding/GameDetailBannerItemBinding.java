/*
 * Wraps a banner item view: a FrameLayout root holding an ImageView, a RoundedImageView and a
 * JzVideoView, each looked up once by id and kept in a final field. The inflate overloads build
 * the view from the game_detail_banner_item layout and pass it to bind. bind resolves the children
 * in a fixed order and stops with a NullPointerException naming the first id it cannot find. The
 * root is exposed both through getRoot and as imageFl.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.commonlib.view.JzVideoView;
import com.ld.gamemodel.R;
import com.makeramen.roundedimageview.RoundedImageView;

@SuppressWarnings("all")
public final class GameDetailBannerItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final FrameLayout imageFl;

    @NonNull
    public final RoundedImageView longImage;

    @NonNull
    public final JzVideoView videoView;

    /**
     * Private, so an instance only exists after bind has found every child.
     */
    private GameDetailBannerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
            @NonNull FrameLayout imageFl, @NonNull RoundedImageView longImage,
            @NonNull JzVideoView videoView) {
        this.rootView = rootView;
        this.image = image;
        this.imageFl = imageFl;
        this.longImage = longImage;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameDetailBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params, and the
        // view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameDetailBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so inflate returns the layout's own root rather than the parent.
        // Attaching is done by hand afterwards, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.game_detail_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameDetailBannerItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, so after a break it names the missing view. For
        // example, if long_image is absent, the message carries the resource name of
        // R.id.long_image and video_view is never searched.
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // The root itself is the image container
            FrameLayout imageFl = (FrameLayout) rootView;

            id = R.id.long_image;
            RoundedImageView longImage = rootView.findViewById(id);
            if (longImage == null) {
                break missingId;
            }

            id = R.id.video_view;
            JzVideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // Both casts throw ClassCastException if the view passed in is not a FrameLayout.
            return new GameDetailBannerItemBinding((FrameLayout) rootView, image, imageFl, longImage,
                    videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
