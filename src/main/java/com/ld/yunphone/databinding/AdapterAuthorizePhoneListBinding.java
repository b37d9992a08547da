/*
 * Binds the views of the adapter_authorize_phone_list layout, whose root is a ShadowLayout, to
 * seven TextView fields. inflate produces that root and passes it to bind. bind finds each
 * TextView in order and throws on the first one missing, otherwise it returns an instance holding
 * all seven.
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

public final class AdapterAuthorizePhoneListBinding implements ViewBinding {
  /**
   * Typed as ShadowLayout, so getRoot returns that type without a cast.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView authEndTime;

  @NonNull
  public final TextView authReplacePolicy;

  @NonNull
  public final TextView authResetPolicy;

  @NonNull
  public final TextView authStartTime;

  @NonNull
  public final TextView authorizedUid;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView userIdTitle;

  private AdapterAuthorizePhoneListBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView authEndTime, @NonNull TextView authReplacePolicy,
      @NonNull TextView authResetPolicy, @NonNull TextView authStartTime,
      @NonNull TextView authorizedUid, @NonNull TextView deviceId, @NonNull TextView userIdTitle) {
    this.rootView = rootView;
    this.authEndTime = authEndTime;
    this.authReplacePolicy = authReplacePolicy;
    this.authResetPolicy = authResetPolicy;
    this.authStartTime = authStartTime;
    this.authorizedUid = authorizedUid;
    this.deviceId = deviceId;
    this.userIdTitle = userIdTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAuthorizePhoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAuthorizePhoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value while still letting a non-null parent supply
    // layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.adapter_authorize_phone_list, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAuthorizePhoneListBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception can report which view is missing.
    String missingId;
    missing: {
      // The recorded names here are the tv_-prefixed forms of the ids, not the field names. For
      // example, if this lookup fails, the exception reports tvAuthEndTime even though the field
      // is authEndTime.
      missingId = "tvAuthEndTime";
      TextView authEndTime = (TextView) rootView.findViewById(R.id.tv_auth_end_time);
      if (authEndTime == null) {
        break missing;
      }

      missingId = "tvAuthReplacePolicy";
      TextView authReplacePolicy = (TextView) rootView.findViewById(R.id.tv_auth_replace_policy);
      if (authReplacePolicy == null) {
        break missing;
      }

      missingId = "tvAuthResetPolicy";
      TextView authResetPolicy = (TextView) rootView.findViewById(R.id.tv_auth_reset_policy);
      if (authResetPolicy == null) {
        break missing;
      }

      missingId = "tvAuthStartTime";
      TextView authStartTime = (TextView) rootView.findViewById(R.id.tv_auth_start_time);
      if (authStartTime == null) {
        break missing;
      }

      missingId = "tvAuthorizedUid";
      TextView authorizedUid = (TextView) rootView.findViewById(R.id.tv_authorized_uid);
      if (authorizedUid == null) {
        break missing;
      }

      missingId = "tvDeviceId";
      TextView deviceId = (TextView) rootView.findViewById(R.id.tv_device_id);
      if (deviceId == null) {
        break missing;
      }

      missingId = "tvUserIdTitle";
      TextView userIdTitle = (TextView) rootView.findViewById(R.id.tv_user_id_title);
      if (userIdTitle == null) {
        break missing;
      }

      // Reached after all seven lookups succeed. This cast throws ClassCastException if rootView
      // is not a ShadowLayout.
      return new AdapterAuthorizePhoneListBinding((ShadowLayout) rootView, authEndTime,
          authReplacePolicy, authResetPolicy, authStartTime, authorizedUid, deviceId,
          userIdTitle);
    }
    // Holds the name from the last assignment before the break. For example, a missing
    // tv_device_id gives "Missing required view with ID: tvDeviceId".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
