/*
 * Binds the views of the adapter_change_device_result_head_item layout to typed final fields under
 * a RelativeLayout root. The inflate overloads inflate that layout and hand the root to bind, or a
 * caller can bind an existing root directly. bind looks up eleven child views in a fixed order. It
 * throws naming the first one that is null, and otherwise constructs the binding.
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
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

/**
 * Only bind creates instances, so every field of an instance refers to a view found under
 * rootView.
 */
public final class AdapterChangeDeviceResultHeadItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView igNewCardType;

  @NonNull
  public final LinearLayout lineBackCenter;

  @NonNull
  public final RTextView toBottomCenter;

  @NonNull
  public final TextView tvBackHomeRefresh;

  @NonNull
  public final TextView tvChangeDeviceFailedNumber;

  @NonNull
  public final TextView tvChangeMessage;

  @NonNull
  public final TextView tvNewDeviceSetMeal;

  @NonNull
  public final TextView tvSameSetMealChangeOnce;

  @NonNull
  public final View viewEmpty;

  @NonNull
  public final RView viewHeadLine;

  /**
   * Assigns references only. Each argument was null-checked in bind before this call.
   */
  private AdapterChangeDeviceResultHeadItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView igNewCardType,
      @NonNull LinearLayout lineBackCenter, @NonNull RTextView toBottomCenter,
      @NonNull TextView tvBackHomeRefresh, @NonNull TextView tvChangeDeviceFailedNumber,
      @NonNull TextView tvChangeMessage, @NonNull TextView tvNewDeviceSetMeal,
      @NonNull TextView tvSameSetMealChangeOnce, @NonNull View viewEmpty,
      @NonNull RView viewHeadLine) {
    this.rootView = rootView;
    this.icon = icon;
    this.igNewCardType = igNewCardType;
    this.lineBackCenter = lineBackCenter;
    this.toBottomCenter = toBottomCenter;
    this.tvBackHomeRefresh = tvBackHomeRefresh;
    this.tvChangeDeviceFailedNumber = tvChangeDeviceFailedNumber;
    this.tvChangeMessage = tvChangeMessage;
    this.tvNewDeviceSetMeal = tvNewDeviceSetMeal;
    this.tvSameSetMealChangeOnce = tvSameSetMealChangeOnce;
    this.viewEmpty = viewEmpty;
    this.viewHeadLine = viewHeadLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChangeDeviceResultHeadItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params come from a container and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChangeDeviceResultHeadItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always the layout root, which bind needs as
    // its search start. Any attaching happens in the next step.
    View root = inflater.inflate(R.layout.adapter_change_device_result_head_item, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChangeDeviceResultHeadItemBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception can report which view is missing.
    String missingId;
    // A null result breaks straight to the throw, so the views after the first missing one are
    // never searched.
    missing: {
      missingId = "icon";
      ImageView icon = (ImageView) rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missing;
      }

      missingId = "igNewCardType";
      ImageView igNewCardType = (ImageView) rootView.findViewById(R.id.ig_new_card_type);
      if (igNewCardType == null) {
        break missing;
      }

      missingId = "lineBackCenter";
      LinearLayout lineBackCenter = (LinearLayout) rootView.findViewById(R.id.line_back_center);
      if (lineBackCenter == null) {
        break missing;
      }

      missingId = "toBottomCenter";
      // Cast to RTextView, so a plain TextView declared under this id in the layout would throw
      // ClassCastException.
      RTextView toBottomCenter = (RTextView) rootView.findViewById(R.id.to_bottom_center);
      if (toBottomCenter == null) {
        break missing;
      }

      missingId = "tvBackHomeRefresh";
      TextView tvBackHomeRefresh = (TextView) rootView.findViewById(R.id.tv_back_home_refresh);
      if (tvBackHomeRefresh == null) {
        break missing;
      }

      missingId = "tvChangeDeviceFailedNumber";
      TextView tvChangeDeviceFailedNumber =
          (TextView) rootView.findViewById(R.id.tv_change_device_failed_number);
      if (tvChangeDeviceFailedNumber == null) {
        break missing;
      }

      missingId = "tvChangeMessage";
      TextView tvChangeMessage = (TextView) rootView.findViewById(R.id.tv_change_message);
      if (tvChangeMessage == null) {
        break missing;
      }

      missingId = "tvNewDeviceSetMeal";
      TextView tvNewDeviceSetMeal = (TextView) rootView.findViewById(R.id.tv_new_device_set_meal);
      if (tvNewDeviceSetMeal == null) {
        break missing;
      }

      missingId = "tvSameSetMealChangeOnce";
      TextView tvSameSetMealChangeOnce =
          (TextView) rootView.findViewById(R.id.tv_same_set_meal_change_once);
      if (tvSameSetMealChangeOnce == null) {
        break missing;
      }

      missingId = "viewEmpty";
      // The field type is plain View, so no cast is applied and any view type under this id is
      // accepted.
      View viewEmpty = rootView.findViewById(R.id.view_empty);
      if (viewEmpty == null) {
        break missing;
      }

      missingId = "viewHeadLine";
      // Cast to RView, which fails with ClassCastException if the layout places a different view
      // type under this id.
      RView viewHeadLine = (RView) rootView.findViewById(R.id.view_head_line);
      if (viewHeadLine == null) {
        break missing;
      }

      // Runs only after all eleven lookups succeed. The cast requires rootView to be a
      // RelativeLayout.
      return new AdapterChangeDeviceResultHeadItemBinding((RelativeLayout) rootView, icon,
          igNewCardType, lineBackCenter, toBottomCenter, tvBackHomeRefresh,
          tvChangeDeviceFailedNumber, tvChangeMessage, tvNewDeviceSetMeal, tvSameSetMealChangeOnce,
          viewEmpty, viewHeadLine);
    }
    // For example, if every view up to toBottomCenter is found but tv_back_home_refresh is absent,
    // the message ends in tvBackHomeRefresh.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
