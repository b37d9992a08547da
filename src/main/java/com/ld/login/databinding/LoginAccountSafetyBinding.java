/*
 * Gives typed access to the twelve child views of the login_account_safety layout, whose root must
 * be a LinearLayout. Inflation and binding are split: inflate builds the tree from the layout
 * resource, and bind resolves every child through findViewById on that root. bind checks the
 * children one by one and aborts on the first one that is absent. No field is ever null, because
 * the constructor is private and only a fully successful bind reaches it.
 */
package com.ld.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.app.login.R;
import com.ruffian.library.widget.RRelativeLayout;

public final class LoginAccountSafetyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RRelativeLayout authenticationLayout;

  @NonNull
  public final RRelativeLayout bindPhoneLayout;

  @NonNull
  public final RRelativeLayout loginDevicesLayout;

  @NonNull
  public final RRelativeLayout modifyLoginPwdLayout;

  @NonNull
  public final RRelativeLayout qqLayout;

  @NonNull
  public final RRelativeLayout securityPwdLayout;

  @NonNull
  public final RRelativeLayout wxLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView bindPhoneStatusText;

  @NonNull
  public final TextView qqStatusText;

  @NonNull
  public final TextView wxStatusText;

  @NonNull
  public final TextView yunPhoneBindPhoneText;

  /**
   * The arguments are positional. Seven share the RRelativeLayout type and four share the TextView
   * type, so a reordering here or in bind would put views under the wrong fields with no compile
   * error. The order must stay in step with the call at the end of bind.
   */
  private LoginAccountSafetyBinding(@NonNull LinearLayout rootLayout,
      @NonNull RRelativeLayout authenticationLayout, @NonNull RRelativeLayout bindPhoneLayout,
      @NonNull RRelativeLayout loginDevicesLayout, @NonNull RRelativeLayout modifyLoginPwdLayout,
      @NonNull RRelativeLayout qqLayout, @NonNull RRelativeLayout securityPwdLayout,
      @NonNull RRelativeLayout wxLayout, @NonNull Toolbar toolbar,
      @NonNull TextView bindPhoneStatusText, @NonNull TextView qqStatusText,
      @NonNull TextView wxStatusText, @NonNull TextView yunPhoneBindPhoneText) {
    this.rootLayout = rootLayout;
    this.authenticationLayout = authenticationLayout;
    this.bindPhoneLayout = bindPhoneLayout;
    this.loginDevicesLayout = loginDevicesLayout;
    this.modifyLoginPwdLayout = modifyLoginPwdLayout;
    this.qqLayout = qqLayout;
    this.securityPwdLayout = securityPwdLayout;
    this.wxLayout = wxLayout;
    this.toolbar = toolbar;
    this.bindPhoneStatusText = bindPhoneStatusText;
    this.qqStatusText = qqStatusText;
    this.wxStatusText = wxStatusText;
    this.yunPhoneBindPhoneText = yunPhoneBindPhoneText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same LinearLayout as getRootLayout; only the declared type differs, widened to
    // View to satisfy ViewBinding.
    return rootLayout;
  }

  @NonNull
  public static LoginAccountSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equal to calling the three-argument overload with a null parent and no attachment,
    // so the root is left without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAccountSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // expects, instead of the parent container.
    View root = inflater.inflate(R.layout.login_account_safety, parent, false);
    // A true attachToParent with a null parent fails on the addView call, so callers that attach
    // must supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAccountSafetyBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in a fixed order, each naming itself in missingId before it is tried. On the
    // first null, control leaves the block, skipping construction, and falls through to the throw.
    missingId: {
      missingId = "rlAuthentication";
      RRelativeLayout authenticationLayout = rootView.findViewById(R.id.rl_authentication);
      if (authenticationLayout == null) {
        break missingId;
      }

      missingId = "rlBindPhone";
      RRelativeLayout bindPhoneLayout = rootView.findViewById(R.id.rl_bind_phone);
      if (bindPhoneLayout == null) {
        break missingId;
      }

      // The reported name here is "rlLoginDevicesManage", while the field that receives the view
      // is called loginDevicesLayout. Error messages use the former.
      missingId = "rlLoginDevicesManage";
      RRelativeLayout loginDevicesLayout = rootView.findViewById(R.id.rl_login_devices_manage);
      if (loginDevicesLayout == null) {
        break missingId;
      }

      missingId = "rlModifyLoginPwd";
      RRelativeLayout modifyLoginPwdLayout = rootView.findViewById(R.id.rl_modify_login_pwd);
      if (modifyLoginPwdLayout == null) {
        break missingId;
      }

      missingId = "rlQq";
      RRelativeLayout qqLayout = rootView.findViewById(R.id.rl_qq);
      if (qqLayout == null) {
        break missingId;
      }

      missingId = "rlSecurityPwd";
      RRelativeLayout securityPwdLayout = rootView.findViewById(R.id.rl_security_pwd);
      if (securityPwdLayout == null) {
        break missingId;
      }

      missingId = "rlWx";
      RRelativeLayout wxLayout = rootView.findViewById(R.id.rl_wx);
      if (wxLayout == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvBindPhoneStatus";
      TextView bindPhoneStatusText = rootView.findViewById(R.id.tv_bind_phone_status);
      if (bindPhoneStatusText == null) {
        break missingId;
      }

      missingId = "tvQqStatus";
      TextView qqStatusText = rootView.findViewById(R.id.tv_qq_status);
      if (qqStatusText == null) {
        break missingId;
      }

      missingId = "tvWxStatus";
      TextView wxStatusText = rootView.findViewById(R.id.tv_wx_status);
      if (wxStatusText == null) {
        break missingId;
      }

      missingId = "tvYunPhoneBindPhone";
      TextView yunPhoneBindPhoneText = rootView.findViewById(R.id.tv_yun_phone_bind_phone);
      if (yunPhoneBindPhoneText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is any other type fails
      // here with ClassCastException.
      return new LoginAccountSafetyBinding((LinearLayout) rootView, authenticationLayout,
          bindPhoneLayout, loginDevicesLayout, modifyLoginPwdLayout, qqLayout, securityPwdLayout,
          wxLayout, toolbar, bindPhoneStatusText, qqStatusText, wxStatusText, yunPhoneBindPhoneText);
    }
    // For example, if every view through rl_wx resolves but toolbar does not, the message ends in
    // "toolbar", and no later lookups are tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
