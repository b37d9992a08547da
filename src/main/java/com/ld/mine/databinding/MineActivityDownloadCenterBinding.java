/*
 * Wraps the inflated download-center layout so callers reach its task list and toolbar through
 * typed fields instead of repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind resolves each required child and either returns a complete binding or throws, so a
 * returned object never holds a null view.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.mine.R;

public final class MineActivityDownloadCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyDownloadTask;

  @NonNull
  public final Toolbar toolbar;

  private MineActivityDownloadCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyDownloadTask, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rcyDownloadTask = rcyDownloadTask;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityDownloadCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityDownloadCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the next step, so the view is added at most once.
    View root = inflater.inflate(R.layout.mine_activity_download_center, parent, false);
    if (attachToParent) {
      // This path requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityDownloadCenterBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of its view so a failed lookup can report it.
    String missingId;
    missingId: {
      missingId = "rcyDownloadTask";
      RecyclerView rcyDownloadTask = (RecyclerView) rootView.findViewById(R.id.rcy_download_task);
      if (rcyDownloadTask == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type fails
      // with ClassCastException.
      return new MineActivityDownloadCenterBinding((LinearLayout) rootView, rcyDownloadTask,
          toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
