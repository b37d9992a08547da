/*
 * View binding for the loading layout. It inflates or wraps a FrameLayout root, looks up its
 * ProgressBar once, and exposes both so callers skip findViewById.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;

public final class LoadingLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ProgressBar progress;

  private LoadingLayoutBinding(FrameLayout rootView, ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LoadingLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoadingLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false and attaches by hand. Layout parameters still come from
    // parent, but the root is added only when attachToParent is true, and true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new LoadingLayoutBinding((FrameLayout) rootView, progress);
    }
    // This is reached only when the progress view is absent. The resource name of the missing ID
    // goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
