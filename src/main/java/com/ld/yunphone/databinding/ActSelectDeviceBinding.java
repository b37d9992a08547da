/*
 * Gives typed, non-null access to the eleven required child views of the act_select_device layout,
 * including a refresh container, a shadow wrapper and two lists, and to its RelativeLayout root.
 * inflate builds the layout and passes the root to bind, and bind is the only path that constructs
 * an instance. bind checks the IDs in a fixed order and throws on the first one not found, so a
 * returned binding never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActSelectDeviceBinding implements ViewBinding {
  @NonNull
  public final RCheckBox checkBox;

  @NonNull
  public final RLinearLayout cloudMessageRecommendation;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final TextView defaultNumText;

  @NonNull
  public final RecyclerView addList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView yunPhoneTabList;

  @NonNull
  public final RTextView sureButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * Arguments arrive in bind's lookup order. addList and yunPhoneTabList are both RecyclerView,
   * and defaultNumText and titleText are both TextView, so exchanging either pair compiles and
   * wires the wrong views.
   */
  private ActSelectDeviceBinding(@NonNull RelativeLayout rootView, @NonNull RCheckBox checkBox,
      @NonNull RLinearLayout cloudMessageRecommendation, @NonNull ImageView sortIcon,
      @NonNull RecyclerView addList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView yunPhoneTabList, @NonNull ShadowLayout shadowLayout,
      @NonNull RTextView sureButton, @NonNull Toolbar toolbar, @NonNull TextView defaultNumText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.cloudMessageRecommendation = cloudMessageRecommendation;
    this.sortIcon = sortIcon;
    this.addList = addList;
    this.refreshLayout = refreshLayout;
    this.yunPhoneTabList = yunPhoneTabList;
    this.shadowLayout = shadowLayout;
    this.sureButton = sureButton;
    this.toolbar = toolbar;
    this.defaultNumText = defaultNumText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left unattached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout parameters, and attaching happens next. If
    // attachToParent is true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.act_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectDeviceBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that is missing from the layout.
    String missingId;
    // A failed lookup breaks out with missingId already set to that view's name. For example, with
    // everything present except R.id.shadow, six lookups pass, the message ends in "shadow", and
    // sure, toolbar, tvDefaultNum and tvTitle are not searched.
    missingId: {
      missingId = "checkBox";
      RCheckBox checkBox = (RCheckBox) rootView.findViewById(R.id.check_box);
      if (checkBox == null) {
        break missingId;
      }

      missingId = "cloudMessageRecommendation";
      RLinearLayout cloudMessageRecommendation =
          (RLinearLayout) rootView.findViewById(R.id.cloud_message_recommendation);
      if (cloudMessageRecommendation == null) {
        break missingId;
      }

      missingId = "ivSort";
      ImageView sortIcon = (ImageView) rootView.findViewById(R.id.iv_sort);
      if (sortIcon == null) {
        break missingId;
      }

      missingId = "rcyAdd";
      RecyclerView addList = (RecyclerView) rootView.findViewById(R.id.rcy_add);
      if (addList == null) {
        break missingId;
      }

      // This view is reported as "refresh" while the field is refreshLayout, so trace failures by
      // the message names, not the field names.
      missingId = "refresh";
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvYunPhoneTab";
      RecyclerView yunPhoneTabList = (RecyclerView) rootView.findViewById(R.id.rv_yun_phone_tab);
      if (yunPhoneTabList == null) {
        break missingId;
      }

      missingId = "shadow";
      ShadowLayout shadowLayout = (ShadowLayout) rootView.findViewById(R.id.shadow);
      if (shadowLayout == null) {
        break missingId;
      }

      missingId = "sure";
      RTextView sureButton = (RTextView) rootView.findViewById(R.id.sure);
      if (sureButton == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvDefaultNum";
      TextView defaultNumText = (TextView) rootView.findViewById(R.id.tv_default_num);
      if (defaultNumText == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView titleText = (TextView) rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException. The casts above
      // likewise throw if an ID belongs to a view of another type.
      return new ActSelectDeviceBinding((RelativeLayout) rootView, checkBox,
          cloudMessageRecommendation, sortIcon, addList, refreshLayout, yunPhoneTabList,
          shadowLayout, sureButton, toolbar, defaultNumText, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
