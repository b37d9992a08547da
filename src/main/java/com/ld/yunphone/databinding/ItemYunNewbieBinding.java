/*
 * Binds the item_yun_newbie layout to five required children under an RFrameLayout root. bind is
 * public, so it can also wrap a view tree inflated elsewhere. It checks each child in turn and
 * either returns the filled binding or throws a NullPointerException that names the missing child.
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

public final class ItemYunNewbieBinding implements ViewBinding {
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

  private ItemYunNewbieBinding(@NonNull RFrameLayout rootView, @NonNull RelativeLayout card,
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
  public static ItemYunNewbieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYunNewbieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned View as the layout root; the manual addView
    // then attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_yun_newbie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYunNewbieBinding bind(@NonNull View rootView) {
    String missingId;
    // On a miss, the break jumps past the constructor to the throw; since missingId was set just
    // before the lookup, a missing tv_yun_desc produces "Missing required view with ID:
    // tvYunDesc".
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

      // The root is cast to RFrameLayout, so the layout's top-level view must be of that type or
      // this throws ClassCastException.
      return new ItemYunNewbieBinding((RFrameLayout) rootView, card, ivChecked, ivYun, tvYunDesc,
          tvYunDeviceInfo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
