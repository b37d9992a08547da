/*
 * Binds the yun_phone_diagnosis_head layout: a LinearLayout root with device-info containers, a
 * rotating circle image, a type icon, a copy button, device name and id texts in two positions,
 * and a constraint guideline. inflate builds the tree and calls bind. bind looks up all eleven
 * children in a fixed order and throws NullPointerException naming the first missing one, so a
 * returned binding has every field set. The root itself is reachable only through getRoot.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.CommonRotateImageView;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class YunPhoneDiagnosisHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RConstraintLayout clDeviceInfo;

  @NonNull
  public final FrameLayout flDeviceInfo;

  @NonNull
  public final CommonRotateImageView igCircle;

  @NonNull
  public final AppCompatImageView igType;

  @NonNull
  public final RFrameLayout rfCorner;

  @NonNull
  public final RTextView tvCopy;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLeftDeviceName;

  @NonNull
  public final TextView tvLeftDeviceId;

  /**
   * A ConstraintLayout positioning helper, looked up by the id yun_phone_guideline rather than by
   * a name matching the field.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Here tvLeftDeviceName comes before tvLeftDeviceId, the reverse of their lookup order in bind.
   * Both are TextView, so swapping the arguments in the call below would compile and silently
   * exchange the two fields.
   */
  private YunPhoneDiagnosisHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RConstraintLayout clDeviceInfo, @NonNull FrameLayout flDeviceInfo,
      @NonNull CommonRotateImageView igCircle, @NonNull AppCompatImageView igType,
      @NonNull RFrameLayout rfCorner, @NonNull RTextView tvCopy, @NonNull TextView tvDeviceId,
      @NonNull TextView tvDeviceName, @NonNull TextView tvLeftDeviceName,
      @NonNull TextView tvLeftDeviceId, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.clDeviceInfo = clDeviceInfo;
    this.flDeviceInfo = flDeviceInfo;
    this.igCircle = igCircle;
    this.igType = igType;
    this.rfCorner = rfCorner;
    this.tvCopy = tvCopy;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceName = tvDeviceName;
    this.tvLeftDeviceName = tvLeftDeviceName;
    this.tvLeftDeviceId = tvLeftDeviceId;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneDiagnosisHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneDiagnosisHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so that the returned view is the layout root bind casts.
    // When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.yun_phone_diagnosis_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneDiagnosisHeadBinding bind(@NonNull View rootView) {
    String missingId;
    // Each name is assigned before its lookup, so a break leaves missingId on the failing view.
    // For example, a tree lacking tv_copy stops after five successful lookups with a message
    // ending in tvCopy.
    missingId: {
      missingId = "clDeviceInfo";
      RConstraintLayout clDeviceInfo = rootView.findViewById(R.id.cl_device_info);
      if (clDeviceInfo == null) {
        break missingId;
      }

      missingId = "flDeviceInfo";
      FrameLayout flDeviceInfo = rootView.findViewById(R.id.fl_device_info);
      if (flDeviceInfo == null) {
        break missingId;
      }

      missingId = "igCircle";
      CommonRotateImageView igCircle = rootView.findViewById(R.id.ig_circle);
      if (igCircle == null) {
        break missingId;
      }

      missingId = "igType";
      AppCompatImageView igType = rootView.findViewById(R.id.ig_type);
      if (igType == null) {
        break missingId;
      }

      missingId = "rfCorner";
      RFrameLayout rfCorner = rootView.findViewById(R.id.rf_corner);
      if (rfCorner == null) {
        break missingId;
      }

      missingId = "tvCopy";
      RTextView tvCopy = rootView.findViewById(R.id.tv_copy);
      if (tvCopy == null) {
        break missingId;
      }

      missingId = "tvDeviceId";
      TextView tvDeviceId = rootView.findViewById(R.id.tv_device_id);
      if (tvDeviceId == null) {
        break missingId;
      }

      missingId = "tvDeviceName";
      TextView tvDeviceName = rootView.findViewById(R.id.tv_device_name);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The left id is resolved before the left name. Only which name a failure reports depends on
      // this order.
      missingId = "tvLeftDeviceId";
      TextView tvLeftDeviceId = rootView.findViewById(R.id.tv_left_device_id);
      if (tvLeftDeviceId == null) {
        break missingId;
      }

      missingId = "tvLeftDeviceName";
      TextView tvLeftDeviceName = rootView.findViewById(R.id.tv_left_device_name);
      if (tvLeftDeviceName == null) {
        break missingId;
      }

      // The reported name is yunPhoneGuideline, following the id rather than the field name
      // guideline.
      missingId = "yunPhoneGuideline";
      Guideline guideline = rootView.findViewById(R.id.yun_phone_guideline);
      if (guideline == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order. The cast needs a
      // LinearLayout root.
      return new YunPhoneDiagnosisHeadBinding((LinearLayout) rootView, clDeviceInfo, flDeviceInfo,
          igCircle, igType, rfCorner, tvCopy, tvDeviceId, tvDeviceName, tvLeftDeviceName,
          tvLeftDeviceId, guideline);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
