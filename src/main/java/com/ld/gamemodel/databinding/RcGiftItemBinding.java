/*
 * Binds the rc_gift_item layout, a LinearLayout root with title and content texts, a Button and a
 * plain View named line, to typed fields. The inflate overloads hand the root to bind. bind checks
 * the four ids in order and throws a NullPointerException naming the first one missing.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;

public final class RcGiftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final Button downloadButton;

  /**
   * Typed as plain View, so any view class under the line id passes bind, and callers get only
   * View methods on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView titleText;

  private RcGiftItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull Button downloadButton, @NonNull View line, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.downloadButton = downloadButton;
    this.line = line;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the explicit addView attaches and fails on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcGiftItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.download_button;
      // The id is looked up only within this root. The view found is cast to Button on assignment,
      // so a view of another class under download_button throws ClassCastException.
      Button downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException at this cast if the root passed to bind is not a LinearLayout.
      return new RcGiftItemBinding((LinearLayout) rootView, contentText, downloadButton, line,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
