/*
 * Binds an item_push_select_device layout to typed fields: a checkbox, an image, a name row, an
 * inner RRelativeLayout, an RTextView and six text views. inflate creates the view from the layout
 * resource and passes it to bind, which can also wrap a view inflated by other means. bind looks
 * up the eleven children in sequence and throws for the first one absent, so construction happens
 * only with every reference set. The RRelativeLayout root is private and returned with its own
 * type by getRoot.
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
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemPushSelectDeviceBinding implements ViewBinding {
    /**
     * Root of the item; rlItem is a separate RRelativeLayout found by id, not this field.
     */
    @NonNull
    private final RRelativeLayout rootView;

    /**
     * Public fields are final and non-null once built, because bind verifies each one before
     * calling the constructor.
     */
    @NonNull
    public final RCheckBox cbButton;

    @NonNull
    public final TextView installStatus;

    @NonNull
    public final TextView ipType;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final TextView name;

    @NonNull
    public final RRelativeLayout rlItem;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView tvAndroidVersion;

    @NonNull
    public final RTextView tvAuthorizeStatus;

    @NonNull
    public final TextView tvLeftRemainTime;

    /**
     * Private, so the binding can only be obtained through bind or the inflate methods that call
     * it.
     */
    private ItemPushSelectDeviceBinding(@NonNull RRelativeLayout rootView, @NonNull RCheckBox cbButton,
            @NonNull TextView installStatus, @NonNull TextView ipType, @NonNull ImageView ivType,
            @NonNull LinearLayout llName, @NonNull TextView name, @NonNull RRelativeLayout rlItem,
            @NonNull TextView time, @NonNull TextView tvAndroidVersion, @NonNull RTextView tvAuthorizeStatus,
            @NonNull TextView tvLeftRemainTime) {
        this.rootView = rootView;
        this.cbButton = cbButton;
        this.installStatus = installStatus;
        this.ipType = ipType;
        this.ivType = ivType;
        this.llName = llName;
        this.name = name;
        this.rlItem = rlItem;
        this.time = time;
        this.tvAndroidVersion = tvAndroidVersion;
        this.tvAuthorizeStatus = tvAuthorizeStatus;
        this.tvLeftRemainTime = tvLeftRemainTime;
    }

    @Override
    @NonNull
    public RRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a container, leaving the root detached and without parent layout params.
     */
    @NonNull
    public static ItemPushSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always uses attachToRoot false so the layout root is returned, then it is added
     * explicitly if requested; attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static ItemPushSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_push_select_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPushSelectDeviceBinding bind(@NonNull View rootView) {
        // Each lookup records its view name so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "cbButton";
            RCheckBox cbButton = rootView.findViewById(R.id.cb_button);
            if (cbButton == null) {
                break missingId;
            }

            missingId = "installStatus";
            TextView installStatus = rootView.findViewById(R.id.install_status);
            if (installStatus == null) {
                break missingId;
            }

            missingId = "ipType";
            TextView ipType = rootView.findViewById(R.id.ip_type);
            if (ipType == null) {
                break missingId;
            }

            missingId = "ivType";
            ImageView ivType = rootView.findViewById(R.id.iv_type);
            if (ivType == null) {
                break missingId;
            }

            missingId = "llName";
            LinearLayout llName = rootView.findViewById(R.id.ll_name);
            if (llName == null) {
                break missingId;
            }

            // The ids here are the bare name and time rather than prefixed ones, so they must
            // match those exact ids in the layout.
            missingId = "name";
            TextView name = rootView.findViewById(R.id.name);
            if (name == null) {
                break missingId;
            }

            missingId = "rlItem";
            RRelativeLayout rlItem = rootView.findViewById(R.id.rl_item);
            if (rlItem == null) {
                break missingId;
            }

            missingId = "time";
            TextView time = rootView.findViewById(R.id.time);
            if (time == null) {
                break missingId;
            }

            missingId = "tvAndroidVersion";
            TextView tvAndroidVersion = rootView.findViewById(R.id.tv_android_version);
            if (tvAndroidVersion == null) {
                break missingId;
            }

            missingId = "tvAuthorizeStatus";
            RTextView tvAuthorizeStatus = rootView.findViewById(R.id.tv_authorize_status);
            if (tvAuthorizeStatus == null) {
                break missingId;
            }

            missingId = "tvLeftRemainTime";
            TextView tvLeftRemainTime = rootView.findViewById(R.id.tv_left_remain_time);
            if (tvLeftRemainTime == null) {
                break missingId;
            }

            return new ItemPushSelectDeviceBinding((RRelativeLayout) rootView, cbButton, installStatus, ipType, ivType,
                    llName, name, rlItem, time, tvAndroidVersion, tvAuthorizeStatus, tvLeftRemainTime);
        }
        // missingId was updated just before the failed lookup, so it carries that view's field
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
