/*
 * Binds the help_hot_qs_adapter layout, giving typed access to its tvQs text and viewLine divider
 * under a LinearLayout root. Callers either inflate a new tree, optionally adding it to a parent,
 * or call bind on an existing one; bind throws when a required child is missing.
 */
package com.ld.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.help.R;

public final class HelpHotQsAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQs;

  @NonNull
  public final View viewLine;

  private HelpHotQsAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQs,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvQs = tvQs;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpHotQsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpHotQsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout parameters suited to
    // that parent. The root stays detached unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.help_hot_qs_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpHotQsAdapterBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is named in the error.
    String missingId;
    missingId: {
      TextView tvQs = rootView.findViewById(R.id.tv_qs);
      if (tvQs == null) {
        missingId = "tvQs";
        break missingId;
      }
      // viewLine is typed as a plain View, so any view class carrying the view_line id satisfies
      // the lookup.
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        missingId = "viewLine";
        break missingId;
      }
      return new HelpHotQsAdapterBinding((LinearLayout) rootView, tvQs, viewLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
