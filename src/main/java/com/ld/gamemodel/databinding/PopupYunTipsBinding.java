/*
 * Binds the popup_yun_tips layout, whose LinearLayout root holds one RTextView, so callers get
 * that view as tvKnow without their own lookup. bind throws a NullPointerException naming tvKnow
 * if it is absent.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;
import com.ruffian.library.widget.RTextView;

public final class PopupYunTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView tvKnow;

  private PopupYunTipsBinding(@NonNull LinearLayout rootView, @NonNull RTextView tvKnow) {
    this.rootView = rootView;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupYunTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupYunTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; the explicit addView attaches, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_yun_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupYunTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvKnow;
      RTextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, throwing ClassCastException for any other root
      // type.
      return new PopupYunTipsBinding((LinearLayout) rootView, tvKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
