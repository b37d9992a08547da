/*
 * Binds the item_upload_app_second_note_provider row, with its check mark, file name, icon, inner
 * containers and size label, to final fields. The inflate overloads create the row and pass its
 * root to bind. bind resolves the six children in a fixed order. It builds the binding only if
 * every lookup succeeds and otherwise throws with the name of the first one missing. getRoot
 * returns the RRelativeLayout root.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RRelativeLayout;

public final class ItemUploadAppSecondNoteProviderBinding implements ViewBinding {
    @NonNull
    public final RRelativeLayout rootView;

    /**
     * An ImageView, not a CheckBox. bind casts the view with id check to ImageView.
     */
    @NonNull
    public final ImageView check;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout llAppSecond;

    /**
     * Declared as the same type as the root and resolved by R.id.rr_app_second in bind.
     */
    @NonNull
    public final RRelativeLayout rrAppSecond;

    @NonNull
    public final TextView size;

    /**
     * Stores the six children and the root unchecked. Only bind ensures each is non-null.
     */
    public ItemUploadAppSecondNoteProviderBinding(@NonNull RRelativeLayout rootView,
            @NonNull ImageView check, @NonNull TextView fileName, @NonNull ImageView icon,
            @NonNull LinearLayout llAppSecond, @NonNull RRelativeLayout rrAppSecond,
            @NonNull TextView size) {
        this.rootView = rootView;
        this.check = check;
        this.fileName = fileName;
        this.icon = icon;
        this.llAppSecond = llAppSecond;
        this.rrAppSecond = rrAppSecond;
        this.size = size;
    }

    @Override
    @NonNull
    public RRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUploadAppSecondNoteProviderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout attributes have no container to produce
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUploadAppSecondNoteProviderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent forwarded as false, inflate returns the row root, which bind casts
        // to RRelativeLayout. With true it would return the parent instead.
        View root = inflater.inflate(R.layout.item_upload_app_second_note_provider, parent, false);
        // A null parent combined with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUploadAppSecondNoteProviderBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view being looked up when a lookup fails
        String missingId;
        // The block exits at the first null lookup. Views after it in the order are not looked up.
        missingId: {
            missingId = "check";
            ImageView check = (ImageView) rootView.findViewById(R.id.check);
            if (check == null) {
                break missingId;
            }

            missingId = "fileName";
            // The resource id here is R.id.fileName, in camel case, unlike the underscore ids used
            // elsewhere. If it is absent, missingId is "fileName".
            TextView fileName = (TextView) rootView.findViewById(R.id.fileName);
            if (fileName == null) {
                break missingId;
            }

            missingId = "icon";
            ImageView icon = (ImageView) rootView.findViewById(R.id.icon);
            if (icon == null) {
                break missingId;
            }

            missingId = "llAppSecond";
            LinearLayout llAppSecond = (LinearLayout) rootView.findViewById(R.id.ll_app_second);
            if (llAppSecond == null) {
                break missingId;
            }

            missingId = "rrAppSecond";
            RRelativeLayout rrAppSecond = (RRelativeLayout) rootView.findViewById(R.id.rr_app_second);
            if (rrAppSecond == null) {
                break missingId;
            }

            missingId = "size";
            TextView size = (TextView) rootView.findViewById(R.id.size);
            if (size == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not an RRelativeLayout.
            return new ItemUploadAppSecondNoteProviderBinding((RRelativeLayout) rootView, check,
                    fileName, icon, llAppSecond, rrAppSecond, size);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
