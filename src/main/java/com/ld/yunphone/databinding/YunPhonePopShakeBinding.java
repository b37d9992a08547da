/*
 * Binds the shake pop-up layout, an RFrameLayout root holding a single required ImageView, so
 * callers get both as typed references after inflate or bind.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RFrameLayout;

public final class YunPhonePopShakeBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootLayout;

  @NonNull
  public final ImageView ivShake;

  private YunPhonePopShakeBinding(@NonNull RFrameLayout rootLayout, @NonNull ImageView ivShake) {
    this.rootLayout = rootLayout;
    this.ivShake = ivShake;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static YunPhonePopShakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhonePopShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root so bind receives it. The parent, if any,
    // only supplies layout params until addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.yun_phone_pop_shake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhonePopShakeBinding bind(@NonNull View rootView) {
    // With just one child there is no labeled block: a miss throws at once, naming ivShake.
    ImageView ivShake = rootView.findViewById(R.id.iv_shake);
    if (ivShake == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivShake"));
    }
    return new YunPhonePopShakeBinding((RFrameLayout) rootView, ivShake);
  }
}
