/*
 * Binds jz_layout_clarity_item, a layout made of a single TextView root that serves as both
 * getRoot and videoItem.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;

public final class JzLayoutClarityItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView videoItem;

  private JzLayoutClarityItemBinding(@NonNull TextView rootView, @NonNull TextView videoItem) {
    this.rootView = rootView;
    this.videoItem = videoItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JzLayoutClarityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JzLayoutClarityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root must be a TextView for the cast in bind to succeed. Attaching to parent,
    // when asked, is done by addView afterwards.
    View root = inflater.inflate(R.layout.jz_layout_clarity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JzLayoutClarityItemBinding bind(@NonNull View rootView) {
    // Without this check, a null argument would pass the cast, because casting null never throws,
    // and would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView videoItem = (TextView) rootView;

    // The same TextView is passed as root and as videoItem, so changes through either field affect
    // the one view.
    return new JzLayoutClarityItemBinding(videoItem, videoItem);
  }
}
