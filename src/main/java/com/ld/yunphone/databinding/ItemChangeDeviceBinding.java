/*
 * Binds the item_change_device layout to its five required children, rooted at an RFrameLayout.
 * inflate creates the views from the layout and hands the root to bind. bind performs one
 * findViewById per field and builds the binding only after all five return non-null; otherwise it
 * throws naming the first absent one.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RFrameLayout;

public final class ItemChangeDeviceBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final RelativeLayout card;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivYun;

  @NonNull
  public final TextView tvYunDesc;

  @NonNull
  public final TextView tvYunDeviceInfo;

  private ItemChangeDeviceBinding(@NonNull RFrameLayout rootView, @NonNull RelativeLayout card,
      @NonNull ImageView ivChecked, @NonNull ImageView ivYun, @NonNull TextView tvYunDesc,
      @NonNull TextView tvYunDeviceInfo) {
    this.rootView = rootView;
    this.card = card;
    this.ivChecked = ivChecked;
    this.ivYun = ivYun;
    this.tvYunDesc = tvYunDesc;
    this.tvYunDeviceInfo = tvYunDeviceInfo;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating detached, so a true flag with a null
    // parent throws NullPointerException from addView instead of attaching.
    View root = inflater.inflate(R.layout.item_change_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeDeviceBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step first records the field name, then looks it up; for example, if card and ivChecked
    // resolve but iv_yun does not, the break leaves missingId as "ivYun" and the message ends with
    // that name.
    missingId: {
      missingId = "card";
      RelativeLayout card = rootView.findViewById(R.id.card);
      if (card == null) {
        break missingId;
      }

      missingId = "ivChecked";
      ImageView ivChecked = rootView.findViewById(R.id.iv_checked);
      if (ivChecked == null) {
        break missingId;
      }

      missingId = "ivYun";
      ImageView ivYun = rootView.findViewById(R.id.iv_yun);
      if (ivYun == null) {
        break missingId;
      }

      missingId = "tvYunDesc";
      TextView tvYunDesc = rootView.findViewById(R.id.tv_yun_desc);
      if (tvYunDesc == null) {
        break missingId;
      }

      missingId = "tvYunDeviceInfo";
      TextView tvYunDeviceInfo = rootView.findViewById(R.id.tv_yun_deviceInfo);
      if (tvYunDeviceInfo == null) {
        break missingId;
      }

      // Every field is non-null here, which keeps the @NonNull promise on the public fields; the
      // root cast needs the layout's top view to be an RFrameLayout.
      return new ItemChangeDeviceBinding((RFrameLayout) rootView, card, ivChecked, ivYun, tvYunDesc,
          tvYunDeviceInfo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
