/*
 * Binds the frag_upload_file layout, which holds an upload button, a bottom bar, a path label, a
 * picture list and a text label, to final typed fields. The inflate overloads create the view tree
 * and pass its root to bind. bind finds the five children in a fixed order and builds the binding
 * only if all of them exist. Otherwise it throws, naming the first absent view. getRoot returns
 * the root LinearLayout.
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
import com.ruffian.library.widget.RTextView;

public final class FragUploadFileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RFrameLayout btnUploadFile;

    @NonNull
    public final LinearLayout lineBottom;

    /**
     * Declared as RTextView, so the layout element with id path must be that type, or the cast in
     * bind fails.
     */
    @NonNull
    public final RTextView path;

    @NonNull
    public final RecyclerView rvPicture;

    @NonNull
    public final TextView tvUploadFile;

    /**
     * No null or type checks happen here. Callers constructing directly skip the verification that
     * bind performs.
     */
    public FragUploadFileBinding(@NonNull LinearLayout rootView, @NonNull RFrameLayout btnUploadFile,
            @NonNull LinearLayout lineBottom, @NonNull RTextView path,
            @NonNull RecyclerView rvPicture, @NonNull TextView tvUploadFile) {
        this.rootView = rootView;
        this.btnUploadFile = btnUploadFile;
        this.lineBottom = lineBottom;
        this.path = path;
        this.rvPicture = rvPicture;
        this.tvUploadFile = tvUploadFile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragUploadFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is deliberately not forwarded. Attaching here would make inflate return
        // the parent instead of the layout root that bind needs.
        View root = inflater.inflate(R.layout.frag_upload_file, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws, so the two arguments
            // must agree.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragUploadFileBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view being looked up when a lookup fails
        String missingId;
        missingId: {
            // Order matters: if both btn_upload_file and path are missing, the message names only
            // "btnUploadFile", the first one checked.
            missingId = "btnUploadFile";
            RFrameLayout btnUploadFile = (RFrameLayout) rootView.findViewById(R.id.btn_upload_file);
            if (btnUploadFile == null) {
                break missingId;
            }

            missingId = "lineBottom";
            LinearLayout lineBottom = (LinearLayout) rootView.findViewById(R.id.line_bottom);
            if (lineBottom == null) {
                break missingId;
            }

            missingId = "path";
            RTextView path = (RTextView) rootView.findViewById(R.id.path);
            if (path == null) {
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

            // The root cast throws ClassCastException unless the inflated or supplied root is a
            // LinearLayout.
            return new FragUploadFileBinding((LinearLayout) rootView, btnUploadFile, lineBottom,
                    path, rvPicture, tvUploadFile);
        }
        // Reached only through a break, with missingId still holding the name set just before the
        // failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
