/*
 * Binds a layout whose root is a styled LinearLayout containing a FrameLayout and a TextView,
 * exposing both children and the root as typed fields. The inflate overloads create the tree and
 * delegate to bind. bind finds the two children by id, checking more before tv_more, and throws on
 * the first one that is absent.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RLinearLayout;

public final class YunPhonePayFootBinding implements ViewBinding {

    @NonNull
    private final RLinearLayout rootView;

    @NonNull
    public final FrameLayout more;

    @NonNull
    public final TextView tvMore;

    private YunPhonePayFootBinding(@NonNull RLinearLayout rootView, @NonNull FrameLayout more,
            @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.more = more;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public RLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YunPhonePayFootBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout params derived from a parent, so the caller
        // decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YunPhonePayFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false at this call, so attachment relies solely on the addView
        // below and the view is added at most once.
        View root = inflater.inflate(R.layout.yun_phone_pay_foot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YunPhonePayFootBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId: {
            id = R.id.more;
            FrameLayout more = rootView.findViewById(id);
            if (more == null) {
                missingId = "more";
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                missingId = "tvMore";
                break missingId;
            }

            // Both lookups have succeeded here. The cast requires rootView to be an RLinearLayout.
            return new YunPhonePayFootBinding((RLinearLayout) rootView, more, tvMore);
        }
        // If more is absent, tv_more is never looked up and the message names more.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
