/*
 * Binds the common_activity_web_view layout to typed fields: a LinearLayout root and six children,
 * among them a DownloadProgressButton2 and an appcompat Toolbar. inflate creates the tree and
 * passes it to bind, and bind can also be used alone on an existing tree. Lookups run in field
 * order, and the first missing id aborts with a NullPointerException, so a partly filled binding
 * is never built.
 */
package com.ld.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.R;
import com.ld.lib_common.download.DownloadProgressButton2;

public final class CommonActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DownloadProgressButton2 download;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llWebContain;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private CommonActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull DownloadProgressButton2 download, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llWebContain, @NonNull ProgressBar progress,
      @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.download = download;
    this.llRoot = llRoot;
    this.llWebContain = llWebContain;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given. The parent only provides layout params, and
    // attaching happens next, so bind still gets the layout root.
    View root = inflater.inflate(R.layout.common_activity_web_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.download;
      DownloadProgressButton2 download = rootView.findViewById(id);
      if (download == null) {
        missingId = "download";
        break missingId;
      }

      id = R.id.ll_root;
      // findViewById also checks the view it is called on, so if the root itself carries ll_root
      // this is the same object as rootView.
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        missingId = "llRoot";
        break missingId;
      }

      id = R.id.ll_web_contain;
      LinearLayout llWebContain = rootView.findViewById(id);
      if (llWebContain == null) {
        missingId = "llWebContain";
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        missingId = "progress";
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast fails with ClassCastException
      // if the tree is not rooted in a LinearLayout.
      return new CommonActivityWebViewBinding((LinearLayout) rootView, download, llRoot,
          llWebContain, progress, toolbar, tvTitle);
    }
    // For example, a tree with every id except toolbar fails here with Missing required view with
    // ID: toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
