/*
 * Binds one row of the R.layout.mine_hot_qs_adapter layout: a question text and a separator view
 * under a LinearLayout root. The inflate overloads create the row, optionally attach it, and hand
 * it to bind, which checks the two IDs before building the binding.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.mine.R;

public final class MineHotQsAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any widget under R.id.view_line, and bind applies
   * no cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView qsText;

  private MineHotQsAdapterBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull TextView qsText) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.qsText = qsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHotQsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHotQsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_hot_qs_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHotQsAdapterBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // tv_qs is checked before view_line. If both are absent, the exception names only "tvQs".
      TextView qsText = (TextView) rootView.findViewById(R.id.tv_qs);
      if (qsText == null) {
        missingId = "tvQs";
        break missingId;
      }

      // R.id.view_line differs from the R.id.view_line_bottom ID used by the foot layout, so the
      // two bindings do not share a lookup.
      View lineView = rootView.findViewById(R.id.view_line);
      if (lineView == null) {
        missingId = "viewLine";
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after both lookups
      // have succeeded.
      return new MineHotQsAdapterBinding((LinearLayout) rootView, lineView, qsText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
