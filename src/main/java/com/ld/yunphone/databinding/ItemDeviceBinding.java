/*
 * Binds the item_device layout, rooted at an RRelativeLayout, to nine required child views. Both
 * inflate overloads funnel into bind, which resolves the children one by one in declaration order.
 * It constructs the binding only when every lookup succeeds; the first failure aborts with a
 * NullPointerException naming that child.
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

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final TextView ipType;

  @NonNull
  public final ImageView button;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView name;

  /**
   * rlItem comes from findViewById on R.id.rl_item, which also matches the root itself if the root
   * carries that ID, so it may be the same view as rootView.
   */
  @NonNull
  public final RRelativeLayout rlItem;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvAndroidVersion;

  @NonNull
  public final RTextView tvAuthorizeStatus;

  private ItemDeviceBinding(@NonNull RRelativeLayout rootView, @NonNull TextView ipType,
      @NonNull ImageView button, @NonNull ImageView ivType, @NonNull LinearLayout llName,
      @NonNull TextView name, @NonNull RRelativeLayout rlItem, @NonNull TextView time,
      @NonNull TextView tvAndroidVersion, @NonNull RTextView tvAuthorizeStatus) {
    this.rootView = rootView;
    this.ipType = ipType;
    this.button = button;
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
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added to parent only on request; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block gives an early exit: each failed lookup breaks out with missingId already
    // set to that child's name, and the code after the block throws.
    missingId: {
      missingId = "ipType";
      TextView ipType = rootView.findViewById(R.id.ip_type);
      if (ipType == null) {
        break missingId;
      }

      // The name recorded here is "ivButton", matching the ID iv_button, while the field it fills
      // is called button, so the error message uses a different name from the field.
      missingId = "ivButton";
      ImageView button = rootView.findViewById(R.id.iv_button);
      if (button == null) {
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

      // Reached only after all nine lookups succeed; the cast requires the root view to be an
      // RRelativeLayout.
      return new ItemDeviceBinding((RRelativeLayout) rootView, ipType, button, ivType, llName, name,
          rlItem, time, tvAndroidVersion, tvAuthorizeStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
