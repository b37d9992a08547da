/*
 * Maps the purchase_item_device layout, with an RRelativeLayout root, to nine typed child views.
 * Callers reach bind either directly with an existing root or through inflate. bind collects the
 * children one by one before any binding object exists. The constructor runs only when every
 * lookup succeeded, so a binding never holds a null field.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.purchase.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class PurchaseItemDeviceBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final TextView ipType;

  @NonNull
  public final ImageView ivButton;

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

  private PurchaseItemDeviceBinding(@NonNull RRelativeLayout rootView, @NonNull TextView ipType,
      @NonNull ImageView ivButton, @NonNull ImageView ivType, @NonNull LinearLayout llName,
      @NonNull TextView name, @NonNull RRelativeLayout rlItem, @NonNull TextView time,
      @NonNull TextView tvAndroidVersion, @NonNull RTextView tvAuthorizeStatus) {
    this.rootView = rootView;
    this.ipType = ipType;
    this.ivButton = ivButton;
    this.ivType = ivType;
    this.llName = llName;
    this.name = name;
    this.rlItem = rlItem;
    this.time = time;
    this.tvAndroidVersion = tvAndroidVersion;
    this.tvAuthorizeStatus = tvAuthorizeStatus;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. That keeps its return value the new root, and
    // lets the parent shape the root's layout params.
    View root = inflater.inflate(R.layout.purchase_item_device, parent, false);
    // A null parent together with attachToParent true fails here with a NullPointerException from
    // the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseItemDeviceBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A lookup that returns null sets missingId and leaves the block. The nine checks run in a
    // fixed order: ipType, ivButton, ivType, llName, name, rlItem, time, tvAndroidVersion,
    // tvAuthorizeStatus. If both name and time were absent, the error would name only name.
    missingId: {
      id = R.id.ip_type;
      TextView ipType = rootView.findViewById(id);
      if (ipType == null) {
        missingId = "ipType";
        break missingId;
      }

      id = R.id.iv_button;
      ImageView ivButton = rootView.findViewById(id);
      if (ivButton == null) {
        missingId = "ivButton";
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        missingId = "ivType";
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        missingId = "llName";
        break missingId;
      }

      // findViewById also matches the root itself, so rlItem below may be the root view when the
      // root carries the rl_item id.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        missingId = "name";
        break missingId;
      }

      id = R.id.rl_item;
      RRelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        missingId = "rlItem";
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        missingId = "time";
        break missingId;
      }

      id = R.id.tv_android_version;
      TextView tvAndroidVersion = rootView.findViewById(id);
      if (tvAndroidVersion == null) {
        missingId = "tvAndroidVersion";
        break missingId;
      }

      id = R.id.tv_authorize_status;
      RTextView tvAuthorizeStatus = rootView.findViewById(id);
      if (tvAuthorizeStatus == null) {
        missingId = "tvAuthorizeStatus";
        break missingId;
      }

      // rootView must be an RRelativeLayout; any other root type throws ClassCastException here.
      return new PurchaseItemDeviceBinding((RRelativeLayout) rootView, ipType, ivButton, ivType,
          llName, name, rlItem, time, tvAndroidVersion, tvAuthorizeStatus);
    }
    // The exception text joins a fixed prefix with the field name, for example "Missing required
    // view with ID: tvAuthorizeStatus".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
