/*
 * Binds layout yun_phone_pop_create_backup, whose RLinearLayout root holds an REditText, an
 * ImageView, four TextViews and an RTextView. inflate turns the layout into views, adds the root
 * to a parent only on request, and hands it to bind. bind looks up the seven children by id in
 * field order and passes them with the cast root to the private constructor. The first missing id
 * stops the search with a NullPointerException naming its field.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class YunPhonePopCreateBackupBinding implements ViewBinding {
    @NonNull
    private final RLinearLayout rootView;

    /**
     * Typed as REditText, so the view with id et_input must be that class or a subclass; otherwise
     * the cast at assignment in bind throws ClassCastException.
     */
    @NonNull
    public final REditText etInput;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvBackupTitle;

    @NonNull
    public final RTextView tvConfirm;

    @NonNull
    public final TextView tvDeviceId;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvDeviceType;

    /**
     * Private; bind is the only caller and passes only non-null views, so every field is non-null
     * for the instance's lifetime.
     */
    private YunPhonePopCreateBackupBinding(@NonNull RLinearLayout rootView,
            @NonNull REditText etInput, @NonNull ImageView ivClose, @NonNull TextView tvBackupTitle,
            @NonNull RTextView tvConfirm, @NonNull TextView tvDeviceId,
            @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceType) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.ivClose = ivClose;
        this.tvBackupTitle = tvBackupTitle;
        this.tvConfirm = tvConfirm;
        this.tvDeviceId = tvDeviceId;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceType = tvDeviceType;
    }

    @Override
    @NonNull
    public RLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YunPhonePopCreateBackupBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument inflate with a null parent and attachToParent false;
        // the returned root is detached and has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YunPhonePopCreateBackupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.yun_phone_pop_create_backup, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YunPhonePopCreateBackupBinding bind(@NonNull View rootView) {
        // Each lookup first records its view's name, so the error reports the view that is missing.
        String missingName;
        // Seven lookups run in field order and the first null one decides the message; for
        // example, missing tv_confirm and tv_device_id yields "Missing required view with ID:
        // tvConfirm".
        missingId: {
            missingName = "etInput";
            REditText etInput = rootView.findViewById(R.id.et_input);
            if (etInput == null) {
                break missingId;
            }

            missingName = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingName = "tvBackupTitle";
            TextView tvBackupTitle = rootView.findViewById(R.id.tv_backup_title);
            if (tvBackupTitle == null) {
                break missingId;
            }

            missingName = "tvConfirm";
            RTextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm == null) {
                break missingId;
            }

            missingName = "tvDeviceId";
            TextView tvDeviceId = rootView.findViewById(R.id.tv_device_id);
            if (tvDeviceId == null) {
                break missingId;
            }

            missingName = "tvDeviceName";
            TextView tvDeviceName = rootView.findViewById(R.id.tv_device_name);
            if (tvDeviceName == null) {
                break missingId;
            }

            missingName = "tvDeviceType";
            TextView tvDeviceType = rootView.findViewById(R.id.tv_device_type);
            if (tvDeviceType == null) {
                break missingId;
            }

            // The root is cast only after all seven children are found, so a root that is not an
            // RLinearLayout shows up as ClassCastException, not as a missing-view error.
            return new YunPhonePopCreateBackupBinding((RLinearLayout) rootView, etInput, ivClose,
                    tvBackupTitle, tvConfirm, tvDeviceId, tvDeviceName, tvDeviceType);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
