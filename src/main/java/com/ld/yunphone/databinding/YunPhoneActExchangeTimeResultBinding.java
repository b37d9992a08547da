/*
 * Turns the yun_phone_act_exchange_time_result layout into one object holding a typed field for
 * each child. The layout is a RelativeLayout root with an ImageView, a Toolbar, three TextViews
 * and an RTextView. inflate creates the view tree and passes its root to bind, which finds the six
 * children by ID in field order. The binding is constructed only if all six are present; the first
 * missing child ends the process with a NullPointerException naming its field.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class YunPhoneActExchangeTimeResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView igResult;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final RTextView tvReturnHome;

  @NonNull
  public final TextView tvStatus;

  /**
   * Constructor arguments are positional, and tvContactUs and tvHint are both TextViews, so
   * swapping them compiles but cross-wires the fields.
   */
  private YunPhoneActExchangeTimeResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView igResult, @NonNull Toolbar toolbar, @NonNull TextView tvContactUs,
      @NonNull TextView tvHint, @NonNull RTextView tvReturnHome, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.igResult = igResult;
    this.toolbar = toolbar;
    this.tvContactUs = tvContactUs;
    this.tvHint = tvHint;
    this.tvReturnHome = tvReturnHome;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneActExchangeTimeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneActExchangeTimeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yun_phone_act_exchange_time_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the inflated layout's subtree, so its lookups cannot match other views
    // that belong to the parent.
    return bind(root);
  }

  @NonNull
  public static YunPhoneActExchangeTimeResultBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its binding name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.ig_result;
      ImageView igResult = (ImageView) rootView.findViewById(id);
      if (igResult == null) {
        missingId = "igResult";
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = (TextView) rootView.findViewById(id);
      if (tvContactUs == null) {
        missingId = "tvContactUs";
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        missingId = "tvHint";
        break missingId;
      }

      id = R.id.tv_return_home;
      // The cast needs an RTextView at tv_return_home; a plain TextView there raises
      // ClassCastException rather than the missing-view message.
      RTextView tvReturnHome = (RTextView) rootView.findViewById(id);
      if (tvReturnHome == null) {
        missingId = "tvReturnHome";
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        missingId = "tvStatus";
        break missingId;
      }

      return new YunPhoneActExchangeTimeResultBinding((RelativeLayout) rootView, igResult, toolbar,
          tvContactUs, tvHint, tvReturnHome, tvStatus);
    }
    // Example: with ig_result, toolbar and tv_contact_us present but tv_hint absent, the message
    // ends in tvHint, and tv_return_home and tv_status are not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
