/*
 * Binds the adapter_new_card_type_item layout, whose root is an RFrameLayout, to typed fields for
 * an inner RFrameLayout, two ImageViews and an RTextView. inflate inflates the layout and passes
 * the result to bind. bind resolves each ID under the root and either builds the holder or throws
 * a NullPointerException naming the missing view.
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
import com.ruffian.library.widget.RTextView;

public final class AdapterNewCardTypeItemBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final RFrameLayout flNewCardType;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final RTextView tvNewCardTypeAndroidOs;

  /**
   * Fields are assigned once here and are final, so a holder keeps pointing at the same view tree
   * for its whole life.
   */
  private AdapterNewCardTypeItemBinding(@NonNull RFrameLayout rootView,
      @NonNull RFrameLayout flNewCardType, @NonNull ImageView ivCardType,
      @NonNull ImageView ivChecked, @NonNull RTextView tvNewCardTypeAndroidOs) {
    this.rootView = rootView;
    this.flNewCardType = flNewCardType;
    this.ivCardType = ivCardType;
    this.ivChecked = ivChecked;
    this.tvNewCardTypeAndroidOs = tvNewCardTypeAndroidOs;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewCardTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewCardTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; attach is false so the returned view is the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.adapter_new_card_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewCardTypeItemBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      // findViewById searches the root and its descendants, so each lookup is scoped to this one
      // inflated item even when several items are on screen.
      id = R.id.fl_new_card_type;
      missingId = "flNewCardType";
      RFrameLayout flNewCardType = rootView.findViewById(id);
      if (flNewCardType == null) {
        break missingId;
      }

      id = R.id.iv_card_type;
      missingId = "ivCardType";
      ImageView ivCardType = rootView.findViewById(id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      missingId = "ivChecked";
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_new_card_type_android_os;
      missingId = "tvNewCardTypeAndroidOs";
      RTextView tvNewCardTypeAndroidOs = rootView.findViewById(id);
      if (tvNewCardTypeAndroidOs == null) {
        break missingId;
      }

      // rootView must be an RFrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new AdapterNewCardTypeItemBinding((RFrameLayout) rootView, flNewCardType, ivCardType,
          ivChecked, tvNewCardTypeAndroidOs);
    }
    // Reports only the first view in lookup order that was not found; for example, a missing
    // iv_checked gives "Missing required view with ID: ivChecked".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
