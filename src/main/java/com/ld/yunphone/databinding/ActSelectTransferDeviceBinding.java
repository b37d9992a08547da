/*
 * Binds the act_select_transfer_device layout to typed fields: a confirm text view, a check box, a
 * device RecyclerView, a top bar and a count text view under a LinearLayout root. inflate creates
 * the tree and delegates to bind. bind resolves the five children in a fixed order and throws on
 * the first one it cannot find, so a returned binding never holds a null view.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RCheckBox;

public final class ActSelectTransferDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final RCheckBox checkBox;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TopBarLayout topBar;

  @NonNull
  public final TextView checkNumText;

  public ActSelectTransferDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmButton, @NonNull RCheckBox checkBox,
      @NonNull RecyclerView deviceList, @NonNull TopBarLayout topBar,
      @NonNull TextView checkNumText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.checkBox = checkBox;
    this.deviceList = deviceList;
    this.topBar = topBar;
    this.checkNumText = checkNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSelectTransferDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectTransferDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; a true value adds the root by hand below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.act_select_transfer_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectTransferDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "btnConfirm";
      // findViewById searches rootView and its descendants and yields null for an absent id, which
      // is what triggers each break.
      TextView confirmButton = rootView.findViewById(R.id.btn_confirm);
      if (confirmButton == null) {
        break missingId;
      }

      missingId = "checkBox";
      RCheckBox checkBox = rootView.findViewById(R.id.check_box);
      if (checkBox == null) {
        break missingId;
      }

      missingId = "rvDevice";
      RecyclerView deviceList = rootView.findViewById(R.id.rv_device);
      if (deviceList == null) {
        break missingId;
      }

      missingId = "topBar";
      TopBarLayout topBar = rootView.findViewById(R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      missingId = "tvCheckNum";
      TextView checkNumText = rootView.findViewById(R.id.tv_check_num);
      if (checkNumText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root view is not a LinearLayout.
      return new ActSelectTransferDeviceBinding((LinearLayout) rootView, confirmButton, checkBox,
          deviceList, topBar, checkNumText);
    }
    // The label names the id in camel case, not the field, so a missing device list reports
    // "rvDevice" rather than deviceList.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
