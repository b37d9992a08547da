/*
 * Wraps the purchase_pop_auto_renew_agreement layout: a root RRelativeLayout holding a cancel
 * image, a framed web view container, a shadow layout, a confirm button, a title and a WebView.
 * The inflate overloads inflate the layout without attaching it and hand the root to bind. bind
 * resolves the six views in a fixed order and throws on the first one it cannot find. Instances
 * exist only through bind, so every field is non-null once built.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ld.purchase.R;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class PurchasePopAutoRenewAgreementBinding implements ViewBinding {
  private final RRelativeLayout rootLayout;

  public final WebView agreementWebView;

  public final ImageView cancelButton;

  public final RTextView confirmButton;

  public final ShadowLayout shadowLayout;

  public final RFrameLayout webviewContainer;

  public final TextView title;

  /**
   * The parameter order differs from the field declaration order, and the call in bind has to
   * follow this parameter order.
   */
  private PurchasePopAutoRenewAgreementBinding(RRelativeLayout rootLayout, ImageView cancelButton,
      RFrameLayout webviewContainer, ShadowLayout shadowLayout, RTextView confirmButton,
      TextView title, WebView agreementWebView) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.webviewContainer = webviewContainer;
    this.shadowLayout = shadowLayout;
    this.confirmButton = confirmButton;
    this.title = title;
    this.agreementWebView = agreementWebView;
  }

  @Override
  public RRelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * With a null parent, the root is neither attached nor given layout params from a parent.
   */
  public static PurchasePopAutoRenewAgreementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PurchasePopAutoRenewAgreementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false keeps the returned view as the layout root rather than the parent.
    // When attaching is requested, the next lines do it and need a non-null parent.
    View root = inflater.inflate(R.layout.purchase_pop_auto_renew_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurchasePopAutoRenewAgreementBinding bind(View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      // missingId holds the camelCase form of the resource name, not the field name. A missing
      // R.id.iv_cancel is reported as "ivCancel", not "cancelButton".
      missingId = "ivCancel";
      ImageView cancelButton = rootView.findViewById(R.id.iv_cancel);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "rlWebview";
      RFrameLayout webviewContainer = rootView.findViewById(R.id.rl_webview);
      if (webviewContainer == null) {
        break missingId;
      }

      missingId = "shadow";
      ShadowLayout shadowLayout = rootView.findViewById(R.id.shadow);
      if (shadowLayout == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      RTextView confirmButton = rootView.findViewById(R.id.tv_confirm);
      if (confirmButton == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      missingId = "wvAutoRenewAgreement";
      WebView agreementWebView = rootView.findViewById(R.id.wv_auto_renew_agreement);
      if (agreementWebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not an RRelativeLayout.
      return new PurchasePopAutoRenewAgreementBinding((RRelativeLayout) rootView, cancelButton,
          webviewContainer, shadowLayout, confirmButton, title, agreementWebView);
    }
    // Each break skips every later lookup. If rl_webview is missing, shadow, tv_confirm and the
    // rest are never searched, and the message ends in "rlWebview".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
