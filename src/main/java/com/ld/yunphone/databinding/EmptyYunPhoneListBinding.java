/*
 * Binds the empty_yun_phone_list layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which looks up each required child by ID and either returns a binding holding
 * them all or throws naming the first child not found.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class EmptyYunPhoneListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icEmpty;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final RTextView tvReturnDeviceList;

  private EmptyYunPhoneListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icEmpty,
      @NonNull TextView tvEmptyContent, @NonNull RTextView tvReturnDeviceList) {
    this.rootView = rootView;
    this.icEmpty = icEmpty;
    this.tvEmptyContent = tvEmptyContent;
    this.tvReturnDeviceList = tvReturnDeviceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyYunPhoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyYunPhoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned View is the layout root itself;
    // attaching is then done by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.empty_yun_phone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyYunPhoneListBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves it holding the name of the view that
    // came back null; for example, a layout without tv_empty_content throws with "tvEmptyContent".
    missingId: {
      missingId = "icEmpty";
      ImageView icEmpty = rootView.findViewById(R.id.ic_empty);
      if (icEmpty == null) {
        break missingId;
      }

      missingId = "tvEmptyContent";
      TextView tvEmptyContent = rootView.findViewById(R.id.tv_empty_content);
      if (tvEmptyContent == null) {
        break missingId;
      }

      missingId = "tvReturnDeviceList";
      RTextView tvReturnDeviceList = rootView.findViewById(R.id.tv_return_device_list);
      if (tvReturnDeviceList == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so binding a view of another type fails with
      // ClassCastException instead of the missing-ID error.
      return new EmptyYunPhoneListBinding((ConstraintLayout) rootView, icEmpty, tvEmptyContent,
          tvReturnDeviceList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
