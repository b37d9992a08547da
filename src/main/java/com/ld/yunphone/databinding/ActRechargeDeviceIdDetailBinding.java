/*
 * Binds the act_recharge_device_id_detail layout, a LinearLayout root holding a TopBarLayout and
 * two text views, to final typed fields. inflate creates the view tree without letting the
 * inflater attach it, adds it to the parent only on request, and hands it to bind. bind finds the
 * three IDs in order and throws, naming the first one that is missing.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class ActRechargeDeviceIdDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBarLayout topBar;

  @NonNull
  public final TextView tvDeviceIds;

  @NonNull
  public final RTextView tvOrderNumber;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null, so the
   * three public fields are never null.
   */
  private ActRechargeDeviceIdDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TopBarLayout topBar, @NonNull TextView tvDeviceIds,
      @NonNull RTextView tvOrderNumber) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tvDeviceIds = tvDeviceIds;
    this.tvOrderNumber = tvOrderNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActRechargeDeviceIdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRechargeDeviceIdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies LayoutParams for the root; a null parent with attachToParent
    // set to true fails at the later addView call.
    View root = inflater.inflate(R.layout.act_recharge_device_id_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRechargeDeviceIdDetailBinding bind(@NonNull View rootView) {
    int id;
    // Binding field name of the view currently looked up, reported if it is missing
    String missingName;
    missingId: {
      id = R.id.top_bar;
      missingName = "topBar";
      TopBarLayout topBar = (TopBarLayout) rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_device_ids;
      missingName = "tvDeviceIds";
      TextView tvDeviceIds = (TextView) rootView.findViewById(id);
      if (tvDeviceIds == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      missingName = "tvOrderNumber";
      // tvOrderNumber is declared as RTextView, so a plain TextView under tv_order_number would
      // fail this cast with ClassCastException before the null check is reached.
      RTextView tvOrderNumber = (RTextView) rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      return new ActRechargeDeviceIdDetailBinding((LinearLayout) rootView, topBar, tvDeviceIds,
          tvOrderNumber);
    }
    // Example: a layout without tv_device_ids passes the topBar lookup, breaks on the second
    // lookup and throws "Missing required view with ID: tvDeviceIds".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
