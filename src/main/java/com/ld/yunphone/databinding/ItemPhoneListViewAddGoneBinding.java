/*
 * Binds an inflated item_phone_list_view_add_gone layout to typed fields for its phone image,
 * device-id row, a styled RTextView and four plain text views. inflate turns the layout resource
 * into a view and passes it to bind; bind can also be used alone on an existing view. bind checks
 * the seven children one at a time and only builds the binding when none is missing, otherwise it
 * throws naming the first gap. getRoot returns the RRelativeLayout root without widening it to
 * View.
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
import com.ruffian.library.widget.RTextView;

public final class ItemPhoneListViewAddGoneBinding implements ViewBinding {
    /**
     * Kept private; the typed getRoot override is the only way out.
     */
    @NonNull
    private final RRelativeLayout rootView;

    /**
     * All public views are assigned once in the constructor and are guaranteed present, because
     * bind throws before construction if any lookup returns null.
     */
    @NonNull
    public final ImageView ivPhone;

    @NonNull
    public final LinearLayout lineDeviceId;

    @NonNull
    public final TextView tvAndroidVersion;

    @NonNull
    public final RTextView tvMore;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvTime;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private ItemPhoneListViewAddGoneBinding(@NonNull RRelativeLayout rootView, @NonNull ImageView ivPhone,
            @NonNull LinearLayout lineDeviceId, @NonNull TextView tvAndroidVersion,
            @NonNull RTextView tvMore, @NonNull TextView tvName, @NonNull TextView tvNote,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivPhone = ivPhone;
        this.lineDeviceId = lineDeviceId;
        this.tvAndroidVersion = tvAndroidVersion;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.tvNote = tvNote;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument inflate with a null parent and no attaching.
     */
    @NonNull
    public static ItemPhoneListViewAddGoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated detached and then added manually when attachToParent is true;
     * in that case parent must be non-null, since addView is invoked on it without a check.
     */
    @NonNull
    public static ItemPhoneListViewAddGoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_phone_list_view_add_gone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhoneListViewAddGoneBinding bind(@NonNull View rootView) {
        // Each lookup records its view name so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "ivPhone";
            ImageView ivPhone = rootView.findViewById(R.id.iv_phone);
            if (ivPhone == null) {
                break missingId;
            }

            missingId = "lineDeviceId";
            LinearLayout lineDeviceId = rootView.findViewById(R.id.line_device_id);
            if (lineDeviceId == null) {
                break missingId;
            }

            missingId = "tvAndroidVersion";
            TextView tvAndroidVersion = rootView.findViewById(R.id.tv_android_version);
            if (tvAndroidVersion == null) {
                break missingId;
            }

            missingId = "tvMore";
            RTextView tvMore = rootView.findViewById(R.id.tv_more);
            if (tvMore == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvNote";
            TextView tvNote = rootView.findViewById(R.id.tv_note);
            if (tvNote == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemPhoneListViewAddGoneBinding((RRelativeLayout) rootView, ivPhone, lineDeviceId,
                    tvAndroidVersion, tvMore, tvName, tvNote, tvTime);
        }
        // missingId is always set before each lookup, so it names the view whose search failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
