/*
 * Binds the item_yun_function layout, whose root is a LinearLayout, to an ImageView with ID
 * ig_yun_function and a TextView with ID tv_function_desc. bind checks the icon first, then the
 * text, and throws a NullPointerException naming the first missing one. An instance therefore
 * always holds both children.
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

public final class ItemYunFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by ID ig_yun_function; a missing view is reported as "igYunFunction", not by this
   * field name.
   */
  @NonNull
  public final ImageView functionIcon;

  @NonNull
  public final TextView functionDescText;

  private ItemYunFunctionBinding(@NonNull LinearLayout rootView, @NonNull ImageView functionIcon,
      @NonNull TextView functionDescText) {
    this.rootView = rootView;
    this.functionIcon = functionIcon;
    this.functionDescText = functionDescText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYunFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYunFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_yun_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYunFunctionBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; it is reported if that view is absent.
    String missingId;
    missingId: {
      // Because the icon is checked first, a layout missing both children reports only
      // "igYunFunction".
      missingId = "igYunFunction";
      ImageView functionIcon = rootView.findViewById(R.id.ig_yun_function);
      if (functionIcon == null) {
        break missingId;
      }

      missingId = "tvFunctionDesc";
      TextView functionDescText = rootView.findViewById(R.id.tv_function_desc);
      if (functionDescText == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed; a root that is not a LinearLayout
      // throws a ClassCastException here.
      return new ItemYunFunctionBinding((LinearLayout) rootView, functionIcon, functionDescText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
