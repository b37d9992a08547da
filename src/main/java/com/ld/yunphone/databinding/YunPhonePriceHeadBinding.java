/*
 * Binds the yun_phone_price_head layout, whose root is a LinearLayout, to three typed views:
 * rcyAutoRenew, systemVersion and tvDescription. inflate builds the tree, and bind looks up the
 * views in that order. bind returns a holder only when all three are found; otherwise it throws a
 * NullPointerException naming the first one that is absent.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ld.purchase.view.AndroidVersionView;
import com.ruffian.library.widget.RTextView;

public final class YunPhonePriceHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyAutoRenew;

  @NonNull
  public final AndroidVersionView systemVersion;

  @NonNull
  public final RTextView tvDescription;

  /**
   * Private, so instances come from bind after its null checks.
   */
  private YunPhonePriceHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyAutoRenew, @NonNull AndroidVersionView systemVersion,
      @NonNull RTextView tvDescription) {
    this.rootView = rootView;
    this.rcyAutoRenew = rcyAutoRenew;
    this.systemVersion = systemVersion;
    this.tvDescription = tvDescription;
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
  public static YunPhonePriceHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhonePriceHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the new root. Any parent given only supplies layout params
    // until addView below.
    View root = inflater.inflate(R.layout.yun_phone_price_head, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhonePriceHeadBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name reported in the exception.
    String missingId;
    // Each name is recorded before its search. If rcy_auto_renew exists but the systemVersion id
    // does not resolve, the message ends in systemVersion.
    missingId: {
      missingId = "rcyAutoRenew";
      RecyclerView rcyAutoRenew = (RecyclerView) rootView.findViewById(R.id.rcy_auto_renew);
      if (rcyAutoRenew == null) {
        break missingId;
      }

      missingId = "systemVersion";
      AndroidVersionView systemVersion = (AndroidVersionView) rootView.findViewById(R.id.systemVersion);
      if (systemVersion == null) {
        break missingId;
      }

      missingId = "tvDescription";
      RTextView tvDescription = (RTextView) rootView.findViewById(R.id.tv_description);
      if (tvDescription == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. This runs only after all three views were found.
      return new YunPhonePriceHeadBinding((LinearLayout) rootView, rcyAutoRenew, systemVersion,
          tvDescription);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
