/*
 * Gives typed access to the views of the pop_auto_renew_explain layout: an image view, two
 * RLinearLayout groups, a shadow container, a rounded text view and four plain text views, under
 * an RRelativeLayout root. inflate builds the tree, and bind resolves all nine children one after
 * another. If any one is absent, bind throws a NullPointerException whose message names that
 * child's field, so no partly filled binding is ever returned.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

/**
 * 自动续费说明弹窗
 */
public final class PopAutoRenewExplainBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RLinearLayout llExplain;

  @NonNull
  public final RLinearLayout llNotSupport;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvExplain1;

  @NonNull
  public final TextView tvExplain3;

  @NonNull
  public final TextView tvNotSupportTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus nine children. The arguments are assigned one to one with no checks, since
   * bind has already rejected any null.
   */
  private PopAutoRenewExplainBinding(@NonNull RRelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RLinearLayout llExplain, @NonNull RLinearLayout llNotSupport,
      @NonNull ShadowLayout shadow, @NonNull RTextView tvConfirm, @NonNull TextView tvExplain1,
      @NonNull TextView tvExplain3, @NonNull TextView tvNotSupportTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llExplain = llExplain;
    this.llNotSupport = llNotSupport;
    this.shadow = shadow;
    this.tvConfirm = tvConfirm;
    this.tvExplain1 = tvExplain1;
    this.tvExplain3 = tvExplain3;
    this.tvNotSupportTitle = tvNotSupportTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAutoRenewExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAutoRenewExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards lets the same bind call handle both cases, and
    // bind still receives the inflated root.
    View root = inflater.inflate(R.layout.pop_auto_renew_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is an RRelativeLayout holding all
   * nine ids.
   */
  @NonNull
  public static PopAutoRenewExplainBinding bind(@NonNull View rootView) {
    // Holds the binding name of the view currently looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "ivCancel";
      ImageView ivCancel = rootView.findViewById(R.id.iv_cancel);
      if (ivCancel == null) {
        break missingId;
      }

      missingId = "llExplain";
      RLinearLayout llExplain = rootView.findViewById(R.id.ll_explain);
      if (llExplain == null) {
        break missingId;
      }

      missingId = "llNotSupport";
      RLinearLayout llNotSupport = rootView.findViewById(R.id.ll_not_support);
      if (llNotSupport == null) {
        break missingId;
      }

      // PopAutoRenewAgreementBinding also looks up R.id.shadow and R.id.tv_title; each binding
      // searches only under its own rootView, so the shared ids find different views.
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

      missingId = "tvExplain1";
      TextView tvExplain1 = rootView.findViewById(R.id.tv_explain1);
      if (tvExplain1 == null) {
        break missingId;
      }

      missingId = "tvExplain3";
      TextView tvExplain3 = rootView.findViewById(R.id.tv_explain3);
      if (tvExplain3 == null) {
        break missingId;
      }

      missingId = "tvNotSupportTitle";
      TextView tvNotSupportTitle = rootView.findViewById(R.id.tv_not_support_title);
      if (tvNotSupportTitle == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root is cast to RRelativeLayout, which throws
      // ClassCastException for any other root type.
      return new PopAutoRenewExplainBinding((RRelativeLayout) rootView, ivCancel, llExplain,
          llNotSupport, shadow, tvConfirm, tvExplain1, tvExplain3, tvNotSupportTitle, tvTitle);
    }
    // Example: if tv_explain1 is present but tv_explain3 is not, the seventh check breaks out and
    // the message ends in tvExplain3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
