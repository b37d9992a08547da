/*
 * Gives typed access to the views of the pop_auto_renew_agreement layout: an image view, a frame
 * layout, a shadow container, two text views and a WebView, under an RRelativeLayout root. inflate
 * creates the tree, and bind resolves the six children, throwing with the binding name of the
 * first one absent. The WebView field is the very object found in the tree, so whatever a caller
 * loads into it shows in the layout.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

/**
 * 自动续费协议弹窗
 */
public final class PopAutoRenewAgreementBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RFrameLayout rlWebview;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Found anywhere under the root, not only among its direct children, since findViewById searches
   * the whole hierarchy.
   */
  @NonNull
  public final WebView wvAutoRenewAgreement;

  private PopAutoRenewAgreementBinding(@NonNull RRelativeLayout rootView,
      @NonNull ImageView ivCancel, @NonNull RFrameLayout rlWebview, @NonNull ShadowLayout shadow,
      @NonNull RTextView tvConfirm, @NonNull TextView tvTitle,
      @NonNull WebView wvAutoRenewAgreement) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rlWebview = rlWebview;
    this.shadow = shadow;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.wvAutoRenewAgreement = wvAutoRenewAgreement;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAutoRenewAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the attach step
   * calls addView on it.
   */
  @NonNull
  public static PopAutoRenewAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_auto_renew_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAutoRenewAgreementBinding bind(@NonNull View rootView) {
    // Holds the binding name of the view currently looked up, reported if it is missing.
    String missingId;
    // The labelled block lets any check jump straight to the throw below with missingId already
    // set, without nested ifs.
    missingId: {
      missingId = "ivCancel";
      ImageView ivCancel = rootView.findViewById(R.id.iv_cancel);
      if (ivCancel == null) {
        break missingId;
      }

      missingId = "rlWebview";
      RFrameLayout rlWebview = rootView.findViewById(R.id.rl_webview);
      if (rlWebview == null) {
        break missingId;
      }

      missingId = "shadow";
      ShadowLayout shadow = rootView.findViewById(R.id.shadow);
      if (shadow == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      RTextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "wvAutoRenewAgreement";
      WebView wvAutoRenewAgreement = rootView.findViewById(R.id.wv_auto_renew_agreement);
      if (wvAutoRenewAgreement == null) {
        break missingId;
      }

      // The cast is unchecked at compile time; a root that is not an RRelativeLayout throws
      // ClassCastException here.
      return new PopAutoRenewAgreementBinding((RRelativeLayout) rootView, ivCancel, rlWebview,
          shadow, tvConfirm, tvTitle, wvAutoRenewAgreement);
    }
    // Example: with every view present except wv_auto_renew_agreement, all five earlier checks
    // pass and the message ends in wvAutoRenewAgreement.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
