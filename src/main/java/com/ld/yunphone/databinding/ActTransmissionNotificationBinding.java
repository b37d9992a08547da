/*
 * Binds the act_transmission_notification layout, whose LinearLayout root is the only view it
 * exposes; bind does no child lookups and just wraps the root.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

public final class ActTransmissionNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActTransmissionNotificationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTransmissionNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTransmissionNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens next and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_transmission_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTransmissionNotificationBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime and casting null would succeed, so this check keeps a
    // binding with a null root from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActTransmissionNotificationBinding((LinearLayout) rootView);
  }
}
