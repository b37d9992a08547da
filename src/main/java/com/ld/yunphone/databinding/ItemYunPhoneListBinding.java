/*
 * Holds typed references to the views of one phone-list item layout, so callers use fields instead
 * of searching by ID each time. A caller either inflates the layout through inflate, which then
 * calls bind, or passes an already inflated root straight to bind. bind looks up each of the 23
 * child views by resource ID in a fixed order and stops at the first one that is absent, throwing
 * an exception that names it. An instance is built only when every lookup succeeds, so none of its
 * final fields is ever null.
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
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ld.yunphone.view.ScreenImageView;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public final class ItemYunPhoneListBinding implements ViewBinding {
  /**
   * The view handed to bind, reachable only through getRoot; bind casts it to LinearLayout, so the
   * layout's top view must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RFrameLayout deviceScreen;

  @NonNull
  public final ImageView authorizeIcon;

  @NonNull
  public final ImageView deviceCheck;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final ImageView deviceRole;

  @NonNull
  public final RImageView deviceSelect;

  @NonNull
  public final ImageView manageIcon;

  @NonNull
  public final ImageView masterDeviceBackground;

  @NonNull
  public final ScreenImageView screenImage;

  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout deviceInfoLayout;

  /**
   * Found under the root by the ll_root ID, unlike rootView, which is simply the view passed to
   * bind; keep the two apart when changing either.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RLinearLayout tipsLayout;

  @NonNull
  public final RRelativeLayout centerContentLayout;

  @NonNull
  public final RRelativeLayout selectLayout;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final RTextView futureMaintain;

  @NonNull
  public final RTextView manageMenuHint;

  @NonNull
  public final TextView remainTime;

  @NonNull
  public final TextView tipsTitle;

  /**
   * Declared as plain View, so bind stores its lookup result with no cast and any view class in
   * the layout fits this slot.
   */
  @NonNull
  public final View deviceBorder;

  @NonNull
  public final RView selectBackground;

  /**
   * Private, so instances come only from bind after every view was found; several parameters share
   * a type (nine are ImageView), so the argument order in bind is what ties each field to its ID.
   */
  private ItemYunPhoneListBinding(@NonNull LinearLayout rootView, @NonNull RFrameLayout deviceScreen,
      @NonNull ImageView authorizeIcon, @NonNull ImageView deviceCheck,
      @NonNull ImageView deviceIcon, @NonNull ImageView deviceRole,
      @NonNull RImageView deviceSelect, @NonNull ImageView manageIcon,
      @NonNull ImageView masterDeviceBackground, @NonNull ScreenImageView screenImage,
      @NonNull ImageView tipsIcon, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout deviceInfoLayout, @NonNull LinearLayout rootLayout,
      @NonNull RLinearLayout tipsLayout, @NonNull RRelativeLayout centerContentLayout,
      @NonNull RRelativeLayout selectLayout, @NonNull TextView deviceName,
      @NonNull RTextView futureMaintain, @NonNull RTextView manageMenuHint,
      @NonNull TextView remainTime, @NonNull TextView tipsTitle, @NonNull View deviceBorder,
      @NonNull RView selectBackground) {
    this.rootView = rootView;
    this.deviceScreen = deviceScreen;
    this.authorizeIcon = authorizeIcon;
    this.deviceCheck = deviceCheck;
    this.deviceIcon = deviceIcon;
    this.deviceRole = deviceRole;
    this.deviceSelect = deviceSelect;
    this.manageIcon = manageIcon;
    this.masterDeviceBackground = masterDeviceBackground;
    this.screenImage = screenImage;
    this.tipsIcon = tipsIcon;
    this.bottomLayout = bottomLayout;
    this.deviceInfoLayout = deviceInfoLayout;
    this.rootLayout = rootLayout;
    this.tipsLayout = tipsLayout;
    this.centerContentLayout = centerContentLayout;
    this.selectLayout = selectLayout;
    this.deviceName = deviceName;
    this.futureMaintain = futureMaintain;
    this.manageMenuHint = manageMenuHint;
    this.remainTime = remainTime;
    this.tipsTitle = tipsTitle;
    this.deviceBorder = deviceBorder;
    this.selectBackground = selectBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not turned into
   * LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static ItemYunPhoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYunPhoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than parent;
    // a non-null parent still supplies LayoutParams built from the XML attributes.
    View root = inflater.inflate(R.layout.item_yun_phone_list, parent, false);
    // Attaching is done by hand after inflating; a true attachToParent needs a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 23 IDs, such as a root inflated elsewhere; it returns
   * a complete binding or throws, never a partial one.
   */
  @NonNull
  public static ItemYunPhoneListBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view is reported by that name.
    String missingId;
    // Labelled block: a failed check breaks out to the throw below, while full success returns
    // from inside. Example: with both iv_authorize and iv_tips absent, the ivAuthorize check runs
    // first, so that name is reported.
    missingId: {
      missingId = "flDeviceScreen";
      // The cast applies to whatever view carries this ID; a view of another class there throws
      // ClassCastException instead of the missing-view report.
      RFrameLayout deviceScreen = (RFrameLayout) rootView.findViewById(R.id.fl_device_screen);
      if (deviceScreen == null) {
        break missingId;
      }

      missingId = "ivAuthorize";
      ImageView authorizeIcon = (ImageView) rootView.findViewById(R.id.iv_authorize);
      if (authorizeIcon == null) {
        break missingId;
      }

      missingId = "ivDeviceCheck";
      ImageView deviceCheck = (ImageView) rootView.findViewById(R.id.iv_device_check);
      if (deviceCheck == null) {
        break missingId;
      }

      missingId = "ivDeviceIcon";
      ImageView deviceIcon = (ImageView) rootView.findViewById(R.id.iv_device_icon);
      if (deviceIcon == null) {
        break missingId;
      }

      missingId = "ivDeviceRole";
      ImageView deviceRole = (ImageView) rootView.findViewById(R.id.iv_device_role);
      if (deviceRole == null) {
        break missingId;
      }

      missingId = "ivDeviceSelect";
      RImageView deviceSelect = (RImageView) rootView.findViewById(R.id.iv_device_select);
      if (deviceSelect == null) {
        break missingId;
      }

      missingId = "ivManage";
      ImageView manageIcon = (ImageView) rootView.findViewById(R.id.iv_manage);
      if (manageIcon == null) {
        break missingId;
      }

      missingId = "ivMasterDeviceBackground";
      ImageView masterDeviceBackground = (ImageView) rootView.findViewById(R.id.iv_master_device_background);
      if (masterDeviceBackground == null) {
        break missingId;
      }

      missingId = "ivScreen";
      ScreenImageView screenImage = (ScreenImageView) rootView.findViewById(R.id.iv_screen);
      if (screenImage == null) {
        break missingId;
      }

      missingId = "ivTips";
      ImageView tipsIcon = (ImageView) rootView.findViewById(R.id.iv_tips);
      if (tipsIcon == null) {
        break missingId;
      }

      missingId = "llBottom";
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
      if (bottomLayout == null) {
        break missingId;
      }

      missingId = "llDeviceInfo";
      LinearLayout deviceInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_device_info);
      if (deviceInfoLayout == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout rootLayout = (LinearLayout) rootView.findViewById(R.id.ll_root);
      if (rootLayout == null) {
        break missingId;
      }

      missingId = "llTips";
      RLinearLayout tipsLayout = (RLinearLayout) rootView.findViewById(R.id.ll_tips);
      if (tipsLayout == null) {
        break missingId;
      }

      missingId = "rlCenterContent";
      RRelativeLayout centerContentLayout = (RRelativeLayout) rootView.findViewById(R.id.rl_center_content);
      if (centerContentLayout == null) {
        break missingId;
      }

      missingId = "rlSelect";
      RRelativeLayout selectLayout = (RRelativeLayout) rootView.findViewById(R.id.rl_select);
      if (selectLayout == null) {
        break missingId;
      }

      missingId = "tvDeviceName";
      TextView deviceName = (TextView) rootView.findViewById(R.id.tv_device_name);
      if (deviceName == null) {
        break missingId;
      }

      missingId = "tvFutureMaintain";
      RTextView futureMaintain = (RTextView) rootView.findViewById(R.id.tv_future_maintain);
      if (futureMaintain == null) {
        break missingId;
      }

      missingId = "tvManageMenuHint";
      RTextView manageMenuHint = (RTextView) rootView.findViewById(R.id.tv_manage_menu_hint);
      if (manageMenuHint == null) {
        break missingId;
      }

      missingId = "tvRemainTime";
      TextView remainTime = (TextView) rootView.findViewById(R.id.tv_remain_time);
      if (remainTime == null) {
        break missingId;
      }

      missingId = "tvTipsTitle";
      TextView tipsTitle = (TextView) rootView.findViewById(R.id.tv_tips_title);
      if (tipsTitle == null) {
        break missingId;
      }

      missingId = "viewDeviceBorder";
      View deviceBorder = rootView.findViewById(R.id.view_device_border);
      if (deviceBorder == null) {
        break missingId;
      }

      missingId = "viewSelectBg";
      RView selectBackground = (RView) rootView.findViewById(R.id.view_select_bg);
      if (selectBackground == null) {
        break missingId;
      }

      // Reached only after all 23 checks pass; the root cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemYunPhoneListBinding((LinearLayout) rootView, deviceScreen, authorizeIcon,
          deviceCheck, deviceIcon, deviceRole, deviceSelect, manageIcon, masterDeviceBackground,
          screenImage, tipsIcon, bottomLayout, deviceInfoLayout, rootLayout, tipsLayout,
          centerContentLayout, selectLayout, deviceName, futureMaintain, manageMenuHint,
          remainTime, tipsTitle, deviceBorder, selectBackground);
    }
    // Only reachable through a break, so missingId holds the name of the first lookup that
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
