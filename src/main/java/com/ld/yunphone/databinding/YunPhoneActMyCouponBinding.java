/*
 * Exposes the children of the yun_phone_act_my_coupon layout, a MagicIndicator, a Toolbar and a
 * ViewPager under a LinearLayout root, as typed fields. inflate turns the layout into views and
 * hands the root to bind. bind finds the three children by ID and constructs the object, or throws
 * a NullPointerException naming the first child it could not find.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ld.yunphone.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class YunPhoneActMyCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator myCouponTab;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A ViewPager from androidx.viewpager, not ViewPager2; the cast in bind needs the layout's
   * element at viewpager to match.
   */
  @NonNull
  public final ViewPager viewpager;

  private YunPhoneActMyCouponBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator myCouponTab, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.myCouponTab = myCouponTab;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneActMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneActMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yun_phone_act_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneActMyCouponBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its binding name for the error message.
    int id;
    String missingId;
    missingId: {
      // Checks run in field order; a missing my_coupon_tab is reported even when toolbar or
      // viewpager are missing too.
      id = R.id.my_coupon_tab;
      MagicIndicator myCouponTab = (MagicIndicator) rootView.findViewById(id);
      if (myCouponTab == null) {
        missingId = "myCouponTab";
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        missingId = "viewpager";
        break missingId;
      }

      // Reached only after all three lookups found views; the root must be a LinearLayout for this
      // cast.
      return new YunPhoneActMyCouponBinding((LinearLayout) rootView, myCouponTab, toolbar,
          viewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
