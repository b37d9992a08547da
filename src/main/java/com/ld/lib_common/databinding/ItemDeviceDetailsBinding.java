/*
 * Gives typed access to the three icons, the inner item layout and the three text views of the
 * item_device_details layout, whose root is a ShadowLayout. Both inflate overloads produce a tree
 * and delegate to bind, which resolves the seven children and passes them with the root to the
 * private constructor; the binding only exists when every child was found.
 */
package com.ld.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.R;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RRelativeLayout;

public final class ItemDeviceDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this as a ShadowLayout, so callers can use that type without casting.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView authorizeIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView deviceTypeIcon;

  @NonNull
  public final RRelativeLayout itemLayout;

  @NonNull
  public final TextView deviceAlias;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView remainTime;

  private ItemDeviceDetailsBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView authorizeIcon, @NonNull ImageView checkIcon,
      @NonNull ImageView deviceTypeIcon, @NonNull RRelativeLayout itemLayout,
      @NonNull TextView deviceAlias, @NonNull TextView deviceId, @NonNull TextView remainTime) {
    this.rootView = rootView;
    this.authorizeIcon = authorizeIcon;
    this.checkIcon = checkIcon;
    this.deviceTypeIcon = deviceTypeIcon;
    this.itemLayout = itemLayout;
    this.deviceAlias = deviceAlias;
    this.deviceId = deviceId;
    this.remainTime = remainTime;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the inflated root as the return value; the parent is still
    // used for layout params.
    View root = inflater.inflate(R.layout.item_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDetailsBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its binding name.
    String missingId;
    // The reported name follows the view ID, not the field: a missing R.id.iv_authorize throws
    // with "ivAuthorize" even though the field is authorizeIcon. The checks run in field order and
    // the first miss wins.
    missing: {
      ImageView authorizeIcon = rootView.findViewById(R.id.iv_authorize);
      if (authorizeIcon == null) {
        missingId = "ivAuthorize";
        break missing;
      }

      ImageView checkIcon = rootView.findViewById(R.id.iv_check);
      if (checkIcon == null) {
        missingId = "ivCheck";
        break missing;
      }

      ImageView deviceTypeIcon = rootView.findViewById(R.id.iv_device_type);
      if (deviceTypeIcon == null) {
        missingId = "ivDeviceType";
        break missing;
      }

      RRelativeLayout itemLayout = rootView.findViewById(R.id.rl_item);
      if (itemLayout == null) {
        missingId = "rlItem";
        break missing;
      }

      TextView deviceAlias = rootView.findViewById(R.id.tv_device_alias);
      if (deviceAlias == null) {
        missingId = "tvDeviceAlias";
        break missing;
      }

      TextView deviceId = rootView.findViewById(R.id.tv_device_id);
      if (deviceId == null) {
        missingId = "tvDeviceId";
        break missing;
      }

      TextView remainTime = rootView.findViewById(R.id.tv_remain_time);
      if (remainTime == null) {
        missingId = "tvRemainTime";
        break missing;
      }

      // The cast requires the layout root to be a ShadowLayout; otherwise ClassCastException is
      // thrown before any binding exists.
      return new ItemDeviceDetailsBinding((ShadowLayout) rootView, authorizeIcon, checkIcon,
          deviceTypeIcon, itemLayout, deviceAlias, deviceId, remainTime);
    }
    // Reached only after a break; NullPointerException is the signal for a layout that lacks a
    // required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
