/*
 * Collects the sixteen named children of the yun_phone_act_exchange_time layout, under a
 * LinearLayout root, into one object so callers reach each view through a typed field. inflate
 * builds the tree from the layout resource and hands the root to bind. bind searches for each
 * child by ID in declaration order and casts it to the field's type. It constructs the binding
 * only when all sixteen were found; the first absent child ends the search with a
 * NullPointerException that names it.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class YunPhoneActExchangeTimeBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView btnExchangeConfirm;

  @NonNull
  public final ConstraintLayout exchangeBottomContainer;

  @NonNull
  public final AppCompatTextView exchangeTimeTitle;

  @NonNull
  public final RFrameLayout flDeviceItem;

  @NonNull
  public final ImageView igSelectDesc;

  /**
   * Shares the root's type, LinearLayout, but is filled from its own ID lookup in bind.
   */
  @NonNull
  public final LinearLayout liSelectSingleDevice;

  @NonNull
  public final RecyclerView rvExchangeTimeSetMeal;

  @NonNull
  public final TopBarLayout topBar;

  @NonNull
  public final TextView tvAndroidVersion;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvExchangeTime;

  @NonNull
  public final TextView tvExchangeTimeHead;

  @NonNull
  public final RTextView tvRemainTime;

  @NonNull
  public final TextView tvSingleOrMultiple;

  @NonNull
  public final TextView tvTotalExchangeTime;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Arguments are positional: tvAndroidVersion through tvExchangeTimeHead are four TextViews in a
   * row, so swapping their order here or in bind's call still compiles but binds the wrong views
   * to the fields.
   */
  private YunPhoneActExchangeTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView btnExchangeConfirm, @NonNull ConstraintLayout exchangeBottomContainer,
      @NonNull AppCompatTextView exchangeTimeTitle, @NonNull RFrameLayout flDeviceItem,
      @NonNull ImageView igSelectDesc, @NonNull LinearLayout liSelectSingleDevice,
      @NonNull RecyclerView rvExchangeTimeSetMeal, @NonNull TopBarLayout topBar,
      @NonNull TextView tvAndroidVersion, @NonNull TextView tvDeviceId,
      @NonNull TextView tvExchangeTime, @NonNull TextView tvExchangeTimeHead,
      @NonNull RTextView tvRemainTime, @NonNull TextView tvSingleOrMultiple,
      @NonNull TextView tvTotalExchangeTime, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.btnExchangeConfirm = btnExchangeConfirm;
    this.exchangeBottomContainer = exchangeBottomContainer;
    this.exchangeTimeTitle = exchangeTimeTitle;
    this.flDeviceItem = flDeviceItem;
    this.igSelectDesc = igSelectDesc;
    this.liSelectSingleDevice = liSelectSingleDevice;
    this.rvExchangeTimeSetMeal = rvExchangeTimeSetMeal;
    this.topBar = topBar;
    this.tvAndroidVersion = tvAndroidVersion;
    this.tvDeviceId = tvDeviceId;
    this.tvExchangeTime = tvExchangeTime;
    this.tvExchangeTimeHead = tvExchangeTimeHead;
    this.tvRemainTime = tvRemainTime;
    this.tvSingleOrMultiple = tvSingleOrMultiple;
    this.tvTotalExchangeTime = tvTotalExchangeTime;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneActExchangeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to make layout params from, so the root's layout_
    // attributes from XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneActExchangeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params while the call still
    // returns the root itself. attachToParent true requires a non-null parent, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.yun_phone_act_exchange_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneActExchangeTimeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its binding name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_exchange_confirm;
      // Lookups run in field order, which decides which name the exception reports when several
      // views are missing.
      RTextView btnExchangeConfirm = (RTextView) rootView.findViewById(id);
      if (btnExchangeConfirm == null) {
        missingId = "btnExchangeConfirm";
        break missingId;
      }

      id = R.id.exchange_bottom_container;
      ConstraintLayout exchangeBottomContainer = (ConstraintLayout) rootView.findViewById(id);
      if (exchangeBottomContainer == null) {
        missingId = "exchangeBottomContainer";
        break missingId;
      }

      id = R.id.exchange_time_title;
      // The cast demands an AppCompatTextView or subclass at exchange_time_title; a plain TextView
      // there would throw ClassCastException, not the missing-view exception.
      AppCompatTextView exchangeTimeTitle = (AppCompatTextView) rootView.findViewById(id);
      if (exchangeTimeTitle == null) {
        missingId = "exchangeTimeTitle";
        break missingId;
      }

      id = R.id.fl_device_item;
      RFrameLayout flDeviceItem = (RFrameLayout) rootView.findViewById(id);
      if (flDeviceItem == null) {
        missingId = "flDeviceItem";
        break missingId;
      }

      id = R.id.ig_select_desc;
      ImageView igSelectDesc = (ImageView) rootView.findViewById(id);
      if (igSelectDesc == null) {
        missingId = "igSelectDesc";
        break missingId;
      }

      id = R.id.li_select_single_device;
      LinearLayout liSelectSingleDevice = (LinearLayout) rootView.findViewById(id);
      if (liSelectSingleDevice == null) {
        missingId = "liSelectSingleDevice";
        break missingId;
      }

      id = R.id.rv_exchange_time_set_meal;
      RecyclerView rvExchangeTimeSetMeal = (RecyclerView) rootView.findViewById(id);
      if (rvExchangeTimeSetMeal == null) {
        missingId = "rvExchangeTimeSetMeal";
        break missingId;
      }

      id = R.id.top_bar;
      TopBarLayout topBar = (TopBarLayout) rootView.findViewById(id);
      if (topBar == null) {
        missingId = "topBar";
        break missingId;
      }

      id = R.id.tv_android_version;
      TextView tvAndroidVersion = (TextView) rootView.findViewById(id);
      if (tvAndroidVersion == null) {
        missingId = "tvAndroidVersion";
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = (TextView) rootView.findViewById(id);
      if (tvDeviceId == null) {
        missingId = "tvDeviceId";
        break missingId;
      }

      id = R.id.tv_exchange_time;
      TextView tvExchangeTime = (TextView) rootView.findViewById(id);
      if (tvExchangeTime == null) {
        missingId = "tvExchangeTime";
        break missingId;
      }

      id = R.id.tv_exchange_time_head;
      TextView tvExchangeTimeHead = (TextView) rootView.findViewById(id);
      if (tvExchangeTimeHead == null) {
        missingId = "tvExchangeTimeHead";
        break missingId;
      }

      id = R.id.tv_remain_time;
      // Worked example: if tv_remain_time is absent, the twelve lookups before it succeed and this
      // one breaks out. The last three IDs are never searched, so the message names only
      // tvRemainTime even if others are missing too.
      RTextView tvRemainTime = (RTextView) rootView.findViewById(id);
      if (tvRemainTime == null) {
        missingId = "tvRemainTime";
        break missingId;
      }

      id = R.id.tv_single_or_multiple;
      TextView tvSingleOrMultiple = (TextView) rootView.findViewById(id);
      if (tvSingleOrMultiple == null) {
        missingId = "tvSingleOrMultiple";
        break missingId;
      }

      id = R.id.tv_total_exchange_time;
      TextView tvTotalExchangeTime = (TextView) rootView.findViewById(id);
      if (tvTotalExchangeTime == null) {
        missingId = "tvTotalExchangeTime";
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = (TextView) rootView.findViewById(id);
      if (tvTypeName == null) {
        missingId = "tvTypeName";
        break missingId;
      }

      // Only reached when all sixteen lookups returned non-null; the root cast needs the layout to
      // start with a LinearLayout.
      return new YunPhoneActExchangeTimeBinding((LinearLayout) rootView, btnExchangeConfirm,
          exchangeBottomContainer, exchangeTimeTitle, flDeviceItem, igSelectDesc,
          liSelectSingleDevice, rvExchangeTimeSetMeal, topBar, tvAndroidVersion, tvDeviceId,
          tvExchangeTime, tvExchangeTimeHead, tvRemainTime, tvSingleOrMultiple,
          tvTotalExchangeTime, tvTypeName);
    }
    // missingId is definitely assigned here because an assignment comes before each break; the
    // only other exit from the block is the return above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
