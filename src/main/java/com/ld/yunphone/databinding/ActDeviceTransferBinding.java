/*
 * Holds typed references to the device-transfer screen, whose root is a LinearLayout with fourteen
 * required child views: two clearable edit texts, a check box, several framed and linear
 * containers, a device-info view, a toolbar and a set of text views. Both inflate overloads end in
 * bind. bind looks up each child by resource id in a fixed order and builds the binding only when
 * all of them exist; otherwise it throws, naming the first id that is missing. The private
 * constructor sets every field once, and getRoot returns the bound root.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.ClearEditText;
import com.ld.lib_common.ui.view.CommonSelectDevicesInfoView;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActDeviceTransferBinding implements ViewBinding {
  /**
   * Bound from R.id.cb_check. Error messages use id-derived names such as "cbCheck", not field
   * names.
   */
  @NonNull
  public final RCheckBox checkBox;

  /**
   * Bound from R.id.et_phone. securityPasswordEdit has the same type but comes from
   * R.id.security_password, so the two are told apart only by id.
   */
  @NonNull
  public final ClearEditText phoneEdit;

  @NonNull
  public final LinearLayout transferAgreementLayout;

  /**
   * Bound from R.id.rf_et_phone. It is a separate view from phoneEdit, even though the names are
   * close.
   */
  @NonNull
  public final RFrameLayout phoneFrameLayout;

  /**
   * Bound from R.id.rf_security_pwd. It is distinct from securityPasswordEdit, which comes from
   * R.id.security_password.
   */
  @NonNull
  public final RFrameLayout securityPwdFrameLayout;

  /**
   * Bound from R.id.rl_receive_account. Despite the rl prefix in the id, the view is cast to
   * RLinearLayout, so the layout element must be of that type.
   */
  @NonNull
  public final RLinearLayout receiveAccountLayout;

  @NonNull
  public final ClearEditText securityPasswordEdit;

  /**
   * Bound from R.id.select_devices_info_view. It is a custom view from the common UI module and
   * must appear in the layout under that class.
   */
  @NonNull
  public final CommonSelectDevicesInfoView devicesInfoView;

  @NonNull
  public final RTextView settingSecurityPasswordText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView forgetSecurityPwdText;

  @NonNull
  public final RTextView transferText;

  @NonNull
  public final TextView transferRecordText;

  @NonNull
  public final TextView vipAgreementText;

  /**
   * Private, so callers reach the root only through getRoot, whose return type is narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  private ActDeviceTransferBinding(@NonNull LinearLayout rootLayout, @NonNull RCheckBox checkBox,
      @NonNull ClearEditText phoneEdit, @NonNull LinearLayout transferAgreementLayout,
      @NonNull RFrameLayout phoneFrameLayout, @NonNull RFrameLayout securityPwdFrameLayout,
      @NonNull RLinearLayout receiveAccountLayout, @NonNull ClearEditText securityPasswordEdit,
      @NonNull CommonSelectDevicesInfoView devicesInfoView,
      @NonNull RTextView settingSecurityPasswordText, @NonNull Toolbar toolbar,
      @NonNull TextView forgetSecurityPwdText, @NonNull RTextView transferText,
      @NonNull TextView transferRecordText, @NonNull TextView vipAgreementText) {
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.phoneEdit = phoneEdit;
    this.transferAgreementLayout = transferAgreementLayout;
    this.phoneFrameLayout = phoneFrameLayout;
    this.securityPwdFrameLayout = securityPwdFrameLayout;
    this.receiveAccountLayout = receiveAccountLayout;
    this.securityPasswordEdit = securityPasswordEdit;
    this.devicesInfoView = devicesInfoView;
    this.settingSecurityPasswordText = settingSecurityPasswordText;
    this.toolbar = toolbar;
    this.forgetSecurityPwdText = forgetSecurityPwdText;
    this.transferText = transferText;
    this.transferRecordText = transferRecordText;
    this.vipAgreementText = vipAgreementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActDeviceTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no parent layout params, which suits
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDeviceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attachment is handled explicitly
    // below.
    View root = inflater.inflate(R.layout.act_device_transfer, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDeviceTransferBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Set just before each lookup to the camelCase of that id, for example "rfSecurityPwd" for
    // R.id.rf_security_pwd.
    String missingId;
    // A break skips the remaining lookups and the return. For example, a missing R.id.tv_transfer
    // stops the sequence before tv_transfer_record and produces "Missing required view with ID:
    // tvTransfer".
    missingId: {
      id = R.id.cb_check;
      missingId = "cbCheck";
      RCheckBox checkBox = (RCheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.et_phone;
      missingId = "etPhone";
      ClearEditText phoneEdit = (ClearEditText) rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.ll_transfer_agreement;
      missingId = "llTransferAgreement";
      LinearLayout transferAgreementLayout = (LinearLayout) rootView.findViewById(id);
      if (transferAgreementLayout == null) {
        break missingId;
      }

      id = R.id.rf_et_phone;
      missingId = "rfEtPhone";
      RFrameLayout phoneFrameLayout = (RFrameLayout) rootView.findViewById(id);
      if (phoneFrameLayout == null) {
        break missingId;
      }

      id = R.id.rf_security_pwd;
      missingId = "rfSecurityPwd";
      RFrameLayout securityPwdFrameLayout = (RFrameLayout) rootView.findViewById(id);
      if (securityPwdFrameLayout == null) {
        break missingId;
      }

      id = R.id.rl_receive_account;
      missingId = "rlReceiveAccount";
      RLinearLayout receiveAccountLayout = (RLinearLayout) rootView.findViewById(id);
      if (receiveAccountLayout == null) {
        break missingId;
      }

      id = R.id.security_password;
      missingId = "securityPassword";
      ClearEditText securityPasswordEdit = (ClearEditText) rootView.findViewById(id);
      if (securityPasswordEdit == null) {
        break missingId;
      }

      id = R.id.select_devices_info_view;
      missingId = "selectDevicesInfoView";
      CommonSelectDevicesInfoView devicesInfoView =
          (CommonSelectDevicesInfoView) rootView.findViewById(id);
      if (devicesInfoView == null) {
        break missingId;
      }

      id = R.id.setting_security_password;
      missingId = "settingSecurityPassword";
      RTextView settingSecurityPasswordText = (RTextView) rootView.findViewById(id);
      if (settingSecurityPasswordText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_forget_security_pwd;
      missingId = "tvForgetSecurityPwd";
      TextView forgetSecurityPwdText = (TextView) rootView.findViewById(id);
      if (forgetSecurityPwdText == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      missingId = "tvTransfer";
      RTextView transferText = (RTextView) rootView.findViewById(id);
      if (transferText == null) {
        break missingId;
      }

      id = R.id.tv_transfer_record;
      missingId = "tvTransferRecord";
      TextView transferRecordText = (TextView) rootView.findViewById(id);
      if (transferRecordText == null) {
        break missingId;
      }

      id = R.id.tv_vip_agreement;
      missingId = "tvVipAgreement";
      TextView vipAgreementText = (TextView) rootView.findViewById(id);
      if (vipAgreementText == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout at the top of the layout; a different
      // root type raises ClassCastException.
      return new ActDeviceTransferBinding((LinearLayout) rootView, checkBox, phoneEdit,
          transferAgreementLayout, phoneFrameLayout, securityPwdFrameLayout, receiveAccountLayout,
          securityPasswordEdit, devicesInfoView, settingSecurityPasswordText, toolbar,
          forgetSecurityPwdText, transferText, transferRecordText, vipAgreementText);
    }
    // Reached only through a break, so missingId names the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
