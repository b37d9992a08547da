/*
 * Binds the item_yun_newbie_top layout, whose root is a LinearLayout, to a single TextView with ID
 * tv_category. bind creates an instance only when that view is found. Otherwise it throws a
 * NullPointerException naming "tvCategory".
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

public final class ItemYunNewbieTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryText;

  private ItemYunNewbieTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryText) {
    this.rootView = rootView;
    this.categoryText = categoryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYunNewbieTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYunNewbieTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches the root afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_yun_newbie_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYunNewbieTopBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; it is reported if that view is absent.
    String missingId;
    missingId: {
      missingId = "tvCategory";
      // findViewById also checks rootView itself, so a root that carries the tv_category ID would
      // be returned here.
      TextView categoryText = rootView.findViewById(R.id.tv_category);
      if (categoryText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast, after the child lookup has
      // succeeded.
      return new ItemYunNewbieTopBinding((LinearLayout) rootView, categoryText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
