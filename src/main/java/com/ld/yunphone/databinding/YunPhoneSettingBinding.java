/*
 * Binds the settings screen built from yun_phone_setting. inflate turns the layout into a view
 * tree, bind looks up 40 required views by ID in a fixed order, and the private constructor stores
 * them as final public fields beside the LinearLayout root. Each view is found once at bind time,
 * so later code reads fields instead of repeating findViewById. Adding or removing a view means
 * changing, together, its field, its constructor parameter and assignment, its lookup in bind, and
 * its position in the final constructor call.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Yunphone设置页面.
 */
public final class YunPhoneSettingBinding implements ViewBinding {
  /**
   * Private, so outside code reaches it only through getRoot. It is typed LinearLayout because
   * bind casts the layout root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * RRelativeLayout and the other R-prefixed types come from the com.ruffian widget library. In
   * bind, findViewById's generic result is cast to the declared type at assignment, so a layout
   * that declares another class for this ID throws ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final RRelativeLayout rrAccountSafety;

  @NonNull
  public final RRelativeLayout rrMessageManager;

  /**
   * Only the RecyclerView reference is held. No adapter or layout manager is attached here, so
   * list content has to be set up after bind returns.
   */
  @NonNull
  public final RecyclerView rvVirtualKeyOrder;

  /**
   * First of eleven SwitchCompat fields. This class never reads or sets their checked state or
   * listeners; it only exposes the references.
   */
  @NonNull
  public final SwitchCompat switchCompatibilityMode;

  @NonNull
  public final SwitchCompat switchDeviceIdShow;

  @NonNull
  public final SwitchCompat switchFloatingActionBtn;

  @NonNull
  public final SwitchCompat switchFullScreenShow;

  @NonNull
  public final SwitchCompat switchHideSystemBar;

  @NonNull
  public final SwitchCompat switchLockYunphoneOrientation;

  @NonNull
  public final SwitchCompat switchRealTimePreview;

  @NonNull
  public final SwitchCompat switchSilence;

  @NonNull
  public final SwitchCompat switchTcp;

  @NonNull
  public final SwitchCompat switchUsePhoneIme;

  @NonNull
  public final SwitchCompat switchVirtualKeyShow;

  /**
   * Found under R.id.toolbar, the same ID name the other bindings use. findViewById searches only
   * this root's tree, so IDs shared across layouts do not clash.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RTextView tvAboutXd;

  @NonNull
  public final RTextView tvClearCache;

  /**
   * Plain TextView titles like this one sit beside RTextView entries. The declared class matters,
   * because each lookup in bind is cast to exactly this type.
   */
  @NonNull
  public final TextView tvCompatibilityMode;

  @NonNull
  public final TextView tvCompatibilityModeSubtitle;

  @NonNull
  public final RTextView tvDeleteAccount;

  @NonNull
  public final TextView tvFullScreenShow;

  @NonNull
  public final TextView tvHideSystemBar;

  @NonNull
  public final TextView tvHideSystemBarSubtitle;

  @NonNull
  public final TextView tvLockYunphoneOrientation;

  @NonNull
  public final TextView tvLockYunphoneOrientationSubtitle;

  @NonNull
  public final RTextView tvLogOut;

  @NonNull
  public final TextView tvRealTimePreview;

  @NonNull
  public final TextView tvRealTimePreviewSubtitle;

  @NonNull
  public final RTextView tvResetVirtualKeyOrder;

  @NonNull
  public final RTextView tvRestartApp;

  @NonNull
  public final TextView tvShowDeviceId;

  @NonNull
  public final TextView tvShowVirtualKey;

  @NonNull
  public final TextView tvTcp;

  @NonNull
  public final TextView tvTcpSubtitle;

  @NonNull
  public final TextView tvUseFloatingActionBtn;

  @NonNull
  public final TextView tvUsePhoneIme;

  @NonNull
  public final TextView tvUsePhoneImeSubtitle;

  @NonNull
  public final TextView tvYunPhoneVoice;

