/*
 * Gives typed, non-null access to the twelve required child views of the
 * act_select_change_system_device layout and to its RelativeLayout root. The inflate methods
 * inflate that layout and pass the root to bind, which also accepts a root inflated elsewhere.
 * bind resolves each ID in a fixed order and throws at the first absent one, so a returned
 * instance has every field filled, all from that one root.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;

public final class ActSelectChangeSystemDeviceBinding implements ViewBinding {
  @NonNull
  public final RCheckBox checkAllBox;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView androidVersionList;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView checkNumText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RTextView nextButton;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RTextView toBuyButton;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Argument order matches the lookups in bind, not the field list. androidVersionList and
   * deviceList are both RecyclerView and sit side by side, as do several TextView parameters, so a
   * swap compiles but crosses the views.
   */
  private ActSelectChangeSystemDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull RCheckBox checkAllBox, @NonNull ImageView sortIcon,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout emptyLayout,
      @NonNull RecyclerView androidVersionList, @NonNull RecyclerView deviceList,
      @NonNull Toolbar toolbar, @NonNull TextView checkNumText, @NonNull TextView emptyText,
      @NonNull RTextView nextButton, @NonNull TextView titleText, @NonNull RTextView toBuyButton) {
    this.rootView = rootView;
    this.checkAllBox = checkAllBox;
    this.sortIcon = sortIcon;
    this.bottomLayout = bottomLayout;
    this.emptyLayout = emptyLayout;
    this.androidVersionList = androidVersionList;
    this.deviceList = deviceList;
    this.toolbar = toolbar;
    this.checkNumText = checkNumText;
    this.emptyText = emptyText;
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.toBuyButton = toBuyButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSelectChangeSystemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without container layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectChangeSystemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here. When attachToParent is true, the next
    // step adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_select_change_system_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectChangeSystemDeviceBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that is missing from the layout.
    String missingId;
    // Every lookup records its name before searching, so a break carries that name straight to the
    // throw. For example, a layout lacking rcy_android_version passes the first four checks, fails
    // with "Missing required view with ID: rcyAndroidVersion", and skips the remaining seven.
    missingId: {
      missingId = "cbCheckAll";
      RCheckBox checkAllBox = (RCheckBox) rootView.findViewById(R.id.cb_check_all);
      if (checkAllBox == null) {
        break missingId;
      }

      missingId = "ivSort";
      ImageView sortIcon = (ImageView) rootView.findViewById(R.id.iv_sort);
      if (sortIcon == null) {
        break missingId;
      }

      missingId = "llBottom";
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
      if (bottomLayout == null) {
        break missingId;
      }

      missingId = "llEmpty";
      LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_empty);
      if (emptyLayout == null) {
        break missingId;
      }

      missingId = "rcyAndroidVersion";
      RecyclerView androidVersionList =
          (RecyclerView) rootView.findViewById(R.id.rcy_android_version);
      if (androidVersionList == null) {
        break missingId;
      }

      missingId = "rcyDeviceList";
      RecyclerView deviceList = (RecyclerView) rootView.findViewById(R.id.rcy_device_list);
      if (deviceList == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvCheckNum";
      TextView checkNumText = (TextView) rootView.findViewById(R.id.tv_check_num);
      if (checkNumText == null) {
        break missingId;
      }

      missingId = "tvEmpty";
      TextView emptyText = (TextView) rootView.findViewById(R.id.tv_empty);
      if (emptyText == null) {
        break missingId;
      }

      missingId = "tvNext";
      RTextView nextButton = (RTextView) rootView.findViewById(R.id.tv_next);
      if (nextButton == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView titleText = (TextView) rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      missingId = "tvToBuy";
      RTextView toBuyButton = (RTextView) rootView.findViewById(R.id.tv_to_buy);
      if (toBuyButton == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check: a root of any other type throws
      // ClassCastException here, after all twelve views were found.
      return new ActSelectChangeSystemDeviceBinding((RelativeLayout) rootView, checkAllBox,
          sortIcon, bottomLayout, emptyLayout, androidVersionList, deviceList, toolbar, checkNumText,
          emptyText, nextButton, titleText, toBuyButton);
    }
    // The message uses the view's camel-case name, such as tvToBuy, rather than its resource ID
    // tv_to_buy or its field name toBuyButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
