/*
 * Binds one row of the R.layout.mine_item_message layout: a message text and a time text, both
 * RTextView, under a LinearLayout root. The inflate overloads create the row, and bind checks both
 * IDs before building the binding. A missing ID raises a NullPointerException that names the first
 * one absent.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.mine.R;
import com.ruffian.library.widget.RTextView;

public final class MineItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must use RTextView for both R.id.tv_message and R.id.tv_time. A plain TextView
   * under either ID makes bind throw ClassCastException.
   */
  @NonNull
  public final RTextView messageText;

  @NonNull
  public final RTextView timeText;

  private MineItemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView messageText, @NonNull RTextView timeText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMessageBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // tv_message is checked before tv_time. If both are absent, only "tvMessage" is reported.
      RTextView messageText = (RTextView) rootView.findViewById(R.id.tv_message);
      if (messageText == null) {
        missingId = "tvMessage";
        break missingId;
      }

      RTextView timeText = (RTextView) rootView.findViewById(R.id.tv_time);
      if (timeText == null) {
        missingId = "tvTime";
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new MineItemMessageBinding((LinearLayout) rootView, messageText, timeText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