  /**
   * Declared as plain View, so any view class in the layout satisfies this lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View viewFloatingActionMask;

  /**
   * Declared last among the fields, but it is the second constructor argument and the first lookup
   * in bind. Field order does not matter; only the argument order of the constructor call must
   * match the parameters.
   */
  @NonNull
  public final RLinearLayout llVirtualKeyOrder;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   * Arguments are positional and many share the TextView or SwitchCompat type, so swapping two of
   * them still compiles but wires the wrong view to a field. Check the order against the call in
   * bind when editing.
   */
  private YunPhoneSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RLinearLayout llVirtualKeyOrder, @NonNull RRelativeLayout rrAccountSafety,
      @NonNull RRelativeLayout rrMessageManager, @NonNull RecyclerView rvVirtualKeyOrder,
      @NonNull SwitchCompat switchCompatibilityMode, @NonNull SwitchCompat switchDeviceIdShow,
      @NonNull SwitchCompat switchFloatingActionBtn, @NonNull SwitchCompat switchFullScreenShow,
      @NonNull SwitchCompat switchHideSystemBar,
      @NonNull SwitchCompat switchLockYunphoneOrientation,
      @NonNull SwitchCompat switchRealTimePreview, @NonNull SwitchCompat switchSilence,
      @NonNull SwitchCompat switchTcp, @NonNull SwitchCompat switchUsePhoneIme,
      @NonNull SwitchCompat switchVirtualKeyShow, @NonNull Toolbar toolbar,
      @NonNull RTextView tvAboutXd, @NonNull RTextView tvClearCache,
      @NonNull TextView tvCompatibilityMode, @NonNull TextView tvCompatibilityModeSubtitle,
      @NonNull RTextView tvDeleteAccount, @NonNull TextView tvFullScreenShow,
      @NonNull TextView tvHideSystemBar, @NonNull TextView tvHideSystemBarSubtitle,
      @NonNull TextView tvLockYunphoneOrientation,
      @NonNull TextView tvLockYunphoneOrientationSubtitle, @NonNull RTextView tvLogOut,
      @NonNull TextView tvRealTimePreview, @NonNull TextView tvRealTimePreviewSubtitle,
      @NonNull RTextView tvResetVirtualKeyOrder, @NonNull RTextView tvRestartApp,
      @NonNull TextView tvShowDeviceId, @NonNull TextView tvShowVirtualKey,
      @NonNull TextView tvTcp, @NonNull TextView tvTcpSubtitle,
      @NonNull TextView tvUseFloatingActionBtn, @NonNull TextView tvUsePhoneIme,
      @NonNull TextView tvUsePhoneImeSubtitle, @NonNull TextView tvYunPhoneVoice,
      @NonNull View viewFloatingActionMask) {
    // Each parameter goes into its same-named field. The fields hold references into the inflated
    // tree, so changes made through a field show on the live views.
    this.rootView = rootView;
    this.rrAccountSafety = rrAccountSafety;
    this.rrMessageManager = rrMessageManager;
    this.rvVirtualKeyOrder = rvVirtualKeyOrder;
    this.switchCompatibilityMode = switchCompatibilityMode;
    this.switchDeviceIdShow = switchDeviceIdShow;
    this.switchFloatingActionBtn = switchFloatingActionBtn;
    this.switchFullScreenShow = switchFullScreenShow;
    this.switchHideSystemBar = switchHideSystemBar;
    this.switchLockYunphoneOrientation = switchLockYunphoneOrientation;
    this.switchRealTimePreview = switchRealTimePreview;
    this.switchSilence = switchSilence;
    this.switchTcp = switchTcp;
    this.switchUsePhoneIme = switchUsePhoneIme;
    this.switchVirtualKeyShow = switchVirtualKeyShow;
    this.toolbar = toolbar;
    this.tvAboutXd = tvAboutXd;
    this.tvClearCache = tvClearCache;
    this.tvCompatibilityMode = tvCompatibilityMode;
    this.tvCompatibilityModeSubtitle = tvCompatibilityModeSubtitle;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvFullScreenShow = tvFullScreenShow;
    this.tvHideSystemBar = tvHideSystemBar;
    this.tvHideSystemBarSubtitle = tvHideSystemBarSubtitle;
    this.tvLockYunphoneOrientation = tvLockYunphoneOrientation;
    this.tvLockYunphoneOrientationSubtitle = tvLockYunphoneOrientationSubtitle;
    this.tvLogOut = tvLogOut;
    this.tvRealTimePreview = tvRealTimePreview;
    this.tvRealTimePreviewSubtitle = tvRealTimePreviewSubtitle;
    this.tvResetVirtualKeyOrder = tvResetVirtualKeyOrder;
    this.tvRestartApp = tvRestartApp;
    this.tvShowDeviceId = tvShowDeviceId;
    this.tvShowVirtualKey = tvShowVirtualKey;
    this.tvTcp = tvTcp;
    this.tvTcpSubtitle = tvTcpSubtitle;
    this.tvUseFloatingActionBtn = tvUseFloatingActionBtn;
    this.tvUsePhoneIme = tvUsePhoneIme;
    this.tvUsePhoneImeSubtitle = tvUsePhoneImeSubtitle;
    this.tvYunPhoneVoice = tvYunPhoneVoice;
    this.viewFloatingActionMask = viewFloatingActionMask;
    // Assigned last although it is the second parameter. This position has no effect, since each
    // final field is set exactly once here.
    this.llVirtualKeyOrder = llVirtualKeyOrder;
  }

  /**
   * Returns the LinearLayout that bind received. The covariant return type narrows the View type
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, the layout root's layout_
   * attributes have no parent to build params from and are dropped.
   */
  @NonNull
  public static YunPhoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is always told not to attach; a given parent still supplies LayoutParams from
    // the root's attributes. Attachment happens below through addView, which needs a non-null
    // parent whenever attachToRoot is true.
    View root = inflater.inflate(R.layout.yun_phone_setting, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout missing any required ID fails at inflation time
    // rather than at first use of a field.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate. The root must be a LinearLayout
   * and must contain all 40 IDs.
   */
  @NonNull
  public static YunPhoneSettingBinding bind(@NonNull View rootView) {
    // missingId 记录当前查找的视图名, 找不到时用于异常信息.
    int id;
    String missingId;
    // The labeled block gives failures a single exit. Each step sets missingId before its
    // findViewById, and a null result breaks to the throw, skipping the remaining lookups.
    // Example: if tv_log_out is absent, the 26 lookups before it succeed, missingId is "tvLogOut",
    // and the message reads "Missing required view with ID: tvLogOut".
    missingId: {
      // Checked first, matching its place as the second constructor argument. The lookups after it
      // follow the constructor's parameter order.
      id = R.id.ll_virtual_key_order;
      missingId = "llVirtualKeyOrder";
      RLinearLayout llVirtualKeyOrder = rootView.findViewById(id);
      if (llVirtualKeyOrder == null) {
        break missingId;
      }

      id = R.id.rr_account_safety;
      missingId = "rrAccountSafety";
      RRelativeLayout rrAccountSafety = rootView.findViewById(id);
      if (rrAccountSafety == null) {
        break missingId;
      }

      id = R.id.rr_message_manager;
      missingId = "rrMessageManager";
      RRelativeLayout rrMessageManager = rootView.findViewById(id);
      if (rrMessageManager == null) {
        break missingId;
      }

      id = R.id.rv_virtual_key_order;
      missingId = "rvVirtualKeyOrder";
      RecyclerView rvVirtualKeyOrder = rootView.findViewById(id);
      if (rvVirtualKeyOrder == null) {
        break missingId;
      }

      // The eleven switch lookups run back to back. A missing one reports its camelCase field
      // name, not the resource name: for example, an absent switch_tcp reports "switchTcp".
      id = R.id.switch_compatibility_mode;
      missingId = "switchCompatibilityMode";
      SwitchCompat switchCompatibilityMode = rootView.findViewById(id);
      if (switchCompatibilityMode == null) {
        break missingId;
      }

      id = R.id.switch_device_id_show;
      missingId = "switchDeviceIdShow";
      SwitchCompat switchDeviceIdShow = rootView.findViewById(id);
      if (switchDeviceIdShow == null) {
        break missingId;
      }

      id = R.id.switch_floating_action_btn;
      missingId = "switchFloatingActionBtn";
      SwitchCompat switchFloatingActionBtn = rootView.findViewById(id);
      if (switchFloatingActionBtn == null) {
        break missingId;
      }

      id = R.id.switch_full_screen_show;
      missingId = "switchFullScreenShow";
      SwitchCompat switchFullScreenShow = rootView.findViewById(id);
      if (switchFullScreenShow == null) {
        break missingId;
      }

      id = R.id.switch_hide_system_bar;
      missingId = "switchHideSystemBar";
      SwitchCompat switchHideSystemBar = rootView.findViewById(id);
      if (switchHideSystemBar == null) {
        break missingId;
      }

      id = R.id.switch_lock_yunphone_orientation;
      missingId = "switchLockYunphoneOrientation";
      SwitchCompat switchLockYunphoneOrientation = rootView.findViewById(id);
      if (switchLockYunphoneOrientation == null) {
        break missingId;
      }

      id = R.id.switch_real_time_preview;
      missingId = "switchRealTimePreview";
      SwitchCompat switchRealTimePreview = rootView.findViewById(id);
      if (switchRealTimePreview == null) {
        break missingId;
      }

      id = R.id.switch_silence;
      missingId = "switchSilence";
      SwitchCompat switchSilence = rootView.findViewById(id);
      if (switchSilence == null) {
        break missingId;
      }

      id = R.id.switch_tcp;
      missingId = "switchTcp";
      SwitchCompat switchTcp = rootView.findViewById(id);
      if (switchTcp == null) {
        break missingId;
      }

      id = R.id.switch_use_phone_ime;
      missingId = "switchUsePhoneIme";
      SwitchCompat switchUsePhoneIme = rootView.findViewById(id);
      if (switchUsePhoneIme == null) {
        break missingId;
      }

      id = R.id.switch_virtual_key_show;
      missingId = "switchVirtualKeyShow";
      SwitchCompat switchVirtualKeyShow = rootView.findViewById(id);
      if (switchVirtualKeyShow == null) {
        break missingId;
      }

      // This is the AppCompat Toolbar class, so a layout that puts the platform
      // android.widget.Toolbar under this ID fails the cast.
      id = R.id.toolbar;
      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // RTextView and plain TextView lookups are interleaved in field-name order. The type of each
      // local decides which class the found view is cast to.
      id = R.id.tv_about_xd;
      missingId = "tvAboutXd";
      RTextView tvAboutXd = rootView.findViewById(id);
      if (tvAboutXd == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      missingId = "tvClearCache";
      RTextView tvClearCache = rootView.findViewById(id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_compatibility_mode;
      missingId = "tvCompatibilityMode";
      TextView tvCompatibilityMode = rootView.findViewById(id);
      if (tvCompatibilityMode == null) {
        break missingId;
      }

      id = R.id.tv_compatibility_mode_subtitle;
      missingId = "tvCompatibilityModeSubtitle";
      TextView tvCompatibilityModeSubtitle = rootView.findViewById(id);
      if (tvCompatibilityModeSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      missingId = "tvDeleteAccount";
      RTextView tvDeleteAccount = rootView.findViewById(id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_full_screen_show;
      missingId = "tvFullScreenShow";
      TextView tvFullScreenShow = rootView.findViewById(id);
      if (tvFullScreenShow == null) {
        break missingId;
      }

      id = R.id.tv_hide_system_bar;
      missingId = "tvHideSystemBar";
      TextView tvHideSystemBar = rootView.findViewById(id);
      if (tvHideSystemBar == null) {
        break missingId;
      }

      id = R.id.tv_hide_system_bar_subtitle;
      missingId = "tvHideSystemBarSubtitle";
      TextView tvHideSystemBarSubtitle = rootView.findViewById(id);
      if (tvHideSystemBarSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_lock_yunphone_orientation;
      missingId = "tvLockYunphoneOrientation";
      TextView tvLockYunphoneOrientation = rootView.findViewById(id);
      if (tvLockYunphoneOrientation == null) {
        break missingId;
      }

      id = R.id.tv_lock_yunphone_orientation_subtitle;
      missingId = "tvLockYunphoneOrientationSubtitle";
      TextView tvLockYunphoneOrientationSubtitle = rootView.findViewById(id);
      if (tvLockYunphoneOrientationSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      missingId = "tvLogOut";
      RTextView tvLogOut = rootView.findViewById(id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tv_real_time_preview;
      missingId = "tvRealTimePreview";
      TextView tvRealTimePreview = rootView.findViewById(id);
      if (tvRealTimePreview == null) {
        break missingId;
      }

      id = R.id.tv_real_time_preview_subtitle;
      missingId = "tvRealTimePreviewSubtitle";
      TextView tvRealTimePreviewSubtitle = rootView.findViewById(id);
      if (tvRealTimePreviewSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_reset_virtual_key_order;
      missingId = "tvResetVirtualKeyOrder";
      RTextView tvResetVirtualKeyOrder = rootView.findViewById(id);
      if (tvResetVirtualKeyOrder == null) {
        break missingId;
      }

      id = R.id.tv_restart_app;
      missingId = "tvRestartApp";
      RTextView tvRestartApp = rootView.findViewById(id);
      if (tvRestartApp == null) {
        break missingId;
      }

      id = R.id.tv_show_device_id;
      missingId = "tvShowDeviceId";
      TextView tvShowDeviceId = rootView.findViewById(id);
      if (tvShowDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_show_virtual_key;
      missingId = "tvShowVirtualKey";
      TextView tvShowVirtualKey = rootView.findViewById(id);
      if (tvShowVirtualKey == null) {
        break missingId;
      }

      id = R.id.tv_tcp;
      missingId = "tvTcp";
      TextView tvTcp = rootView.findViewById(id);
      if (tvTcp == null) {
        break missingId;
      }

      id = R.id.tv_tcp_subtitle;
      missingId = "tvTcpSubtitle";
      TextView tvTcpSubtitle = rootView.findViewById(id);
      if (tvTcpSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_use_floating_action_btn;
      missingId = "tvUseFloatingActionBtn";
      TextView tvUseFloatingActionBtn = rootView.findViewById(id);
      if (tvUseFloatingActionBtn == null) {
        break missingId;
      }

      id = R.id.tv_use_phone_ime;
      missingId = "tvUsePhoneIme";
      TextView tvUsePhoneIme = rootView.findViewById(id);
      if (tvUsePhoneIme == null) {
        break missingId;
      }

      id = R.id.tv_use_phone_ime_subtitle;
      missingId = "tvUsePhoneImeSubtitle";
      TextView tvUsePhoneImeSubtitle = rootView.findViewById(id);
      if (tvUsePhoneImeSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_yun_phone_voice;
      missingId = "tvYunPhoneVoice";
      TextView tvYunPhoneVoice = rootView.findViewById(id);
      if (tvYunPhoneVoice == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 40 views were found.
      id = R.id.view_floating_action_mask;
      missingId = "viewFloatingActionMask";
      View viewFloatingActionMask = rootView.findViewById(id);
      if (viewFloatingActionMask == null) {
        break missingId;
      }

      // Argument order must match the private constructor exactly: the root, then
      // llVirtualKeyOrder, then the remaining views in lookup order. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new YunPhoneSettingBinding((LinearLayout) rootView, llVirtualKeyOrder, rrAccountSafety,
          rrMessageManager, rvVirtualKeyOrder, switchCompatibilityMode, switchDeviceIdShow,
          switchFloatingActionBtn, switchFullScreenShow, switchHideSystemBar,
          switchLockYunphoneOrientation, switchRealTimePreview, switchSilence, switchTcp,
          switchUsePhoneIme, switchVirtualKeyShow, toolbar, tvAboutXd, tvClearCache,
          tvCompatibilityMode, tvCompatibilityModeSubtitle, tvDeleteAccount, tvFullScreenShow,
          tvHideSystemBar, tvHideSystemBarSubtitle, tvLockYunphoneOrientation,
          tvLockYunphoneOrientationSubtitle, tvLogOut, tvRealTimePreview,
          tvRealTimePreviewSubtitle, tvResetVirtualKeyOrder, tvRestartApp, tvShowDeviceId,
          tvShowVirtualKey, tvTcp, tvTcpSubtitle, tvUseFloatingActionBtn, tvUsePhoneIme,
          tvUsePhoneImeSubtitle, tvYunPhoneVoice, viewFloatingActionMask);
    }
    // Reached only through a break, when missingId holds the field name of the first view not
    // found. The message carries only that name, not the numeric resource ID held in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
