/*
 * Wraps the help_help_activity layout, whose only bound view is its LinearLayout root; inflate
 * creates the tree and passes it to bind, which checks and casts it.
 */
package com.ld.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.help.R;

public final class HelpHelpActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HelpHelpActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpHelpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpHelpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_help_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpHelpActivityBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so the root is the only thing checked. A null argument
    // fails here instead of producing a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HelpHelpActivityBinding((LinearLayout) rootView);
  }
}
