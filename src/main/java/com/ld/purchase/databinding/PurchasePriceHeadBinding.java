/*
 * Binds the purchase_price_head layout: a LinearLayout root holding a RecyclerView, an
 * AndroidVersionView and an RTextView. Each inflate builds the tree unattached, optionally adds it
 * to a parent, and hands the root to bind. bind looks the three children up by ID in order and
 * fails on the first absent one, reporting its field name.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.purchase.R;
import com.ld.purchase.view.AndroidVersionView;
import com.ruffian.library.widget.RTextView;

public final class PurchasePriceHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyAutoRenew;

  @NonNull
  public final AndroidVersionView systemVersion;

  @NonNull
  public final RTextView tvDescription;

  private PurchasePriceHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyAutoRenew, @NonNull AndroidVersionView systemVersion,
      @NonNull RTextView tvDescription) {
    this.rootView = rootView;
    this.rcyAutoRenew = rcyAutoRenew;
    this.systemVersion = systemVersion;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasePriceHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasePriceHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayout root itself, which bind needs for its cast. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.purchase_price_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasePriceHeadBinding bind(@NonNull View rootView) {
    // Name of the required view being looked up; reported if it is missing.
    String missingId;
    // If R.id.systemVersion is missing, for example, the code breaks out with missingId set to
    // systemVersion. The message then reads Missing required view with ID: systemVersion, and
    // tvDescription is never looked up.
    missingId: {
      missingId = "rcyAutoRenew";
      RecyclerView rcyAutoRenew = rootView.findViewById(R.id.rcy_auto_renew);
      if (rcyAutoRenew == null) {
        break missingId;
      }

      missingId = "systemVersion";
      AndroidVersionView systemVersion = rootView.findViewById(R.id.systemVersion);
      if (systemVersion == null) {
        break missingId;
      }

      missingId = "tvDescription";
      RTextView tvDescription = rootView.findViewById(R.id.tv_description);
      if (tvDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type throws ClassCastException even when
      // all three children were found.
      return new PurchasePriceHeadBinding((LinearLayout) rootView, rcyAutoRenew, systemVersion,
          tvDescription);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
