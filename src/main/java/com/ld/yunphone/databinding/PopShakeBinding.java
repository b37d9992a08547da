/*
 * Binds the pop_shake layout, rooted at a RelativeLayout, to three required children. inflate
 * creates the tree and bind resolves ic_shake, rl_shake and shake_cancel in that order before
 * building the binding.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

public final class PopShakeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icShake;

  @NonNull
  public final RelativeLayout rlShake;

  @NonNull
  public final ImageView shakeCancel;

  private PopShakeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icShake,
      @NonNull RelativeLayout rlShake, @NonNull ImageView shakeCancel) {
    this.rootView = rootView;
    this.icShake = icShake;
    this.rlShake = rlShake;
    this.shakeCancel = shakeCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added afterwards, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.pop_shake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShakeBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always names the lookup in progress, so the throw after the block reports the
    // first of the three children that was not found.
    missingId: {
      missingId = "icShake";
      ImageView icShake = rootView.findViewById(R.id.ic_shake);
      if (icShake == null) {
        break missingId;
      }

      missingId = "rlShake";
      RelativeLayout rlShake = rootView.findViewById(R.id.rl_shake);
      if (rlShake == null) {
        break missingId;
      }

      missingId = "shakeCancel";
      ImageView shakeCancel = rootView.findViewById(R.id.shake_cancel);
      if (shakeCancel == null) {
        break missingId;
      }

      // Both the root and rlShake are RelativeLayouts; the root is cast directly, so a different
      // root type fails with ClassCastException.
      return new PopShakeBinding((RelativeLayout) rootView, icShake, rlShake, shakeCancel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
