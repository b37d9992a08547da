/*
 * Binds the progress bar, toolbar, title text and WebView of the login_activity_privacy_wev_view
 * layout to final fields; the layout's root must be a LinearLayout. inflate creates the tree and
 * hands the root to bind. bind finds the four views in field order and throws a
 * NullPointerException naming the first absent one, so a returned instance never holds null.
 */
package com.ld.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.app.login.R;

/**
 * 文件描述：应用隐私等页面的视图绑定
 */
public final class LoginActivityPrivacyWevViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept for the life of the binding instance. This class neither loads content into the WebView
   * nor releases it.
   */
  @NonNull
  public final WebView webView;

  private LoginActivityPrivacyWevViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityPrivacyWevViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityPrivacyWevViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind expects. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.login_activity_privacy_wev_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityPrivacyWevViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Example: a layout with progress and toolbar but no tv_title breaks out with missingId
    // "tvTitle", which gives the message "Missing required view with ID: tvTitle".
    missingId: {
      missingId = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "webView";
      WebView webView = rootView.findViewById(R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. A root of any type other than LinearLayout
      // throws a ClassCastException here.
      return new LoginActivityPrivacyWevViewBinding((LinearLayout) rootView, progress, toolbar,
          tvTitle, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
