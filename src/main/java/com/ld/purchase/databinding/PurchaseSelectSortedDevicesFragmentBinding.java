/*
 * Gives typed access to the views of the purchase_select_sorted_devices_fragment layout, among
 * them a check box, a radio group, a RecyclerView, a linear layout and two rounded text views.
 * Inflation and binding are split. inflate only builds the tree and optionally attaches it, and
 * bind does the seven id lookups and the null checks. A caller that already holds an inflated tree
 * of this layout can call bind directly and skip inflate.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.CircleRadioGroup;
import com.ld.purchase.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class PurchaseSelectSortedDevicesFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCheckBox defaultIp;

  @NonNull
  public final RLinearLayout llEmpty;

  @NonNull
  public final RecyclerView rcyDefault;

  @NonNull
  public final CircleRadioGroup rgType;

  @NonNull
  public final RTextView sure;

  @NonNull
  public final TextView tvDefaultNum;

  @NonNull
  public final RTextView tvToBuy;

  private PurchaseSelectSortedDevicesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RCheckBox defaultIp, @NonNull RLinearLayout llEmpty,
      @NonNull RecyclerView rcyDefault, @NonNull CircleRadioGroup rgType, @NonNull RTextView sure,
      @NonNull TextView tvDefaultNum, @NonNull RTextView tvToBuy) {
    this.rootView = rootView;
    this.defaultIp = defaultIp;
    this.llEmpty = llEmpty;
    this.rcyDefault = rcyDefault;
    this.rgType = rgType;
    this.sure = sure;
    this.tvDefaultNum = tvDefaultNum;
    this.tvToBuy = tvToBuy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseSelectSortedDevicesFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the returned root is detached and has no layout
    // parameters derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseSelectSortedDevicesFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_select_sorted_devices_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseSelectSortedDevicesFragmentBinding bind(@NonNull View rootView) {
    // Holds the binding name of the view currently looked up, reported if it is missing.
    String missingId;
    missingId: {
      // The name is set before each lookup, so at any break it already holds the field that
      // failed; the order of the seven steps therefore decides which field is reported when more
      // than one is absent.
      missingId = "defaultIp";
      RCheckBox defaultIp = rootView.findViewById(R.id.default_ip);
      if (defaultIp == null) {
        break missingId;
      }

      missingId = "llEmpty";
      RLinearLayout llEmpty = rootView.findViewById(R.id.ll_empty);
      if (llEmpty == null) {
        break missingId;
      }

      missingId = "rcyDefault";
      RecyclerView rcyDefault = rootView.findViewById(R.id.rcy_default);
      if (rcyDefault == null) {
        break missingId;
      }

      missingId = "rgType";
      CircleRadioGroup rgType = rootView.findViewById(R.id.rg_type);
      if (rgType == null) {
        break missingId;
      }

      missingId = "sure";
      RTextView sure = rootView.findViewById(R.id.sure);
      if (sure == null) {
        break missingId;
      }

      missingId = "tvDefaultNum";
      TextView tvDefaultNum = rootView.findViewById(R.id.tv_default_num);
      if (tvDefaultNum == null) {
        break missingId;
      }

      missingId = "tvToBuy";
      RTextView tvToBuy = rootView.findViewById(R.id.tv_to_buy);
      if (tvToBuy == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost view is a RelativeLayout; a root of any other type
      // fails here with a ClassCastException rather than the missing-view message.
      return new PurchaseSelectSortedDevicesFragmentBinding((RelativeLayout) rootView, defaultIp,
          llEmpty, rcyDefault, rgType, sure, tvDefaultNum, tvToBuy);
    }
    // Example: with default_ip, ll_empty and rcy_default present but rg_type absent, control
    // leaves the block at the fourth check and the exception reads Missing required view with ID:
    // rgType.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
