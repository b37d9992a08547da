/*
 * Binds a small popup layout whose root is a ShadowLayout holding a single RTextView. inflate
 * creates the tree and bind checks for that one view. bind then either returns a binding holding
 * the root and the text view or throws a NullPointerException naming tvDeleteTask.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.mine.R;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RTextView;

public final class MineDeleteDownloadTaskPopBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RTextView tvDeleteTask;

  private MineDeleteDownloadTaskPopBinding(@NonNull ShadowLayout rootView,
      @NonNull RTextView tvDeleteTask) {
    this.rootView = rootView;
    this.tvDeleteTask = tvDeleteTask;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDeleteDownloadTaskPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDeleteDownloadTaskPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the optional attachment below is the only place the root is
    // added.
    View root = inflater.inflate(R.layout.mine_delete_download_task_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDeleteDownloadTaskPopBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of its view so a failed lookup can report it.
    String missingId;
    // With only one lookup, the label still sends a failure to the shared throw, so the message
    // has the same format as in the other bindings.
    missingId: {
      missingId = "tvDeleteTask";
      RTextView tvDeleteTask = (RTextView) rootView.findViewById(R.id.tv_delete_task);
      if (tvDeleteTask == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ShadowLayout.
      return new MineDeleteDownloadTaskPopBinding((ShadowLayout) rootView, tvDeleteTask);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
