/*
 * Gives typed access to the views of the purchase_fragment layout: an image view, an inner
 * relative layout, a tab strip and a ViewPager2. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each child once, in a fixed order, and throws on the first one
 * that is absent, naming its field. Once built, the binding holds only final references into that
 * one tree.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ld.purchase.R;

public final class PurchaseFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOnlineCustomer;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TabLayout tlColumn;

  @NonNull
  public final ViewPager2 vpColumn;

  private PurchaseFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOnlineCustomer, @NonNull RelativeLayout rlRoot,
      @NonNull TabLayout tlColumn, @NonNull ViewPager2 vpColumn) {
    this.rootView = rootView;
    this.ivOnlineCustomer = ivOnlineCustomer;
    this.rlRoot = rlRoot;
    this.tlColumn = tlColumn;
    this.vpColumn = vpColumn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can build layout parameters for that container. The
    // false flag keeps the inflater from attaching, which is done just below when asked.
    View root = inflater.inflate(R.layout.purchase_fragment, parent, false);
    // A true flag with a null parent reaches addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseFragmentBinding bind(@NonNull View rootView) {
    // Holds the binding name of the view currently looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "ivOnlineCustomer";
      ImageView ivOnlineCustomer = rootView.findViewById(R.id.iv_online_customer);
      if (ivOnlineCustomer == null) {
        break missingId;
      }

      missingId = "rlRoot";
      RelativeLayout rlRoot = rootView.findViewById(R.id.rl_root);
      if (rlRoot == null) {
        break missingId;
      }

      missingId = "tlColumn";
      TabLayout tlColumn = rootView.findViewById(R.id.tl_column);
      if (tlColumn == null) {
        break missingId;
      }

      missingId = "vpColumn";
      ViewPager2 vpColumn = rootView.findViewById(R.id.vp_column);
      if (vpColumn == null) {
        break missingId;
      }

      return new PurchaseFragmentBinding((RelativeLayout) rootView, ivOnlineCustomer, rlRoot,
          tlColumn, vpColumn);
    }
    // Reached only through a break, so missingId names the first view not found; if
    // iv_online_customer resolves but rl_root does not, the message ends in rlRoot.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
