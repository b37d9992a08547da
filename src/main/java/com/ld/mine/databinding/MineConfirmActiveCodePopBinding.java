/*
 * Binds a confirmation popup layout whose root is an RRelativeLayout and exposes twelve child
 * views. These are three LinearLayout rows, an RLinearLayout info block, two RTextView actions and
 * six TextViews. Callers inflate the layout, or bind an already inflated tree, and receive one
 * object holding every child. bind resolves the children in declaration order and fails fast on
 * the first absent ID. Because getRoot returns the RRelativeLayout type, callers can use that
 * root's own API without casting.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.mine.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class MineConfirmActiveCodePopBinding implements ViewBinding {
  /**
   * The root is held separately from the twelve children and typed to the layout's root class;
   * bind's cast enforces this type.
   */
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final LinearLayout llDeviceId;

  @NonNull
  public final LinearLayout llDeviceName;

  @NonNull
  public final RLinearLayout llInfo;

  @NonNull
  public final LinearLayout llRemainTime;

  @NonNull
  public final RTextView tvActive;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvExchangeModel;

  @NonNull
  public final TextView tvExchangeTime;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvTitle;

  private MineConfirmActiveCodePopBinding(@NonNull RRelativeLayout rootView,
      @NonNull LinearLayout llDeviceId, @NonNull LinearLayout llDeviceName,
      @NonNull RLinearLayout llInfo, @NonNull LinearLayout llRemainTime,
      @NonNull RTextView tvActive, @NonNull RTextView tvCancel, @NonNull TextView tvDeviceId,
      @NonNull TextView tvDeviceName, @NonNull TextView tvExchangeModel,
      @NonNull TextView tvExchangeTime, @NonNull TextView tvRemainTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llDeviceId = llDeviceId;
    this.llDeviceName = llDeviceName;
    this.llInfo = llInfo;
    this.llRemainTime = llRemainTime;
    this.tvActive = tvActive;
    this.tvCancel = tvCancel;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceName = tvDeviceName;
    this.tvExchangeModel = tvExchangeModel;
    this.tvExchangeTime = tvExchangeTime;
    this.tvRemainTime = tvRemainTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineConfirmActiveCodePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineConfirmActiveCodePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_confirm_active_code_pop, parent, false);
    if (attachToParent) {
      // Runs only after inflation with attachToRoot set to false, so the root joins parent exactly
      // once. parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineConfirmActiveCodePopBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of its view so a failed lookup can report it.
    String missingId;
    // The label scopes the success path: reaching the return means all twelve lookups succeeded,
    // and any break skips to the throw.
    missingId: {
      missingId = "llDeviceId";
      // This is the first lookup. findViewById searches rootView's subtree and also matches
      // rootView itself.
      LinearLayout llDeviceId = (LinearLayout) rootView.findViewById(R.id.ll_device_id);
      if (llDeviceId == null) {
        break missingId;
      }

      missingId = "llDeviceName";
      LinearLayout llDeviceName = (LinearLayout) rootView.findViewById(R.id.ll_device_name);
      if (llDeviceName == null) {
        break missingId;
      }

      missingId = "llInfo";
      RLinearLayout llInfo = (RLinearLayout) rootView.findViewById(R.id.ll_info);
      if (llInfo == null) {
        break missingId;
      }

      missingId = "llRemainTime";
      LinearLayout llRemainTime = (LinearLayout) rootView.findViewById(R.id.ll_remain_time);
      if (llRemainTime == null) {
        break missingId;
      }

      missingId = "tvActive";
      // tvActive and tvCancel are cast to RTextView. A plain TextView under either ID would throw
      // ClassCastException instead of the missing-view error.
      RTextView tvActive = (RTextView) rootView.findViewById(R.id.tv_active);
      if (tvActive == null) {
        break missingId;
      }

      missingId = "tvCancel";
      RTextView tvCancel = (RTextView) rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvDeviceId";
      TextView tvDeviceId = (TextView) rootView.findViewById(R.id.tv_device_id);
      if (tvDeviceId == null) {
        break missingId;
      }

      missingId = "tvDeviceName";
      TextView tvDeviceName = (TextView) rootView.findViewById(R.id.tv_device_name);
      if (tvDeviceName == null) {
        break missingId;
      }

      missingId = "tvExchangeModel";
      TextView tvExchangeModel = (TextView) rootView.findViewById(R.id.tv_exchange_model);
      if (tvExchangeModel == null) {
        break missingId;
      }

      missingId = "tvExchangeTime";
      TextView tvExchangeTime = (TextView) rootView.findViewById(R.id.tv_exchange_time);
      if (tvExchangeTime == null) {
        break missingId;
      }

      missingId = "tvRemainTime";
      TextView tvRemainTime = (TextView) rootView.findViewById(R.id.tv_remain_time);
      if (tvRemainTime == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Nine arguments share just two types (six TextViews and three LinearLayouts), and the two
      // RTextViews share a third. A swapped pair would therefore compile but bind the wrong views.
      return new MineConfirmActiveCodePopBinding((RRelativeLayout) rootView, llDeviceId,
          llDeviceName, llInfo, llRemainTime, tvActive, tvCancel, tvDeviceId, tvDeviceName,
          tvExchangeModel, tvExchangeTime, tvRemainTime, tvTitle);
    }
    // Example: if tvExchangeTime and tvTitle are both missing, the lookups stop at the tenth,
    // tvExchangeTime, and the message names only that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
