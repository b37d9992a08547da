/*
 * Binds the purchase_pay_fragment layout, whose root is a ProgressConstraintLayout, to fields for
 * the view with id cl_root, a PurchaseMealTypeLayout and a ViewPager2. Views reach the holder
 * either through inflate, which builds the tree and forwards it to bind, or directly through bind
 * on an existing tree. bind checks all three ids before calling the private constructor.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ld.progress.progressactivity.ProgressConstraintLayout;
import com.shop.purchase.R;
import com.ld.purchase.view.PurchaseMealTypeLayout;

public final class PurchasePayFragmentBinding implements ViewBinding {
  @NonNull
  private final ProgressConstraintLayout rootView;

  @NonNull
  public final ProgressConstraintLayout clRoot;

  @NonNull
  public final PurchaseMealTypeLayout tlMealType;

  @NonNull
  public final ViewPager2 vpMealContent;

  private PurchasePayFragmentBinding(@NonNull ProgressConstraintLayout rootView,
      @NonNull ProgressConstraintLayout clRoot, @NonNull PurchaseMealTypeLayout tlMealType,
      @NonNull ViewPager2 vpMealContent) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tlMealType = tlMealType;
    this.vpMealContent = vpMealContent;
  }

  @Override
  @NonNull
  public ProgressConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasePayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasePayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_pay_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasePayFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "clRoot";
      // findViewById also tests rootView itself, so if the root carries cl_root, this field and
      // getRoot refer to the same view.
      ProgressConstraintLayout clRoot = (ProgressConstraintLayout) rootView.findViewById(R.id.cl_root);
      if (clRoot == null) {
        break missingId;
      }

      missingId = "tlMealType";
      PurchaseMealTypeLayout tlMealType = (PurchaseMealTypeLayout) rootView.findViewById(R.id.tl_meal_type);
      if (tlMealType == null) {
        break missingId;
      }

      missingId = "vpMealContent";
      ViewPager2 vpMealContent = (ViewPager2) rootView.findViewById(R.id.vp_meal_content);
      if (vpMealContent == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast throws ClassCastException if
      // bind is given a view that is not a ProgressConstraintLayout.
      return new PurchasePayFragmentBinding((ProgressConstraintLayout) rootView, clRoot, tlMealType,
          vpMealContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
