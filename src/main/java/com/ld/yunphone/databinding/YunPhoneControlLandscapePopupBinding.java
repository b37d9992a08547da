/*
 * Binds the landscape control popup. inflate builds yun_phone_control_landscape_popup, and bind
 * resolves sixteen child views by ID before passing them, with the root, to the private
 * constructor. The field names, IDs and types match the portrait popup binding one for one, and
 * only the inflated layout differs, so code that reads one binding's fields can read the other's
 * unchanged. bind fails on the first absent ID with a NullPointerException naming that field.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class YunPhoneControlLandscapePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout clTop;

  /**
   * Typed as plain View, so any kind of view under the divider ID passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RLinearLayout llCenter;

  @NonNull
  public final RecyclerView rvQuality;

  @NonNull
  public final RTextView tvBack;

  @NonNull
  public final RTextView tvDeviceId;

  /**
   * This is the only plain TextView among the text fields; the rest are RTextView. The view under
   * tv_device_name therefore only needs to be some TextView.
   */
  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final RTextView tvExit;

  @NonNull
  public final RTextView tvHome;

  @NonNull
  public final RTextView tvIsShowVirtualKey;

  @NonNull
  public final RTextView tvLoss;

  @NonNull
  public final RTextView tvMenu;

  @NonNull
  public final RTextView tvShake;

  @NonNull
  public final RTextView tvSignal;

  @NonNull
  public final RTextView tvSwitch;

  @NonNull
  public final RTextView tvUpload;

  private YunPhoneControlLandscapePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RConstraintLayout clTop, @NonNull View divider, @NonNull RLinearLayout llCenter,
      @NonNull RecyclerView rvQuality, @NonNull RTextView tvBack, @NonNull RTextView tvDeviceId,
      @NonNull TextView tvDeviceName, @NonNull RTextView tvExit, @NonNull RTextView tvHome,
      @NonNull RTextView tvIsShowVirtualKey, @NonNull RTextView tvLoss, @NonNull RTextView tvMenu,
      @NonNull RTextView tvShake, @NonNull RTextView tvSignal, @NonNull RTextView tvSwitch,
      @NonNull RTextView tvUpload) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.divider = divider;
    this.llCenter = llCenter;
    this.rvQuality = rvQuality;
    this.tvBack = tvBack;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceName = tvDeviceName;
    this.tvExit = tvExit;
    this.tvHome = tvHome;
    this.tvIsShowVirtualKey = tvIsShowVirtualKey;
    this.tvLoss = tvLoss;
    this.tvMenu = tvMenu;
    this.tvShake = tvShake;
    this.tvSignal = tvSignal;
    this.tvSwitch = tvSwitch;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneControlLandscapePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root's layout_ attributes until it is
    // attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneControlLandscapePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that inflate returns the popup root rather than the parent; the
    // optional attach happens on the next step.
    View root = inflater.inflate(R.layout.yun_phone_control_landscape_popup, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneControlLandscapePopupBinding bind(@NonNull View rootView) {
    // Set to each field name just before that field's lookup, so it names whichever view ended the
    // search.
    String missingId;
    // A null result breaks straight to the throw below, and views later in the sequence are not
    // searched. For example, if divider is absent, the error names "divider" and ll_center is
    // never looked up.
    missingId: {
      missingId = "clTop";
      RConstraintLayout clTop = rootView.findViewById(R.id.cl_top);
      if (clTop == null) {
        break missingId;
      }

      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "llCenter";
      RLinearLayout llCenter = rootView.findViewById(R.id.ll_center);
      if (llCenter == null) {
        break missingId;
      }

      missingId = "rvQuality";
      RecyclerView rvQuality = rootView.findViewById(R.id.rv_quality);
      if (rvQuality == null) {
        break missingId;
      }

      missingId = "tvBack";
      // findViewById is generic, so this assignment casts the result to RTextView. A view of some
      // other type under tv_back throws ClassCastException here instead of being reported as
      // missing.
      RTextView tvBack = rootView.findViewById(R.id.tv_back);
      if (tvBack == null) {
        break missingId;
      }

      missingId = "tvDeviceId";
      RTextView tvDeviceId = rootView.findViewById(R.id.tv_device_id);
      if (tvDeviceId == null) {
        break missingId;
      }

      missingId = "tvDeviceName";
      TextView tvDeviceName = rootView.findViewById(R.id.tv_device_name);
      if (tvDeviceName == null) {
        break missingId;
      }

      missingId = "tvExit";
      RTextView tvExit = rootView.findViewById(R.id.tv_exit);
      if (tvExit == null) {
        break missingId;
      }

      missingId = "tvHome";
      RTextView tvHome = rootView.findViewById(R.id.tv_home);
      if (tvHome == null) {
        break missingId;
      }

      missingId = "tvIsShowVirtualKey";
      RTextView tvIsShowVirtualKey = rootView.findViewById(R.id.tv_is_show_virtual_key);
      if (tvIsShowVirtualKey == null) {
        break missingId;
      }

      missingId = "tvLoss";
      RTextView tvLoss = rootView.findViewById(R.id.tv_loss);
      if (tvLoss == null) {
        break missingId;
      }

      missingId = "tvMenu";
      RTextView tvMenu = rootView.findViewById(R.id.tv_menu);
      if (tvMenu == null) {
        break missingId;
      }

      missingId = "tvShake";
      RTextView tvShake = rootView.findViewById(R.id.tv_shake);
      if (tvShake == null) {
        break missingId;
      }

      missingId = "tvSignal";
      RTextView tvSignal = rootView.findViewById(R.id.tv_signal);
      if (tvSignal == null) {
        break missingId;
      }

      missingId = "tvSwitch";
      RTextView tvSwitch = rootView.findViewById(R.id.tv_switch);
      if (tvSwitch == null) {
        break missingId;
      }

      missingId = "tvUpload";
      RTextView tvUpload = rootView.findViewById(R.id.tv_upload);
      if (tvUpload == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Arguments follow the constructor's parameter
      // order, so adding a view means keeping the field, the parameter and this call in step.
      return new YunPhoneControlLandscapePopupBinding((ConstraintLayout) rootView, clTop, divider,
          llCenter, rvQuality, tvBack, tvDeviceId, tvDeviceName, tvExit, tvHome, tvIsShowVirtualKey,
          tvLoss, tvMenu, tvShake, tvSignal, tvSwitch, tvUpload);
    }
    // Only a break reaches this line, and missingId then holds the first missing field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
