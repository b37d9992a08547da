/*
 * Binds the help_hot_qs_activity layout: inflate creates the tree from that layout and passes its
 * root to bind, which resolves the rvHotQs list and the toolbar and keeps them with the
 * LinearLayout root. The fields are final, so one binding stays tied to the single tree it was
 * built from.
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

public final class HelpHotQsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHotQs;

  @NonNull
  public final Toolbar toolbar;

  private HelpHotQsActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvHotQs,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvHotQs = rvHotQs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpHotQsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpHotQsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView afterwards, so both overloads
    // return the same bound root whatever the flag.
    View root = inflater.inflate(R.layout.help_hot_qs_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpHotQsActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is named in the error.
    String missingId;
    // The lookups run in a fixed order, and that order decides the reported name: if both children
    // are absent, the message reads "Missing required view with ID: rvHotQs".
    missingId: {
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
      return new HelpHotQsActivityBinding((LinearLayout) rootView, rvHotQs, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
