/*
 * Binds the nine child views of the purchase_pop_auto_renew_explain layout under a root
 * RRelativeLayout: a cancel image, two linear sections, a shadow layout, a confirm button and four
 * text views. inflate produces the view tree and passes it to bind. bind checks each ID in
 * sequence and either constructs the binding with all views present or throws for the first
 * missing one. Fields are final and set only from non-null lookups, so callers can use them
 * without null checks.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ld.purchase.R;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class PurchasePopAutoRenewExplainBinding implements ViewBinding {
  private final RRelativeLayout rootLayout;

  public final ImageView cancelButton;

  public final RLinearLayout explainLayout;

  public final RLinearLayout notSupportLayout;

  public final ShadowLayout shadowLayout;

  public final RTextView confirmButton;

  public final TextView explain1Text;

  public final TextView explain3Text;

  public final TextView notSupportTitle;

  public final TextView title;

  /**
   * explain1Text, explain3Text, notSupportTitle and title are consecutive TextView parameters, so
   * transposing any two at the call in bind compiles without complaint and silently wires the
   * wrong views.
   */
  private PurchasePopAutoRenewExplainBinding(RRelativeLayout rootLayout, ImageView cancelButton,
      RLinearLayout explainLayout, RLinearLayout notSupportLayout, ShadowLayout shadowLayout,
      RTextView confirmButton, TextView explain1Text, TextView explain3Text,
      TextView notSupportTitle, TextView title) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.explainLayout = explainLayout;
    this.notSupportLayout = notSupportLayout;
    this.shadowLayout = shadowLayout;
    this.confirmButton = confirmButton;
    this.explain1Text = explain1Text;
    this.explain3Text = explain3Text;
    this.notSupportTitle = notSupportTitle;
    this.title = title;
  }

  @Override
  public RRelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * This overload passes a null parent, so the root is detached and lacks parent-derived layout
   * params.
   */
  public static PurchasePopAutoRenewExplainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PurchasePopAutoRenewExplainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below, which fails
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.purchase_pop_auto_renew_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurchasePopAutoRenewExplainBinding bind(View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      // Lookups run in this order, and the first one that returns null ends the block via break
      // with missingId still naming it.
      missingId = "ivCancel";
      ImageView cancelButton = rootView.findViewById(R.id.iv_cancel);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "llExplain";
      RLinearLayout explainLayout = rootView.findViewById(R.id.ll_explain);
      if (explainLayout == null) {
        break missingId;
      }

      // Both RLinearLayout sections are required. A layout variant missing ll_not_support makes
      // bind throw with "llNotSupport" even if the rest is present.
      missingId = "llNotSupport";
      RLinearLayout notSupportLayout = rootView.findViewById(R.id.ll_not_support);
      if (notSupportLayout == null) {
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

      missingId = "tvExplain1";
      TextView explain1Text = rootView.findViewById(R.id.tv_explain1);
      if (explain1Text == null) {
        break missingId;
      }

      missingId = "tvExplain3";
      TextView explain3Text = rootView.findViewById(R.id.tv_explain3);
      if (explain3Text == null) {
        break missingId;
      }

      missingId = "tvNotSupportTitle";
      TextView notSupportTitle = rootView.findViewById(R.id.tv_not_support_title);
      if (notSupportTitle == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not an RRelativeLayout.
      return new PurchasePopAutoRenewExplainBinding((RRelativeLayout) rootView, cancelButton,
          explainLayout, notSupportLayout, shadowLayout, confirmButton, explain1Text, explain3Text,
          notSupportTitle, title);
    }
    // This line runs only after a break, so missingId always names a lookup that returned null.
    // For example, a missing tv_explain3 gives "Missing required view with ID: tvExplain3".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
