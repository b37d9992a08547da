/*
 * Holds typed references to the five child views of the common_activity_online_customer layout,
 * plus its LinearLayout root. Both inflate overloads end in bind, which looks the views up by id
 * one after another and throws on the first lookup that returns null. A returned binding therefore
 * never holds a null field. The root must be a LinearLayout for the final cast to succeed.
 */
package com.ld.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.R;

import im.delight.android.webview.AdvancedWebView;

public final class CommonActivityOnlineCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fullVideo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AdvancedWebView webView;

  private CommonActivityOnlineCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fullVideo, @NonNull ImageView ivBack, @NonNull ProgressBar progress,
      @NonNull TextView tvTitle, @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.fullVideo = fullVideo;
    this.ivBack = ivBack;
    this.progress = progress;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityOnlineCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityOnlineCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. Attaching is done by hand, so bind
    // always receives the inflated root rather than the parent that a true attachToRoot would
    // return.
    View root = inflater.inflate(R.layout.common_activity_online_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityOnlineCustomerBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.full_video;
      FrameLayout fullVideo = rootView.findViewById(id);
      if (fullVideo == null) {
        missingId = "fullVideo";
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        missingId = "ivBack";
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        missingId = "progress";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      id = R.id.webView;
      AdvancedWebView webView = rootView.findViewById(id);
      if (webView == null) {
        missingId = "webView";
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new CommonActivityOnlineCustomerBinding((LinearLayout) rootView, fullVideo, ivBack,
          progress, tvTitle, webView);
    }
    // The message names the field, not the resource; a layout without the webView id yields
    // Missing required view with ID: webView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
