/*
 * Binds the frag_upload_picture layout, which holds an upload button, a bottom bar, a picture list
 * and a text label, to final fields. The inflate overloads build the view tree and hand its root
 * to bind. bind resolves each child by id in a set order. A single missing child aborts the whole
 * binding with a NullPointerException naming it. getRoot returns the LinearLayout root.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RFrameLayout;

public final class FragUploadPictureBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RFrameLayout btnUploadPicture;

    @NonNull
    public final LinearLayout lineBottom;

    @NonNull
    public final RecyclerView rvPicture;

    /**
     * Named tvUploadFile even though this is the picture layout. It is looked up by
     * R.id.tv_upload_file in bind.
     */
    @NonNull
    public final TextView tvUploadFile;

    /**
     * Takes the four children plus the root already resolved. The parameter order must match the
     * field order that bind passes.
     */
    public FragUploadPictureBinding(@NonNull LinearLayout rootView,
            @NonNull RFrameLayout btnUploadPicture, @NonNull LinearLayout lineBottom,
            @NonNull RecyclerView rvPicture, @NonNull TextView tvUploadFile) {
        this.rootView = rootView;
        this.btnUploadPicture = btnUploadPicture;
        this.lineBottom = lineBottom;
        this.rvPicture = rvPicture;
        this.tvUploadFile = tvUploadFile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragUploadPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragUploadPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attaching happens on the next
        // lines so the layout's own root is what reaches bind.
        View root = inflater.inflate(R.layout.frag_upload_picture, parent, false);
        // A true attachToParent with a null parent fails here, before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragUploadPictureBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view being looked up when a lookup fails
        String missingId;
        // Labelled block: a null lookup breaks to the throw, and success falls through to the
        // return.
        missingId: {
            // Each name is assigned just before its lookup. If rv_picture is missing, missingId is
            // "rvPicture" at the break, and the message ends with that name.
            missingId = "btnUploadPicture";
            RFrameLayout btnUploadPicture = (RFrameLayout) rootView.findViewById(R.id.btn_upload_picture);
            if (btnUploadPicture == null) {
                break missingId;
            }

            missingId = "lineBottom";
            LinearLayout lineBottom = (LinearLayout) rootView.findViewById(R.id.line_bottom);
            if (lineBottom == null) {
                break missingId;
            }

            missingId = "rvPicture";
            RecyclerView rvPicture = (RecyclerView) rootView.findViewById(R.id.rv_picture);
            if (rvPicture == null) {
                break missingId;
            }

            missingId = "tvUploadFile";
            TextView tvUploadFile = (TextView) rootView.findViewById(R.id.tv_upload_file);
            if (tvUploadFile == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here. Any other root type throws ClassCastException
            // instead of the missing-view error.
            return new FragUploadPictureBinding((LinearLayout) rootView, btnUploadPicture,
                    lineBottom, rvPicture, tvUploadFile);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
