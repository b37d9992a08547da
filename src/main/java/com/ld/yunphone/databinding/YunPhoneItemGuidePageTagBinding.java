/*
 * Binds a guide-page tag item whose root is an RTextView. inflate builds it and bind looks up the
 * tv_tag view, keeping it alongside the root. A missing tv_tag makes bind throw a
 * NullPointerException naming it.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class YunPhoneItemGuidePageTagBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView tagText;

  /**
   * Both arguments are RTextView, so tagText and the root can be the same object if the root's own
   * ID is tv_tag.
   */
  private YunPhoneItemGuidePageTagBinding(@NonNull RTextView rootView, @NonNull RTextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneItemGuidePageTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneItemGuidePageTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yun_phone_item_guide_page_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneItemGuidePageTagBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvTag";
      RTextView tagText = rootView.findViewById(R.id.tv_tag);
      if (tagText == null) {
        break missingId;
      }

      // The cast ties getRoot's RTextView type to the layout's actual root. Any other root type
      // throws a ClassCastException here.
      return new YunPhoneItemGuidePageTagBinding((RTextView) rootView, tagText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
