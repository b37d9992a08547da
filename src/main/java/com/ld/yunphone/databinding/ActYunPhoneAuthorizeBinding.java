/*
 * Gives typed, non-null references to the root and sixteen child views of the
 * act_yun_phone_authorize layout. Both inflate methods end in bind, which is also usable on its
 * own with a view that already exists. bind looks up every child by resource ID in a fixed order
 * and calls the private constructor only when all are found. Otherwise it stops at the first
 * missing child and throws a NullPointerException naming that field, so a returned binding never
 * holds a null field.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.AdderView;
import com.ld.lib_common.ui.view.ClearEditText;
import com.ld.lib_common.ui.view.CommonSelectDevicesInfoView;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

/**
 * The constructor is private, so instances come only from bind; implementing ViewBinding exposes
 * the root through getRoot to code that works with any binding.
 */
public final class ActYunPhoneAuthorizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdderView adderView;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final RFrameLayout rfEtPhone;

  @NonNull
  public final RRelativeLayout rlAuthorizeHour;

  @NonNull
  public final RLinearLayout rlReceiveAccount;

  @NonNull
  public final CommonSelectDevicesInfoView selectDevicesInfoView;

  @NonNull
  public final SwitchCompat switchChangeDevicePermission;

  @NonNull
  public final SwitchCompat switchResetPermission;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RTextView tvAuthorize;

  @NonNull
  public final TextView tvAuthorizeRecord;

  @NonNull
  public final TextView tvChangeDevicePermission;

  @NonNull
  public final TextView tvChangeDevicePermissionContent;

  @NonNull
  public final TextView tvHourUnit;

  @NonNull
  public final TextView tvResetPermission;

  @NonNull
  public final TextView tvResetPermissionContent;

  /**
   * Only stores what bind found and does no checking itself. The argument order must match the
   * call in bind: many parameters share the TextView type, so swapped arguments would still
   * compile and bind the wrong views.
   */
  private ActYunPhoneAuthorizeBinding(@NonNull LinearLayout rootView,
      @NonNull AdderView adderView, @NonNull ClearEditText etPhone,
      @NonNull RFrameLayout rfEtPhone, @NonNull RRelativeLayout rlAuthorizeHour,
      @NonNull RLinearLayout rlReceiveAccount,
      @NonNull CommonSelectDevicesInfoView selectDevicesInfoView,
      @NonNull SwitchCompat switchChangeDevicePermission,
      @NonNull SwitchCompat switchResetPermission, @NonNull Toolbar toolbar,
      @NonNull RTextView tvAuthorize, @NonNull TextView tvAuthorizeRecord,
      @NonNull TextView tvChangeDevicePermission,
      @NonNull TextView tvChangeDevicePermissionContent, @NonNull TextView tvHourUnit,
      @NonNull TextView tvResetPermission, @NonNull TextView tvResetPermissionContent) {
    this.rootView = rootView;
    this.adderView = adderView;
    this.etPhone = etPhone;
    this.rfEtPhone = rfEtPhone;
    this.rlAuthorizeHour = rlAuthorizeHour;
    this.rlReceiveAccount = rlReceiveAccount;
    this.selectDevicesInfoView = selectDevicesInfoView;
    this.switchChangeDevicePermission = switchChangeDevicePermission;
    this.switchResetPermission = switchResetPermission;
    this.toolbar = toolbar;
    this.tvAuthorize = tvAuthorize;
    this.tvAuthorizeRecord = tvAuthorizeRecord;
    this.tvChangeDevicePermission = tvChangeDevicePermission;
    this.tvChangeDevicePermissionContent = tvChangeDevicePermissionContent;
    this.tvHourUnit = tvHourUnit;
    this.tvResetPermission = tvResetPermission;
    this.tvResetPermissionContent = tvResetPermissionContent;
  }

  /**
   * Narrowed to LinearLayout so callers get layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a parent and is attached nowhere, so
   * placing it is left to the caller.
   */
  @NonNull
  public static ActYunPhoneAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActYunPhoneAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without adding it. With attachToRoot true the inflater would return the parent,
    // and bind would then be handed the wrong root.
    View root = inflater.inflate(R.layout.act_yun_phone_authorize, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the root stays added to
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Accepts any view that is a LinearLayout containing all sixteen IDs. findViewById searches the
   * view and its descendants, so the children may sit at any depth.
   */
  @NonNull
  public static ActYunPhoneAuthorizeBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if that view is missing.
    String missingId;
    // Any break skips the constructor call and falls to the throw below, with missingId set to the
    // first view not found; views after it are not looked up.
    missingId: {
      missingId = "adderView";
      // A view found under this ID but of another type raises a ClassCastException here, not the
      // NullPointerException used for a missing view.
      AdderView adderView = (AdderView) rootView.findViewById(R.id.adder_view);
      if (adderView == null) {
        break missingId;
      }

      missingId = "etPhone";
      ClearEditText etPhone = (ClearEditText) rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      missingId = "rfEtPhone";
      RFrameLayout rfEtPhone = (RFrameLayout) rootView.findViewById(R.id.rf_et_phone);
      if (rfEtPhone == null) {
        break missingId;
      }

      missingId = "rlAuthorizeHour";
      RRelativeLayout rlAuthorizeHour = (RRelativeLayout) rootView.findViewById(R.id.rl_authorize_hour);
      if (rlAuthorizeHour == null) {
        break missingId;
      }

      missingId = "rlReceiveAccount";
      RLinearLayout rlReceiveAccount = (RLinearLayout) rootView.findViewById(R.id.rl_receive_account);
      if (rlReceiveAccount == null) {
        break missingId;
      }

      missingId = "selectDevicesInfoView";
      CommonSelectDevicesInfoView selectDevicesInfoView = (CommonSelectDevicesInfoView) rootView.findViewById(R.id.select_devices_info_view);
      if (selectDevicesInfoView == null) {
        break missingId;
      }

      missingId = "switchChangeDevicePermission";
      SwitchCompat switchChangeDevicePermission = (SwitchCompat) rootView.findViewById(R.id.switch_change_device_permission);
      if (switchChangeDevicePermission == null) {
        break missingId;
      }

      missingId = "switchResetPermission";
      SwitchCompat switchResetPermission = (SwitchCompat) rootView.findViewById(R.id.switch_reset_permission);
      if (switchResetPermission == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvAuthorize";
      RTextView tvAuthorize = (RTextView) rootView.findViewById(R.id.tv_authorize);
      if (tvAuthorize == null) {
        break missingId;
      }

      missingId = "tvAuthorizeRecord";
      TextView tvAuthorizeRecord = (TextView) rootView.findViewById(R.id.tv_authorize_record);
      if (tvAuthorizeRecord == null) {
        break missingId;
      }

      missingId = "tvChangeDevicePermission";
      TextView tvChangeDevicePermission = (TextView) rootView.findViewById(R.id.tv_change_device_permission);
      if (tvChangeDevicePermission == null) {
        break missingId;
      }

      missingId = "tvChangeDevicePermissionContent";
      TextView tvChangeDevicePermissionContent = (TextView) rootView.findViewById(R.id.tv_change_device_permission_content);
      if (tvChangeDevicePermissionContent == null) {
        break missingId;
      }

      missingId = "tvHourUnit";
      TextView tvHourUnit = (TextView) rootView.findViewById(R.id.tv_hour_unit);
      if (tvHourUnit == null) {
        break missingId;
      }

      missingId = "tvResetPermission";
      TextView tvResetPermission = (TextView) rootView.findViewById(R.id.tv_reset_permission);
      if (tvResetPermission == null) {
        break missingId;
      }

      missingId = "tvResetPermissionContent";
      TextView tvResetPermissionContent = (TextView) rootView.findViewById(R.id.tv_reset_permission_content);
      if (tvResetPermissionContent == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed, so a root that is not a
      // LinearLayout fails with a ClassCastException even when every child exists.
      return new ActYunPhoneAuthorizeBinding((LinearLayout) rootView, adderView, etPhone, rfEtPhone,
          rlAuthorizeHour, rlReceiveAccount, selectDevicesInfoView, switchChangeDevicePermission,
          switchResetPermission, toolbar, tvAuthorize, tvAuthorizeRecord,
          tvChangeDevicePermission, tvChangeDevicePermissionContent, tvHourUnit,
          tvResetPermission, tvResetPermissionContent);
    }
    // The message carries the field name, not the resource name. If tv_hour_unit is absent but the
    // thirteen views checked before it exist, the text reads Missing required view with ID:
    // tvHourUnit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
