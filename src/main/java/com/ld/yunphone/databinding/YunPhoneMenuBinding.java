/*
 * Gives typed, final references to the views of the yun_phone_menu layout, whose root is a
 * ShadowLayout. Either inflate overload creates the layout and hands its root to bind. bind finds
 * two FrameLayouts and ten RTextViews by resource id, in field order. The private constructor is
 * called only when all twelve exist; otherwise bind throws a NullPointerException naming the first
 * missing field.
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

public final class YunPhoneMenuBinding implements ViewBinding {
  /**
   * bind casts the root to ShadowLayout, so this layout's root must be that type, or binding fails
   * with ClassCastException.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final FrameLayout flRefresh;

  @NonNull
  public final FrameLayout flScan;

  @NonNull
  public final RTextView tvBatch;

  @NonNull
  public final RTextView tvBuy;

  @NonNull
  public final RTextView tvOperate;

  @NonNull
  public final RTextView tvRefresh;

  @NonNull
  public final RTextView tvRenew;

  @NonNull
  public final RTextView tvReplaceDevice;

  @NonNull
  public final RTextView tvScan;

  @NonNull
  public final RTextView tvShareDevice;

  @NonNull
  public final RTextView tvStyle;

  @NonNull
  public final RTextView tvTransfer;

  /**
   * Only bind calls this constructor, after each view has passed its null check.
   */
  private YunPhoneMenuBinding(@NonNull ShadowLayout rootView, @NonNull FrameLayout flRefresh,
      @NonNull FrameLayout flScan, @NonNull RTextView tvBatch, @NonNull RTextView tvBuy,
      @NonNull RTextView tvOperate, @NonNull RTextView tvRefresh, @NonNull RTextView tvRenew,
      @NonNull RTextView tvReplaceDevice, @NonNull RTextView tvScan, @NonNull RTextView tvShareDevice,
      @NonNull RTextView tvStyle, @NonNull RTextView tvTransfer) {
    this.rootView = rootView;
    this.flRefresh = flRefresh;
    this.flScan = flScan;
    this.tvBatch = tvBatch;
    this.tvBuy = tvBuy;
    this.tvOperate = tvOperate;
    this.tvRefresh = tvRefresh;
    this.tvRenew = tvRenew;
    this.tvReplaceDevice = tvReplaceDevice;
    this.tvScan = tvScan;
    this.tvShareDevice = tvShareDevice;
    this.tvStyle = tvStyle;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, typed only as View for the interface.
    return getRootLayout();
  }

  @NonNull
  public ShadowLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static YunPhoneMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned value is the menu root itself. A given parent is
    // used only to create layout params until addView below.
    View root = inflater.inflate(R.layout.yun_phone_menu, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneMenuBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name reported in the exception.
    String missingId;
    // Each lookup first records its field name, so a break reports exactly that name. Example: if
    // fl_refresh and fl_scan exist but tv_batch is absent, the message ends in tvBatch.
    missingId: {
      missingId = "flRefresh";
      FrameLayout flRefresh = (FrameLayout) rootView.findViewById(R.id.fl_refresh);
      if (flRefresh == null) {
        break missingId;
      }

      missingId = "flScan";
      FrameLayout flScan = (FrameLayout) rootView.findViewById(R.id.fl_scan);
      if (flScan == null) {
        break missingId;
      }

      missingId = "tvBatch";
      RTextView tvBatch = (RTextView) rootView.findViewById(R.id.tv_batch);
      if (tvBatch == null) {
        break missingId;
      }

      missingId = "tvBuy";
      RTextView tvBuy = (RTextView) rootView.findViewById(R.id.tv_buy);
      if (tvBuy == null) {
        break missingId;
      }

      missingId = "tvOperate";
      RTextView tvOperate = (RTextView) rootView.findViewById(R.id.tv_operate);
      if (tvOperate == null) {
        break missingId;
      }

      missingId = "tvRefresh";
      RTextView tvRefresh = (RTextView) rootView.findViewById(R.id.tv_refresh);
      if (tvRefresh == null) {
        break missingId;
      }

      missingId = "tvRenew";
      RTextView tvRenew = (RTextView) rootView.findViewById(R.id.tv_renew);
      if (tvRenew == null) {
        break missingId;
      }

      missingId = "tvReplaceDevice";
      RTextView tvReplaceDevice = (RTextView) rootView.findViewById(R.id.tv_replace_device);
      if (tvReplaceDevice == null) {
        break missingId;
      }

      missingId = "tvScan";
      RTextView tvScan = (RTextView) rootView.findViewById(R.id.tv_scan);
      if (tvScan == null) {
        break missingId;
      }

      missingId = "tvShareDevice";
      RTextView tvShareDevice = (RTextView) rootView.findViewById(R.id.tv_share_device);
      if (tvShareDevice == null) {
        break missingId;
      }

      missingId = "tvStyle";
      RTextView tvStyle = (RTextView) rootView.findViewById(R.id.tv_style);
      if (tvStyle == null) {
        break missingId;
      }

      missingId = "tvTransfer";
      RTextView tvTransfer = (RTextView) rootView.findViewById(R.id.tv_transfer);
      if (tvTransfer == null) {
        break missingId;
      }

      // Runs only when none of the twelve lookups broke out of the block.
      return new YunPhoneMenuBinding((ShadowLayout) rootView, flRefresh, flScan, tvBatch, tvBuy,
          tvOperate, tvRefresh, tvRenew, tvReplaceDevice, tvScan, tvShareDevice, tvStyle,
          tvTransfer);
    }
    // Only a break reaches here. The text names the field, for example tvTransfer, not the
    // resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
