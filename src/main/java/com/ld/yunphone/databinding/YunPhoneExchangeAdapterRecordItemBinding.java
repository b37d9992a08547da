/*
 * Binds a record-item layout with a ConstraintLayout root and four text views, which bind finds by
 * id and stores as final fields. inflate turns the layout resource into views and passes the root
 * to bind. bind checks each child in turn and throws a NullPointerException naming the first one
 * missing, so a returned binding holds only non-null views.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class YunPhoneExchangeAdapterRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTextView tvDiamondAmount;

  @NonNull
  public final AppCompatTextView tvItemDeviceId;

  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final AppCompatTextView tvItemTime;

  /**
   * Private; reached only through bind once every view is known to be non-null.
   */
  private YunPhoneExchangeAdapterRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RTextView tvDiamondAmount, @NonNull AppCompatTextView tvItemDeviceId,
      @NonNull AppCompatTextView tvItemName, @NonNull AppCompatTextView tvItemTime) {
    this.rootView = rootView;
    this.tvDiamondAmount = tvDiamondAmount;
    this.tvItemDeviceId = tvItemDeviceId;
    this.tvItemName = tvItemName;
    this.tvItemTime = tvItemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneExchangeAdapterRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it without a check.
   */
  @NonNull
  public static YunPhoneExchangeAdapterRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the inflated root rather than the parent, which is what
    // bind needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.yun_phone_exchange_adapter_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, and the cast checks this only after all four lookups
   * pass.
   */
  @NonNull
  public static YunPhoneExchangeAdapterRecordItemBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each break skips the return and lands on the throw with missingId holding the failed name;
    // for example, a missing tv_item_name gives "Missing required view with ID: tvItemName".
    missingId: {
      missingId = "tvDiamondAmount";
      RTextView tvDiamondAmount = (RTextView) rootView.findViewById(R.id.tv_diamond_amount);
      if (tvDiamondAmount == null) {
        break missingId;
      }

      missingId = "tvItemDeviceId";
      AppCompatTextView tvItemDeviceId =
          (AppCompatTextView) rootView.findViewById(R.id.tv_item_device_id);
      if (tvItemDeviceId == null) {
        break missingId;
      }

      missingId = "tvItemName";
      AppCompatTextView tvItemName = (AppCompatTextView) rootView.findViewById(R.id.tv_item_name);
      if (tvItemName == null) {
        break missingId;
      }

      missingId = "tvItemTime";
      AppCompatTextView tvItemTime = (AppCompatTextView) rootView.findViewById(R.id.tv_item_time);
      if (tvItemTime == null) {
        break missingId;
      }

      return new YunPhoneExchangeAdapterRecordItemBinding((ConstraintLayout) rootView,
          tvDiamondAmount, tvItemDeviceId, tvItemName, tvItemTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
