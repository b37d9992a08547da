/*
 * Gives typed, non-null access to the twenty-one required child views of the
 * act_select_change_device layout and to its RelativeLayout root. Either inflate method inflates
 * the layout and hands the root to bind, which can also be called directly on a root inflated
 * elsewhere. bind searches the children one ID at a time in a fixed order and throws at the first
 * one that is absent, so any instance that exists has every field set. Fields are final and
 * assigned once in the private constructor, and bind takes all of them from a single root.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ld.purchase.view.AndroidVersionView;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActSelectChangeDeviceBinding implements ViewBinding {
  @NonNull
  public final AndroidVersionView androidVersionView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Two fields share the RCheckBox type: bind looks this one up under R.id.cb_check_all and
   * checkNoAuthorizeBox under R.id.cb_check_no_authorize.
   */
  @NonNull
  public final RCheckBox checkAllBox;

  @NonNull
  public final TextView checkNumText;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RTextView nextButton;

  @NonNull
  public final LinearLayout noAuthorizeLayout;

  @NonNull
  public final RCheckBox checkNoAuthorizeBox;

  @NonNull
  public final RecyclerView mealTypeList;

  @NonNull
  public final LinearLayout selectChangeDeviceContent;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RTextView toBuyButton;

  @NonNull
  public final RImageView welfareGameIcon;

  @NonNull
  public final ImageView welfareGameSupportExpand;

  @NonNull
  public final RLinearLayout welfareBottomTip;

  @NonNull
  public final RLinearLayout welfareGameSupport;

  @NonNull
  public final TextView welfareGameSupportText;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Parameters follow the lookup order in bind, not the field order above. Several neighbours
   * share a type (two RCheckBox, four LinearLayout, two RecyclerView), so swapping two of them
   * still compiles and silently wires the wrong views.
   */
  private ActSelectChangeDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull AndroidVersionView androidVersionView, @NonNull RCheckBox checkAllBox,
      @NonNull RCheckBox checkNoAuthorizeBox, @NonNull ImageView sortIcon,
      @NonNull RImageView welfareGameIcon, @NonNull ImageView welfareGameSupportExpand,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout noAuthorizeLayout, @NonNull LinearLayout selectChangeDeviceContent,
      @NonNull RLinearLayout welfareBottomTip, @NonNull RLinearLayout welfareGameSupport,
      @NonNull RecyclerView deviceList, @NonNull RecyclerView mealTypeList,
      @NonNull Toolbar toolbar, @NonNull TextView checkNumText, @NonNull TextView emptyText,
      @NonNull RTextView nextButton, @NonNull TextView titleText, @NonNull RTextView toBuyButton,
      @NonNull TextView welfareGameSupportText) {
    this.rootView = rootView;
    this.androidVersionView = androidVersionView;
    this.checkAllBox = checkAllBox;
    this.checkNoAuthorizeBox = checkNoAuthorizeBox;
    this.sortIcon = sortIcon;
    this.welfareGameIcon = welfareGameIcon;
    this.welfareGameSupportExpand = welfareGameSupportExpand;
    this.bottomLayout = bottomLayout;
    this.emptyLayout = emptyLayout;
    this.noAuthorizeLayout = noAuthorizeLayout;
    this.selectChangeDeviceContent = selectChangeDeviceContent;
    this.welfareBottomTip = welfareBottomTip;
    this.welfareGameSupport = welfareGameSupport;
    this.deviceList = deviceList;
    this.mealTypeList = mealTypeList;
    this.toolbar = toolbar;
    this.checkNumText = checkNumText;
    this.emptyText = emptyText;
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.toBuyButton = toBuyButton;
    this.welfareGameSupportText = welfareGameSupportText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActSelectChangeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters derived from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectChangeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to generate layout parameters for the root and leaves
    // attaching to the next step. If attachToParent is true while parent is null, that step throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.act_select_change_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectChangeDeviceBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that is missing from the layout.
    String missingId;
    // The labelled block lets any failed lookup jump straight to the throw below, so reaching the
    // return means all twenty-one lookups found a view.
    missingId: {
      // The recorded names are camel-case forms, not the resource IDs, so a missing
      // R.id.android_version is reported as "androidVersion".
      missingId = "androidVersion";
      // findViewById checks the root and then its descendants and returns the first match, so a
      // duplicated ID binds whichever view it reaches first.
      AndroidVersionView androidVersionView =
          (AndroidVersionView) rootView.findViewById(R.id.android_version);
      if (androidVersionView == null) {
        break missingId;
      }

      missingId = "cbCheckAll";
      RCheckBox checkAllBox = (RCheckBox) rootView.findViewById(R.id.cb_check_all);
      if (checkAllBox == null) {
        break missingId;
      }

      missingId = "cbCheckNoAuthorize";
      RCheckBox checkNoAuthorizeBox = (RCheckBox) rootView.findViewById(R.id.cb_check_no_authorize);
      if (checkNoAuthorizeBox == null) {
        break missingId;
      }

      missingId = "ivSort";
      ImageView sortIcon = (ImageView) rootView.findViewById(R.id.iv_sort);
      if (sortIcon == null) {
        break missingId;
      }

      missingId = "ivWelfareGameIcon";
      RImageView welfareGameIcon = (RImageView) rootView.findViewById(R.id.iv_welfare_game_icon);
      if (welfareGameIcon == null) {
        break missingId;
      }

      missingId = "ivWelfareGameSupportExpand";
      ImageView welfareGameSupportExpand =
          (ImageView) rootView.findViewById(R.id.iv_welfare_game_support_expand);
      if (welfareGameSupportExpand == null) {
        break missingId;
      }

      missingId = "llBottom";
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
      if (bottomLayout == null) {
        break missingId;
      }

      missingId = "llEmpty";
      LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_empty);
      if (emptyLayout == null) {
        break missingId;
      }

      missingId = "llNoAuthorize";
      LinearLayout noAuthorizeLayout = (LinearLayout) rootView.findViewById(R.id.ll_no_authorize);
      if (noAuthorizeLayout == null) {
        break missingId;
      }

      missingId = "llSelectChangeDeviceContent";
      LinearLayout selectChangeDeviceContent =
          (LinearLayout) rootView.findViewById(R.id.ll_select_change_device_content);
      if (selectChangeDeviceContent == null) {
        break missingId;
      }

      missingId = "llWelfareBottomTip";
      RLinearLayout welfareBottomTip =
          (RLinearLayout) rootView.findViewById(R.id.ll_welfare_bottom_tip);
      if (welfareBottomTip == null) {
        break missingId;
      }

      missingId = "llWelfareGameSupport";
      RLinearLayout welfareGameSupport =
          (RLinearLayout) rootView.findViewById(R.id.ll_welfare_game_support);
      if (welfareGameSupport == null) {
        break missingId;
      }

      missingId = "rcyDeviceList";
      RecyclerView deviceList = (RecyclerView) rootView.findViewById(R.id.rcy_device_list);
      if (deviceList == null) {
        break missingId;
      }

      missingId = "rcyMealType";
      RecyclerView mealTypeList = (RecyclerView) rootView.findViewById(R.id.rcy_meal_type);
      if (mealTypeList == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvCheckNum";
      TextView checkNumText = (TextView) rootView.findViewById(R.id.tv_check_num);
      if (checkNumText == null) {
        break missingId;
      }

      missingId = "tvEmpty";
      TextView emptyText = (TextView) rootView.findViewById(R.id.tv_empty);
      if (emptyText == null) {
        break missingId;
      }

      missingId = "tvNext";
      RTextView nextButton = (RTextView) rootView.findViewById(R.id.tv_next);
      if (nextButton == null) {
        break missingId;
      }

      // Worked case: if only tv_title is absent, the eighteen lookups before it succeed and this
      // one breaks out, so the message ends in "tvTitle" and tvToBuy and tvWelfareGameSupportText
      // are never searched.
      missingId = "tvTitle";
      TextView titleText = (TextView) rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      missingId = "tvToBuy";
      RTextView toBuyButton = (RTextView) rootView.findViewById(R.id.tv_to_buy);
      if (toBuyButton == null) {
        break missingId;
      }

      missingId = "tvWelfareGameSupportText";
      TextView welfareGameSupportText =
          (TextView) rootView.findViewById(R.id.tv_welfare_game_support_text);
      if (welfareGameSupportText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a RelativeLayout, and so
      // does any earlier cast whose ID names a view of another type. Those errors are not turned
      // into the missing-view message.
      return new ActSelectChangeDeviceBinding((RelativeLayout) rootView, androidVersionView,
          checkAllBox, checkNoAuthorizeBox, sortIcon, welfareGameIcon, welfareGameSupportExpand,
          bottomLayout, emptyLayout, noAuthorizeLayout, selectChangeDeviceContent,
          welfareBottomTip, welfareGameSupport, deviceList, mealTypeList, toolbar, checkNumText,
          emptyText, nextButton, titleText, toBuyButton, welfareGameSupportText);
    }
    // Reached only through a break, so missingId holds the name that was set just before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
