/*
 * Binds an item_transfer_history layout, rooted in a ShadowLayout, to three typed text views.
 * inflate produces the view from the layout resource and calls bind, which can also be applied to
 * an existing view. bind finds the children in order and constructs the binding only when all
 * three exist, otherwise it throws naming the first missing one.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.lihang.ShadowLayout;

public final class ItemTransferHistoryBinding implements ViewBinding {
    /**
     * Root of the item, returned as ShadowLayout by getRoot.
     */
    @NonNull
    private final ShadowLayout rootView;

    /**
     * The three text fields are final and guaranteed non-null, as bind checks each before
     * construction.
     */
    @NonNull
    public final TextView tvDeviceId;

    @NonNull
    public final TextView tvTransferTime;

    @NonNull
    public final TextView tvUserId;

    private ItemTransferHistoryBinding(@NonNull ShadowLayout rootView, @NonNull TextView tvDeviceId,
            @NonNull TextView tvTransferTime, @NonNull TextView tvUserId) {
        this.rootView = rootView;
        this.tvDeviceId = tvDeviceId;
        this.tvTransferTime = tvTransferTime;
        this.tvUserId = tvUserId;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransferHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the layout root is returned, then attaches it manually; attachToParent
     * true requires a non-null parent.
     */
    @NonNull
    public static ItemTransferHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_transfer_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransferHistoryBinding bind(@NonNull View rootView) {
        // Each lookup records its view name so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "tvDeviceId";
            TextView tvDeviceId = rootView.findViewById(R.id.tv_device_id);
            if (tvDeviceId == null) {
                break missingId;
            }

            missingId = "tvTransferTime";
            TextView tvTransferTime = rootView.findViewById(R.id.tv_transfer_time);
            if (tvTransferTime == null) {
                break missingId;
            }

            missingId = "tvUserId";
            TextView tvUserId = rootView.findViewById(R.id.tv_user_id);
            if (tvUserId == null) {
                break missingId;
            }

            return new ItemTransferHistoryBinding((ShadowLayout) rootView, tvDeviceId, tvTransferTime, tvUserId);
        }
        // Only reachable via break, so missingId names the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
