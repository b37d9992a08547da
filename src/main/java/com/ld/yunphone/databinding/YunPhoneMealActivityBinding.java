/*
 * Gives typed, final references to the views of the yun_phone_meal_activity layout, all taken from
 * one inflated view tree. Both inflate overloads build the layout and pass its root to bind. bind
 * looks up fourteen child views by resource id and calls the private constructor only when every
 * one of them is found. If a view is missing, bind throws a NullPointerException that names the
 * first absent field, and no binding is created.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class YunPhoneMealActivityBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot or getRootLayout. bind casts the root to
   * LinearLayout, so a layout whose root has another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView btnBuy;

  @NonNull
  public final RFrameLayout flMealDeviceItem;

  @NonNull
  public final ImageView igSelectDesc;

  @NonNull
  public final LinearLayout liSelectSingleDevice;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAndroidVersion;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceHead;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvSingleOrMultiple;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Private, so each instance comes from bind, which has already checked every argument for null.
   * The fields are then never reassigned.
   */
  private YunPhoneMealActivityBinding(@NonNull LinearLayout rootView, @NonNull RTextView btnBuy,
      @NonNull RFrameLayout flMealDeviceItem, @NonNull ImageView igSelectDesc,
      @NonNull LinearLayout liSelectSingleDevice, @NonNull RecyclerView rvPrice,
      @NonNull Toolbar toolbar, @NonNull TextView tvAndroidVersion, @NonNull TextView tvDeviceId,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceHead, @NonNull TextView tvRemainTime,
      @NonNull TextView tvRmb, @NonNull TextView tvSingleOrMultiple, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.flMealDeviceItem = flMealDeviceItem;
    this.igSelectDesc = igSelectDesc;
    this.liSelectSingleDevice = liSelectSingleDevice;
    this.rvPrice = rvPrice;
    this.toolbar = toolbar;
    this.tvAndroidVersion = tvAndroidVersion;
    this.tvDeviceId = tvDeviceId;
    this.tvPrice = tvPrice;
    this.tvPriceHead = tvPriceHead;
    this.tvRemainTime = tvRemainTime;
    this.tvRmb = tvRmb;
    this.tvSingleOrMultiple = tvSingleOrMultiple;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Delegates to getRootLayout, so the interface method and the LinearLayout-typed accessor
    // return the same object.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static YunPhoneMealActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach step, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneMealActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so inflate returns the new root rather than the parent. A
    // non-null parent still supplies the root's layout params, and attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.yun_phone_meal_activity, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already a child of
    // the parent.
    return bind(root);
  }

  @NonNull
  public static YunPhoneMealActivityBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name reported in the exception.
    String missingId;
    // Each step stores the field name before its lookup, so a break leaves the block carrying the
    // name of the first missing view. Lookups run in field order. Example: btn_buy is found but
    // fl_meal_device_item is not, so the second break fires and the message ends in
    // flMealDeviceItem. Later views are never searched.
    missingId: {
      missingId = "btnBuy";
      RTextView btnBuy = (RTextView) rootView.findViewById(R.id.btn_buy);
      if (btnBuy == null) {
        break missingId;
      }

      missingId = "flMealDeviceItem";
      RFrameLayout flMealDeviceItem = (RFrameLayout) rootView.findViewById(R.id.fl_meal_device_item);
      if (flMealDeviceItem == null) {
        break missingId;
      }

      missingId = "igSelectDesc";
      ImageView igSelectDesc = (ImageView) rootView.findViewById(R.id.ig_select_desc);
      if (igSelectDesc == null) {
        break missingId;
      }

      missingId = "liSelectSingleDevice";
      LinearLayout liSelectSingleDevice = (LinearLayout) rootView.findViewById(R.id.li_select_single_device);
      if (liSelectSingleDevice == null) {
        break missingId;
      }

      missingId = "rvPrice";
      RecyclerView rvPrice = (RecyclerView) rootView.findViewById(R.id.rv_price);
      if (rvPrice == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvAndroidVersion";
      TextView tvAndroidVersion = (TextView) rootView.findViewById(R.id.tv_android_version);
      if (tvAndroidVersion == null) {
        break missingId;
      }

      missingId = "tvDeviceId";
      TextView tvDeviceId = (TextView) rootView.findViewById(R.id.tv_device_id);
      if (tvDeviceId == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = (TextView) rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvPriceHead";
      TextView tvPriceHead = (TextView) rootView.findViewById(R.id.tv_price_head);
      if (tvPriceHead == null) {
        break missingId;
      }

      missingId = "tvRemainTime";
      TextView tvRemainTime = (TextView) rootView.findViewById(R.id.tv_remain_time);
      if (tvRemainTime == null) {
        break missingId;
      }

      missingId = "tvRmb";
      TextView tvRmb = (TextView) rootView.findViewById(R.id.tv_rmb);
      if (tvRmb == null) {
        break missingId;
      }

      missingId = "tvSingleOrMultiple";
      TextView tvSingleOrMultiple = (TextView) rootView.findViewById(R.id.tv_single_or_multiple);
      if (tvSingleOrMultiple == null) {
        break missingId;
      }

      missingId = "tvTypeName";
      TextView tvTypeName = (TextView) rootView.findViewById(R.id.tv_type_name);
      if (tvTypeName == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views.
      return new YunPhoneMealActivityBinding((LinearLayout) rootView, btnBuy, flMealDeviceItem,
          igSelectDesc, liSelectSingleDevice, rvPrice, toolbar, tvAndroidVersion, tvDeviceId,
          tvPrice, tvPriceHead, tvRemainTime, tvRmb, tvSingleOrMultiple, tvTypeName);
    }
    // Reachable only through a break. The message uses the camel-case field name, such as tvRmb,
    // not the resource name tv_rmb.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
