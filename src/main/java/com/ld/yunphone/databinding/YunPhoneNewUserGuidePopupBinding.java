/*
 * Binds layout yun_phone_new_user_guide_popup to its FrameLayout root and two AppCompatImageView
 * children, img and imgBottom. inflate creates the layout and defers to bind, which finds both
 * children by id and throws NullPointerException naming the first one absent.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

public final class YunPhoneNewUserGuidePopupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView img;

    @NonNull
    public final AppCompatImageView imgBottom;

    private YunPhoneNewUserGuidePopupBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView img, @NonNull AppCompatImageView imgBottom) {
        this.rootView = rootView;
        this.img = img;
        this.imgBottom = imgBottom;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YunPhoneNewUserGuidePopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params to the inflater. The root is added to it only when
     * attachToParent is true, which then requires parent to be non-null.
     */
    @NonNull
    public static YunPhoneNewUserGuidePopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.yun_phone_new_user_guide_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YunPhoneNewUserGuidePopupBinding bind(@NonNull View rootView) {
        // Each lookup first records its view's name, so the error reports the view that is missing.
        String missingName;
        // img is looked up first, so when both ids are absent the message names img, not
        // imgBottom.
        missingId: {
            missingName = "img";
            AppCompatImageView img = rootView.findViewById(R.id.img);
            if (img == null) {
                break missingId;
            }

            missingName = "imgBottom";
            AppCompatImageView imgBottom = rootView.findViewById(R.id.img_bottom);
            if (imgBottom == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a FrameLayout or a subclass; anything
            // else fails here with ClassCastException.
            return new YunPhoneNewUserGuidePopupBinding((FrameLayout) rootView, img, imgBottom);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
