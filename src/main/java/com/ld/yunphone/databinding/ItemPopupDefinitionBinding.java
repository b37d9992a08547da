/*
 * Binds the item_popup_definition layout, whose root is an RLinearLayout, to four TextViews with
 * IDs tv_240, tv_360, tv_540 and tv_720. bind looks them up in that order and builds the instance
 * only if all four are present. Otherwise it throws a NullPointerException naming the first one
 * that is missing. Both inflate methods pass the new tree to bind.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemPopupDefinitionBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Field names keep the numeric parts of the IDs as they are: text240 maps to tv_240, and so on
   * for the other three.
   */
  @NonNull
  public final TextView text240;

  @NonNull
  public final TextView text360;

  @NonNull
  public final TextView text540;

  @NonNull
  public final TextView text720;

  private ItemPopupDefinitionBinding(@NonNull RLinearLayout rootView, @NonNull TextView text240,
      @NonNull TextView text360, @NonNull TextView text540, @NonNull TextView text720) {
    this.rootView = rootView;
    this.text240 = text240;
    this.text360 = text360;
    this.text540 = text540;
    this.text720 = text720;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_popup_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupDefinitionBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; it is reported if that view is absent.
    String missingId;
    missingId: {
      // Example: if tv_540 is missing, tv_240 and tv_360 pass, the message names "tv540", and
      // tv_720 is never looked up.
      missingId = "tv240";
      TextView text240 = rootView.findViewById(R.id.tv_240);
      if (text240 == null) {
        break missingId;
      }

      missingId = "tv360";
      TextView text360 = rootView.findViewById(R.id.tv_360);
      if (text360 == null) {
        break missingId;
      }

      missingId = "tv540";
      TextView text540 = rootView.findViewById(R.id.tv_540);
      if (text540 == null) {
        break missingId;
      }

      missingId = "tv720";
      TextView text720 = rootView.findViewById(R.id.tv_720);
      if (text720 == null) {
        break missingId;
      }

      // The root is cast to RLinearLayout only after all four children are found; a root of any
      // other type throws a ClassCastException here.
      return new ItemPopupDefinitionBinding((RLinearLayout) rootView, text240, text360, text540,
          text720);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
