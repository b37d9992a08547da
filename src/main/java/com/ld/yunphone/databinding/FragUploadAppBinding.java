/*
 * Wraps the frag_upload_app layout so callers can reach its upload button, search box, bottom bar,
 * list and label through typed fields instead of repeated lookups. Both inflate overloads end in
 * bind, which checks each required child in a fixed order. bind either builds the binding from the
 * found views or throws with the name of the first one it could not find. Once built, the object
 * only holds final references to those views and has no other state. getRoot returns the
 * LinearLayout that was given to bind.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class FragUploadAppBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RFrameLayout btnUploadApp;

    @NonNull
    public final EditText edSearch;

    @NonNull
    public final LinearLayout lineBottom;

    @NonNull
    public final LinearLayout lineUploadApp;

    @NonNull
    public final RLinearLayout rlSearch;

    @NonNull
    public final RecyclerView rvApp;

    @NonNull
    public final TextView tvUploadApp;

    public FragUploadAppBinding(@NonNull LinearLayout rootView, @NonNull RFrameLayout btnUploadApp,
            @NonNull EditText edSearch, @NonNull LinearLayout lineBottom,
            @NonNull LinearLayout lineUploadApp, @NonNull RLinearLayout rlSearch,
            @NonNull RecyclerView rvApp, @NonNull TextView tvUploadApp) {
        // The constructor stores the references as given and checks nothing. Only bind confirms
        // that every view exists before calling it.
        this.rootView = rootView;
        this.btnUploadApp = btnUploadApp;
        this.edSearch = edSearch;
        this.lineBottom = lineBottom;
        this.lineUploadApp = lineUploadApp;
        this.rlSearch = rlSearch;
        this.rvApp = rvApp;
        this.tvUploadApp = tvUploadApp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragUploadAppBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
        // own layout attributes are not applied until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragUploadAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false while still giving the parent lets the parent supply layout params, yet
        // returns the inflated root itself. With true, inflate would return the parent, and bind
        // would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.frag_upload_app, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragUploadAppBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view being looked up when a lookup fails
        String missingId;
        // Any failed lookup breaks out of this labelled block and lands on the throw below. Only a
        // run in which all seven views are found reaches the return.
        missingId: {
            // missingId is set before each lookup so the exception names the view that failed. For
            // example, if ed_search is absent, the button check passes, missingId becomes
            // "edSearch" and the break fires. The message then reads "Missing required view with
            // ID: edSearch": it uses the field name, not the resource name.
            missingId = "btnUploadApp";
            // The cast throws ClassCastException if the view carrying this id is not an
            // RFrameLayout.
            RFrameLayout btnUploadApp = (RFrameLayout) rootView.findViewById(R.id.btn_upload_app);
            if (btnUploadApp == null) {
                break missingId;
            }

            missingId = "edSearch";
            EditText edSearch = (EditText) rootView.findViewById(R.id.ed_search);
            if (edSearch == null) {
                break missingId;
            }

            missingId = "lineBottom";
            LinearLayout lineBottom = (LinearLayout) rootView.findViewById(R.id.line_bottom);
            if (lineBottom == null) {
                break missingId;
            }

            missingId = "lineUploadApp";
            LinearLayout lineUploadApp = (LinearLayout) rootView.findViewById(R.id.line_upload_app);
            if (lineUploadApp == null) {
                break missingId;
            }

            missingId = "rlSearch";
            RLinearLayout rlSearch = (RLinearLayout) rootView.findViewById(R.id.rl_search);
            if (rlSearch == null) {
                break missingId;
            }

            missingId = "rvApp";
            RecyclerView rvApp = (RecyclerView) rootView.findViewById(R.id.rv_app);
            if (rvApp == null) {
                break missingId;
            }

            missingId = "tvUploadApp";
            TextView tvUploadApp = (TextView) rootView.findViewById(R.id.tv_upload_app);
            if (tvUploadApp == null) {
                break missingId;
            }

            return new FragUploadAppBinding((LinearLayout) rootView, btnUploadApp, edSearch,
                    lineBottom, lineUploadApp, rlSearch, rvApp, tvUploadApp);
        }
        // Only the first missing view is reported, so fixing it can expose the next one in the
        // list.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
