/*
 * Gives typed access to the download button, web container and progress bar of the
 * common_web_view_fragment layout. Both inflate overloads build the view tree and pass it to bind,
 * which looks up each view and hands all three to the private constructor, so an instance never
 * holds a null view.
 */
package com.ld.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.R;
import com.ld.lib_common.download.DownloadProgressButton2;

public final class CommonWebViewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DownloadProgressButton2 download;

  @NonNull
  public final LinearLayout llWebContain;

  @NonNull
  public final ProgressBar progress;

  private CommonWebViewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull DownloadProgressButton2 download, @NonNull LinearLayout llWebContain,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.download = download;
    this.llWebContain = llWebContain;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the call returns the inflated view rather than the parent, while
    // the parent still supplies layout params; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.common_web_view_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWebViewFragmentBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its binding name.
    String missingId;
    // A failed lookup sets missingId and breaks to the throw below; only the return skips it. A
    // layout lacking the progress bar ends with "Missing required view with ID: progress".
    missing: {
      DownloadProgressButton2 download = rootView.findViewById(R.id.download);
      if (download == null) {
        missingId = "download";
        break missing;
      }

      LinearLayout llWebContain = rootView.findViewById(R.id.ll_web_contain);
      if (llWebContain == null) {
        missingId = "llWebContain";
        break missing;
      }

      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        missingId = "progress";
        break missing;
      }

      return new CommonWebViewFragmentBinding((LinearLayout) rootView, download, llWebContain,
          progress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
