/*
 * Binds the item_popup layout, whose root is a ShadowLayout, to twelve children: two FrameLayouts
 * followed by ten RTextViews. bind looks them up by ID in declaration order, and one missing view
 * stops the whole binding with a NullPointerException that names it. A successful instance
 * therefore holds all twelve as non-null final fields. Both inflate methods go through bind, so
 * they enforce the same rule.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemPopupBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Found by ID fl_refresh and kept separately from refreshText (tv_refresh). The two are distinct
   * lookups, and each must exist on its own.
   */
  @NonNull
  public final FrameLayout refreshLayout;

  /**
   * Same pairing as above: fl_scan and tv_scan are two separate required views.
   */
  @NonNull
  public final FrameLayout scanLayout;

  @NonNull
  public final RTextView batchText;

  @NonNull
  public final RTextView buyText;

  @NonNull
  public final RTextView operateText;

  @NonNull
  public final RTextView refreshText;

  @NonNull
  public final RTextView renewText;

  @NonNull
  public final RTextView replaceDeviceText;

  @NonNull
  public final RTextView scanText;

  @NonNull
  public final RTextView shareDeviceText;

  @NonNull
  public final RTextView styleText;

  @NonNull
  public final RTextView transferText;

  /**
   * Private constructor; instances come only from bind, after every argument has passed its null
   * check.
   */
  private ItemPopupBinding(@NonNull ShadowLayout rootView, @NonNull FrameLayout refreshLayout,
      @NonNull FrameLayout scanLayout, @NonNull RTextView batchText, @NonNull RTextView buyText,
      @NonNull RTextView operateText, @NonNull RTextView refreshText, @NonNull RTextView renewText,
      @NonNull RTextView replaceDeviceText, @NonNull RTextView scanText,
      @NonNull RTextView shareDeviceText, @NonNull RTextView styleText,
      @NonNull RTextView transferText) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.scanLayout = scanLayout;
    this.batchText = batchText;
    this.buyText = buyText;
    this.operateText = operateText;
    this.refreshText = refreshText;
    this.renewText = renewText;
    this.replaceDeviceText = replaceDeviceText;
    this.scanText = scanText;
    this.shareDeviceText = shareDeviceText;
    this.styleText = styleText;
    this.transferText = transferText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params, and the root is attached by addView below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; it is reported if that view is absent.
    String missingId;
    missingId: {
      // The order of these lookups decides which name is reported. Example: if tv_buy and tv_style
      // are both absent, the fourth lookup fails first, the message names "tvBuy", and the last
      // eight lookups are skipped.
      missingId = "flRefresh";
      FrameLayout refreshLayout = rootView.findViewById(R.id.fl_refresh);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "flScan";
      FrameLayout scanLayout = rootView.findViewById(R.id.fl_scan);
      if (scanLayout == null) {
        break missingId;
      }

      missingId = "tvBatch";
      // Every text lookup expects an RTextView. A plain TextView with one of these IDs throws a
      // ClassCastException at its assignment, not the missing-view exception.
      RTextView batchText = rootView.findViewById(R.id.tv_batch);
      if (batchText == null) {
        break missingId;
      }

      missingId = "tvBuy";
      RTextView buyText = rootView.findViewById(R.id.tv_buy);
      if (buyText == null) {
        break missingId;
      }

      missingId = "tvOperate";
      RTextView operateText = rootView.findViewById(R.id.tv_operate);
      if (operateText == null) {
        break missingId;
      }

      missingId = "tvRefresh";
      RTextView refreshText = rootView.findViewById(R.id.tv_refresh);
      if (refreshText == null) {
        break missingId;
      }

      missingId = "tvRenew";
      RTextView renewText = rootView.findViewById(R.id.tv_renew);
      if (renewText == null) {
        break missingId;
      }

      missingId = "tvReplaceDevice";
      RTextView replaceDeviceText = rootView.findViewById(R.id.tv_replace_device);
      if (replaceDeviceText == null) {
        break missingId;
      }

      missingId = "tvScan";
      RTextView scanText = rootView.findViewById(R.id.tv_scan);
      if (scanText == null) {
        break missingId;
      }

      missingId = "tvShareDevice";
      RTextView shareDeviceText = rootView.findViewById(R.id.tv_share_device);
      if (shareDeviceText == null) {
        break missingId;
      }

      missingId = "tvStyle";
      RTextView styleText = rootView.findViewById(R.id.tv_style);
      if (styleText == null) {
        break missingId;
      }

      missingId = "tvTransfer";
      RTextView transferText = rootView.findViewById(R.id.tv_transfer);
      if (transferText == null) {
        break missingId;
      }

      // The ShadowLayout cast on the root comes only after all twelve children are found.
      return new ItemPopupBinding((ShadowLayout) rootView, refreshLayout, scanLayout, batchText,
          buyText, operateText, refreshText, renewText, replaceDeviceText, scanText,
          shareDeviceText, styleText, transferText);
    }
    // Reached only by a break, with missingId naming the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
