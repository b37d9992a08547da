/*
 * Binds the help_frag_help layout to typed references: inflate builds the view tree and hands its
 * root to bind, which finds the lineRoot, rvHotQs and toolbar children by id and stores them with
 * the root in an immutable instance. Callers either inflate a fresh tree or call bind on a tree
 * they already hold, and getRoot returns the top view.
 */
package com.ld.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.help.R;

public final class HelpFragHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineRoot;

  @NonNull
  public final RecyclerView rvHotQs;

  @NonNull
  public final Toolbar toolbar;

  private HelpFragHelpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lineRoot,
      @NonNull RecyclerView rvHotQs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.lineRoot = lineRoot;
    this.rvHotQs = rvHotQs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpFragHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpFragHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved against it.
    // Attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.help_frag_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpFragHelpBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is named in the error.
    String missingId;
    missingId: {
      LinearLayout lineRoot = rootView.findViewById(R.id.line_root);
      if (lineRoot == null) {
        missingId = "lineRoot";
        break missingId;
      }
      RecyclerView rvHotQs = rootView.findViewById(R.id.rv_hot_qs);
      if (rvHotQs == null) {
        missingId = "rvHotQs";
        break missingId;
      }
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }
      // The cast requires the layout's top view to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new HelpFragHelpBinding((LinearLayout) rootView, lineRoot, rvHotQs, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
