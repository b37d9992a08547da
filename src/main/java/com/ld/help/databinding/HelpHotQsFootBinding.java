/*
 * Binds the help_hot_qs_foot layout, whose root and bottom line are RLinearLayout and RView
 * widgets from the com.ruffian widget library, alongside a plain TextView tvMoreQs. inflate builds
 * the tree and bind resolves the two children, so callers get either a complete binding or an
 * exception.
 */
package com.ld.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.help.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RView;

public final class HelpHotQsFootBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView tvMoreQs;

  @NonNull
  public final RView viewLineBottom;

  private HelpHotQsFootBinding(@NonNull RLinearLayout rootView, @NonNull TextView tvMoreQs,
      @NonNull RView viewLineBottom) {
    this.rootView = rootView;
    this.tvMoreQs = tvMoreQs;
    this.viewLineBottom = viewLineBottom;
  }

  /**
   * getRoot narrows the ViewBinding return type to RLinearLayout, so callers get that widget type
   * without casting.
   */
  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpHotQsFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpHotQsFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.help_hot_qs_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpHotQsFootBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is named in the error.
    String missingId;
    missingId: {
      TextView tvMoreQs = rootView.findViewById(R.id.tv_more_qs);
      if (tvMoreQs == null) {
        missingId = "tvMoreQs";
        break missingId;
      }
      RView viewLineBottom = rootView.findViewById(R.id.view_line_bottom);
      if (viewLineBottom == null) {
        missingId = "viewLineBottom";
        break missingId;
      }
      // The root must be an RLinearLayout. A layout whose top view is a plain LinearLayout passes
      // the child checks but fails at this cast.
      return new HelpHotQsFootBinding((RLinearLayout) rootView, tvMoreQs, viewLineBottom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
