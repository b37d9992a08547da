/*
 * Binds the item_upload_img cell, with its check mark, image and an extra view, to final fields.
 * Either inflate overload builds the cell and passes its root to bind. bind resolves the three
 * children in order and builds the binding only if all are present; otherwise it throws, naming
 * the first missing one. getRoot returns the RelativeLayout root.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

public final class ItemUploadImgBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView check;

    @NonNull
    public final ImageView img;

    /**
     * Typed as a plain View, so any element with id view satisfies bind.
     */
    @NonNull
    public final View view;

    /**
     * Stores the three children and the root without checking them.
     */
    public ItemUploadImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView check,
            @NonNull ImageView img, @NonNull View view) {
        this.rootView = rootView;
        this.check = check;
        this.img = img;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUploadImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUploadImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next lines so inflate returns the cell root itself, which bind
        // casts to RelativeLayout.
        View root = inflater.inflate(R.layout.item_upload_img, parent, false);
        // A null parent with attachToParent true throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUploadImgBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view being looked up when a lookup fails
        String missingId;
        missingId: {
            // If check is missing, the message is "Missing required view with ID: check", and img
            // and view are never looked up.
            missingId = "check";
            ImageView check = (ImageView) rootView.findViewById(R.id.check);
            if (check == null) {
                break missingId;
            }

            missingId = "img";
            ImageView img = (ImageView) rootView.findViewById(R.id.img);
            if (img == null) {
                break missingId;
            }

            missingId = "view";
            // There is no cast here, so this lookup can fail only by returning null, never with a
            // ClassCastException.
            View view = rootView.findViewById(R.id.view);
            if (view == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws.
            return new ItemUploadImgBinding((RelativeLayout) rootView, check, img, view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
