/*
 * Binds the base_layout_error layout: a LinearLayout root with a retry Button, an llError
 * container and a tvError text view. inflate turns the layout into views and hands the root to
 * bind. bind looks up the three children in a fixed order and either returns a binding holding all
 * of them or throws, naming the first one absent.
 */
package com.ld.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_base.R;

public final class BaseLayoutErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView tvError;

  public BaseLayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull Button buttonRetry,
      @NonNull LinearLayout llError, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.llError = llError;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_layout_error, parent, false);
    // The add is done here instead of by the inflater, so attachToParent true needs a non-null
    // parent or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutErrorBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that is not found.
    String missingId;
    // The order of checks decides the message: with button_retry present and both ll_error and
    // tv_error missing, it reports llError only.
    missingId: {
      missingId = "buttonRetry";
      Button buttonRetry = rootView.findViewById(R.id.button_retry);
      if (buttonRetry == null) {
        break missingId;
      }

      missingId = "llError";
      LinearLayout llError = rootView.findViewById(R.id.ll_error);
      if (llError == null) {
        break missingId;
      }

      missingId = "tvError";
      TextView tvError = rootView.findViewById(R.id.tv_error);
      if (tvError == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout throws ClassCastException.
      return new BaseLayoutErrorBinding((LinearLayout) rootView, buttonRetry, llError, tvError);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
